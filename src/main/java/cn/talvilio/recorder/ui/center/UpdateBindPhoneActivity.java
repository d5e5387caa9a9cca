/*
 * Changes the phone number bound to the account. The user enters a new number and asks for a code;
 * getPhoneCode rejects the stored current number, calls the presenter and starts a 60-second
 * countdown that disables the code button. Bind shows a confirmation dialog, whose confirm calls
 * bindPhone to send the number and code. The presenter answers through setBindPhone or
 * setErrorMessage, and both close the submit dialog. A result of 1 saves the new number to
 * preferences and closes. Text watchers restyle both buttons as the fields fill.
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
import cn.talvilio.recorder.dialog.SureChangePhoneDialog;
import cn.talvilio.recorder.entity.BindPhoneEntity;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.InfoMatcherUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;

import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.StringUtils;

public class UpdateBindPhoneActivity extends BaseActivity implements View.OnClickListener, UserContract.BindPhoneView {

    private Activity mContext;
    private TextView pageNameTxt;
    private LinearLayout back;
    private EditText edtPhone;
    private EditText edtCode;
    private TextView tvSendCode;
    private TextView tvBind;

    /**
     * The countdown lasts 60,000 ms and ticks every 1,000 ms.
     */
    private final long MILLISINFUTURE = 1000 * 60;
    private final long COUNTDOWNINTERVAL = 1000;
    private CountDownTimer timer;

    /**
     * mPresenter is assigned only in setPresenter. getPhoneCode and bindPhone use it without a
     * null check, so they rely on setPresenter having run.
     */
    private UserContract.Presenter mPresenter;
    private SureChangePhoneDialog sureChangePhoneDialog;

    public static void actionStart(Activity context) {
        Intent intent = new Intent(context, UpdateBindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatebind_phone);
        mContext = this;
        // The presenter is created here without being stored; this class gets mPresenter only
        // through setPresenter.
        new UserPresenter(this);
        initView();
        initData();
    }

    private void initHeadLayout() {
        back = (LinearLayout) findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        pageNameTxt = (TextView) findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText(getString(R.string.verify_phone_header_title));
        }
    }


    protected void initView() {
        initHeadLayout();
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvSendCode = findViewById(R.id.tv_get_code);
        tvBind = findViewById(R.id.tv_bind);
        tvSendCode.setOnClickListener(this);
        tvBind.setOnClickListener(this);
        // The same watcher logic is attached to both fields, so typing in either one re-evaluates
        // both button styles.
        setTextWatchListener(edtCode);
        setTextWatchListener(edtPhone);
    }

    protected void initData() {
        // The timer is built once and restarted on each code request. Calling start again restarts
        // it from 60 s.
        timer = new CountDownTimer(MILLISINFUTURE, COUNTDOWNINTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setEnabled(false);
                // Integer division floors the seconds, so 59,400 ms left shows as 59.
                tvSendCode.setText((millisUntilFinished / 1000) + "s重新获取");
            }

            @Override
            public void onFinish() {
                tvSendCode.setEnabled(true);
                tvSendCode.setText("重新获取");
            }
        };

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getPhoneCode();
                break;
            case R.id.tv_bind:
                // This gate requires at least 11 trimmed phone characters and at least 6 code
                // characters before the confirmation dialog appears. Shorter input only gets a
                // toast.
                if (!BeanUtils.isEmpty(edtPhone.getText().toString().trim()) && edtPhone.getText().toString().trim().length() >= 11) {
                    if (!BeanUtils.isEmpty(edtCode.getText().toString().trim()) && edtCode.getText().toString().trim().length() >= 6) {
                        showSureDialog();
                    } else {
                        showTips("验证码不正确");
                    }

                } else {
                    showTips("手机号不正确");
                }
                break;
        }
    }

    private void getPhoneCode() {
        String phone = edtPhone.getText().toString().trim();
        String oldPhone = SharedPreferencesUtil.getInstance().getUserMobile(mContext);
        // When checkTel returns false, nothing further happens here: no request is sent and the
        // timer does not start.
        if (InfoMatcherUtils.getInstance().checkTel(mContext, phone)) {
            if (phone.equals(oldPhone)) {
                showTips("改绑手机号不可为原手机号");
            } else {
                mPresenter.getVerifyCodeByBindMobile(phone, mContext);
                // The countdown starts as soon as the request is issued, without waiting for the
                // response, so the button is locked for 60 s even if sending fails.
                timer.start();
            }
        }
    }

    private void bindPhone() {
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        // This runs again after the dialog confirms and re-checks the number against the stored
        // one, because only the earlier onClick gate ran before.
        if (StringUtils.isEmpty(phone)) {
            showTips("请输入电话号码");
            return;
        }

        String oldPhone = SharedPreferencesUtil.getInstance().getUserMobile(mContext);
        if (phone.equals(oldPhone)) {
            showTips("改绑手机号不可为原手机号");
            return;
        }

        if (StringUtils.isEmpty(code)) {
            showTips("请输入验证码");
            return;
        }
        // The submit dialog stays up until setBindPhone or setErrorMessage dismisses it.
        showCommonSubmitDialog("");
        mPresenter.bindPhone(phone, code);
    }

    @Override
    public void setBindPhone(BindPhoneEntity bindPhoneEntity) {
        dismissCommonSubmiDialog();
        // An empty response just returns, leaving the screen open after the dialog has closed.
        if (BeanUtils.isEmpty(bindPhoneEntity)) return;
        if (bindPhoneEntity.getResult() == 1) {
            // The stored mobile is taken from the edit text at response time, not from the value
            // that was sent.
            SharedPreferencesUtil.getInstance().putUserMobil(mContext, edtPhone.getText().toString().trim());
            showTips("改绑成功!");
            finish();
        }

    }

    private void showSureDialog() {
        // One dialog instance is reused, but its listener and phone text are reset on every call
        // so they match the current input.
        if (sureChangePhoneDialog == null) {
            sureChangePhoneDialog = new SureChangePhoneDialog(this);
        }

        sureChangePhoneDialog.setConfirmListener(new SureChangePhoneDialog.AgreeListener() {
            @Override
            public void doConfirm() {
                // bindPhone runs before dismiss, and any validation toast it raises appears as the
                // dialog closes.
                bindPhone();
                sureChangePhoneDialog.dismiss();
            }
        });

        sureChangePhoneDialog.setPhone(edtPhone.getText().toString().trim());
        if (sureChangePhoneDialog != null) {
            sureChangePhoneDialog.show();
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        dismissCommonSubmiDialog();
        // Closing the submit dialog first keeps it from staying on screen whatever
        // handleErrorAction does with the error.
        this.handleErrorAction(errorMessage);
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
                // The send-code button takes the second style only when the trimmed phone is
                // exactly 11 characters; 10 or 12 characters fall back to the first style.
                if (edtPhone.getText().toString().trim().length() == 11) {
                    tvSendCode.setBackground(getResources().getDrawable(R.drawable.shape_get_auto_code2));
                } else {
                    tvSendCode.setBackground(getResources().getDrawable(R.drawable.shape_get_auth_code));
                }

                // The bind button needs exactly 11 phone characters and 6 code characters for the
                // second style, which is stricter than the >= checks in onClick.
                if (edtPhone.getText().toString().trim().length() == 11 && edtCode.getText().toString().trim().length() == 6) {
                    tvBind.setBackground(getResources().getDrawable(R.drawable.shape_get_auto_code2));
                } else {
                    tvBind.setBackground(getResources().getDrawable(R.drawable.shape_get_auth_code));
                }
            }
        });
    }

    private void showTips(String msg) {
        TipsUtil.getInstance().showToast(mContext, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and the timer cancelled here. A CountDownTimer keeps posting
        // ticks after the activity is gone, and those ticks would keep writing to tvSendCode.
        if (sureChangePhoneDialog != null) {
            sureChangePhoneDialog.dismiss();
        }
        if (timer != null) {
            timer.cancel();
        }
    }
}
