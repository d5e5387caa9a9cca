/*
 * Builds a centered choice box, four fifths of the screen wide, on the same layout as the failure
 * dialog, but with both choice buttons and the second message left visible. Each of the three
 * buttons (close, left and right) calls its own listener and nothing else. The dialog stays open
 * until a listener dismisses it, and a button without a listener does nothing. Touching outside
 * does not close it.
 */
package cn.talvilio.recorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.databinding.DialogFreeTryTransferBinding;

/**
 * Free-try/size-limit dialog: title, two messages, a close button and two choice buttons. Every
 * button only calls its listener.
 */
public class DialogFreeTry extends Dialog {
    private final DialogFreeTryTransferBinding binding;
    private onCloseOnclickListener closeOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;

    public DialogFreeTry(Context context) {
        super(context, R.style.custom_dialog2);
        binding = DialogFreeTryTransferBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Four fifths of the screen width, for example 864 px on a 1080 px display.
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        // Close has its own listener, separate from the left "no" button, so a caller can treat
        // the two differently.
        binding.close.setOnClickListener(v -> {
            if (closeOnclickListener != null) closeOnclickListener.onCloseClick();
        });
        binding.left.setOnClickListener(v -> {
            if (noOnclickListener != null) noOnclickListener.onNoClick();
        });
        binding.right.setOnClickListener(v -> {
            if (yesOnclickListener != null) yesOnclickListener.onYesClick();
        });
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setMessage(CharSequence message) {
        binding.message.setText(message);
    }

    public void setMessage2(String message2) {
        // Only sets the text; unlike the failure dialog, this one never hides the second message.
        binding.message2.setText(message2);
    }

    public void setCloseOnclickListener(onCloseOnclickListener onCloseOnclickListener) {
        this.closeOnclickListener = onCloseOnclickListener;
    }

    public void setLeftOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        // A null label keeps the layout's text and only replaces the listener.
        if (str != null) binding.left.setText(str);
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setRightOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        // A null label keeps the layout's text and only replaces the listener.
        if (str != null) binding.right.setText(str);
        this.yesOnclickListener = onYesOnclickListener;
    }

    public interface onCloseOnclickListener {
        void onCloseClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}
