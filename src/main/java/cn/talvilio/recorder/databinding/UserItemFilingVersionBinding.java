/*
 * Gives typed access to the user_item_filing_version layout: a LinearLayout root, a
 * RelativeLayout, an ImageView and two TextViews. The inflate overloads lead into bind, which
 * resolves the four children by ID in a fixed order. It builds the instance through the private
 * constructor only when none is missing, and otherwise throws with the name of the first one not
 * found.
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
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class UserItemFilingVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fragmentSettingFilingRl;

  @NonNull
  public final ImageView iconVersion;

  @NonNull
  public final TextView tvFilingCode;

  @NonNull
  public final TextView tvFilingName;

  private UserItemFilingVersionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragmentSettingFilingRl, @NonNull ImageView iconVersion,
      @NonNull TextView tvFilingCode, @NonNull TextView tvFilingName) {
    this.rootView = rootView;
    this.fragmentSettingFilingRl = fragmentSettingFilingRl;
    this.iconVersion = iconVersion;
    this.tvFilingCode = tvFilingCode;
    this.tvFilingName = tvFilingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFilingVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFilingVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, with parent still giving
    // layout params. The addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.user_item_filing_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFilingVersionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break lands after the return, so the throw below sees the ID of the view that failed.
    missingId: {
      id = R.id.fragment_setting_filing_rl;
      RelativeLayout fragmentSettingFilingRl = rootView.findViewById(id);
      if (fragmentSettingFilingRl == null) {
        break missingId;
      }

      // findViewById searches only this root and its descendants, so a view with the same ID in
      // another layout cannot be picked up here.
      id = R.id.icon_version;
      ImageView iconVersion = rootView.findViewById(id);
      if (iconVersion == null) {
        break missingId;
      }

      id = R.id.tv_filing_code;
      TextView tvFilingCode = rootView.findViewById(id);
      if (tvFilingCode == null) {
        break missingId;
      }

      id = R.id.tv_filing_name;
      TextView tvFilingName = rootView.findViewById(id);
      if (tvFilingName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new UserItemFilingVersionBinding((LinearLayout) rootView, fragmentSettingFilingRl,
          iconVersion, tvFilingCode, tvFilingName);
    }
    // A missing tv_filing_code, for example, gives a message ending in id/tv_filing_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
