/*
 * Callback with two outcomes: success carrying an AdUnlockInfo, or failure with a message.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.AdUnlockInfo;

/**
 * 功能:广告请求回调
 **/
public interface AdUnlockVipCallBack {
    void success(AdUnlockInfo ADInfo);

    void failure(String msg);
}
