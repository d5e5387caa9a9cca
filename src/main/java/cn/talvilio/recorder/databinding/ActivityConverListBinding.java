/*
 * Binds the activity_conver_list layout: a LinearLayout root holding a plain View, a LinearLayout,
 * a NestedScrollView, a TabLayout and a ViewPager. bind finds each by id in declaration order and
 * throws NullPointerException naming the first one absent; inflate creates the tree and delegates
 * to bind. The binding only holds references and does not connect the TabLayout to the ViewPager.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.talvilio.recorder.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityConverListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class under the line id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityConverListBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout linearBack, @NonNull NestedScrollView nestedscrollview,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.line = line;
    this.linearBack = linearBack;
    this.nestedscrollview = nestedscrollview;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded; a non-null parent still gives the root its layout
    // parameters, and a null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_conver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConverListBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line;
      // This lookup has no narrowing cast. The lookups below each cast to their field type and
      // throw ClassCastException if the view under that id has a different class.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = rootView.findViewById(id);
      if (nestedscrollview == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all five views were found; the LinearLayout cast on the root can still
      // fail at this point.
      return new ActivityConverListBinding((LinearLayout) rootView, line, linearBack,
          nestedscrollview, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
