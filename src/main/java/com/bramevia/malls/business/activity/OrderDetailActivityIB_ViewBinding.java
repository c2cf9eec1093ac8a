/*
 * Connects the view fields and click handlers of OrderDetailActivityIB to the views inside a root
 * view. Each field is looked up by id and checked against its type. The four clickable views get
 * DebouncingOnClickListeners that call the matching handler methods. Those four views are kept so
 * that unbind can remove their listeners, and unbind clears every field and the target, in that
 * order.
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

public class OrderDetailActivityIB_ViewBinding implements Unbinder {
  private OrderDetailActivityIB target;

  private View addressClickView;
  private View submitClickView;
  private View zfbClickView;
  private View weixinClickView;

  @UiThread
  public OrderDetailActivityIB_ViewBinding(OrderDetailActivityIB target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivityIB_ViewBinding(final OrderDetailActivityIB target, View source) {
    this.target = target;

    View view;
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    // The address row is both a field and a click target, so it is looked up once, cast for the
    // field and kept for unbind. A missing id makes Utils throw, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.llorderaddress, "field 'llorderaddress' and method 'onllorderaddressClick'");
    target.llorderaddress = Utils.castView(view, R.id.llorderaddress, "field 'llorderaddress'", LinearLayout.class);
    addressClickView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap does not call the handler twice.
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
    target.tvzt = Utils.findRequiredViewAsType(source, R.id.tvzt, "field 'tvzt'", TextView.class);
    target.tvjysj = Utils.findRequiredViewAsType(source, R.id.tvjysj, "field 'tvjysj'", TextView.class);
    target.tvddbh = Utils.findRequiredViewAsType(source, R.id.tvddbh, "field 'tvddbh'", TextView.class);
    // This view only carries a click handler; no field of the activity holds it.
    view = Utils.findRequiredView(source, R.id.id_ll_normal_all_state, "method 'onsubmitClick'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onsubmitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llzfb, "method 'onllzfbClick'");
    zfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onllzfbClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llweixin, "method 'onllweixinClick'");
    weixinClickView = view;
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
    OrderDetailActivityIB target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields twice.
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
    target.tvzt = null;
    target.tvjysj = null;
    target.tvddbh = null;

    // Removing each listener drops its reference to the activity, and the kept view is released
    // afterwards.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    zfbClickView.setOnClickListener(null);
    zfbClickView = null;
    weixinClickView.setOnClickListener(null);
    weixinClickView = null;
  }
}
