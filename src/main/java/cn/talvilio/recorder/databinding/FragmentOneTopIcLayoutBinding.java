/*
 * Gives typed access to the fragment_one_top_ic_layout tree, a set of text views under a
 * ConstraintLayout root. The inflate overloads create the tree, optionally add it to a parent, and
 * always finish in bind, which looks up each of the nine ids in a fixed order and passes them all
 * to the private constructor. The binding holds no other state; its fields are final and set once,
 * so a binding stays tied to the view tree it was built from.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class FragmentOneTopIcLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven numbered fields follow the ids fragment_one_top_ic_01 to fragment_one_top_ic_07, and
   * bind fills them in that order.
   */
  @NonNull
  public final TextView fragmentOneTopIc01;

  @NonNull
  public final TextView fragmentOneTopIc02;

  @NonNull
  public final TextView fragmentOneTopIc03;

  @NonNull
  public final TextView fragmentOneTopIc04;

  @NonNull
  public final TextView fragmentOneTopIc05;

  @NonNull
  public final TextView fragmentOneTopIc06;

  @NonNull
  public final TextView fragmentOneTopIc07;

  @NonNull
  public final TextView fragmentOneTopIcMore;

  @NonNull
  public final TextView homeViewMore;

  private FragmentOneTopIcLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentOneTopIc01, @NonNull TextView fragmentOneTopIc02,
      @NonNull TextView fragmentOneTopIc03, @NonNull TextView fragmentOneTopIc04,
      @NonNull TextView fragmentOneTopIc05, @NonNull TextView fragmentOneTopIc06,
      @NonNull TextView fragmentOneTopIc07, @NonNull TextView fragmentOneTopIcMore,
      @NonNull TextView homeViewMore) {
    this.rootView = rootView;
    this.fragmentOneTopIc01 = fragmentOneTopIc01;
    this.fragmentOneTopIc02 = fragmentOneTopIc02;
    this.fragmentOneTopIc03 = fragmentOneTopIc03;
    this.fragmentOneTopIc04 = fragmentOneTopIc04;
    this.fragmentOneTopIc05 = fragmentOneTopIc05;
    this.fragmentOneTopIc06 = fragmentOneTopIc06;
    this.fragmentOneTopIc07 = fragmentOneTopIc07;
    this.fragmentOneTopIcMore = fragmentOneTopIcMore;
    this.homeViewMore = homeViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneTopIcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in XML are not turned into layout params, so
    // whoever later adds the root must supply them or accept defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneTopIcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_one_top_ic_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneTopIcLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom, so when several views are missing the message names the first;
      // for example, fragment_one_top_ic_01 is reported ahead of home_view_more.
      id = R.id.fragment_one_top_ic_01;
      TextView fragmentOneTopIc01 = rootView.findViewById(id);
      if (fragmentOneTopIc01 == null) {
        break missingId;
      }

      id = R.id.fragment_one_top_ic_02;
      TextView fragmentOneTopIc02 = rootView.findViewById(id);
      if (fragmentOneTopIc02 == null) {
        break missingId;
      }

      id = R.id.fragment_one_top_ic_03;
      TextView fragmentOneTopIc03 = rootView.findViewById(id);
      if (fragmentOneTopIc03 == null) {
        break missingId;
      }

      id = R.id.fragment_one_top_ic_04;
      TextView fragmentOneTopIc04 = rootView.findViewById(id);
      if (fragmentOneTopIc04 == null) {
        break missingId;
      }

      id = R.id.fragment_one_top_ic_05;
      TextView fragmentOneTopIc05 = rootView.findViewById(id);
      if (fragmentOneTopIc05 == null) {
        break missingId;
      }

      id = R.id.fragment_one_top_ic_06;
      TextView fragmentOneTopIc06 = rootView.findViewById(id);
      if (fragmentOneTopIc06 == null) {
        break missingId;
      }

      id = R.id.fragment_one_top_ic_07;
      TextView fragmentOneTopIc07 = rootView.findViewById(id);
      if (fragmentOneTopIc07 == null) {
        break missingId;
      }

      id = R.id.fragment_one_top_ic_more;
      TextView fragmentOneTopIcMore = rootView.findViewById(id);
      if (fragmentOneTopIcMore == null) {
        break missingId;
      }

      // home_view_more does not share the fragment_one_top_ic prefix, but it is looked up in the
      // same root and is just as required.
      id = R.id.home_view_more;
      TextView homeViewMore = rootView.findViewById(id);
      if (homeViewMore == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentOneTopIcLayoutBinding((ConstraintLayout) rootView, fragmentOneTopIc01,
          fragmentOneTopIc02, fragmentOneTopIc03, fragmentOneTopIc04, fragmentOneTopIc05,
          fragmentOneTopIc06, fragmentOneTopIc07, fragmentOneTopIcMore, homeViewMore);
    }
    // The name has the form package:type/entry, for example
    // cn.talvilio.recorder:id/home_view_more. An id with no resource name throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it propagates out of inflate as well as bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
