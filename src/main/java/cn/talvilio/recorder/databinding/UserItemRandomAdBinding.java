/*
 * Binds the user_item_random_ad layout, whose LinearLayout root is exposed both through getRoot
 * and as fragmentSettingUserAdLl, together with an ImageView and a TextView found by ID. Both
 * inflate overloads end in bind, which checks the two children in order and throws naming the
 * first one missing.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class UserItemRandomAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adIv;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final LinearLayout fragmentSettingUserAdLl;

  private UserItemRandomAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView adIv,
      @NonNull TextView adTitle, @NonNull LinearLayout fragmentSettingUserAdLl) {
    this.rootView = rootView;
    this.adIv = adIv;
    this.adTitle = adTitle;
    this.fragmentSettingUserAdLl = fragmentSettingUserAdLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemRandomAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemRandomAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The root is returned detached and added by hand when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_random_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemRandomAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ad_iv is missing, ad_title is never searched and the throw names ad_iv.
    missingId: {
      id = R.id.ad_iv;
      ImageView adIv = rootView.findViewById(id);
      if (adIv == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      // The root itself fills this field, so it needs no lookup. A root that is not a LinearLayout
      // fails this cast with ClassCastException.
      LinearLayout fragmentSettingUserAdLl = (LinearLayout) rootView;

      return new UserItemRandomAdBinding((LinearLayout) rootView, adIv, adTitle,
          fragmentSettingUserAdLl);
    }
    // The full resource name appears in the message, for example ending in id/ad_title when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
