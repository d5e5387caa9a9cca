/*
 * Lets the user edit the nickname. onCreate binds the views, fills the text box with the name
 * cached by SharedPreferencesUtil, and routes the back and save controls to onClick. Save first
 * checks NetUtil and shows a toast instead of submitting when there is no network. Otherwise the
 * text goes to UserEngine.updateInfo with the callback. That callback either returns the updated
 * UserInfoUpdate under result code 1234 and closes, or hands the failure message to
 * LoginInvalidDealUtil.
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

public class ModifyNickNameActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;

    private ImageView back;
    private Button save;
    private EditText nickName;
    /**
     * This callback is created with the activity object but reads mContext only when the engine
     * responds, which is after onCreate has assigned it.
     */
    ModifyInfoCallback callback = new ModifyInfoCallback() {
        @Override
        public void modifySuccess(UserInfoUpdate userInfo) {
            TipsUtil.getInstance().showToast(mContext, "修改成功");
            Intent intent = new Intent();
            intent.putExtra("user_info", userInfo);
            // The updated info travels back in the "user_info" extra; setResult has to come before
            // finish for the caller to receive it.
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
        setContentView(R.layout.activity_user_info_modify_nick_name);
        mContext = this;
        // Views are bound before setValues so that the nickName field is non-null when the cached
        // name is written into it.
        init$setClick();
        setValues();
    }

    private void init$setClick() {
        back = (ImageView) findViewById(R.id.activity_modify_nickname_back);
        save = (Button) findViewById(R.id.activity_modify_nickname_save);
        nickName = (EditText) findViewById(R.id.activity_personal_nickname_change_et);
        save.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    void setValues() {
        String userName = SharedPreferencesUtil.getInstance().getUserName(mContext);
        nickName.setText(userName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_personal_nickname_change_et:
                String nickNameStr = nickName.getText().toString();
                break;
            case R.id.activity_modify_nickname_save:
                // The network check returns early, so no request is made and the screen stays open
                // for another try.
                if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
                    TipsUtil.getInstance().showToast(mContext, "当前无网络，请稍后再试");
                    return;
                }
                commitNickNameModify();
                break;
            case R.id.activity_modify_nickname_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void commitNickNameModify(){
        // The name is sent untrimmed, and an empty box is sent as-is. It occupies the first
        // argument of updateInfo, while the second gets an empty string; the introduction screen
        // uses the opposite order.
        String nickNameStr = nickName.getText().toString();
        UserEngine.getInstance(mContext)
            .updateInfo(nickNameStr,"", callback);
    }
}
