package cn.talvilio.recorder.entity;

/**
 * Response of /api/ad/unlockVip; nothing of it is read.
 */
public class AdUnlockInfo {
}
