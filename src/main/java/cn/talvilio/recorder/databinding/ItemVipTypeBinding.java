/*
 * Exposes the item_vip_type layout, rooted in a RelativeLayout, through typed references to an
 * inner LinearLayout and four texts for name, intro, price and tag. inflate creates the view and
 * hands it to bind, which looks up the five IDs in order and throws, naming the first one it
 * cannot find. bind also accepts a view inflated elsewhere, provided its root is a RelativeLayout.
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

/**
 * 购买vip 类别
 */
public final class ItemVipTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout found by ID, so on a successful bind it is a different view from the
   * RelativeLayout root returned by getRoot.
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

  private ItemVipTypeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llItemRoot,
      @NonNull TextView tvItemIntro, @NonNull TextView tvItemName, @NonNull TextView tvItemPrice,
      @NonNull TextView tvItemTag) {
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
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root; attachToParent alone decides the add below.
    View root = inflater.inflate(R.layout.item_vip_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTypeBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the message below names the missing view.
    int id;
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

      // The cast assumes a RelativeLayout root; other root types throw ClassCastException.
      return new ItemVipTypeBinding((RelativeLayout) rootView, llItemRoot, tvItemIntro, tvItemName,
          tvItemPrice, tvItemTag);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
