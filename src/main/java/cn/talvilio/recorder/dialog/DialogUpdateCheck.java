package cn.talvilio.recorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.databinding.DialogUpdateCheckBinding;

/**
 * Update check result: the update notes (or "no update") with "later"/"update now" buttons. Not
 * cancelable, so a button is the only way out.
 */
public class DialogUpdateCheck extends Dialog {
    private final DialogUpdateCheckBinding binding;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public DialogUpdateCheck(Context context) {
        super(context, R.style.custom_dialog2);
        binding = DialogUpdateCheckBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        binding.title.setText("检查更新");
        binding.yes.setOnClickListener(v -> {
            if (yesOnclickListener != null) yesOnclickListener.onYesClick();
        });
        binding.no.setOnClickListener(v -> {
            if (noOnclickListener != null) noOnclickListener.onNoClick();
        });
    }

    public void setMessage(String message) {
        binding.message.setText(message);
    }

    public void setYesButIsHind(boolean hide) {
        binding.yes.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) binding.yes.setText(str);
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) binding.no.setText(str);
        this.noOnclickListener = onNoOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
