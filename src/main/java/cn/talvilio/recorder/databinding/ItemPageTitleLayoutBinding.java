/*
 * Exposes the views of the item_page_title_layout title bar: a back container, the page name text,
 * a RelativeLayout head area, and left and right buttons. inflate builds the view and passes it to
 * bind, which resolves each ID in order and throws, naming the first one missing. Unlike the other
 * fields, llHeader is not looked up by ID; it is the root cast to LinearLayout, so it and getRoot
 * refer to the same view.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * 页面 标题 栏
 */
public final class ItemPageTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout, not an ImageView; the assignment in bind throws ClassCastException if the view
   * with ID ivBack has another type.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView pageNameTv;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final Button topLeftBtn;

  @NonNull
  public final Button topRightBtn;

  private ItemPageTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull LinearLayout llHeader, @NonNull TextView pageNameTv, @NonNull RelativeLayout rlHead,
      @NonNull Button topLeftBtn, @NonNull Button topRightBtn) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.pageNameTv = pageNameTv;
    this.rlHead = rlHead;
    this.topLeftBtn = topLeftBtn;
    this.topRightBtn = topRightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root; attaching happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_page_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageTitleLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the exception names the missing view; the llHeader
    // step sets no ID because it cannot fail by lookup.
    int id;
    missingId: {
      id = R.id.ivBack;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The root view itself is the header
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.page_name_tv;
      TextView pageNameTv = rootView.findViewById(id);
      if (pageNameTv == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.top_left_btn;
      Button topLeftBtn = rootView.findViewById(id);
      if (topLeftBtn == null) {
        break missingId;
      }

      id = R.id.top_right_btn;
      Button topRightBtn = rootView.findViewById(id);
      if (topRightBtn == null) {
        break missingId;
      }

      return new ItemPageTitleLayoutBinding((LinearLayout) rootView, ivBack, llHeader, pageNameTv,
          rlHead, topLeftBtn, topRightBtn);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
