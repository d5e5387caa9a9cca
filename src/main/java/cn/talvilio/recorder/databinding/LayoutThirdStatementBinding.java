/*
 * Binds the layout_third_statement layout, a LinearLayout root with one required child,
 * ll_third_statement. Both inflate overloads inflate the layout and pass the root to bind. Bind
 * also accepts a root inflated elsewhere and returns a binding only when that child exists.
 */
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
 * 广告sdk信息声明模块
 */
public final class LayoutThirdStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llThirdStatement;

  private LayoutThirdStatementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llThirdStatement) {
    this.rootView = rootView;
    this.llThirdStatement = llThirdStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThirdStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThirdStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout parameters from parent without
    // adding it. addView below attaches the root only when asked, and throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_third_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThirdStatementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_third_statement;
      LinearLayout llThirdStatement = rootView.findViewById(id);
      if (llThirdStatement == null) {
        break missingId;
      }

      return new LayoutThirdStatementBinding((LinearLayout) rootView, llThirdStatement);
    }
    // The break leaves id set to R.id.ll_third_statement, the one ID this method checks, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
