/*
 * Binds the ad feedback settings layout, whose views use the same IDs as the other settings
 * bindings here: back, page_title, setting_floating_window_checkbox and title_bar_rl. The static
 * inflate methods produce the root view and hand it to bind, which resolves the four views in that
 * order and builds the instance through the private constructor only when every one is present.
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
 * 广告反馈设置页面的ViewBinding实现
 */
public final class ActivityAdFeedbackSettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    //布局中的控件实例
    public final ImageView back;
    public final TextView pageTitle;
    public final CheckBox settingFloatingWindowCheckbox;
    public final RelativeLayout titleBarRl;

    private ActivityAdFeedbackSettingBinding(LinearLayout rootView, ImageView backIn,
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
    public static ActivityAdFeedbackSettingBinding inflate(LayoutInflater inflater) {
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
    public static ActivityAdFeedbackSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToRoot) {
        // Inflating with attach false lets parent generate the root's layout parameters without
        // adding it; addView then attaches it only when asked, and a null parent with attachToRoot
        // true fails with NullPointerException there.
        View root = inflater.inflate(R.layout.activity_ad_feedback_setting, parent, false);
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
    public static ActivityAdFeedbackSettingBinding bind(View rootView) {
        int id;
        // id is reassigned just before each lookup, so whichever findViewById returns null first
        // determines the ID reported; for example a layout lacking only title_bar_rl reports
        // R.id.title_bar_rl.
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
                        // Reached only when all four lookups succeed; the cast assumes the root
                        // view of the layout is a LinearLayout.
                        return new ActivityAdFeedbackSettingBinding((LinearLayout) rootView, backIn,
                                pageTitleIn, settingFloatingWindowCheckboxIn, titleBarRlIn);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable resource name, and the exception
        // stops the binding rather than returning a partly filled object.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
