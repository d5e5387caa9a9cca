/*
 * Gives typed references to the six child views of the activity_recommend_buy layout, under its
 * NestedScrollView root. inflate creates the layout and passes its root to bind, and bind can also
 * be used directly on a root that already exists. Lookups run in field order, and the first
 * missing id ends the search with a NullPointerException that names that id. Only a complete set
 * of views reaches the private constructor.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.view.MyGridView;

import com.to.aboomy.banner.Banner;

public final class ActivityRecommendBuyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button activityVipCommitBtn;

  /**
   * The result of findViewById is cast to MyGridView on assignment. A view of another class under
   * this id therefore throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final MyGridView activityVipPayTypeGrid;

  @NonNull
  public final RecyclerView activityVipRecyclerview;

  /**
   * This Banner is com.to.aboomy.banner.Banner, not the com.youth.banner type used in
   * ActivityRecode2txtBinding.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnPayAgreement;

  @NonNull
  public final ImageView ivCloseRecommendBuy;

  private ActivityRecommendBuyBinding(@NonNull NestedScrollView rootView,
      @NonNull Button activityVipCommitBtn, @NonNull MyGridView activityVipPayTypeGrid,
      @NonNull RecyclerView activityVipRecyclerview, @NonNull Banner banner,
      @NonNull TextView btnPayAgreement, @NonNull ImageView ivCloseRecommendBuy) {
    this.rootView = rootView;
    this.activityVipCommitBtn = activityVipCommitBtn;
    this.activityVipPayTypeGrid = activityVipPayTypeGrid;
    this.activityVipRecyclerview = activityVipRecyclerview;
    this.banner = banner;
    this.btnPayAgreement = btnPayAgreement;
    this.ivCloseRecommendBuy = ivCloseRecommendBuy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent.
   */
  @NonNull
  public static ActivityRecommendBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the NestedScrollView root itself, which bind needs.
    // Attaching is done next, and only when asked.
    View root = inflater.inflate(R.layout.activity_recommend_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBuyBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id still holding that view's id, which skips the
    // remaining checks.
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

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_pay_agreement;
      TextView btnPayAgreement = rootView.findViewById(id);
      if (btnPayAgreement == null) {
        break missingId;
      }

      id = R.id.iv_close_recommend_buy;
      ImageView ivCloseRecommendBuy = rootView.findViewById(id);
      if (ivCloseRecommendBuy == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast to NestedScrollView throws
      // ClassCastException for a root of any other type.
      return new ActivityRecommendBuyBinding((NestedScrollView) rootView, activityVipCommitBtn,
          activityVipPayTypeGrid, activityVipRecyclerview, banner, btnPayAgreement,
          ivCloseRecommendBuy);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
