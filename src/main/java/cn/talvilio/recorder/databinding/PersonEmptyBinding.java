/*
 * Binds the person_empty layout: its LinearLayout root, exposed both through getRoot and as
 * personEmptyLl, and a Button found by ID. inflate creates the view tree and calls bind, which
 * throws if the button is absent.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class PersonEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout personEmptyLl;

  @NonNull
  public final Button searchFeedbackBtn;

  private PersonEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout personEmptyLl,
      @NonNull Button searchFeedbackBtn) {
    this.rootView = rootView;
    this.personEmptyLl = personEmptyLl;
    this.searchFeedbackBtn = searchFeedbackBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.person_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused for this field without a lookup, so nothing can be missing here. The
      // cast requires the root to be a LinearLayout.
      LinearLayout personEmptyLl = (LinearLayout) rootView;

      // This is the only assignment to id, so a failed bind always reports search_feedback_btn.
      Button searchFeedbackBtn = (Button) rootView.findViewById(id = R.id.search_feedback_btn);
      if (searchFeedbackBtn == null) {
        break missingId;
      }

      // rootView and personEmptyLl end up pointing to the same LinearLayout instance.
      return new PersonEmptyBinding((LinearLayout) rootView, personEmptyLl, searchFeedbackBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
