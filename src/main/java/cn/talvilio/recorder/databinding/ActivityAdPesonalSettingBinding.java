/*
 * Binds the personalized ad settings layout, holding its back icon, page title, checkbox and title
 * bar as public final fields. The layout is inflated detached, attached to a parent only on
 * request, and then passed to bind, which looks the four views up by ID one after another and
 * creates the binding only when all exist; otherwise it throws a NullPointerException with the
 * name of the first missing ID.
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
 * 个性化广告设置页面的ViewBinding实现
 */
public final class ActivityAdPesonalSettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    //布局中的控件实例
    public final ImageView back;
    public final TextView pageTitle;
    public final CheckBox settingFloatingWindowCheckbox;
    public final RelativeLayout titleBarRl;

    private ActivityAdPesonalSettingBinding(LinearLayout rootView, ImageView backIn,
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
    public static ActivityAdPesonalSettingBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no layout parameters
        // derived from a parent and is left for the caller to add.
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
    public static ActivityAdPesonalSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToRoot) {
        // The inflater never attaches the root itself; addView does so when attachToRoot is true,
        // and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_ad_pesonal_setting, parent, false);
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
    public static ActivityAdPesonalSettingBinding bind(View rootView) {
        int id;
        // Setting id before every lookup means the fall-through path always reports the view that
        // was not found; e.g. a missing page_title leaves id as R.id.page_title and skips the
        // checkbox and title bar lookups.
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
                        // The root must be a LinearLayout for this cast to succeed.
                        return new ActivityAdPesonalSettingBinding((LinearLayout) rootView, backIn,
                                pageTitleIn, settingFloatingWindowCheckboxIn, titleBarRlIn);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
