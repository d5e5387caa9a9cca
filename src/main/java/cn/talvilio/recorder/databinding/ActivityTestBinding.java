/*
 * Binds the eight buttons of the activity_test layout to public final fields under a LinearLayout
 * root. inflate builds the tree and delegates to bind, which looks the buttons up under the root
 * in a fixed order and throws at the first one not found. The binding is constructed only after
 * all eight lookups succeed, so a returned instance never holds a null field.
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

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; every button field below is a descendant of this view, found
   * from it in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCheckMountState;

  @NonNull
  public final Button btInputSdcard;

  @NonNull
  public final Button btOutputSdcard;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button start;

  @NonNull
  public final Button stop;

  private ActivityTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCheckMountState, @NonNull Button btInputSdcard,
      @NonNull Button btOutputSdcard, @NonNull Button btn5, @NonNull Button btn6,
      @NonNull Button button4, @NonNull Button start, @NonNull Button stop) {
    this.rootView = rootView;
    this.btCheckMountState = btCheckMountState;
    this.btInputSdcard = btInputSdcard;
    this.btOutputSdcard = btOutputSdcard;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.button4 = button4;
    this.start = start;
    this.stop = stop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, not the parent; the
    // parent only shapes layout params here.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Order of the checks fixes which ID is reported: if both btn5 and stop are absent, btn5 is
    // checked first and is the one named.
    missingId: {
      id = R.id.bt_check_mount_state;
      Button btCheckMountState = rootView.findViewById(id);
      if (btCheckMountState == null) {
        break missingId;
      }

      id = R.id.bt_input_sdcard;
      Button btInputSdcard = rootView.findViewById(id);
      if (btInputSdcard == null) {
        break missingId;
      }

      id = R.id.bt_output_sdcard;
      Button btOutputSdcard = rootView.findViewById(id);
      if (btOutputSdcard == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = rootView.findViewById(id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      Button btn6 = rootView.findViewById(id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = rootView.findViewById(id);
      if (stop == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; a different root type
      // throws ClassCastException here, after all lookups pass.
      return new ActivityTestBinding((LinearLayout) rootView, btCheckMountState, btInputSdcard,
          btOutputSdcard, btn5, btn6, button4, start, stop);
    }
    // getResourceName turns the failed integer ID into its package:type/entry name, so the message
    // is readable without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
