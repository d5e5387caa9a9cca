/*
 * Binds the person_born_city_item layout, a LinearLayout root holding a TextView, a RelativeLayout
 * and an ImageView, to typed final fields. Both inflate overloads end in bind. bind looks up the
 * three children in a fixed order and stops at the first one that is missing, so a caller gets
 * either a complete binding or an exception.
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

public final class PersonBornCityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView personBornCity;

  @NonNull
  public final RelativeLayout personBornCityRl;

  @NonNull
  public final ImageView rightIcon;

  private PersonBornCityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView personBornCity, @NonNull RelativeLayout personBornCityRl,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.personBornCity = personBornCity;
    this.personBornCityRl = personBornCityRl;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonBornCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the result is a detached root with no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonBornCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_born_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonBornCityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each call assigns id as it runs, so id records the last lookup. If person_born_city is
      // found but person_born_city_rl is not, id equals R.id.person_born_city_rl when the break
      // jumps out, and the error names that ID.
      TextView personBornCity = (TextView) rootView.findViewById(id = R.id.person_born_city);
      if (personBornCity == null) {
        break missingId;
      }

      RelativeLayout personBornCityRl = (RelativeLayout) rootView.findViewById(id = R.id.person_born_city_rl);
      if (personBornCityRl == null) {
        break missingId;
      }

      ImageView rightIcon = (ImageView) rootView.findViewById(id = R.id.right_icon);
      if (rightIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is not a LinearLayout fails
      // here with ClassCastException, not with the missing-view error.
      return new PersonBornCityItemBinding((LinearLayout) rootView, personBornCity,
          personBornCityRl, rightIcon);
    }
    // This line is reached only through a break, and every break follows an assignment to id, so
    // the name always belongs to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
