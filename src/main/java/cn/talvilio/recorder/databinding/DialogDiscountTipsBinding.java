/*
 * Binds the dialog_discount_tips layout to eight typed view fields under a LinearLayout root. The
 * inflate overloads create the view tree, optionally add it to a parent, and always finish in
 * bind. bind looks up each child by ID in a fixed order and throws as soon as one is missing. On
 * success it hands all the views to the private constructor, so a binding exists only when the
 * whole layout matched.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.view.MyGridView;

public final class DialogDiscountTipsBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout; bind casts the given view to this type and fails with
   * ClassCastException if it is anything else.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final Button discountBuyBtn;

  @NonNull
  public final ImageButton discountCloseBtn;

  @NonNull
  public final TextView discountDescriptionTxt;

  /**
   * Typed as MyGridView, so whatever view carries discount_grid in the layout must be that class
   * or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MyGridView discountGrid;

  @NonNull
  public final TextView discountPriceTxt;

  @NonNull
  public final TextView discountTxt;

  @NonNull
  public final TextView initPriceTxt;

  /**
   * The arguments follow the same order as the lookups in bind, and each one is stored as given.
   */
  private DialogDiscountTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countDownTv, @NonNull Button discountBuyBtn,
      @NonNull ImageButton discountCloseBtn, @NonNull TextView discountDescriptionTxt,
      @NonNull MyGridView discountGrid, @NonNull TextView discountPriceTxt,
      @NonNull TextView discountTxt, @NonNull TextView initPriceTxt) {
    this.rootView = rootView;
    this.countDownTv = countDownTv;
    this.discountBuyBtn = discountBuyBtn;
    this.discountCloseBtn = discountCloseBtn;
    this.discountDescriptionTxt = discountDescriptionTxt;
    this.discountGrid = discountGrid;
    this.discountPriceTxt = discountPriceTxt;
    this.discountTxt = discountTxt;
    this.initPriceTxt = initPriceTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params derived from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent; bind needs that root to find the children.
    View root = inflater.inflate(R.layout.dialog_discount_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountTipsBinding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first one that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it, while id
    // records which lookup failed; finishing normally never reaches that path, because the block
    // ends in a return.
    missingId: {
      id = R.id.count_down_tv;
      TextView countDownTv = rootView.findViewById(id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.discount_buy_btn;
      Button discountBuyBtn = rootView.findViewById(id);
      if (discountBuyBtn == null) {
        break missingId;
      }

      id = R.id.discount_close_btn;
      ImageButton discountCloseBtn = rootView.findViewById(id);
      if (discountCloseBtn == null) {
        break missingId;
      }

      id = R.id.discount_description_txt;
      TextView discountDescriptionTxt = rootView.findViewById(id);
      if (discountDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.discount_grid;
      MyGridView discountGrid = rootView.findViewById(id);
      if (discountGrid == null) {
        break missingId;
      }

      id = R.id.discount_price_txt;
      TextView discountPriceTxt = rootView.findViewById(id);
      if (discountPriceTxt == null) {
        break missingId;
      }

      id = R.id.discount_txt;
      TextView discountTxt = rootView.findViewById(id);
      if (discountTxt == null) {
        break missingId;
      }

      id = R.id.init_price_txt;
      TextView initPriceTxt = rootView.findViewById(id);
      if (initPriceTxt == null) {
        break missingId;
      }

      // The cast is safe only if rootView is really a LinearLayout; every child reference has
      // already been checked for null above.
      return new DialogDiscountTipsBinding((LinearLayout) rootView, countDownTv, discountBuyBtn,
          discountCloseBtn, discountDescriptionTxt, discountGrid, discountPriceTxt, discountTxt,
          initPriceTxt);
    }
    // getResourceName turns the failing numeric ID into "package:id/name"; a missing
    // count_down_tv, for example, is reported even if later views are missing too, since the
    // lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
