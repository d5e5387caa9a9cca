/*
 * Holds typed references to the views of one item_audio_cut_list row: two RelativeLayouts, a
 * LinearLayout, an ImageView and five text views. Callers get an instance from inflate, which
 * inflates the layout and then calls bind, or they call bind directly on an existing root. bind
 * checks eight IDs in a fixed order and constructs the holder only when all of them are found. As
 * a result, every public field is non-null once an instance exists.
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

public final class ItemAudioCutListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cutTv;

  @NonNull
  public final LinearLayout normalItemLl;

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
  public final RelativeLayout slideItemView;

  private ItemAudioCutListBinding(@NonNull RelativeLayout rootView, @NonNull TextView cutTv,
      @NonNull LinearLayout normalItemLl, @NonNull TextView personListItemDuration,
      @NonNull TextView personListItemFormat, @NonNull ImageView personListItemImg,
      @NonNull TextView personListItemSize, @NonNull TextView personListItemTitle,
      @NonNull RelativeLayout slideItemView) {
    this.rootView = rootView;
    this.cutTv = cutTv;
    this.normalItemLl = normalItemLl;
    this.personListItemDuration = personListItemDuration;
    this.personListItemFormat = personListItemFormat;
    this.personListItemImg = personListItemImg;
    this.personListItemSize = personListItemSize;
    this.personListItemTitle = personListItemTitle;
    this.slideItemView = slideItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioCutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioCutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a non-null parent with false gives the root the parent's layout params without
    // adding it. Adding happens once, below, and only when requested.
    View root = inflater.inflate(R.layout.item_audio_cut_list, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioCutListBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on a break, it names the view that was not found. For
    // example, if person_list_item_img is absent, the lookups from cut_tv through
    // person_list_item_format succeed and id ends as R.id.person_list_item_img.
    int id;
    missingId: {
      id = R.id.cut_tv;
      TextView cutTv = rootView.findViewById(id);
      if (cutTv == null) {
        break missingId;
      }

      id = R.id.normal_item_ll;
      LinearLayout normalItemLl = rootView.findViewById(id);
      if (normalItemLl == null) {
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

      id = R.id.slide_itemView;
      RelativeLayout slideItemView = rootView.findViewById(id);
      if (slideItemView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here rather than producing a binding.
      return new ItemAudioCutListBinding((RelativeLayout) rootView, cutTv, normalItemLl,
          personListItemDuration, personListItemFormat, personListItemImg, personListItemSize,
          personListItemTitle, slideItemView);
    }
    // Reached only through a break. The resource name turns the numeric ID into a readable entry
    // name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
