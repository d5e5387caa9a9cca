/*
 * Lets the user edit a profile introduction. onCreate binds the views, fills the text box with the
 * introduction cached by SharedPreferencesUtil, and routes the back and save controls to onClick.
 * Save is refused with a toast when NetUtil reports no network. Otherwise the text goes to
 * UserEngine.updateInfo along with the shared callback. On success the callback returns the
 * updated UserInfoUpdate to the launching activity and closes the screen; on failure it passes the
 * message to LoginInvalidDealUtil.
 */
package cn.talvilio.recorder.ui.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.engine.UserEngine;
import cn.talvilio.recorder.engine.callback.ModifyInfoCallback;
import cn.talvilio.recorder.entity.UserInfoUpdate;
import cn.talvilio.recorder.utils.LoginInvalidDealUtil;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.receiver.NetUtil;

public class ModifyIntroActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;

    private ImageView back;
    private Button save;
    private EditText introduce;

    /**
     * This field is built when the activity object is constructed, so it already exists before
     * onCreate. It reads mContext only when the engine calls back, and by then onCreate has set
     * it.
     */
    ModifyInfoCallback callback = new ModifyInfoCallback() {
        @Override
        public void modifySuccess(UserInfoUpdate userInfo) {
            TipsUtil.getInstance().showToast(mContext, "修改成功");
            Intent intent = new Intent();
            intent.putExtra("user_info", userInfo);
            // setResult must run before finish so that the "user_info" extra and result code 1234
            // reach the activity that started this one.
            setResult(1234, intent);
            finish();
        }

        @Override
        public void modifyFail(String failMsg) {
            LoginInvalidDealUtil.getInstance()
                    .dealLoginInvalidCallback(mContext, failMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_modify_introduct);
        mContext = this;
        // The views have to be looked up first, because setValues writes into the EditText that
        // init$setClick assigns.
        init$setClick();
        setValues();
    }

    private void init$setClick() {
        back = (ImageView) findViewById(R.id.activity_modify_intro_back);
        save = (Button) findViewById(R.id.activity_modify_intro_save);
        introduce = (EditText) findViewById(R.id.activity_modify_intro_et);
        save.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    void setValues() {
        String userIntro = SharedPreferencesUtil.getInstance().getUserIntro(mContext);
        introduce.setText(userIntro);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_modify_intro_save:
                if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
                    TipsUtil.getInstance().showToast(mContext, "当前无网络，请稍后再试");
                    return;
                }
                commitIntroduceModify();
                break;
            case R.id.activity_modify_intro_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void commitIntroduceModify(){
        // The text is sent exactly as typed, with no trimming or empty check. The introduction
        // goes in the second argument and an empty string in the first, which is the reverse of
        // the nickname screen.
        String introduceName = introduce.getText().toString();
        UserEngine.getInstance(mContext)
            .updateInfo("",introduceName, callback);
    }
}
