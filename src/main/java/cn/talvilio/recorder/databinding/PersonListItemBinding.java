/*
 * Binds the person_list_item layout, a RelativeLayout root with fourteen child views (containers,
 * text views and image views), each kept in a public final field. inflate creates the tree and
 * passes it to bind. bind resolves the children one at a time in a fixed order and builds the
 * binding only after all fourteen are found. The first missing ID aborts the bind with a
 * NullPointerException that names it, so a partial binding is never returned.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class PersonListItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout batchDealBg;

  @NonNull
  public final TextView batchDealNo;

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
  public final ImageView personListItemTransfer;

  @NonNull
  public final ImageView personListItemTransferTry;

  @NonNull
  public final LinearLayout slide;

  @NonNull
  public final RelativeLayout slideItemView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PersonListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout batchDealBg, @NonNull TextView batchDealNo,
      @NonNull LinearLayout normalItemLl, @NonNull TextView personDelete,
      @NonNull TextView personEdit, @NonNull TextView personListItemDuration,
      @NonNull TextView personListItemFormat, @NonNull ImageView personListItemImg,
      @NonNull TextView personListItemSize, @NonNull TextView personListItemTitle,
      @NonNull ImageView personListItemTransfer, @NonNull ImageView personListItemTransferTry,
      @NonNull LinearLayout slide, @NonNull RelativeLayout slideItemView) {
    this.rootView = rootView;
    this.batchDealBg = batchDealBg;
    this.batchDealNo = batchDealNo;
    this.normalItemLl = normalItemLl;
    this.personDelete = personDelete;
    this.personEdit = personEdit;
    this.personListItemDuration = personListItemDuration;
    this.personListItemFormat = personListItemFormat;
    this.personListItemImg = personListItemImg;
    this.personListItemSize = personListItemSize;
    this.personListItemTitle = personListItemTitle;
    this.personListItemTransfer = personListItemTransfer;
    this.personListItemTransferTry = personListItemTransferTry;
    this.slide = slide;
    this.slideItemView = slideItemView;
  }

  /**
   * Returns the view that was passed to bind, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root even though attach is false
    // here. The actual attaching is done by addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.person_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id first, so at any break id names the child that was not found. For
      // example, if batch_deal_bg and batch_deal_no exist but normal_item_ll does not, the checks
      // stop at the third one and id equals R.id.normal_item_ll.
      FrameLayout batchDealBg = (FrameLayout) rootView.findViewById(id = R.id.batch_deal_bg);
      if (batchDealBg == null) {
        break missingId;
      }

      TextView batchDealNo = (TextView) rootView.findViewById(id = R.id.batch_deal_no);
      if (batchDealNo == null) {
        break missingId;
      }

      LinearLayout normalItemLl = (LinearLayout) rootView.findViewById(id = R.id.normal_item_ll);
      if (normalItemLl == null) {
        break missingId;
      }

      TextView personDelete = (TextView) rootView.findViewById(id = R.id.person_delete);
      if (personDelete == null) {
        break missingId;
      }

      TextView personEdit = (TextView) rootView.findViewById(id = R.id.person_edit);
      if (personEdit == null) {
        break missingId;
      }

      TextView personListItemDuration = (TextView) rootView.findViewById(id = R.id.person_list_item_duration);
      if (personListItemDuration == null) {
        break missingId;
      }

      TextView personListItemFormat = (TextView) rootView.findViewById(id = R.id.person_list_item_format);
      if (personListItemFormat == null) {
        break missingId;
      }

      ImageView personListItemImg = (ImageView) rootView.findViewById(id = R.id.person_list_item_img);
      if (personListItemImg == null) {
        break missingId;
      }

      TextView personListItemSize = (TextView) rootView.findViewById(id = R.id.person_list_item_size);
      if (personListItemSize == null) {
        break missingId;
      }

      TextView personListItemTitle = (TextView) rootView.findViewById(id = R.id.person_list_item_title);
      if (personListItemTitle == null) {
        break missingId;
      }

      ImageView personListItemTransfer = (ImageView) rootView.findViewById(id = R.id.person_list_item_transfer);
      if (personListItemTransfer == null) {
        break missingId;
      }

      ImageView personListItemTransferTry = (ImageView) rootView.findViewById(id = R.id.person_list_item_transfer_try);
      if (personListItemTransferTry == null) {
        break missingId;
      }

      // The order of these checks matters only when several IDs are missing: the earliest missing
      // one in this sequence is the one reported.
      LinearLayout slide = (LinearLayout) rootView.findViewById(id = R.id.slide);
      if (slide == null) {
        break missingId;
      }

      RelativeLayout slideItemView = (RelativeLayout) rootView.findViewById(id = R.id.slide_itemView);
      if (slideItemView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root cast requires a RelativeLayout
      // root and throws ClassCastException for any other type.
      return new PersonListItemBinding((RelativeLayout) rootView, batchDealBg, batchDealNo,
          normalItemLl, personDelete, personEdit, personListItemDuration, personListItemFormat,
          personListItemImg, personListItemSize, personListItemTitle, personListItemTransfer,
          personListItemTransferTry, slide, slideItemView);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, so the message
    // shows which child in the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
