/*
 * Shows a non-cancelable prompt with a fixed title; its yes and no buttons only forward to
 * listeners set after construction, so the listeners alone decide whether to dismiss or leave.
 */
package cn.talvilio.recorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.databinding.DialogUserAllowRetipBinding;

/**
 * Asked again after the privacy terms were refused: agree, or leave the app. Not cancelable.
 */
public class DialogUserAllowReTips extends Dialog {
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public DialogUserAllowReTips(Context context) {
        super(context, R.style.custom_dialog2);
        DialogUserAllowRetipBinding binding = DialogUserAllowRetipBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        // Back presses and outside taps are ignored, so without a listener that dismisses, the
        // user has no way out of the dialog.
        setCancelable(false);
        binding.title.setText("您需要同意《用户协议》和《隐私政策》后才能使用本应用");
        binding.yes.setOnClickListener(v -> {
            if (yesOnclickListener != null) yesOnclickListener.onYesClick();
        });
        binding.no.setOnClickListener(v -> {
            if (noOnclickListener != null) noOnclickListener.onNoClick();
        });
    }

    /**
     * Setting again replaces the listener; null makes the button do nothing.
     */
    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
