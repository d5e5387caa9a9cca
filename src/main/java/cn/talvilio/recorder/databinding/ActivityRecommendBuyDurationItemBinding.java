/*
 * Binds one option of the activity_recommend_buy_duration_item layout: a RelativeLayout root
 * holding a LinearLayout and four TextViews. With the three-argument inflate, a caller can pass a
 * parent for layout params while leaving attachToParent false. bind then resolves ll_item_root,
 * tv_item_intro, tv_item_name, tv_item_price and tv_item_tag in that order. The first missing id
 * stops the lookups and is reported by name in a NullPointerException.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivityRecommendBuyDurationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Inner container inside the root. It is distinct from getRoot(), which returns the outer
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout llItemRoot;

  @NonNull
  public final TextView tvItemIntro;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemTag;

  private ActivityRecommendBuyDurationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llItemRoot, @NonNull TextView tvItemIntro,
      @NonNull TextView tvItemName, @NonNull TextView tvItemPrice, @NonNull TextView tvItemTag) {
    this.rootView = rootView;
    this.llItemRoot = llItemRoot;
    this.tvItemIntro = tvItemIntro;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvItemTag = tvItemTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBuyDurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root gets layout params from parent but is not
   * added to it. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityRecommendBuyDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recommend_buy_duration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBuyDurationItemBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in this order, and the first null one breaks out with its id stored.
    // For example, a layout lacking both tv_item_price and tv_item_tag is reported as missing
    // tv_item_price.
    missingId: {
      id = R.id.ll_item_root;
      LinearLayout llItemRoot = rootView.findViewById(id);
      if (llItemRoot == null) {
        break missingId;
      }

      id = R.id.tv_item_intro;
      TextView tvItemIntro = rootView.findViewById(id);
      if (tvItemIntro == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = rootView.findViewById(id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_tag;
      TextView tvItemTag = rootView.findViewById(id);
      if (tvItemTag == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed. A root of another
      // type throws ClassCastException here.
      return new ActivityRecommendBuyDurationItemBinding((RelativeLayout) rootView, llItemRoot,
          tvItemIntro, tvItemName, tvItemPrice, tvItemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
