/*
 * Binds the ad news web page layout to six typed views: two LinearLayouts, a Button, a title
 * TextView, a WebView and a RelativeLayout title bar. inflate creates the root detached, attaches
 * it to the parent on request and passes it to bind, which finds each view by ID in declaration
 * order and stops at the first absent one with a NullPointerException naming that ID. A successful
 * bind returns a holder with final fields whose getRoot gives the LinearLayout root.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * 广告资讯网页页面的ViewBinding实现
 */
public final class ActivityAdNewsWebviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    //布局中的控件实例
    public final LinearLayout backBarLl;
    public final LinearLayout backLl;
    public final Button buttonHome;
    public final TextView fragmentMoreTitleIv;
    public final WebView fragmentWebview;
    public final RelativeLayout titleBarRl;

    private ActivityAdNewsWebviewBinding(LinearLayout rootView, LinearLayout backBarLlIn, LinearLayout backLlIn,
                                       Button buttonHomeIn, TextView fragmentMoreTitleIvIn,
                                       WebView fragmentWebviewIn, RelativeLayout titleBarRlIn) {
        this.rootView = rootView;
        this.backBarLl = backBarLlIn;
        this.backLl = backLlIn;
        this.buttonHome = buttonHomeIn;
        this.fragmentMoreTitleIv = fragmentMoreTitleIvIn;
        this.fragmentWebview = fragmentWebviewIn;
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
    public static ActivityAdNewsWebviewBinding inflate(LayoutInflater inflater) {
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
    public static ActivityAdNewsWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToRoot) {
        // attach is false here so the root is not yet a child; parent still supplies its layout
        // parameters, and addView below attaches it when attachToRoot is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_ad_news_webview, parent, false);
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
    public static ActivityAdNewsWebviewBinding bind(View rootView) {
        int id;
        // Six nested checks run from back_bar_ll to title_bar_rl; id always names the lookup in
        // progress, so if back_ll were missing the message would name R.id.back_ll and the
        // remaining four lookups would not run.
        id = R.id.back_bar_ll;
        LinearLayout backBarLlIn = (LinearLayout) rootView.findViewById(R.id.back_bar_ll);
        if (backBarLlIn != null) {
            id = R.id.back_ll;
            LinearLayout backLlIn = (LinearLayout) rootView.findViewById(R.id.back_ll);
            if (backLlIn != null) {
                id = R.id.buttonHome;
                Button buttonHomeIn = (Button) rootView.findViewById(R.id.buttonHome);
                if (buttonHomeIn != null) {
                    id = R.id.fragment_more_title_iv;
                    TextView fragmentMoreTitleIvIn = (TextView) rootView.findViewById
                            (R.id.fragment_more_title_iv);
                    if (fragmentMoreTitleIvIn != null) {
                        id = R.id.fragment_webview;
                        // The WebView is looked up like any other view; the cast fails with
                        // ClassCastException if fragment_webview refers to a view of another type.
                        WebView fragmentWebviewIn = (WebView) rootView.findViewById(R.id.fragment_webview);
                        if (fragmentWebviewIn != null) {
                            id = R.id.title_bar_rl;
                            RelativeLayout titleBarRlIn = (RelativeLayout) rootView.findViewById(R.id.title_bar_rl);
                            if (titleBarRlIn != null) {
                                // Only reachable with all six views non-null; the LinearLayout
                                // cast applies to the root, not to any child.
                                return new ActivityAdNewsWebviewBinding((LinearLayout) rootView, backBarLlIn,
                                        backLlIn, buttonHomeIn, fragmentMoreTitleIvIn, fragmentWebviewIn, titleBarRlIn);
                            }
                        }
                    }
                }
            }
        }
        // Converts the last attempted ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
