/*
 * Holds typed references into the person_born_date_item layout: a LinearLayout root, plus a
 * TextView and a nested LinearLayout found by ID. inflate builds the view tree and hands it to
 * bind. bind resolves both children in order and throws NullPointerException naming the first ID
 * it cannot find.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class PersonBornDateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView personBornData;

  @NonNull
  public final LinearLayout personBornDataLl;

  private PersonBornDateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView personBornData, @NonNull LinearLayout personBornDataLl) {
    this.rootView = rootView;
    this.personBornData = personBornData;
    this.personBornDataLl = personBornDataLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonBornDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonBornDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does it afterwards. So with attachToParent
    // true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.person_born_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonBornDateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView personBornData = (TextView) rootView.findViewById(id = R.id.person_born_data);
      if (personBornData == null) {
        break missingId;
      }

      // This container is found by ID, not taken from the root. It must carry person_born_data_ll,
      // either on a descendant or on the root itself, since findViewById also checks the view it
      // is called on.
      LinearLayout personBornDataLl = (LinearLayout) rootView.findViewById(id = R.id.person_born_data_ll);
      if (personBornDataLl == null) {
        break missingId;
      }

      return new PersonBornDateItemBinding((LinearLayout) rootView, personBornData,
          personBornDataLl);
    }
    // id is the ID of whichever lookup just returned null, so the message names the exact child
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
