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
 * for the <code>view_file2txt_guide.xml</code> layout file.
 */
public final class ViewFile2txtGuideBinding implements ViewBinding {
  /**
   * The root view of this binding object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView file2txtOk;

  @NonNull
  public final ImageView file2txtPic;

  @NonNull
  public final TextView file2txtVipBuy;

  @NonNull
  public final ImageView txt;

  private ViewFile2txtGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView file2txtOk, @NonNull ImageView file2txtPic, @NonNull TextView file2txtVipBuy,
      @NonNull ImageView txt) {
    this.rootView = rootView;
    this.file2txtOk = file2txtOk;
    this.file2txtPic = file2txtPic;
    this.file2txtVipBuy = file2txtVipBuy;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link ViewFile2txtGuideBinding}.
   * @param inflater The inflater for this binding.
   * @return The instance of {@link ViewFile2txtGuideBinding}.
   */
  @NonNull
  public static ViewFile2txtGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link ViewFile2txtGuideBinding}.
   * @param inflater The inflater for this binding.
   * @param parent The parent of this binding. If {@code attachToParent} is
   *          {@code true}, the inflated view is added to it.
   * @param attachToParent Whether to attach this binding to the parent.
   * @return The instance of {@link ViewFile2txtGuideBinding}.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ViewFile2txtGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; attachToParent is applied below, so bind
    // always receives the inflated root.
    View view = inflater.inflate(R.layout.view_file2txt_guide, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to an instance of {@link ViewFile2txtGuideBinding}.
   * @param rootView The root view of the layout.
   * @return The instance of {@link ViewFile2txtGuideBinding}.
   */
  @NonNull
  public static ViewFile2txtGuideBinding bind(@NonNull View rootView) {
    // Finds views.
    int id;
    // Lookups run in field order, and a break keeps id at the first ID not found, which the
    // exception then names.
    missingId: {
      id = R.id.file2txt_ok;
      TextView file2txtOk = rootView.findViewById(id);
      if (file2txtOk == null) {
        break missingId;
      }

      id = R.id.file2txt_pic;
      ImageView file2txtPic = rootView.findViewById(id);
      if (file2txtPic == null) {
        break missingId;
      }

      id = R.id.file2txt_vip_buy;
      TextView file2txtVipBuy = rootView.findViewById(id);
      if (file2txtVipBuy == null) {
        break missingId;
      }

      // Other layouts also use R.id.txt. findViewById searches only this root's subtree, so this
      // binding always gets its own view.
      id = R.id.txt;
      ImageView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      // rootView must be the RelativeLayout root of view_file2txt_guide; any other root type
      // throws ClassCastException.
      return new ViewFile2txtGuideBinding((RelativeLayout) rootView, file2txtOk, file2txtPic,
          file2txtVipBuy, txt);
    }
    // Only reachable through a break, with id holding the missing view's ID.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
