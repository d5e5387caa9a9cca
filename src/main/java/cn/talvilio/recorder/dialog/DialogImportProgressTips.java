/*
 * Shows a non-cancelable loading dialog whose text counts seconds up while a long job runs;
 * startCount begins the count and stopCount ends it and closes the dialog. The count runs on a
 * main-thread Handler that reposts one Runnable every second.
 */
package cn.talvilio.recorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.talvilio.recorder.R;

/**
 * Shown while audio is extracted from a video: a spinner with the seconds elapsed. stopCount also
 * closes it.
 */
public class DialogImportProgressTips extends Dialog {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView textView;
    private int seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Shows the current value and then increments it, so the first text reads 0 seconds,
            // the next 1, and so on.
            textView.setText("正在从视频中提取音频，请稍候...\n已用时 " + seconds++ + " 秒");
            handler.postDelayed(this, 1000);
        }
    };

    public DialogImportProgressTips(Context context) {
        super(context, R.style.dialog_common_loading);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        textView = findViewById(R.id.mTv);
        textView.setVisibility(View.VISIBLE);
    }

    public void startCount() {
        // Removing any pending tick first keeps a repeated startCount from running two chains that
        // would each advance the counter.
        handler.removeCallbacks(tick);
        seconds = 0;
        tick.run();
    }

    public void stopCount() {
        handler.removeCallbacks(tick);
        dismiss();
    }
}
