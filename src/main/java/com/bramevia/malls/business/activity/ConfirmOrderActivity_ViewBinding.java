/*
 * Connects ConfirmOrderActivity's fields and click handlers to its layout. The constructor looks
 * up each view by id under the source view and assigns it to the matching public field. For the
 * four clickable views it also attaches a DebouncingOnClickListener that forwards to the
 * activity's handler, and keeps the view so the listener can be released later. unbind reverses
 * all of this: it nulls the fields, detaches and drops the four listeners, and can run only once
 * per binding.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.MyListView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null here means the binding has already been
   * released.
   */
  private ConfirmOrderActivity target;

  /**
   * These views are held only so that unbind can remove their click listeners.
   */
  private View view2131296766;

  private View view2131296596;

  private View view2131296796;

  private View view2131296791;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the id is missing from the layout or the
    // view has another type.
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    // llorderaddress is both a field and a click target. It is looked up once, cast for the field,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.llorderaddress, "field 'llorderaddress' and method 'onllorderaddressClick'");
    target.llorderaddress = Utils.castView(view, R.id.llorderaddress, "field 'llorderaddress'", LinearLayout.class);
    view2131296766 = view;
    // Debouncing drops rapid repeat taps, so one quick burst of taps opens the address picker
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onllorderaddressClick(p0);
      }
    });
    target.ivzfb = Utils.findRequiredViewAsType(source, R.id.ivzfb, "field 'ivzfb'", ImageView.class);
    target.ivweixin = Utils.findRequiredViewAsType(source, R.id.ivweixin, "field 'ivweixin'", ImageView.class);
    target.mlplist = Utils.findRequiredViewAsType(source, R.id.mlplist, "field 'mlplist'", MyListView.class);
    target.tvpeisong = Utils.findRequiredViewAsType(source, R.id.tvpeisong, "field 'tvpeisong'", TextView.class);
    target.tvshoptotal = Utils.findRequiredViewAsType(source, R.id.tvshoptotal, "field 'tvshoptotal'", TextView.class);
    target.tvshoptotalprice = Utils.findRequiredViewAsType(source, R.id.tvshoptotalprice, "field 'tvshoptotalprice'", TextView.class);
    target.id_tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_totalPrice, "field 'id_tv_totalPrice'", TextView.class);
    target.tvreceiver = Utils.findRequiredViewAsType(source, R.id.tvreceiver, "field 'tvreceiver'", TextView.class);
    target.tvreceiverphone = Utils.findRequiredViewAsType(source, R.id.tvreceiverphone, "field 'tvreceiverphone'", TextView.class);
    target.tvreceiveraddress = Utils.findRequiredViewAsType(source, R.id.tvreceiveraddress, "field 'tvreceiveraddress'", TextView.class);
    // The submit area is bound only for its click, not to a field. Debouncing keeps a rapid double
    // tap from sending order/confirm_pay twice.
    view = Utils.findRequiredView(source, R.id.id_ll_normal_all_state, "method 'onsubmitClick'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onsubmitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llzfb, "method 'onllzfbClick'");
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onllzfbClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llweixin, "method 'onllweixinClick'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onllweixinClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.llorderaddress = null;
    target.ivzfb = null;
    target.ivweixin = null;
    target.mlplist = null;
    target.tvpeisong = null;
    target.tvshoptotal = null;
    target.tvshoptotalprice = null;
    target.id_tv_totalPrice = null;
    target.tvreceiver = null;
    target.tvreceiverphone = null;
    target.tvreceiveraddress = null;

    // Removing the listeners releases the anonymous classes' hold on target.
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
  }
}
