/*
 * Binds OLToReceiveFragment.rcvGoodsList to the rcv_goods_list view found in the given root view,
 * and releases it on unbind.
 */
package com.bramevia.malls.business.fargment.orderlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class OLToReceiveFragment_ViewBinding implements Unbinder {
  private OLToReceiveFragment target;

  @UiThread
  public OLToReceiveFragment_ViewBinding(OLToReceiveFragment target, View source) {
    this.target = target;

    // Throws at bind time if rcv_goods_list is missing from the layout, or if it is of another
    // type than SuperRefreshRecyclerView.
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OLToReceiveFragment target = this.target;
    // Guards against double unbinding: once target is set to null, any further call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoodsList = null;
  }
}
