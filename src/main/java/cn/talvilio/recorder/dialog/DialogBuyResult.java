/*
 * Builds a centered result box, four fifths of the screen wide, with a title, a message and one
 * action button. The corner "no" button dismisses the dialog without any callback. The "yes"
 * button only calls its listener, which is responsible for closing. The binding is protected so
 * subclasses can reach the views.
 */
package cn.talvilio.recorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.databinding.DialogRequeryBinding;

/**
 * Result dialog: title, message and one button; the corner button closes it without a callback.
 */
public class DialogBuyResult extends Dialog {
    protected final DialogRequeryBinding binding;
    private onYesOnclickListener yesOnclickListener;

    public DialogBuyResult(Context context) {
        super(context, R.style.custom_dialog2);
        binding = DialogRequeryBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Four fifths of the screen width, for example 864 px on a 1080 px display.
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        // Closes directly, so the caller never learns this button was pressed.
        binding.no.setOnClickListener(v -> dismiss());
        binding.yes.setOnClickListener(v -> {
            // Does not dismiss; the listener must do it, and with none set the button does
            // nothing.
            if (yesOnclickListener != null) yesOnclickListener.onYesClick();
        });
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setMessage(CharSequence message) {
        binding.message.setText(message);
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        // A null label keeps the layout's default text.
        if (str != null) binding.yes.setText(str);
        this.yesOnclickListener = onYesOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}
