/*
 * Shows a VIP prompt with a close button and a confirm button. Confirm opens login when no session
 * is stored, or the VIP page otherwise, passing 15 in both cases. Both buttons report close to a
 * callback set through a static setter and then end the activity. That callback is shared by all
 * instances and stays until it is replaced.
 */
package cn.talvilio.recorder.ui.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.engine.callback.VipClickCallBack;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;

/**
 * vip提示
 */
public class VipTipDigAct extends Activity {


    /** 取消按钮 */
    private ImageButton cancel;

    /** 确认按钮 */
    private Button confirm;
    /**
     * Holds this activity; it is used for the preference lookup and for starting the next screen.
     */
    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_buy_tip);
        mContext = this;
        initWidgetAndSetOnClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 捕获返回按键
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Both buttons share one listener, which branches on the view id.
     */
    private void initWidgetAndSetOnClick() {

        cancel = (ImageButton) findViewById(R.id.vip_cancel_ivbtn);
        confirm = (Button) findViewById(R.id.vip_confirm_btn);
        cancel.setOnClickListener(onClickListenerImp);
        confirm.setOnClickListener(onClickListenerImp);

    }


    View.OnClickListener onClickListenerImp = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.vip_cancel_ivbtn:
                    setCloseClickEvent();
                    break;
                case R.id.vip_confirm_btn:
                    String sessionId = SharedPreferencesUtil.getInstance().getSessionId(mContext);
                    if(TextUtils.isEmpty(sessionId)) {//未登录
                        // The login path passes 1 and 15.
                        LoginActivity.actionStartOther(mContext,1, 15);
                    }else{
                        ActivityOpenUtil.getInstance().gotoVIPPage(mContext,15);
                    }
                    // Confirm also reports close to the registered callback before this screen
                    // ends.
                    setCloseClickEvent();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Static, so it outlives any one instance and stays set until setVipClickCallBack replaces it.
     */
    private static VipClickCallBack vipClickCallBack;

    public static void setVipClickCallBack(VipClickCallBack vipClickCallBack01){
        vipClickCallBack = vipClickCallBack01;
    }

    private void setVipClickEvent(){
        if(vipClickCallBack != null){
            vipClickCallBack.vipOpenClick();
        }
    }

    /**
     * Notifies the callback if one is set, then ends the activity either way.
     */
    private void setCloseClickEvent(){
        if(vipClickCallBack != null){
            vipClickCallBack.close();
        }
        finish();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

}
