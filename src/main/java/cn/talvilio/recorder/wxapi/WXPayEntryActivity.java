package cn.talvilio.recorder.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.wx.NotifyMessageManager;

/**
 * WeChat answers an app payment here (the app id was stored before the request): 1 = paid,
 * 0 = failed, handed to the pay page waiting on NotifyMessageManager.
 */
public class WXPayEntryActivity extends WXEntryActivity {
    @Override
    protected String appId() {
        return SharedPreferencesUtil.getInstance().getWxAppId(this);
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            NotifyMessageManager.getInstace().sendMessage(resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 0);
        }
        finish();
    }
}
