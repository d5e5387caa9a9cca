/*
 * Builds a fixed-width two-button dialog from a binding whose title, messages and close view all
 * start hidden. Each setter fills one text and reveals it, and button taps only forward to
 * whatever listener was set, so dismissing is left to the caller. Subclasses reach the layout
 * through the protected binding.
 */
package cn.talvilio.recorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.databinding.DialogFreeTryTransferBinding;

/**
 * Two-button dialog with up to three texts; a text shows only once it is set. The left button is
 * "no", the right one "yes"; each only calls its listener.
 */
public class DialogMain extends Dialog {
    protected final DialogFreeTryTransferBinding binding;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public DialogMain(Context context) {
        super(context, R.style.custom_dialog2);
        binding = DialogFreeTryTransferBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Width is 4/5 of the screen, multiplied before dividing in integer maths: 1080 px gives
        // 4320 / 5 = 864 px.
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        binding.close.setVisibility(View.GONE);
        binding.title.setVisibility(View.GONE);
        binding.message.setVisibility(View.GONE);
        binding.message2.setVisibility(View.GONE);
        // A tap with no listener set does nothing and leaves the dialog open.
        binding.right.setOnClickListener(v -> {
            if (yesOnclickListener != null) yesOnclickListener.onYesClick();
        });
        binding.left.setOnClickListener(v -> {
            if (noOnclickListener != null) noOnclickListener.onNoClick();
        });
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * This overloads rather than overrides Dialog's setTitle, so a CharSequence that is not a
     * String goes to the platform method and not to this view.
     */
    public void setTitle(String title) {
        show(binding.title, title);
    }

    public void setMessage(String message) {
        show(binding.message, message);
    }

    public void setMessage2(String message2) {
        show(binding.message2, message2);
    }

    /**
     * A null label keeps the button's current text while still replacing the listener; a null
     * listener turns the button into a no-op.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) binding.right.setText(str);
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) binding.left.setText(str);
        this.noOnclickListener = onNoOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
