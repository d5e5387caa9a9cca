// Stand-in for XPopup (com.lxj.xpopup, not served): the builder that sets a popup's options and makes the
// loading and confirm popups.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            info.dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            info.dismissOnTouchOutside = value;
            return this;
        }

        /** The popup is a window of its own, so there is no status bar shade to draw. */
        public Builder hasStatusBarShadow(boolean value) {
            // In this stub the value is dropped, whereas XPopup keeps it in the popup's options
            // and shades the status bar when it is true.
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            info.popupPosition = position;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context, title);
            popup.popupInfo = info;
            return popup;
        }

        /** A title, a text and two buttons; each button calls its listener and closes the popup. */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                       CharSequence confirmText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            return asCustom(new CenterPopupView(context) {
                @Override
                protected void onCreate() {
                    int pad = (int) (16 * getResources().getDisplayMetrics().density);
                    LinearLayout box = new LinearLayout(getContext());
                    box.setOrientation(LinearLayout.VERTICAL);
                    box.setBackgroundColor(0xFFFFFFFF);
                    box.setPadding(pad, pad, pad, pad / 2);
                    TextView tvTitle = new TextView(getContext());
                    tvTitle.setText(title);
                    tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                    tvTitle.setTextSize(18);
                    TextView tvContent = new TextView(getContext());
                    tvContent.setText(content);
                    tvContent.setPadding(0, pad / 2, 0, pad / 2);
                    LinearLayout buttons = new LinearLayout(getContext());
                    buttons.setGravity(Gravity.END);
                    if (!isHideCancel) {
                        Button cancel = new Button(getContext());
                        cancel.setText(cancelText);
                        cancel.setOnClickListener(v -> {
                            if (cancelListener != null) cancelListener.onCancel();
                            dismiss();
                        });
                        buttons.addView(cancel);
                    }
                    Button confirm = new Button(getContext());
                    confirm.setText(confirmText);
                    confirm.setOnClickListener(v -> {
                        if (confirmListener != null) confirmListener.onConfirm();
                        dismiss();
                    });
                    buttons.addView(confirm);
                    box.addView(tvTitle);
                    box.addView(tvContent);
                    box.addView(buttons);
                    addView(box);
                }
            });
        }
    }
}
