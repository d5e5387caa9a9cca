/*
 * Wraps the item_type_select layout with typed references to its picture and title views. inflate
 * creates the view and passes it to bind, which resolves the two IDs in order and throws, naming
 * the first one missing. A root other than a LinearLayout fails the cast instead.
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
 * 类别选择item
 */
public final class ItemTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView reportItemPic;

  @NonNull
  public final TextView videoReportItemTitle;

  private ItemTypeSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView reportItemPic,
      @NonNull TextView videoReportItemTitle) {
    this.rootView = rootView;
    this.reportItemPic = reportItemPic;
    this.videoReportItemTitle = videoReportItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lets the inflater give the root matching layout params; attaching happens below only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.item_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeSelectBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the missing view for the message.
    int id;
    missingId: {
      id = R.id.report_item_pic;
      ImageView reportItemPic = rootView.findViewById(id);
      if (reportItemPic == null) {
        break missingId;
      }

      id = R.id.video_report_item_title;
      TextView videoReportItemTitle = rootView.findViewById(id);
      if (videoReportItemTitle == null) {
        break missingId;
      }

      // Both lookups succeeded by this point, so every field passed in is non-null.
      return new ItemTypeSelectBinding((LinearLayout) rootView, reportItemPic,
          videoReportItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
