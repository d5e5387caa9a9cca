/*
 * Follows the same pattern as DialogMain on a different layout: a fixed-width dialog whose title
 * and message are set directly and whose yes and no buttons forward to optional listeners. The
 * binding is protected so subclasses can adjust views after the constructor.
 */
package cn.talvilio.recorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.databinding.DialogUpdateCheckBinding;

/**
 * The common two-button confirm dialog. Each button only calls its listener, which decides
 * whether to dismiss.
 */
public class DialogMain2 extends Dialog {
    protected final DialogUpdateCheckBinding binding;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public DialogMain2(Context context) {
        super(context, R.style.custom_dialog2);
        binding = DialogUpdateCheckBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Width is 4/5 of the screen in integer maths: 720 px gives 2880 / 5 = 576 px.
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        binding.yes.setOnClickListener(v -> {
            if (yesOnclickListener != null) yesOnclickListener.onYesClick();
        });
        binding.no.setOnClickListener(v -> {
            if (noOnclickListener != null) noOnclickListener.onNoClick();
        });
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    /**
     * Taking a CharSequence lets callers pass styled or spannable text, not only plain strings.
     */
    public void setMessage(CharSequence message) {
        binding.message.setText(message);
    }

    /**
     * A null label leaves the button text as laid out; the listener is replaced either way.
     */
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
