package cn.talvilio.recorder.utils.wx;

/**
 * Result of a WeChat payment: 1 = paid, 0 = failed.
 */
public interface INotifyMessage {
    void sendMessage(int code);
}
