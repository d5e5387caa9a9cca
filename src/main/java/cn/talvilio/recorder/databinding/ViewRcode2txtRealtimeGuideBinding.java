package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * A view Binding object
 * for the <code>view_rcode2txt_realtime_guide.xml</code> layout file.
 */
public final class ViewRcode2txtRealtimeGuideBinding implements ViewBinding {
  /**
   * The root view of this binding object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView file2txtVipBuy;

  @NonNull
  public final TextView recode2txtRealtimeOk;

  @NonNull
  public final ImageView recode2txtRealtimePic;

  @NonNull
  public final ImageView txt;

  private ViewRcode2txtRealtimeGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView file2txtVipBuy, @NonNull TextView recode2txtRealtimeOk,
      @NonNull ImageView recode2txtRealtimePic, @NonNull ImageView txt) {
    this.rootView = rootView;
    this.file2txtVipBuy = file2txtVipBuy;
    this.recode2txtRealtimeOk = recode2txtRealtimeOk;
    this.recode2txtRealtimePic = recode2txtRealtimePic;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link ViewRcode2txtRealtimeGuideBinding}.
   * @param inflater The inflater for this binding.
   * @return The instance of {@link ViewRcode2txtRealtimeGuideBinding}.
   */
  @NonNull
  public static ViewRcode2txtRealtimeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link ViewRcode2txtRealtimeGuideBinding}.
   * @param inflater The inflater for this binding.
   * @param parent The parent of this binding. If {@code attachToParent} is
   *          {@code true}, the inflated view is added to it.
   * @param attachToParent Whether to attach this binding to the parent.
   * @return The instance of {@link ViewRcode2txtRealtimeGuideBinding}.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ViewRcode2txtRealtimeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false still resolves the root's layout params against it, while the
    // returned view stays the inflated root that bind casts.
    View view = inflater.inflate(R.layout.view_rcode2txt_realtime_guide, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to an instance of {@link ViewRcode2txtRealtimeGuideBinding}.
   * @param rootView The root view of the layout.
   * @return The instance of {@link ViewRcode2txtRealtimeGuideBinding}.
   */
  @NonNull
  public static ViewRcode2txtRealtimeGuideBinding bind(@NonNull View rootView) {
    // Finds views.
    int id;
    // Views are checked one by one, and id is set before each lookup. When a view is missing, the
    // break carries that ID to the exception below.
    missingId: {
      // This layout uses the same file2txt_vip_buy ID as view_file2txt_guide. The search stays
      // inside this root, so the two layouts never share the view.
      id = R.id.file2txt_vip_buy;
      TextView file2txtVipBuy = rootView.findViewById(id);
      if (file2txtVipBuy == null) {
        break missingId;
      }

      id = R.id.recode2txt_realtime_ok;
      TextView recode2txtRealtimeOk = rootView.findViewById(id);
      if (recode2txtRealtimeOk == null) {
        break missingId;
      }

      id = R.id.recode2txt_realtime_pic;
      ImageView recode2txtRealtimePic = rootView.findViewById(id);
      if (recode2txtRealtimePic == null) {
        break missingId;
      }

      // R.id.txt is shared with other layouts in the same way; only this root's subtree is
      // searched.
      id = R.id.txt;
      ImageView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is the RelativeLayout root of
      // view_rcode2txt_realtime_guide.
      return new ViewRcode2txtRealtimeGuideBinding((RelativeLayout) rootView, file2txtVipBuy,
          recode2txtRealtimeOk, recode2txtRealtimePic, txt);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
