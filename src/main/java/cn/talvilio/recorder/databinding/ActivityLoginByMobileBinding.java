/*
 * Gives typed access to the thirteen views of the activity_login_by_mobile layout: buttons, image
 * buttons, two text inputs, two text views, two containers and a check box. Both inflate overloads
 * end in bind, which looks up every required ID in a fixed order and builds the instance only when
 * all of them are found. When one is absent, bind throws and names it. The public fields are final
 * and set once by the private constructor, so the binding stays tied to the tree it came from and
 * is never rebound.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * 基于 androidx.viewbinding 的数据绑定类，用于将 activity_login_by_mobile 布局绑定到代码中
 */
public final class ActivityLoginByMobileBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts the view it receives to LinearLayout, so a root of
     * another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button activityLoginAuthcodeGetBtn;

    @NonNull
    public final Button activityLoginBackBtn;

    @NonNull
    public final ImageButton activityLoginByQq;

    @NonNull
    public final ImageButton activityLoginByVisitor;

    @NonNull
    public final ImageButton activityLoginByWx;

    @NonNull
    public final Button activityLoginEnterBtn;

    @NonNull
    public final EditText activityLoginTelEdittext;

    /**
     * The field name is kept exactly as derived from the activiyt_login_authcode_edittext ID, so
     * renaming the ID in the layout renames this field.
     */
    @NonNull
    public final EditText activiytLoginAuthcodeEdittext;

    @NonNull
    public final TextView btnUserEuld;

    @NonNull
    public final TextView btnUserPrivacy;

    @NonNull
    public final LinearLayout llOtherLogin;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final CheckBox userProtocolCheckbox;

    private ActivityLoginByMobileBinding(@NonNull LinearLayout rootView,
            @NonNull Button activityLoginAuthcodeGetBtn, @NonNull Button activityLoginBackBtn,
            @NonNull ImageButton activityLoginByQq, @NonNull ImageButton activityLoginByVisitor,
            @NonNull ImageButton activityLoginByWx, @NonNull Button activityLoginEnterBtn,
            @NonNull EditText activityLoginTelEdittext,
            @NonNull EditText activiytLoginAuthcodeEdittext, @NonNull TextView btnUserEuld,
            @NonNull TextView btnUserPrivacy, @NonNull LinearLayout llOtherLogin,
            @NonNull LinearLayout loginLayout, @NonNull CheckBox userProtocolCheckbox) {
        this.rootView = rootView;
        this.activityLoginAuthcodeGetBtn = activityLoginAuthcodeGetBtn;
        this.activityLoginBackBtn = activityLoginBackBtn;
        this.activityLoginByQq = activityLoginByQq;
        this.activityLoginByVisitor = activityLoginByVisitor;
        this.activityLoginByWx = activityLoginByWx;
        this.activityLoginEnterBtn = activityLoginEnterBtn;
        this.activityLoginTelEdittext = activityLoginTelEdittext;
        this.activiytLoginAuthcodeEdittext = activiytLoginAuthcodeEdittext;
        this.btnUserEuld = btnUserEuld;
        this.btnUserPrivacy = btnUserPrivacy;
        this.llOtherLogin = llOtherLogin;
        this.loginLayout = loginLayout;
        this.userProtocolCheckbox = userProtocolCheckbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginByMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached. It is meant for uses such as setContentView that take the root directly.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginByMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach set to false gives the root the parent's layout
        // parameters without adding it. addView then attaches it exactly once, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login_by_mobile, parent, false);
        if (attachToParent)  parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityLoginByMobileBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, and the first null result breaks out of the
        // block. For example, if activity_login_back_btn and activity_login_enter_btn are both
        // absent, the message names only activity_login_back_btn, because it is checked earlier.
        missingId:
        {
            id = R.id.activity_login_authcode_get_btn;
            // findViewById is generic here, so assigning the result to Button casts it. A view
            // with this ID but a different class throws ClassCastException instead of breaking out
            // of the block.
            Button activityLoginAuthcodeGetBtn = rootView.findViewById(id);
            if (activityLoginAuthcodeGetBtn == null) break missingId;

            id = R.id.activity_login_back_btn;
            Button activityLoginBackBtn = rootView.findViewById(id);
            if (activityLoginBackBtn == null) break missingId;

            id = R.id.activity_login_by_qq;
            ImageButton activityLoginByQq = rootView.findViewById(id);
            if (activityLoginByQq == null) break missingId;

            id = R.id.activity_login_by_visitor;
            ImageButton activityLoginByVisitor = rootView.findViewById(id);
            if (activityLoginByVisitor == null) break missingId;

            id = R.id.activity_login_by_wx;
            ImageButton activityLoginByWx = rootView.findViewById(id);
            if (activityLoginByWx == null) break missingId;

            id = R.id.activity_login_enter_btn;
            Button activityLoginEnterBtn = rootView.findViewById(id);
            if (activityLoginEnterBtn == null) break missingId;

            id = R.id.activity_login_tel_edittext;
            EditText activityLoginTelEdittext = rootView.findViewById(id);
            if (activityLoginTelEdittext == null) break missingId;

            id = R.id.activiyt_login_authcode_edittext;
            EditText activiytLoginAuthcodeEdittext = rootView.findViewById(id);
            if (activiytLoginAuthcodeEdittext == null) break missingId;

            id = R.id.btn_user_euld;
            TextView btnUserEuld = rootView.findViewById(id);
            if (btnUserEuld == null) break missingId;

            id = R.id.btn_user_privacy;
            TextView btnUserPrivacy = rootView.findViewById(id);
            if (btnUserPrivacy == null) break missingId;

            id = R.id.ll_other_login;
            LinearLayout llOtherLogin = rootView.findViewById(id);
            if (llOtherLogin == null) break missingId;

            id = R.id.login_layout;
            LinearLayout loginLayout = rootView.findViewById(id);
            if (loginLayout == null) break missingId;

            id = R.id.user_protocol_checkbox;
            CheckBox userProtocolCheckbox = rootView.findViewById(id);
            if (userProtocolCheckbox == null) break missingId;

            return new ActivityLoginByMobileBinding((LinearLayout) rootView,
                    activityLoginAuthcodeGetBtn, activityLoginBackBtn, activityLoginByQq,
                    activityLoginByVisitor, activityLoginByWx, activityLoginEnterBtn,
                    activityLoginTelEdittext, activiytLoginAuthcodeEdittext, btnUserEuld,
                    btnUserPrivacy, llOtherLogin, loginLayout, userProtocolCheckbox);
        }
        // Converts the ID left in id into its package:type/entry resource name for the message.
        // The exception type is NullPointerException, so callers that catch it see a missing view
        // as a null failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
