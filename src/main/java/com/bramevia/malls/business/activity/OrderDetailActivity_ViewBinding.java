/*
 * Connects the nine view fields of OrderDetailActivity to views found by id inside a root view,
 * checking each view's type. No click handlers are wired. unbind clears the target and then every
 * field.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.MyListView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.mlplist = Utils.findRequiredViewAsType(source, R.id.mlplist, "field 'mlplist'", MyListView.class);
    target.tvreceiver = Utils.findRequiredViewAsType(source, R.id.tvreceiver, "field 'tvreceiver'", TextView.class);
    target.tvreceiverphone = Utils.findRequiredViewAsType(source, R.id.tvreceiverphone, "field 'tvreceiverphone'", TextView.class);
    target.tvreceiveraddress = Utils.findRequiredViewAsType(source, R.id.tvreceiveraddress, "field 'tvreceiveraddress'", TextView.class);
    target.tvstate = Utils.findRequiredViewAsType(source, R.id.tvstate, "field 'tvstate'", TextView.class);
    target.tvzfsj = Utils.findRequiredViewAsType(source, R.id.tvzfsj, "field 'tvzfsj'", TextView.class);
    target.tvsfje = Utils.findRequiredViewAsType(source, R.id.tvsfje, "field 'tvsfje'", TextView.class);
    target.tvfhshijian = Utils.findRequiredViewAsType(source, R.id.tvfhshijian, "field 'tvfhshijian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.mlplist = null;
    target.tvreceiver = null;
    target.tvreceiverphone = null;
    target.tvreceiveraddress = null;
    target.tvstate = null;
    target.tvzfsj = null;
    target.tvsfje = null;
    target.tvfhshijian = null;
  }
}
