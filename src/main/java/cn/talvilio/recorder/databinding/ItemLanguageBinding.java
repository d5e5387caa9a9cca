/*
 * Gives typed access to the image and name views of the item_language layout. Callers either
 * inflate the layout with an inflate method, which hands the new view to bind, or pass an already
 * inflated view to bind directly. bind looks up each required view and throws, naming the first
 * missing ID.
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

/**
 * 语言item 布局
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lanImg;

  @NonNull
  public final TextView lanName;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView lanImg,
      @NonNull TextView lanName) {
    this.rootView = rootView;
    this.lanImg = lanImg;
    this.lanName = lanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params for the root; attaching is left to attachToParent
    // below.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the exception after the block can name the one not found.
    int id;
    missingId: {
      id = R.id.lan_img;
      ImageView lanImg = rootView.findViewById(id);
      if (lanImg == null) {
        break missingId;
      }

      id = R.id.lan_name;
      TextView lanName = rootView.findViewById(id);
      if (lanName == null) {
        break missingId;
      }

      return new ItemLanguageBinding((LinearLayout) rootView, lanImg, lanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
