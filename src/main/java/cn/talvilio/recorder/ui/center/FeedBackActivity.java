/*
 * Feedback form that requires both a message and a contact before it submits through
 * FeedbackEngine. A successful submit shows a toast and closes the screen; a failure message is
 * passed to LoginInvalidDealUtil and the screen stays open. The screen also shows a WeChat ID and
 * a phone number read from shared preferences, each with a button that copies it.
 */
package cn.talvilio.recorder.ui.center;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.engine.FeedbackEngine;
import cn.talvilio.recorder.engine.callback.FeedBackCallBack;
import cn.talvilio.recorder.utils.CopyText;
import cn.talvilio.recorder.utils.LoginInvalidDealUtil;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;

/**
 * 反馈中心
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private Button commitBtn, backBtn;
    private EditText feedbackEdit,contactEdit;
    /**
     * Filled by getFeedBack from the two fields and then read by the submit call.
     */
    private String mFeedBackContent,mContact;
    private TextView msgWechatTxt,msgTelTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        mContext = FeedBackActivity.this;
        initWidget();
    }

    private void initWidget() {
        backBtn = findViewById(R.id.back_btn);
        commitBtn = findViewById(R.id.feedback_commit);
        feedbackEdit = findViewById(R.id.feedback_edit);
        contactEdit = findViewById(R.id.feedback_contact_edit);
        backBtn.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        initContactView();
    }


    private void initContactView() {
        msgWechatTxt = findViewById(R.id.wechat_tv);
        msgTelTxt = findViewById(R.id.mobile_tv);
        // Both contact values come from shared preferences, not from the network.
        msgWechatTxt.setText(SharedPreferencesUtil.getInstance().getWechat(mContext));
        msgTelTxt.setText(SharedPreferencesUtil.getInstance().getTel(mContext));

        findViewById(R.id.copy_wechat_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(msgWechatTxt);
            }
        });
        findViewById(R.id.copy_mobile_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(msgTelTxt);
            }
        });
    }

    /**
     * Copies the current text of the given view through CopyText.
     */
    private void copy(TextView contentTxt) {
        CopyText.getInstance().copyTxt(mContext,contentTxt);
    }

    private boolean getFeedBack() {
        // The text is not trimmed, so whitespace-only input counts as filled.
        mFeedBackContent = feedbackEdit.getText().toString();
        mContact = contactEdit.getText().toString();
        // If either field is empty, an info dialog is shown and false stops the submit.
        if (TextUtils.isEmpty(mFeedBackContent) || TextUtils.isEmpty(mContact)) {
            TipsUtil.getInstance().showInfo(this,"注 意", "请输入内容后再提交！");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.feedback_commit:
                // Returning early skips the engine call, so nothing is sent for incomplete input.
                if (!getFeedBack())
                    return;
                // The current message and contact are sent together with the fixed values 1 and 0.
                FeedbackEngine.getInstance(mContext).feedback(1,mFeedBackContent,0,mContact, new FeedBackCallBack() {
                    @Override
                    public void success() {
                        TipsUtil.getInstance().showToast(mContext,"提交成功，感谢您的反馈！");
                        finish();
                    }

                    @Override
                    public void failure(String msg) {
                        // On failure the message is passed on and the form keeps its input.
                        LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext,msg);
                    }
                });

                break;
            default:
                break;
        }
    }
}
