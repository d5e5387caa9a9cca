// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (not served): the popup's view, shown in an
// android.app.Dialog. On the first show getImplLayoutId() is inflated into it and onCreate() runs once;
// onDismiss() runs whenever the dialog closes.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View implView;
    private Dialog dialog;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** A cap on the content's width in px; 0 means none. */
    protected int getMaxWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** Where the window sits; the centre unless a subclass says otherwise. */
    int gravity() {
        return Gravity.CENTER;
    }

    public View getPopupImplView() {
        return implView;
    }

    /**
     * This stub shows the popup at once in a plain Dialog, with none of the show and dismiss
     * animations that XPopup plays.
     */
    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addView(implView);
            }
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> onDismiss());
            onCreate();
        }
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            int g = gravity();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(g);
            boolean side = g == Gravity.START || g == Gravity.END;
            window.setLayout(g == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    side ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxWidth();
        if (max > 0 && (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(widthMeasureSpec) > max)) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
