/*
 * Gives the user-protocol screen typed references to a WebView, an OK Button, a title TextView, a
 * top RelativeLayout and a divider, all under a RelativeLayout root. inflate loads
 * activity_user_protocol and passes the root to bind. bind looks up the five ids in order and
 * either constructs the binding with every reference set or throws a NullPointerException naming
 * the first id that was absent. bind can also wrap a view inflated by other means.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

public final class ActivityUserProtocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final Button okUserProtocol;

  @NonNull
  public final TextView pageTitleTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final WebView webView;

  private ActivityUserProtocolBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLine, @NonNull Button okUserProtocol,
      @NonNull TextView pageTitleTv, @NonNull RelativeLayout topLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.okUserProtocol = okUserProtocol;
    this.pageTitleTv = pageTitleTv;
    this.topLayout = topLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root starts without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, the inflater returns this layout's root. Only the addView below
    // attaches it, and that call throws NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.activity_user_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so the break leaves id on the first missing view and
    // skips every later lookup.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ok_user_protocol;
      Button okUserProtocol = rootView.findViewById(id);
      if (okUserProtocol == null) {
        break missingId;
      }

      id = R.id.page_title_tv;
      TextView pageTitleTv = rootView.findViewById(id);
      if (pageTitleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      // The assignment casts to WebView, so a view of another class with this id throws
      // ClassCastException instead of taking the missing-view path.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after all five
      // children were found.
      return new ActivityUserProtocolBinding((RelativeLayout) rootView, dividerLine, okUserProtocol,
          pageTitleTv, topLayout, webView);
    }
    // For example, if divider_line, ok_user_protocol and page_title_tv resolve but topLayout does
    // not, id holds R.id.topLayout, webView is never searched for, and the message ends in
    // id/topLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
