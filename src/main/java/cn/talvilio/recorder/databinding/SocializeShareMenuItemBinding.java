/*
 * Binds the socialize_share_menu_item layout: a LinearLayout root with an image view of the
 * imported SocializeImageView type and a TextView. inflate creates the tree and passes it to bind.
 * bind resolves both children by ID and throws NullPointerException naming the first one that is
 * absent.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

import com.umeng.socialize.shareboard.SocializeImageView;

public final class SocializeShareMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SocializeImageView socializeImageView;

  @NonNull
  public final TextView socializeTextView;

  private SocializeShareMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull SocializeImageView socializeImageView, @NonNull TextView socializeTextView) {
    this.rootView = rootView;
    this.socializeImageView = socializeImageView;
    this.socializeTextView = socializeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocializeShareMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocializeShareMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is called directly on the parent below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.socialize_share_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocializeShareMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast needs the view under this ID to be a SocializeImageView or a subclass. A
      // different view type there fails with ClassCastException, not with the missing-view error.
      SocializeImageView socializeImageView = (SocializeImageView) rootView.findViewById(id = R.id.socialize_image_view);
      if (socializeImageView == null) {
        break missingId;
      }

      // This line runs only if the image view was found, so a missing text view is reported under
      // its own ID.
      TextView socializeTextView = (TextView) rootView.findViewById(id = R.id.socialize_text_view);
      if (socializeTextView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root.
      return new SocializeShareMenuItemBinding((LinearLayout) rootView, socializeImageView,
          socializeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
