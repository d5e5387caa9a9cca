/*
 * Shows a loading dialog whose layout and optional message are set up in onCreate. setMsg can
 * change the message later, but only once the text view exists. Tapping outside does not close it,
 * and touch events are reported as not handled.
 */
package cn.talvilio.recorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.talvilio.recorder.R;

/**
 * Description 加载页面Dialog
 */
public class CommonProgressDialog extends Dialog {


	private String progressText;//加载文本

	/**
	 * Set only when onCreate finds non-empty text; before that, setMsg just stores the string for
	 * onCreate to show.
	 */
	TextView textView;


	public CommonProgressDialog(Context context) {
		super(context);
	}

	public CommonProgressDialog(Context context, String progressText) {
		// Only this constructor applies the loading style; the other two use the default dialog
		// theme.
		super(context, R.style.dialog_common_loading);
		this.progressText = progressText;
	}

	public void setMsg(String progressText) {
		this.progressText = progressText;
		if (textView != null) {
			textView.setText(progressText);
		}
	}


	public CommonProgressDialog(Context context, String progressText, boolean cancelable) {
		super(context);
		this.progressText = progressText;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);

		// With empty text the message view is left as the layout defines it, and textView stays
		// null.
		if (!TextUtils.isEmpty(progressText)) {
			textView = (TextView) findViewById(R.id.mTv);
			textView.setText(progressText);
			textView.setVisibility(View.VISIBLE);
		}
		this.setCanceledOnTouchOutside(false);
	}

	public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
		setOnDismissListener(dismissListener);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Reports every touch on the dialog as not handled.
		return false;
	}
}
