/*
 * A centered dialog that asks the user to confirm replacing the stored mobile number with a new
 * one. The constructor inflates the layout and wires both buttons, so setPhone can be called any
 * time after construction. The sure button forwards to the AgreeListener given to
 * setConfirmListener, while cancel only dismisses.
 */
package cn.talvilio.recorder.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TxtUtil;

public class SureChangePhoneDialog extends Dialog implements View.OnClickListener {
    private Activity mContext;
    private TextView tvContent;
    private AgreeListener agreeListener;

    public void setConfirmListener(AgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    public SureChangePhoneDialog(Activity context) {
        super(context, R.style.custom_dialog2);
        this.mContext = context;
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        setContentView(R.layout.dialog_sure_change_phone);
        init();
    }

    private void init() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 80% of the screen width, truncated to an int: a 1080 px wide display
        // gives 864 px.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(params);
        // Taps outside are ignored, so the user has to pick one of the two buttons.
        setCanceledOnTouchOutside(false);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    public void setPhone(String phone) {
        // The current mobile is read from SharedPreferencesUtil and passed through
        // TxtUtil.changPhoneNumber. The new number is wrapped in a font tag, so Html.fromHtml
        // renders it red.
        tvContent.setText(Html.fromHtml("确定要把" + TxtUtil.changPhoneNumber(SharedPreferencesUtil.getInstance().getUserMobile(mContext))
                + "改为<font color= \"#F44236\">" + phone + "</font>" + "?"));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // Confirming does not dismiss the dialog here, and with no listener set the tap does
            // nothing.
            case R.id.tv_sure:
                if (agreeListener != null) {
                    agreeListener.doConfirm();
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public interface AgreeListener {
        void doConfirm();
    }
}
