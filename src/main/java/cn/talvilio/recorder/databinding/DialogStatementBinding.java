/*
 * Binds the dialog_statement layout: a RelativeLayout holding a title, three protocol text views
 * and no and yes buttons. inflate creates the tree and hands it to bind, which looks up the six
 * IDs in the listed order. bind builds the object only when all of them exist; otherwise it throws
 * with the resource name of the first one absent.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class DialogStatementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button no;

  /**
   * protocol1 to protocol3 come from the IDs protocol_1 to protocol_3. The field names drop the
   * underscore, while the R constants keep it.
   */
  @NonNull
  public final TextView protocol1;

  @NonNull
  public final TextView protocol2;

  @NonNull
  public final TextView protocol3;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yes;

  private DialogStatementBinding(@NonNull RelativeLayout rootView, @NonNull Button no,
      @NonNull TextView protocol1, @NonNull TextView protocol2, @NonNull TextView protocol3,
      @NonNull TextView title, @NonNull Button yes) {
    this.rootView = rootView;
    this.no = no;
    this.protocol1 = protocol1;
    this.protocol2 = protocol2;
    this.protocol3 = protocol3;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the parent, if any, only determines the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatementBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, its value at the break is the ID that failed.
    // With no and protocol_1 found but protocol_2 missing, the message names protocol_2, and the
    // later IDs are never checked.
    missingId: {
      id = R.id.no;
      Button no = (Button) rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.protocol_1;
      TextView protocol1 = (TextView) rootView.findViewById(id);
      if (protocol1 == null) {
        break missingId;
      }

      id = R.id.protocol_2;
      TextView protocol2 = (TextView) rootView.findViewById(id);
      if (protocol2 == null) {
        break missingId;
      }

      id = R.id.protocol_3;
      TextView protocol3 = (TextView) rootView.findViewById(id);
      if (protocol3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = (Button) rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // Both buttons here are Button, unlike the requery dialog where no is an ImageButton; each
      // cast follows its own layout's widget types.
      return new DialogStatementBinding((RelativeLayout) rootView, no, protocol1, protocol2,
          protocol3, title, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
