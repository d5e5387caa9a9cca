/*
 * A full-width dialog built from a layout the caller supplies, which reports clicks on a
 * caller-chosen list of view ids to one listener. The constructor taking a layout and ids stores
 * both, and onCreate inflates the layout and registers this dialog as the click handler for each
 * listed id. showDialog sets the window gravity before showing, and animation sets the window
 * animation style.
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

public class UnBindPhoneDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private int layoutResID;
    private OnCenterItemClickListener listener;
    private int[] listenedItems;
    private Window window;

    public UnBindPhoneDialog(Context context) {
        super(context);
    }

    public UnBindPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UnBindPhoneDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * This constructor is the one that sets window, layoutResID and listenedItems, which onCreate,
     * showDialog and animation read.
     */
    public UnBindPhoneDialog(Context context, int layoutResID, int[] ids) {
        super(context, R.style.Dialog_bottom);
        this.window = this.getWindow();
        this.context = context;
        this.layoutResID = layoutResID;
        this.listenedItems = ids;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置界面
        this.setContentView(layoutResID);
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is set to the full display width in pixels, for example 1080 on a 1080 px wide
        // screen.
        p.width = d.widthPixels;
        p.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
        //设置监听
        for (int id : listenedItems) {
            // findViewById returns null for an id that is not in the inflated layout, so every id
            // passed in must belong to layoutResID.
            findViewById(id).setOnClickListener(this);
        }

    }

    /**
     * 按指定位置显示
     *
     */
    public void showDialog(int gravity) {
        window.setGravity(gravity);
        this.show();
    }

    public void animation(int anim) {
        window.setWindowAnimations(anim);
    }

    @Override
    public void onClick(View v) {
        // Every listed view reaches the same callback, which tells them apart by the view passed
        // along with this dialog.
        listener.OnCenterItemClick(this, v);

    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(UnBindPhoneDialog dialog, View view);
    }

}
