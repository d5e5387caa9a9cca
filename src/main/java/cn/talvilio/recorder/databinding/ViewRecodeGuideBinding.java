package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * A view Binding object
 * for the <code>view_recode_guide.xml</code> layout file.
 */
public final class ViewRecodeGuideBinding implements ViewBinding {
  /**
   * The root view of this binding object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView txt;

  private ViewRecodeGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link ViewRecodeGuideBinding}.
   * @param inflater The inflater for this binding.
   * @return The instance of {@link ViewRecodeGuideBinding}.
   */
  @NonNull
  public static ViewRecodeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link ViewRecodeGuideBinding}.
   * @param inflater The inflater for this binding.
   * @param parent The parent of this binding. If {@code attachToParent} is
   *          {@code true}, the inflated view is added to it.
   * @param attachToParent Whether to attach this binding to the parent.
   * @return The instance of {@link ViewRecodeGuideBinding}.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ViewRecodeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so that bind gets the
    // inflated root, not parent.
    View view = inflater.inflate(R.layout.view_recode_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to an instance of {@link ViewRecodeGuideBinding}.
   * @param rootView The root view of the layout.
   * @return The instance of {@link ViewRecodeGuideBinding}.
   */
  @NonNull
  public static ViewRecodeGuideBinding bind(@NonNull View rootView) {
    // Finds views.
    int id;
    // A single required view; if it is missing, the break leaves id set to R.id.txt for the
    // message.
    missingId: {
      id = R.id.txt;
      // A view with this ID must be an ImageView, or the assignment throws ClassCastException.
      ImageView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      // rootView must be this layout's RelativeLayout root, or the cast throws ClassCastException.
      return new ViewRecodeGuideBinding((RelativeLayout) rootView, txt);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
