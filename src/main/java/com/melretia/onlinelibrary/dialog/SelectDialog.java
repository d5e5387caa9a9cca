package com.melretia.onlinelibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melretia.onlinelibrary.R;

/**
 * Dialog built from a caller-supplied layout and stretched to full screen width. Each view id
 * passed in gets this dialog as its click listener, and every click is forwarded to
 * OnCenterItemClickListener with the view that was clicked. The usual order is the three-argument
 * constructor, then setOnCenterItemClickListener, then animation if wanted, then showDialog with a
 * gravity.
 */
public class SelectDialog extends Dialog implements View.OnClickListener {
    /**
     * Only the three-argument constructor sets this field, and showDialog and animation rely on
     * it. With the other constructors it stays null.
     */
    private Window window = null;
    /**
     * Also set only by the three-argument constructor. onCreate loops over it, so it must be
     * non-null and each id must exist in the layout.
     */
    private int[] listenedItems;
    private int layoutResID;
    private Context context;
    private OnCenterItemClickListener listener;

    public SelectDialog(Context context) {
        super(context);
    }
    public SelectDialog(Context context, int theme) {
        super(context, theme);
    }

    protected SelectDialog(Context context, boolean canCancel, DialogInterface.OnCancelListener listener) {
        super(context, canCancel, listener);
    }


    public SelectDialog(Context context, int resLayout, int[] ListenedItems) {
        super(context, R.style.dialog_custom);
        this.window = getWindow();
        this.context = context;
        this.layoutResID = resLayout;
        this.listenedItems = ListenedItems;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框参数值
        p.width = d.widthPixels; // 宽度填充满屏
        p.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        getWindow().setAttributes(p); // 设置生效
        setCanceledOnTouchOutside(true); //点击外部可取消dialog
        // findViewById returns null for an id missing from the layout, and setting a listener on
        // that null throws.
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }


    /**
     * 显示dialog
     */
    public void showDialog(int gravity) {
        // Gravity is set on the window before show so the first display already uses it.
        window.setGravity(gravity);
        show();
    }

    /**
     * 设置窗口显示动画
     */
    public void animation(int resId) {
        window.setWindowAnimations(resId);
    }

    /**
     * 监听中心位置显示的布局中的点击事件
     */
    @Override
    public void onClick(View v) {
        // Forwards every listed view's click. A listener must be set before any click arrives.
        listener.OnCenterItemClick(this, v);
    }

    /**
     * 自定义各项的点击事件
     */
    public interface OnCenterItemClickListener {
        void OnCenterItemClick(SelectDialog dialog, View view);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

}
