package cn.talvilio.recorder.entity;

/**
 * Response of /api/pay/createOrder for WeChat app pay; nothing of it is read.
 */
public class WxAPPInfo {
}
