/*
 * The WeChat SDK starts this activity with a result. onCreate and onNewIntent pass the intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this object. Both callbacks end with
 * finish, so the screen closes at once. appId is overridable, which WXPayEntryActivity uses to
 * handle pay results under its stored app id.
 */
package cn.talvilio.recorder.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.talvilio.recorder.App;
import cn.talvilio.recorder.utils.wx.NotifyMessageManager;

/**
 * WeChat answers the login here: the authorisation code goes to the login page waiting on
 * NotifyMessageManager. The mini-program pay is checked by its page querying the order on return.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, appId());
        api.handleIntent(getIntent(), this);
    }

    protected String appId() {
        return App.WX_APP_ID;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for a reused instance before the new result is
        // handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth response is forwarded; cancelled or denied logins just close.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            NotifyMessageManager.getInstace().loginByWxCode(((SendAuth.Resp) resp).code);
        }
        finish();
    }
}
