/*
 * A fixed-width rating dialog: the title and message are fixed in the constructor, the star bar
 * holds the user's choice, and the yes and no buttons only forward to their listeners, which can
 * read getStartCount and decide whether to dismiss.
 */
package cn.talvilio.recorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.databinding.DialogScoreBinding;

/**
 * Rating dialog: the user picks 1-5 stars on the star bar, then confirms or declines.
 */
public class DialogScore extends Dialog {
    private final DialogScoreBinding binding;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public DialogScore(Context context) {
        super(context, R.style.custom_dialog2);
        binding = DialogScoreBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        // Only outside taps are blocked; a back press still cancels the dialog, and that path
        // calls neither listener.
        setCanceledOnTouchOutside(false);
        binding.title.setText("给我们评个分吧");
        binding.message.setText("您的评价是我们改进的动力");
        binding.yes.setOnClickListener(v -> {
            if (yesOnclickListener != null) yesOnclickListener.onYesClick();
        });
        binding.no.setOnClickListener(v -> {
            if (noOnclickListener != null) noOnclickListener.onNoClick();
        });
    }

    /**
     * Stars chosen, 0 when none.
     */
    public int getStartCount() {
        // Reads the star bar at the moment of the call rather than a stored copy, so it reflects
        // the stars shown right then.
        return binding.starBar.getStarCount();
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) binding.yes.setText(str);
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * Unlike the yes side, no label can be set for this button.
     */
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
