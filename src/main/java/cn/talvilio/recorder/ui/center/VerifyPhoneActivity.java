/*
 * Makes the user retype the phone number currently bound to the account and opens
 * UpdateBindPhoneActivity only when it matches the stored number. onCreate builds the header,
 * input and number label, then shows the stored number. The match is checked when the header's
 * right button is tapped, and on a match this screen finishes as the next one opens.
 */
package cn.talvilio.recorder.ui.center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.TxtUtil;

public class VerifyPhoneActivity extends BaseActivity {
    /**
     * Set to this activity in onCreate and used for preference reads, toasts and starting the next
     * screen.
     */
    private Activity mContext;
    private EditText edtPhoneNum;
    private TextView tvPhoneNum;

    private LinearLayout back;
    private TextView pageNameTxt;
    private Button rightBtn;

    /**
     * Launcher with no extras; the unbind dialog in UserInfoActivity uses it to start this screen.
     */
    public static void actionStart(Activity context) {
        Intent intent = new Intent(context, VerifyPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);

        mContext = this;
        initView();
        initData();
    }

    private void initHeadLayout() {
        back = (LinearLayout) this.findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        pageNameTxt = this.findViewById(R.id.page_name_tv);
        // The title is set only when the layout provides this view. The back and right buttons are
        // used without a null check.
        if (pageNameTxt != null) {
            pageNameTxt.setText(getString(R.string.verify_phone_header_title));

        }

        rightBtn = this.findViewById(R.id.top_right_btn);

        rightBtn.setText("下一步");
        rightBtn.setTextColor(getResources().getColor(R.color.vip_btn_checked));
        // Reads edtPhoneNum when tapped, so it works even though that field is assigned after this
        // listener is registered in initView.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Surrounding spaces are trimmed before comparing, so an input padded with spaces
                // still matches the stored number.
                String inputMobile = edtPhoneNum.getText().toString().trim();
                if (BeanUtils.isEmpty(inputMobile)) {
                    showTips("请输入原绑定手机号码！");
                    return;
                }
                String userMobile = SharedPreferencesUtil.getInstance().getUserMobile(mContext);
                // Only an exact match of the stored string passes. A differently formatted or
                // wrong number shows an error toast and keeps the user here.
                if (inputMobile.equals(userMobile)) {
                    UpdateBindPhoneActivity.actionStart(mContext);
                    // Finishing removes this screen, so pressing Back on the update screen skips
                    // the verification step.
                    finish();
                }else{
                    showTips("原绑定手机号码错误！");
                }
            }
        });
    }

    protected void initView() {
        initHeadLayout();
        tvPhoneNum = this.findViewById(R.id.tv_phone_num);
        edtPhoneNum = this.findViewById(R.id.edt_phone);
    }

    protected void initData() {
        dealMobile();
    }

    private void showTips(String tips) {
        TipsUtil.getInstance().showToast(mContext, tips);
    }

    /*
     * 处理手机号：已绑定时显示原手机号
     */
    private void dealMobile() {
        // With no stored mobile nothing is written, and tvPhoneNum keeps its layout text.
        String mobile = SharedPreferencesUtil.getInstance().getUserMobile(mContext);

        if (tvPhoneNum != null && !TextUtils.isEmpty(mobile)) {
            TxtUtil.setTelNumber(mobile, tvPhoneNum);
        }

    }

}
