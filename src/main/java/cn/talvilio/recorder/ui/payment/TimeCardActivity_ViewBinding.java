/*
 * Connects TimeCardActivity's annotated view fields and its click method to views found by id
 * under a root view, and removes those links when unbind is called. The one-argument constructor
 * uses the activity window's decor view as the root. Both clickable views send their clicks
 * through a debouncing listener to the activity's click method, which switches on the view id.
 * unbind nulls every field and detaches the listeners, and it may run once only.
 */
package cn.talvilio.recorder.ui.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.view.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TimeCardActivity_ViewBinding implements Unbinder {
  private TimeCardActivity target;

  private View ivBuyView;
  private View ivBackView;

  public TimeCardActivity_ViewBinding(TimeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required one, so a layout missing any of these ids makes construction fail
   * and does not leave a null field.
   */
  public TimeCardActivity_ViewBinding(final TimeCardActivity target, View source) {
    this.target = target;

    View view;
    target.rv_time_pkg = Utils.findRequiredViewAsType(source, R.id.rv_time_pkg, "field 'rv_time_pkg'", RecyclerView.class);
    target.gv_pay_way = Utils.findRequiredViewAsType(source, R.id.gv_pay_way, "field 'gv_pay_way'", MyGridView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_show_all_time = Utils.findRequiredViewAsType(source, R.id.tv_show_all_time, "field 'tv_show_all_time'", TextView.class);
    target.tv_show_surplus = Utils.findRequiredViewAsType(source, R.id.tv_show_surplus, "field 'tv_show_surplus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_buy, "field 'iv_buy' and method 'click'");
    target.iv_buy = Utils.castView(view, R.id.iv_buy, "field 'iv_buy'", ImageView.class);
    ivBuyView = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, which limits double taps on the buy button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * A second call finds target already null and throws. Clearing the listeners stops the views
   * from holding onto the activity after unbinding.
   */
  @Override
  public void unbind() {
    TimeCardActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rv_time_pkg = null;
    target.gv_pay_way = null;
    target.civ_head = null;
    target.tv_nick = null;
    target.tv_show_all_time = null;
    target.tv_show_surplus = null;
    target.iv_buy = null;
    target.ivBack = null;

    ivBuyView.setOnClickListener(null);
    ivBuyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
