/*
 * Holds typed references to the views of the dialog_discount_limited layout, so callers reach them
 * as fields instead of repeated lookups. Either inflate overload creates the layout and passes its
 * root to bind, or bind can be called on a root inflated elsewhere. bind resolves all seven child
 * views at once and fails on the first missing ID, so a built object never holds a null view.
 * Every field is final and points into the single view tree that getRoot() returns.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class DialogDiscountLimitedBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, so bind needs the layout's top-level view to be that class or a
   * subclass; any other root fails the cast in bind with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvRandomUseCount;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final Button yes;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * is non-null.
   */
  private DialogDiscountLimitedBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainLayout, @NonNull RecyclerView recyclerView, @NonNull TextView tvHour,
      @NonNull TextView tvMinute, @NonNull TextView tvRandomUseCount, @NonNull TextView tvSecond,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvRandomUseCount = tvRandomUseCount;
    this.tvSecond = tvSecond;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountLimitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // always done separately below, so the root is never added twice.
    View root = inflater.inflate(R.layout.dialog_discount_limited, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountLimitedBinding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first one that is missing.
    int id;
    missingId: {
      id = R.id.mainLayout;
      // findViewById checks rootView itself and then its descendants, and returns the first match,
      // cast to the assigned type; a match that is not a FrameLayout throws ClassCastException
      // here instead of breaking out.
      FrameLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_random_use_count;
      TextView tvRandomUseCount = rootView.findViewById(id);
      if (tvRandomUseCount == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new DialogDiscountLimitedBinding((RelativeLayout) rootView, mainLayout, recyclerView,
          tvHour, tvMinute, tvRandomUseCount, tvSecond, yes);
    }
    // Reached only through a break, so id still holds the first ID that was not found. For
    // example, if tv_hour is absent, mainLayout and recycler_view pass, id becomes R.id.tv_hour,
    // and the message ends with its full resource name, "<package>:id/tv_hour".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
