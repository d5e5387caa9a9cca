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
 * for the <code>user_item_statement.xml</code> layout file.
 */
public final class UserItemStatementBinding implements ViewBinding {
  /**
   * The root view of this binding object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the view under fragment_setting_statement_ll inside this root; bind will not build the
   * object without it.
   */
  @NonNull
  public final LinearLayout fragmentSettingStatementLl;

  /**
   * Private, so instances come only from bind, which has already checked that both views exist.
   */
  private UserItemStatementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingStatementLl) {
    this.rootView = rootView;
    this.fragmentSettingStatementLl = fragmentSettingStatementLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link UserItemStatementBinding}.
   * @param inflater The inflater for this binding.
   * @return The instance of {@link UserItemStatementBinding}.
   */
  @NonNull
  public static UserItemStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link UserItemStatementBinding}.
   * @param inflater The inflater for this binding.
   * @param parent The parent of this binding. If {@code attachToParent} is
   *          {@code true}, the inflated view is added to it.
   * @param attachToParent Whether to attach this binding to the parent.
   * @return The instance of {@link UserItemStatementBinding}.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static UserItemStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the root's layout params against parent
    // but still return the inflated view. Passing true would return parent itself, and bind would
    // then cast the wrong view.
    View view = inflater.inflate(R.layout.user_item_statement, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to an instance of {@link UserItemStatementBinding}.
   * @param rootView The root view of the layout.
   * @return The instance of {@link UserItemStatementBinding}.
   */
  @NonNull
  public static UserItemStatementBinding bind(@NonNull View rootView) {
    // Finds views.
    LinearLayout fragmentSettingStatementLl = rootView.findViewById(R.id.fragment_setting_statement_ll);
    if (fragmentSettingStatementLl == null) {
      // Fails at bind time with the missing ID's resource name, instead of returning a binding
      // that holds a null field.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_setting_statement_ll));
    }

    // rootView must be the LinearLayout root of user_item_statement; a root of any other type
    // throws ClassCastException.
    return new UserItemStatementBinding((LinearLayout) rootView, fragmentSettingStatementLl);
  }
}
