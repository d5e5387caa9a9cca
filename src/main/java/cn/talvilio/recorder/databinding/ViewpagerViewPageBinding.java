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
 * for the <code>viewpager_view_page.xml</code> layout file.
 */
public final class ViewpagerViewPageBinding implements ViewBinding {
  /**
   * The root view of this binding object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewpagerViewPageContent;

  private ViewpagerViewPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView viewpagerViewPageContent) {
    this.rootView = rootView;
    this.viewpagerViewPageContent = viewpagerViewPageContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link ViewpagerViewPageBinding}.
   * @param inflater The inflater for this binding.
   * @return The instance of {@link ViewpagerViewPageBinding}.
   */
  @NonNull
  public static ViewpagerViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link ViewpagerViewPageBinding}.
   * @param inflater The inflater for this binding.
   * @param parent The parent of this binding. If {@code attachToParent} is
   *          {@code true}, the inflated view is added to it.
   * @param attachToParent Whether to attach this binding to the parent.
   * @return The instance of {@link ViewpagerViewPageBinding}.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ViewpagerViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is always the inflated root, even when parent is given for
    // layout params.
    View view = inflater.inflate(R.layout.viewpager_view_page, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to an instance of {@link ViewpagerViewPageBinding}.
   * @param rootView The root view of the layout.
   * @return The instance of {@link ViewpagerViewPageBinding}.
   */
  @NonNull
  public static ViewpagerViewPageBinding bind(@NonNull View rootView) {
    // Finds views.
    int id;
    // One required view; a break leaves id at viewpager_view_page_content so the exception can
    // name it.
    missingId: {
      id = R.id.viewpager_view_page_content;
      // The search covers only rootView's subtree. A view with this ID that is not an ImageView
      // throws ClassCastException.
      ImageView viewpagerViewPageContent = rootView.findViewById(id);
      if (viewpagerViewPageContent == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is the RelativeLayout root of
      // viewpager_view_page.
      return new ViewpagerViewPageBinding((RelativeLayout) rootView, viewpagerViewPageContent);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
