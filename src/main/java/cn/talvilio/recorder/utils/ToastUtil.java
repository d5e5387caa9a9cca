/*
 * Shows a message in a centred toast inflated from toast_mine, either once with show() or, with
 * show(int), kept on screen for a set time with a countdown added to the text. The countdown and
 * the repeated redisplay share the canceled flag: show(int) clears it, the 1 ms repost loop runs
 * while it is clear, and the timer's finish sets it again.
 */
package cn.talvilio.recorder.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.talvilio.recorder.R;

public class ToastUtil {
    private Toast mToast;
    private Handler mHandler = new Handler();
    /**
     * True while no timed display is running; show(int) starts one only from this state, so
     * calling it again during a countdown does nothing.
     */
    private boolean canceled = true;
    private TextView mTextView;
    private String message;
    private TimeCount timeCount;
    View view;

    /**
     * 使用自定义布局 toast_mine 显示消息
     */
    public ToastUtil(Context context, String message, int time) {
        this.message = message;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The field is always null at this point in a new object, so each ToastUtil inflates its
        // own layout.
        if (view == null) {
            view = inflater.inflate(R.layout.toast_mine, null);
        }
        mTextView = view.findViewById(R.id.message);
        mTextView.setText(message);

        if (mToast == null) {
            mToast = new Toast(context);
        }

        // 设置 toast 显示的位置
        mToast.setGravity(Gravity.CENTER, 0, 0);
        // 设置显示的时间
        if (time != 0) {
            // Android toasts take Toast.LENGTH_SHORT or Toast.LENGTH_LONG here, not a count of
            // milliseconds.
            mToast.setDuration(time);
        } else {
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.setView(view);
    }

    public void show() {
        if (mToast != null) {
            mToast.show();
        }
    }

    /**
     * @param time 需要显示的时间
     */
    public void show(int time) {
        // A new timer is built on every call, but it is started only when no countdown is running.
        timeCount = new TimeCount(time, 1000);
        if (canceled) {
            timeCount.start();
            canceled = false;
            showUntilCancel();
        }
    }

    private void hide() {
        if (mToast != null) {
            mToast.cancel();
        }
        canceled = true;
    }

    /**
     * Re-shows the toast every millisecond until hide() sets canceled, which keeps it visible past
     * its normal duration.
     */
    private void showUntilCancel() {
        if (canceled)
            return;
        mToast.show();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showUntilCancel();
            }
        }, 1);
    }

    /**
     * 计时器
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Updates the text view inside the toast, so the message changes while it is shown;
            // for example, 2500 ms left shows 2.
            mTextView.setText(message + ": " + millisUntilFinished / 1000 + "s后消失");
        }

        @Override
        public void onFinish() {
            hide();
        }
    }
}
