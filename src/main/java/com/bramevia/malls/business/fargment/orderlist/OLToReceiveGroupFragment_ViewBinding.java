/*
 * Assigns the rcv_goods_list view from the inflated layout to
 * OLToReceiveGroupFragment.rcvGoodsList, and nulls that field on unbind.
 */
package com.bramevia.malls.business.fargment.orderlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class OLToReceiveGroupFragment_ViewBinding implements Unbinder {
  private OLToReceiveGroupFragment target;

  @UiThread
  public OLToReceiveGroupFragment_ViewBinding(OLToReceiveGroupFragment target, View source) {
    this.target = target;

    // Binding fails right away if the layout lacks rcv_goods_list, or if that view is not a
    // SuperRefreshRecyclerView.
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OLToReceiveGroupFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoodsList = null;
  }
}
