/*
 * Binds the twelve views of the activity_time_card_layout layout, including a circular head image,
 * a custom grid view, a recycler view and a nested scroll view, to typed fields under a
 * RelativeLayout root. inflate creates the tree and calls bind, which resolves every view from the
 * root in a fixed order. Any missing view stops the search with an exception naming it, so a
 * returned binding has every field set.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.view.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTimeCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever root it receives to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the third-party CircleImageView; the view in the layout with this ID must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView civHead;

  /**
   * Typed as the app's own grid view class, so the layout element with this ID must be a
   * MyGridView or a subclass of it.
   */
  @NonNull
  public final MyGridView gvPayWay;

  /**
   * Declared as a LinearLayout, not an image; bind assigns the found view to that type, so the
   * layout must use a LinearLayout here.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final TextView pageNameTv;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvTimePkg;

  @NonNull
  public final TextView tvHeadAlter;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvShowAllTime;

  @NonNull
  public final TextView tvShowSurplus;

  private ActivityTimeCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civHead, @NonNull MyGridView gvPayWay, @NonNull LinearLayout ivBack,
      @NonNull ImageView ivBuy, @NonNull NestedScrollView nestedscrollview,
      @NonNull TextView pageNameTv, @NonNull RelativeLayout rlHead, @NonNull RecyclerView rvTimePkg,
      @NonNull TextView tvHeadAlter, @NonNull TextView tvNick, @NonNull TextView tvShowAllTime,
      @NonNull TextView tvShowSurplus) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.gvPayWay = gvPayWay;
    this.ivBack = ivBack;
    this.ivBuy = ivBuy;
    this.nestedscrollview = nestedscrollview;
    this.pageNameTv = pageNameTv;
    this.rlHead = rlHead;
    this.rvTimePkg = rvTimePkg;
    this.tvHeadAlter = tvHeadAlter;
    this.tvNick = tvNick;
    this.tvShowAllTime = tvShowAllTime;
    this.tvShowSurplus = tvShowSurplus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root; a non-null parent is
    // still used to build its layout params.
    View root = inflater.inflate(R.layout.activity_time_card_layout, parent, false);
    // Requires a non-null parent when true, because addView is invoked on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeCardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Twelve lookups in field order; the first null breaks out. For example, with civ_head and
    // gv_pay_way found but ivBack absent, the third check breaks and ivBack is reported, whatever
    // later views are missing.
    missingId: {
      id = R.id.civ_head;
      // findViewById is generic, so a view found under this ID but of another class fails with
      // ClassCastException on assignment rather than returning null.
      CircleImageView civHead = rootView.findViewById(id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.gv_pay_way;
      MyGridView gvPayWay = rootView.findViewById(id);
      if (gvPayWay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_buy;
      ImageView ivBuy = rootView.findViewById(id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = rootView.findViewById(id);
      if (nestedscrollview == null) {
        break missingId;
      }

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

      id = R.id.rv_time_pkg;
      RecyclerView rvTimePkg = rootView.findViewById(id);
      if (rvTimePkg == null) {
        break missingId;
      }

      id = R.id.tv_head_alter;
      TextView tvHeadAlter = rootView.findViewById(id);
      if (tvHeadAlter == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_show_all_time;
      TextView tvShowAllTime = rootView.findViewById(id);
      if (tvShowAllTime == null) {
        break missingId;
      }

      id = R.id.tv_show_surplus;
      TextView tvShowSurplus = rootView.findViewById(id);
      if (tvShowSurplus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, so none of the final fields
      // can be null.
      return new ActivityTimeCardLayoutBinding((RelativeLayout) rootView, civHead, gvPayWay, ivBack,
          ivBuy, nestedscrollview, pageNameTv, rlHead, rvTimePkg, tvHeadAlter, tvNick, tvShowAllTime,
          tvShowSurplus);
    }
    // id still holds the ID that failed, since it is set just before each lookup and left
    // unchanged by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
