/*
 * Callback with four outcomes. Three are success variants, each carrying a different payload
 * (VipOrderInfo, WXInfo or WxAPPInfo) along with the same int type, and the fourth is failure with
 * a message. An implementation must handle each success method separately, because the payload
 * types differ.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.VipOrderInfo;
import cn.talvilio.recorder.entity.WXInfo;
import cn.talvilio.recorder.entity.WxAPPInfo;

public interface VipOrderCallBack {
    void successH5(VipOrderInfo vipOrderInfo, int type);

    void successMini(WXInfo wxInfo, int type);

    void successAPP(WxAPPInfo wxInfo, int type);

    void failure(String msg);
}
