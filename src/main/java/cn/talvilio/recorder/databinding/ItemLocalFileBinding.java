/*
 * Binds the item_local_file row layout, whose root is a RelativeLayout, to eleven typed view
 * references. They cover the row's image and its title, duration, format, size and transfer texts,
 * an edit and a delete text, and the containers slide, slideItemView and normalItemLl. inflate
 * creates the view and forwards it to bind, and bind can also wrap a view inflated elsewhere.
 * Lookups run in a fixed order, and the first one that returns null stops the search and raises an
 * exception naming that ID.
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

/**
 * Instances are only created by bind through the private constructor, so every public field is
 * non-null once a binding exists.
 */
public final class ItemLocalFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout normalItemLl;

  @NonNull
  public final TextView personDelete;

  @NonNull
  public final TextView personEdit;

  @NonNull
  public final TextView personListItemDuration;

  @NonNull
  public final TextView personListItemFormat;

  @NonNull
  public final ImageView personListItemImg;

  @NonNull
  public final TextView personListItemSize;

  @NonNull
  public final TextView personListItemTitle;

  @NonNull
  public final TextView personListItemTransfer;

  @NonNull
  public final LinearLayout slide;

  @NonNull
  public final RelativeLayout slideItemView;

  /**
   * Stores the views exactly as bind found them; no lookup or check happens here.
   */
  private ItemLocalFileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout normalItemLl, @NonNull TextView personDelete,
      @NonNull TextView personEdit, @NonNull TextView personListItemDuration,
      @NonNull TextView personListItemFormat, @NonNull ImageView personListItemImg,
      @NonNull TextView personListItemSize, @NonNull TextView personListItemTitle,
      @NonNull TextView personListItemTransfer, @NonNull LinearLayout slide,
      @NonNull RelativeLayout slideItemView) {
    this.rootView = rootView;
    this.normalItemLl = normalItemLl;
    this.personDelete = personDelete;
    this.personEdit = personEdit;
    this.personListItemDuration = personListItemDuration;
    this.personListItemFormat = personListItemFormat;
    this.personListItemImg = personListItemImg;
    this.personListItemSize = personListItemSize;
    this.personListItemTitle = personListItemTitle;
    this.personListItemTransfer = personListItemTransfer;
    this.slide = slide;
    this.slideItemView = slideItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always requesting no attach lets the inflater build layout params for
    // the root from parent; only attachToParent decides whether the root is added below.
    View root = inflater.inflate(R.layout.item_local_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalFileBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it still points at the view that was
    // missing, which the message below reports.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth in the layout.
      id = R.id.normal_item_ll;
      LinearLayout normalItemLl = rootView.findViewById(id);
      if (normalItemLl == null) {
        break missingId;
      }

      id = R.id.person_delete;
      TextView personDelete = rootView.findViewById(id);
      if (personDelete == null) {
        break missingId;
      }

      id = R.id.person_edit;
      TextView personEdit = rootView.findViewById(id);
      if (personEdit == null) {
        break missingId;
      }

      id = R.id.person_list_item_duration;
      TextView personListItemDuration = rootView.findViewById(id);
      if (personListItemDuration == null) {
        break missingId;
      }

      id = R.id.person_list_item_format;
      TextView personListItemFormat = rootView.findViewById(id);
      if (personListItemFormat == null) {
        break missingId;
      }

      id = R.id.person_list_item_img;
      ImageView personListItemImg = rootView.findViewById(id);
      if (personListItemImg == null) {
        break missingId;
      }

      id = R.id.person_list_item_size;
      TextView personListItemSize = rootView.findViewById(id);
      if (personListItemSize == null) {
        break missingId;
      }

      id = R.id.person_list_item_title;
      TextView personListItemTitle = rootView.findViewById(id);
      if (personListItemTitle == null) {
        break missingId;
      }

      id = R.id.person_list_item_transfer;
      TextView personListItemTransfer = rootView.findViewById(id);
      if (personListItemTransfer == null) {
        break missingId;
      }

      id = R.id.slide;
      LinearLayout slide = rootView.findViewById(id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.slide_itemView;
      RelativeLayout slideItemView = rootView.findViewById(id);
      if (slideItemView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; bind on a view of another type
      // fails here with ClassCastException rather than the missing-view exception.
      return new ItemLocalFileBinding((RelativeLayout) rootView, normalItemLl, personDelete,
          personEdit, personListItemDuration, personListItemFormat, personListItemImg,
          personListItemSize, personListItemTitle, personListItemTransfer, slide, slideItemView);
    }
    // Only reachable by a break; getResourceName converts the numeric ID to its full resource
    // name, in the package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
