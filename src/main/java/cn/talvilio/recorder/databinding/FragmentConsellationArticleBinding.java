/*
 * Binds the fragment_consellation_article layout to a back button, a divider view, a Material
 * TabLayout and a top RelativeLayout under a LinearLayout root. Inflation ends in bind, which
 * checks the four IDs in order, stops at the first absent one and names it in a
 * NullPointerException.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentConsellationArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  /**
   * Typed as plain View, so any widget class under divider_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout topLayout;

  private FragmentConsellationArticleBinding(@NonNull LinearLayout rootView,
      @NonNull Button backBtn, @NonNull View dividerLine, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dividerLine = dividerLine;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsellationArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsellationArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind casts to
    // LinearLayout. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_consellation_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsellationArticleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.back_btn;
      Button backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the others. The layout must keep topLayout
      // exactly, or bind reports it missing.
      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new FragmentConsellationArticleBinding((LinearLayout) rootView, backBtn, dividerLine,
          tabLayout, topLayout);
    }
    // For example, with divider_line absent the message names that ID, and tab_layout and
    // topLayout are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
