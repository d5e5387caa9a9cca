/*
 * ProgressDialog that swaps its content for the dialog_loading layout and, when a caption was
 * given, shows it in the mTv view. Touch events are reported as unhandled, and key handling is
 * left to the superclass.
 */
package com.melretia.onlinelibrary.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.StringUtils;

public class CommonProgressDialog extends ProgressDialog {
    /**
     * Caption from the constructor. A null or empty value leaves the layout's own text in mTv.
     */
    private String progressText;

    public CommonProgressDialog(Context context) {
        super(context);
    }

    public CommonProgressDialog(Context context, int themeResId, String text) {
        super(context, themeResId);
        this.progressText = text;
    }

    public CommonProgressDialog(Context context, String text) {
        super(context);
        this.progressText = text;
    }

    public CommonProgressDialog(Context context, String msg, boolean indeterminate) {
        super(context);
        this.progressText = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caption is applied here only. onCreate runs once per dialog instance, so the text
        // has to come through a constructor.
        setContentView(R.layout.dialog_loading);
        if (StringUtils.isNotEmpty(progressText)) {
            TextView tv = (TextView) findViewById(R.id.mTv);
            tv.setText(progressText);
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false without calling super, so the outside-touch cancellation done by
        // Dialog.onTouchEvent does not occur.
        return false;
    }
}
