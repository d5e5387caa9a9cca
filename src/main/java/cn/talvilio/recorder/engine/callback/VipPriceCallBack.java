/*
 * Callback with two outcomes: success carrying a VipPriceInfo, or failure with a message.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.VipPriceInfo;

public interface VipPriceCallBack {
    void success(VipPriceInfo vipPriceInfo);

    void failure(String msg);
}
