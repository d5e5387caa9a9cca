package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * A view Binding object
 * for the <code>user_item_user_allow.xml</code> layout file.
 */
public final class UserItemUserAllowBinding implements ViewBinding {
  /**
   * The root view of this binding object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the view under fragment_setting_user_allow_ll inside this root; bind throws if it is
   * absent.
   */
  @NonNull
  public final LinearLayout fragmentSettingUserAllowLl;

  /**
   * Private, so the only way to get an instance is through bind after the lookup succeeded.
   */
  private UserItemUserAllowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingUserAllowLl) {
    this.rootView = rootView;
    this.fragmentSettingUserAllowLl = fragmentSettingUserAllowLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link UserItemUserAllowBinding}.
   * @param inflater The inflater for this binding.
   * @return The instance of {@link UserItemUserAllowBinding}.
   */
  @NonNull
  public static UserItemUserAllowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link UserItemUserAllowBinding}.
   * @param inflater The inflater for this binding.
   * @param parent The parent of this binding. If {@code attachToParent} is
   *          {@code true}, the inflated view is added to it.
   * @param attachToParent Whether to attach this binding to the parent.
   * @return The instance of {@link UserItemUserAllowBinding}.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static UserItemUserAllowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with false, so the root's layout params are resolved against parent
    // while the returned view stays the inflated root, which bind needs.
    View view = inflater.inflate(R.layout.user_item_user_allow, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to an instance of {@link UserItemUserAllowBinding}.
   * @param rootView The root view of the layout.
   * @return The instance of {@link UserItemUserAllowBinding}.
   */
  @NonNull
  public static UserItemUserAllowBinding bind(@NonNull View rootView) {
    // Finds views.
    LinearLayout fragmentSettingUserAllowLl = rootView.findViewById(R.id.fragment_setting_user_allow_ll);
    // The exception names the resource, so a layout edit that drops or renames this ID shows up at
    // the first bind.
    if (fragmentSettingUserAllowLl == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_setting_user_allow_ll));
    }

    // Throws ClassCastException unless rootView is the LinearLayout root of user_item_user_allow.
    return new UserItemUserAllowBinding((LinearLayout) rootView, fragmentSettingUserAllowLl);
  }
}
