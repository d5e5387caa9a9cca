/*
 * Builds a typed holder for the VIP screen layout. inflate turns the activity_vip resource into a
 * view tree, and bind looks up each required child by ID and passes them all to a private
 * constructor. The children are exposed as final fields and the outer RelativeLayout through
 * getRoot. The banner region is wrapped in its own ActivityVipTopBannerBinding, so binding this
 * screen also binds that nested layout. Any absent child stops construction with a
 * NullPointerException naming the missing resource ID.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.view.MyGridView;
import cn.talvilio.recorder.view.VipCouponView;

/**
 * Instances come only from bind, because the constructor is private. Every field is set once there
 * and never reassigned, so a binding keeps pointing at the views it was built from.
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * The outer layout returned by getRoot. bind casts the passed view to RelativeLayout, so the
   * layout's root element must be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activityVipCommitBtn;

  @NonNull
  public final MyGridView activityVipPayTypeGrid;

  @NonNull
  public final RecyclerView activityVipRecyclerview;

  /**
   * Holds a nested binding rather than a view; its root and its banner child are already resolved
   * by the time this object exists.
   */
  @NonNull
  public final ActivityVipTopBannerBinding bannerLayout;

  @NonNull
  public final TextView bottomCoupon;

  @NonNull
  public final TextView bottomDiscount;

  @NonNull
  public final TextView bottomPrice;

  @NonNull
  public final TextView btnPayAgreement;

  @NonNull
  public final FrameLayout framlayout;

  /**
   * Declared and looked up as a LinearLayout, so the view carrying this ID must be a LinearLayout
   * or a subclass of it.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final TextView pageNameTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final Button topRightBtn;

  @NonNull
  public final VipCouponView vipCouponView;

  /**
   * Receives children that are already resolved; only bind calls this, and only after every null
   * check has passed.
   */
  private ActivityVipBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activityVipCommitBtn, @NonNull MyGridView activityVipPayTypeGrid,
      @NonNull RecyclerView activityVipRecyclerview,
      @NonNull ActivityVipTopBannerBinding bannerLayout, @NonNull TextView bottomCoupon,
      @NonNull TextView bottomDiscount, @NonNull TextView bottomPrice,
      @NonNull TextView btnPayAgreement, @NonNull FrameLayout framlayout,
      @NonNull LinearLayout ivBack, @NonNull LinearLayout llStart,
      @NonNull NestedScrollView nestedscrollview, @NonNull TextView pageNameTv,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlHead,
      @NonNull Button topRightBtn, @NonNull VipCouponView vipCouponView) {
    this.rootView = rootView;
    this.activityVipCommitBtn = activityVipCommitBtn;
    this.activityVipPayTypeGrid = activityVipPayTypeGrid;
    this.activityVipRecyclerview = activityVipRecyclerview;
    this.bannerLayout = bannerLayout;
    this.bottomCoupon = bottomCoupon;
    this.bottomDiscount = bottomDiscount;
    this.bottomPrice = bottomPrice;
    this.btnPayAgreement = btnPayAgreement;
    this.framlayout = framlayout;
    this.ivBack = ivBack;
    this.llStart = llStart;
    this.nestedscrollview = nestedscrollview;
    this.pageNameTv = pageNameTv;
    this.progressBar = progressBar;
    this.rlHead = rlHead;
    this.topRightBtn = topRightBtn;
    this.vipCouponView = vipCouponView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached, with parent used only to build its layout params. When
   * attachToParent is true, the root is then added with addView, so parent must be non-null in
   * that case or the call throws a NullPointerException.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs, because findViewById searches the view
   * and its descendants. A child whose class does not match the declared type fails with a
   * ClassCastException rather than with the missing-ID error.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its resource ID in id and breaks out of this labeled block on null,
    // so after the block id holds the first absent view's ID and later lookups are skipped. For
    // example, if the pay-type grid is absent, the commit button is found, id becomes
    // activity_vip_pay_type_grid, and the break leaves that value for the error message.
    missingId: {
      id = R.id.activity_vip_commit_btn;
      Button activityVipCommitBtn = rootView.findViewById(id);
      if (activityVipCommitBtn == null) {
        break missingId;
      }

      id = R.id.activity_vip_pay_type_grid;
      MyGridView activityVipPayTypeGrid = rootView.findViewById(id);
      if (activityVipPayTypeGrid == null) {
        break missingId;
      }

      id = R.id.activity_vip_recyclerview;
      RecyclerView activityVipRecyclerview = rootView.findViewById(id);
      if (activityVipRecyclerview == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      View bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }
      // Binding the included layout here means a banner root without its own banner child throws
      // from the nested bind before the remaining lookups run.
      ActivityVipTopBannerBinding binding_bannerLayout = ActivityVipTopBannerBinding.bind(bannerLayout);

      id = R.id.bottom_coupon;
      TextView bottomCoupon = rootView.findViewById(id);
      if (bottomCoupon == null) {
        break missingId;
      }

      id = R.id.bottom_discount;
      TextView bottomDiscount = rootView.findViewById(id);
      if (bottomDiscount == null) {
        break missingId;
      }

      id = R.id.bottom_price;
      TextView bottomPrice = rootView.findViewById(id);
      if (bottomPrice == null) {
        break missingId;
      }

      id = R.id.btn_pay_agreement;
      TextView btnPayAgreement = rootView.findViewById(id);
      if (btnPayAgreement == null) {
        break missingId;
      }

      id = R.id.framlayout;
      FrameLayout framlayout = rootView.findViewById(id);
      if (framlayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = rootView.findViewById(id);
      if (llStart == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.top_right_btn;
      Button topRightBtn = rootView.findViewById(id);
      if (topRightBtn == null) {
        break missingId;
      }

      id = R.id.vip_coupon_view;
      VipCouponView vipCouponView = rootView.findViewById(id);
      if (vipCouponView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast makes a root of any other class
      // fail with a ClassCastException.
      return new ActivityVipBinding((RelativeLayout) rootView, activityVipCommitBtn,
          activityVipPayTypeGrid, activityVipRecyclerview, binding_bannerLayout, bottomCoupon,
          bottomDiscount, bottomPrice, btnPayAgreement, framlayout, ivBack, llStart,
          nestedscrollview, pageNameTv, progressBar, rlHead, topRightBtn, vipCouponView);
    }
    // Turns the integer ID left by the break into its full resource name, in package:type/entry
    // form, so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
