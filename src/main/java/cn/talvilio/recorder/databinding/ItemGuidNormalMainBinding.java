/*
 * Binds item_guid_normal_main, a LinearLayout root with an ImageButton and the main_pic image.
 * Callers reach bind through either inflate overload or directly on an existing view. bind
 * resolves the button, then the image, and builds the holder only when both are present. Otherwise
 * it throws with the missing view's resource name.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ItemGuidNormalMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton activityContentListDetailBtnShowHindLayout;

  @NonNull
  public final ImageView mainPic;

  private ItemGuidNormalMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton activityContentListDetailBtnShowHindLayout,
      @NonNull ImageView mainPic) {
    this.rootView = rootView;
    this.activityContentListDetailBtnShowHindLayout = activityContentListDetailBtnShowHindLayout;
    this.mainPic = mainPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidNormalMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidNormalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater, so the root is added
    // to the parent at most once.
    View root = inflater.inflate(R.layout.item_guid_normal_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidNormalMainBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress. If the button is missing, the image is never looked up and
    // the message names the button's ID.
    int id;
    missingId: {
      id = R.id.activity_content_list_detail_btn_show_hind_layout;
      ImageButton activityContentListDetailBtnShowHindLayout = rootView.findViewById(id);
      if (activityContentListDetailBtnShowHindLayout == null) {
        break missingId;
      }

      id = R.id.main_pic;
      ImageView mainPic = rootView.findViewById(id);
      if (mainPic == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new ItemGuidNormalMainBinding((LinearLayout) rootView,
          activityContentListDetailBtnShowHindLayout, mainPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
