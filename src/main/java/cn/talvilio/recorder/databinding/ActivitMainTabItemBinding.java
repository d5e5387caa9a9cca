/*
 * Binds the tab item layout to typed view fields: inflate loads it unattached, may add it to a
 * parent, then bind looks up the icon and the label by ID and wraps them together with the
 * LinearLayout root.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * 首页底部导航栏子节点的ViewBinding实现
 */
public final class ActivitMainTabItemBinding implements ViewBinding {
    //导航栏子节点中的控件实例
    public final ImageView imgTab;
    public final TextView txtTab;
    private final LinearLayout rootView;

    private ActivitMainTabItemBinding(LinearLayout rootView, ImageView imgTabIn, TextView txtTabIn) {
        this.rootView = rootView;
        this.imgTab = imgTabIn;
        this.txtTab = txtTabIn;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * 加载布局并创建ViewBinding，不添加到父节点
     *
     * @param inflater 参数填写getlayoutInflater()
     * @return 返回用于把ViewBinding与子节点绑定的ViewBinding对象
     */
    public static ActivitMainTabItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 用于把ViewBinding与子节点绑定
     *
     * @param inflater   Fragment中，填写getLayoutInflater()
     * @param parent     父节点
     * @param attachToRoot 是否把加载出的布局添加到父节点
     * @return 返回用于把ViewBinding与子节点绑定的ViewBinding对象
     */
    public static ActivitMainTabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating with attach false lets parent supply only layout parameters; attaching is left
        // to addView, so parent must be non-null when attachToRoot is true.
        View root = inflater.inflate(R.layout.activit_main_tab_item, parent, false);
        if(attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定ViewBinding与子节点
     *
     * @param rootView 布局的根节点
     * @return 返回用于把ViewBinding与子节点绑定的ViewBinding对象
     */
    public static ActivitMainTabItemBinding bind(View rootView) {
        int id;
        // id tracks the lookup just tried, so on fall-through it names the missing view; e.g.
        // img_tab found but txt_tab absent leaves id as R.id.txt_tab.
        id = R.id.img_tab;
        ImageView imgTabIn = (ImageView) rootView.findViewById(R.id.img_tab);
        if (imgTabIn != null) {
            id = R.id.txt_tab;
            TextView txtTabIn = (TextView) rootView.findViewById(R.id.txt_tab);
            if (txtTabIn != null) {
                // The cast requires the layout root to be a LinearLayout, otherwise
                // ClassCastException is thrown instead of the missing-view error.
                return new ActivitMainTabItemBinding((LinearLayout) rootView, imgTabIn, txtTabIn);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
