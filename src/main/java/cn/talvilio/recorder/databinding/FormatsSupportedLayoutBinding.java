/*
 * Wraps the formats_supported_layout layout, whose root is itself the only bound view: a TextView
 * exposed both as getRoot() and as importTips.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class FormatsSupportedLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView importTips;

  private FormatsSupportedLayoutBinding(@NonNull TextView rootView, @NonNull TextView importTips) {
    this.rootView = rootView;
    this.importTips = importTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatsSupportedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatsSupportedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.formats_supported_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatsSupportedLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path. The only checks are this null test, which
    // throws with the message rootView, and the TextView cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // importTips and rootView refer to the same TextView, so changing one changes what getRoot()
    // shows.
    TextView importTips = (TextView) rootView;

    return new FormatsSupportedLayoutBinding((TextView) rootView, importTips);
  }
}
