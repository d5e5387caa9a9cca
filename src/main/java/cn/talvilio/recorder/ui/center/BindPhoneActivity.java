/*
 * Binds a phone number to the account in two steps: request a verification code, then submit the
 * number with the code. Both network calls go through a UserContract presenter, and the presenter
 * answers through setBindPhone or setErrorMessage. A 60-second CountDownTimer disables the
 * get-code control after each request. The jump flag from the intent decides whether "skip" simply
 * closes the screen or opens MainActivity first. onCreate creates the presenter, reads the flag,
 * wires the views and builds the timer before any click can use them.
 */
package cn.talvilio.recorder.ui.center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.entity.BindPhoneEntity;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.home.MainActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.InfoMatcherUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;

import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.StringUtils;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, UserContract.BindPhoneView {

    /**
     * The countdown lasts 60,000 ms and ticks every 1,000 ms, so the label counts down by whole
     * seconds.
     */
    private final long MILLISINFUTURE = 60 * 1000; // 60s
    private final long COUNTDOWNINTERVAL = 1000; //每隔 1s
    private Activity mContext;

    private Button rightBtn;
    private TextView pageNameTxt;
    private EditText edtPhone;
    private EditText edtCode;
    private TextView tvSendCode;
    private TextView tvBind;
    private LinearLayout back;
    /**
     * Assigned only through setPresenter, and null-checked there.
     */
    private UserContract.Presenter mPresenter;

    private CountDownTimer timer;
    /**
     * Read from the "jump_flag_bind" extra: 0 closes the screen on skip, any other value opens
     * MainActivity first.
     */
    private int jumpFlag = 0;// 0-关闭 1-跳转主页
    /**
     * Launcher that stores the flag under the same key that initParam reads.
     */
    public static void actionStart(Activity context, int flag) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("jump_flag_bind", flag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        mContext = BindPhoneActivity.this;
        // The presenter instance is not kept here; the view's reference arrives through
        // setPresenter.
        new UserPresenter(this);
        initParam();
        initView();
        // initData builds the timer that getPhoneCode starts, so it must exist before the get-code
        // control can be clicked.
        initData();
    }

    private void initHeadLayout() {
        back = (LinearLayout) findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageNameTxt = findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText(getString(R.string.bind_phone_header_title));
        }

        rightBtn = findViewById(R.id.top_right_btn);
        rightBtn.setText("暂不绑定");
        rightBtn.setTextColor(getResources().getColor(R.color.gray));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly 0 just closes; any other value, such as 1, opens MainActivity and
                // then closes this screen.
                if (jumpFlag == 0){
                    finish();
                }else {
                    ActivityOpenUtil.getInstance().gotoPage(mContext, MainActivity.class);
                    finish();
                }

            }
        });
    }

    private void initParam() {
        try {
            Intent intent = getIntent();
            // Defaults to 0 when the extra is absent.
            jumpFlag = intent.getIntExtra("jump_flag_bind", 0);


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected void initView() {
        initHeadLayout();
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        edtCode = (EditText) findViewById(R.id.edt_code);
        tvSendCode = (TextView) findViewById(R.id.tv_get_code);
        tvBind = (TextView) findViewById(R.id.tv_bind);
        tvSendCode.setOnClickListener(this);
        tvBind.setOnClickListener(this);
        // Both fields share one watcher logic, so editing either field updates both button
        // backgrounds.
        setTextWatchListener(edtCode);
        setTextWatchListener(edtPhone);
    }

    protected void initData() {
        timer = new CountDownTimer(MILLISINFUTURE, COUNTDOWNINTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setEnabled(false);
                tvSendCode.setText((millisUntilFinished / 1000)
                        + "s重新获取");
            }

            @Override
            public void onFinish() {
                tvSendCode.setEnabled(true);
                tvSendCode.setText("重新获取");
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                getPhoneCode();
                break;
            case R.id.tv_bind:
                bindPhone();
                break;
        }
    }

    /**
     * Description：获取手机验证码
     */
    private void getPhoneCode() {
        String phoneNumber = edtPhone.getText().toString().trim();
        // The code request and the countdown start only after checkTel accepts the trimmed number.
        // The timer starts without waiting for the server's reply.
        if (InfoMatcherUtils.getInstance().checkTel(mContext, phoneNumber)) {
            mPresenter.getVerifyCodeByBindMobile(phoneNumber,mContext);
            timer.start();
        }
    }


    /**
     * Description：绑定手机号
     */
    private void bindPhone() {
        String phoneNum = edtPhone.getText().toString().trim();
        String verifyCode = edtCode.getText().toString().trim();
        // Binding stops here when the number fails checkTel.
        if (!InfoMatcherUtils.getInstance().checkTel(mContext, phoneNum)) {
            return;
        }
        // Rejects an empty code or one shorter than 6 characters; longer codes pass. For example,
        // "12345" is rejected and "1234567" is sent.
        if (StringUtils.isEmpty(verifyCode) || verifyCode.length() < 6) {
            showTips("验证码不正确");
            return;
        }
        // The submit dialog opened here is closed in setBindPhone or setErrorMessage.
        showCommonSubmitDialog("");
        mPresenter.bindPhone(phoneNum, verifyCode);
    }

    @Override
    public void setBindPhone(BindPhoneEntity bindPhoneEntity) {
        // The dialog is dismissed before any other check, so it closes on every reply.
        dismissCommonSubmiDialog();
        if (BeanUtils.isEmpty(bindPhoneEntity))
            return;//TODO 需要处理的情况
        // Only result 1 saves the trimmed number from the field and closes the screen. Other
        // results leave the screen open without a message.
        if (bindPhoneEntity.getResult() == 1) {
            SharedPreferencesUtil.getInstance().putUserMobil(mContext, edtPhone.getText().toString().trim());
            showTips("绑定成功");
            finish();
        }
    }

    private void setTextWatchListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the backgrounds change; both controls stay clickable whatever the lengths.
                // An 11-character phone highlights get-code, and adding a 6-character code also
                // highlights bind.
                if (edtPhone.getText().toString().trim().length() == 11) {
                    tvSendCode.setBackground(getResources().getDrawable(R.drawable.shape_get_auto_code2));
                } else {
                    tvSendCode.setBackground(getResources().getDrawable(R.drawable.shape_get_auth_code));
                }

                if (edtPhone.getText().toString().trim().length() == 11 && edtCode.getText().toString().trim().length() == 6) {
                    tvBind.setBackground(getResources().getDrawable(R.drawable.shape_get_auto_code2));
                } else {
                    tvBind.setBackground(getResources().getDrawable(R.drawable.shape_get_auth_code));
                }
            }
        });
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        dismissCommonSubmiDialog();
        // Errors close the dialog, then BaseActivity's handleErrorAction processes them.
        handleErrorAction(errorMessage);
    }

    private void showTips(String message) {
        TipsUtil.getInstance().showToast(mContext, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating views after the screen is gone.
        if (timer!= null){
            timer.cancel();
            timer = null;
        }
    }

}
