/*
 * Binds the ad area settings layout to typed fields for its back icon, page title, checkbox and
 * title bar. inflate loads the layout without attaching it, optionally adds it to the given
 * parent, and then bind resolves the four views by ID in a fixed order, failing on the first one
 * not found. The fields are final and set once in the private constructor, so an instance can only
 * come from bind.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * 广告区域设置页面的ViewBinding实现
 */
public final class ActivityAdAreaSettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    //布局中的控件实例
    public final ImageView back;
    public final TextView pageTitle;
    public final CheckBox settingFloatingWindowCheckbox;
    public final RelativeLayout titleBarRl;

    private ActivityAdAreaSettingBinding(LinearLayout rootView, ImageView backIn,
                                               TextView pageTitleIn,
                                               CheckBox settingFloatingWindowCheckboxIn,
                                               RelativeLayout titleBarRlIn) {
        this.rootView = rootView;
        this.back = backIn;
        this.pageTitle = pageTitleIn;
        this.settingFloatingWindowCheckbox = settingFloatingWindowCheckboxIn;
        this.titleBarRl = titleBarRlIn;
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
    public static ActivityAdAreaSettingBinding inflate(LayoutInflater inflater) {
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
    public static ActivityAdAreaSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToRoot) {
        // parent is given to the inflater only for layout parameters; attachment happens through
        // addView afterwards, which needs a non-null parent when attachToRoot is true. The
        // one-argument inflate passes null and false, so its root carries no parent-derived layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_ad_area_setting, parent, false);
        if (attachToRoot) {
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
    public static ActivityAdAreaSettingBinding bind(View rootView) {
        int id;
        // Each check sets id before its lookup; if back and page_title are found but the checkbox
        // is not, control drops out with id equal to R.id.setting_floating_window_checkbox and the
        // title bar lookup is skipped.
        id = R.id.back;
        ImageView backIn = (ImageView) rootView.findViewById(R.id.back);
        if (backIn != null) {
            id = R.id.page_title;
            TextView pageTitleIn = (TextView) rootView.findViewById(R.id.page_title);
            if (pageTitleIn != null) {
                id = R.id.setting_floating_window_checkbox;
                CheckBox settingFloatingWindowCheckboxIn = (CheckBox) rootView.findViewById
                        (R.id.setting_floating_window_checkbox);
                if (settingFloatingWindowCheckboxIn != null) {
                    id = R.id.title_bar_rl;
                    RelativeLayout titleBarRlIn = (RelativeLayout) rootView.findViewById(R.id.title_bar_rl);
                    if (titleBarRlIn != null) {
                        // Casting rootView requires the layout root itself to be a LinearLayout.
                        return new ActivityAdAreaSettingBinding((LinearLayout) rootView, backIn,
                                pageTitleIn, settingFloatingWindowCheckboxIn, titleBarRlIn);
                    }
                }
            }
        }
        // Resolves the failing ID to its full resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
