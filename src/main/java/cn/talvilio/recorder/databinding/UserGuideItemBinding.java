/*
 * Binds the user_guide_item layout to a holder with one child reference. The inflate overloads
 * create the tree and call bind, which finds the guide_item_title TextView under a LinearLayout
 * root. If the TextView is absent, bind throws a NullPointerException that names its ID.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * 使用指南条目 (GuideItem)
 */
public final class UserGuideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guideItemTitle;

  private UserGuideItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView guideItemTitle) {
    this.rootView = rootView;
    this.guideItemTitle = guideItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller gets a detached tree whose root has no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true, addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGuideItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, a break here can only mean guide_item_title was not found.
    missingId: {
      id = R.id.guide_item_title;
      TextView guideItemTitle = (TextView) rootView.findViewById(id);
      if (guideItemTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new UserGuideItemBinding((LinearLayout) rootView, guideItemTitle);
    }
    // getResourceName converts the missing ID into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
