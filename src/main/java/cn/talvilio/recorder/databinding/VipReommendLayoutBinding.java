package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * A view Binding object
 * for the <code>vip_reommend_layout.xml</code> layout file.
 */
public final class VipReommendLayoutBinding implements ViewBinding {
  /**
   * The root view of this binding object.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final TextView tvVoice2text;

  private VipReommendLayoutBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivOne, @NonNull ImageView ivThree, @NonNull ImageView ivTwo,
      @NonNull TextView tvVoice2text) {
    this.rootView = rootView;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.tvVoice2text = tvVoice2text;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link VipReommendLayoutBinding}.
   * @param inflater The inflater for this binding.
   * @return The instance of {@link VipReommendLayoutBinding}.
   */
  @NonNull
  public static VipReommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link VipReommendLayoutBinding}.
   * @param inflater The inflater for this binding.
   * @param parent The parent of this binding. If {@code attachToParent} is
   *          {@code true}, the inflated view is added to it.
   * @param attachToParent Whether to attach this binding to the parent.
   * @return The instance of {@link VipReommendLayoutBinding}.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static VipReommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with false gives the root its layout params without attaching it, so bind always
    // receives the inflated root.
    View view = inflater.inflate(R.layout.vip_reommend_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to an instance of {@link VipReommendLayoutBinding}.
   * @param rootView The root view of the layout.
   * @return The instance of {@link VipReommendLayoutBinding}.
   */
  @NonNull
  public static VipReommendLayoutBinding bind(@NonNull View rootView) {
    // Finds views.
    int id;
    // Checks run in field order (one, three, two), not in any on-screen order. id keeps the first
    // ID not found, and the exception reports it.
    missingId: {
      id = R.id.iv_one;
      ImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = rootView.findViewById(id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = rootView.findViewById(id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.tv_voice2text;
      // Must be a TextView; a view of another class under this ID throws ClassCastException here.
      TextView tvVoice2text = rootView.findViewById(id);
      if (tvVoice2text == null) {
        break missingId;
      }

      // The root must be a PercentRelativeLayout, the type getRoot returns; another root type
      // throws ClassCastException.
      return new VipReommendLayoutBinding((PercentRelativeLayout) rootView, ivOne, ivThree, ivTwo,
          tvVoice2text);
    }
    // Reached only via a break, naming the missing ID.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
