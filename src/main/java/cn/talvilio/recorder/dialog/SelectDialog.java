/*
 * A dialog that inflates a layout chosen by the caller, stretches itself to the full screen width,
 * and sends clicks on a chosen set of child views to one listener. The four-argument constructor
 * stores the layout id and the view ids, and they are only used when onCreate runs on the first
 * show. showDialog sets the window gravity and then shows the dialog, and animation can set the
 * window animations before that. Clicks go through onClick to the registered
 * OnCenterItemClickListener, which gets the dialog itself so it can dismiss it.
 */
package cn.talvilio.recorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.talvilio.recorder.R;

public class SelectDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private int layoutResID; //布局文件id
    private int[] listenedItems; //要监听的控件id
    private Window window = null;
    private OnCenterItemClickListener listener;

    public SelectDialog(Context context) {
        super(context);
    }

    public SelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    //自定义布局的构造方法
    public SelectDialog(Context context, int resLayout, int[] ints) {
        // Only this constructor fills in the context, layout id, id list and window that onCreate,
        // showDialog and animation read, and it always uses the Dialog_bg theme.
        super(context, R.style.Dialog_bg);
        window = getWindow();
        this.context = context;
        layoutResID = resLayout;
        listenedItems = ints;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //自定义布局应该在这里添加，要在dialog.show()的前面
        setContentView(layoutResID);
        //获得dialog的window窗口
        //获得window窗口的属性
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams lp = getWindow().getAttributes();  //设置dialog宽度为屏幕宽度
        // The width is the raw pixel width of the screen, for example 1080 on a 1080-pixel-wide
        // display, whatever width the theme gives.
        lp.width = d.widthPixels; // 宽度为屏幕宽度
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL; //设置dialog为应用面板窗口
        //设置窗口属性
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true); //点击外部Dialog消失
        //循环就可以设置多个控件的监听
        for (int i : listenedItems) {
            // Every id in the array must exist in the inflated layout, because the found view is
            // used with no null check; this dialog is the shared click handler for all of them.
            findViewById(i).setOnClickListener(this);
        }
    }

    /**
     * 自定义布局文件的方法
     * 设置显示位置，并且显示dialog
     *
     * @param Gravity
     */
    public void showDialog(int Gravity) {
        // The gravity is applied before show, so a value such as Gravity.BOTTOM puts the
        // full-width dialog against the bottom edge.
        window.setGravity(Gravity);
        show();
    }

    /**
     * 自定义布局文件的方法
     * dialog显示位置的时候的动画效果
     *
     * @param style
     */
    public void animation(int style) {
        window.setWindowAnimations(style);
    }

    @Override
    public void onClick(View v) {
        // A listener must be set before any listened view is clicked; it tells the buttons apart
        // by the id of the view it receives.
        listener.OnCenterItemClick(this, v);
    }

    public interface OnCenterItemClickListener {
        /**
         * 设置点击事件
         *
         * @param dialog 当前dialog
         * @param view 被点击的控件
         */
        public void OnCenterItemClick(SelectDialog dialog, View view);
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }
}
