/*
 * Gives typed access to the item_recommend_app layout: an image, a name text, a description text
 * and a download button. inflate creates the view and forwards it to bind. bind looks up the four
 * IDs in a fixed order and throws, naming the first that is missing; the root must be a
 * LinearLayout.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * 推荐App的item
 */
public final class ItemRecommendAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adDesc;

  /**
   * A Button rather than a TextView; the view with ID ad_download must be a Button or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button adDownload;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adName;

  private ItemRecommendAppBinding(@NonNull LinearLayout rootView, @NonNull TextView adDesc,
      @NonNull Button adDownload, @NonNull ImageView adImage, @NonNull TextView adName) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.adDownload = adDownload;
    this.adImage = adImage;
    this.adName = adName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params for the root; whether it is attached depends on
    // attachToParent below.
    View root = inflater.inflate(R.layout.item_recommend_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendAppBinding bind(@NonNull View rootView) {
    // Records the ID currently looked up so the exception after the block reports which view was
    // absent.
    int id;
    missingId: {
      id = R.id.ad_desc;
      TextView adDesc = rootView.findViewById(id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.ad_download;
      Button adDownload = rootView.findViewById(id);
      if (adDownload == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_name;
      TextView adName = rootView.findViewById(id);
      if (adName == null) {
        break missingId;
      }

      return new ItemRecommendAppBinding((LinearLayout) rootView, adDesc, adDownload, adImage,
          adName);
    }
    // Only reached through a break; getResourceName converts the numeric ID into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
