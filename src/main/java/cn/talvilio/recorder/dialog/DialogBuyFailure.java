/*
 * Builds a centered failure notice, four fifths of the screen wide, from the layout also used by
 * the free-try dialog. The left button is hidden for good, and the second message is hidden until
 * setMessage2 is called. The close button reports "no" and the right button reports "yes". Neither
 * button dismisses the dialog, so the listeners must close it themselves.
 */
package cn.talvilio.recorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.databinding.DialogFreeTryTransferBinding;

/**
 * Failure dialog (payment failed, upload timed out): title, message, an optional second message,
 * one action button, and the close button that reports "no".
 */
public class DialogBuyFailure extends Dialog {
    private final DialogFreeTryTransferBinding binding;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;

    public DialogBuyFailure(Context context) {
        super(context, R.style.custom_dialog2);
        binding = DialogFreeTryTransferBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Width is four fifths of the screen, for example 864 px on a 1080 px wide display.
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        // Touching outside does not close it; the back key still can, since it remains cancelable.
        setCanceledOnTouchOutside(false);
        // The layout's left button is not used here, so only one action button shows.
        binding.left.setVisibility(View.GONE);
        binding.message2.setVisibility(View.GONE);
        // Does not dismiss; with no listener set, the close button does nothing.
        binding.close.setOnClickListener(v -> {
            if (noOnclickListener != null) noOnclickListener.onNoClick();
        });
        binding.right.setOnClickListener(v -> {
            if (yesOnclickListener != null) yesOnclickListener.onYesClick();
        });
    }

    /**
     * Visibility of the close button; values other than INVISIBLE/GONE show it.
     */
    public void setCloseView(int visibility) {
        binding.close.setVisibility(visibility);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setMessage(CharSequence message) {
        binding.message.setText(message);
    }

    public void setMessage2(String message2) {
        binding.message2.setText(message2);
        // Setting a second message is what makes it visible; without this call it stays hidden.
        binding.message2.setVisibility(View.VISIBLE);
    }

    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        // A null label keeps the button's current text.
        if (str != null) binding.right.setText(str);
        this.yesOnclickListener = onYesOnclickListener;
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}
