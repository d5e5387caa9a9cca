/*
 * Binds item_guid_normal_hind, whose root is a single ImageView. bind does no child lookups: after
 * a null check it casts the root and stores it both as rootView and as itemGuidHindIvContent, so
 * both refer to the same view.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

import java.util.Objects;

public final class ItemGuidNormalHindBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final ImageView itemGuidHindIvContent;

  private ItemGuidNormalHindBinding(@NonNull ImageView rootView,
      @NonNull ImageView itemGuidHindIvContent) {
    this.rootView = rootView;
    this.itemGuidHindIvContent = itemGuidHindIvContent;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidNormalHindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidNormalHindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guid_normal_hind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidNormalHindBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root from yielding a
    // binding with null fields.
    Objects.requireNonNull(rootView, "rootView");
    ImageView itemGuidHindIvContent = (ImageView) rootView;
    return new ItemGuidNormalHindBinding((ImageView) rootView, itemGuidHindIvContent);
  }
}
