/*
 * Shows a fixed-text explanation dialog whose two buttons forward to optional listeners. All texts
 * are set in the constructor, so the binding is not kept as a field.
 */
package cn.talvilio.recorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.databinding.DialogStatementBinding;

/**
 * Explains why file access is asked for before the system permission request; not cancelable.
 */
public class DialogPermissionExpress extends Dialog {
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public DialogPermissionExpress(Context context) {
        super(context, R.style.custom_dialog2);
        DialogStatementBinding binding = DialogStatementBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        // With cancelling off, back presses and outside taps do nothing, so the dialog closes only
        // if a listener dismisses it; with no listener set it stays on screen.
        setCancelable(false);
        binding.title.setText("权限说明");
        binding.protocol1.setText("存储权限：用于读取您要导入的音频文件，并保存录音与转换结果。");
        binding.protocol2.setText("麦克风权限：用于录音和实时语音转文字。");
        binding.protocol3.setText("拒绝后仍可使用其他功能，也可随时在系统设置中开启。");
        binding.yes.setOnClickListener(v -> {
            if (yesOnclickListener != null) yesOnclickListener.onYesClick();
        });
        binding.no.setOnClickListener(v -> {
            if (noOnclickListener != null) noOnclickListener.onNoClick();
        });
    }

    /**
     * Replaces any earlier listener; unlike the other dialogs, no button label can be passed here.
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
