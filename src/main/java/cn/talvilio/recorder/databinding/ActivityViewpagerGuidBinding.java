/*
 * Gives the guide screen typed references to a Button and a ViewPagerGuid pager under a
 * RelativeLayout root. inflate loads activity_viewpager_guid and passes the root to bind. bind
 * resolves both ids in order and constructs the binding only when both are found; otherwise it
 * throws a NullPointerException carrying the missing id's resource name.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.view.ViewPagerGuid;

public final class ActivityViewpagerGuidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button viewpagerViewBtn;

  @NonNull
  public final ViewPagerGuid viewpagerViewPager;

  private ActivityViewpagerGuidBinding(@NonNull RelativeLayout rootView,
      @NonNull Button viewpagerViewBtn, @NonNull ViewPagerGuid viewpagerViewPager) {
    this.rootView = rootView;
    this.viewpagerViewBtn = viewpagerViewBtn;
    this.viewpagerViewPager = viewpagerViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewpagerGuidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewpagerGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout's root. addView performs the attach
    // and throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_viewpager_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewpagerGuidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a failed check breaks out with id naming that view and
    // skips the rest.
    missingId: {
      id = R.id.viewpager_view_btn;
      Button viewpagerViewBtn = rootView.findViewById(id);
      if (viewpagerViewBtn == null) {
        break missingId;
      }

      id = R.id.viewpager_view_pager;
      // The assignment casts to ViewPagerGuid, so the layout must declare that exact view class,
      // or a subclass of it, for this id; any other class throws ClassCastException here.
      ViewPagerGuid viewpagerViewPager = rootView.findViewById(id);
      if (viewpagerViewPager == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityViewpagerGuidBinding((RelativeLayout) rootView, viewpagerViewBtn,
          viewpagerViewPager);
    }
    // For example, if the button is present but the pager is not, id holds
    // R.id.viewpager_view_pager and the message ends in id/viewpager_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
