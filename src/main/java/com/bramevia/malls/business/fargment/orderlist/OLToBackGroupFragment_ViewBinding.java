/*
 * Ties OLToBackGroupFragment's rcvGoodsList field to the view with id rcv_goods_list in the
 * inflated layout, and clears the field again on unbind.
 */
package com.bramevia.malls.business.fargment.orderlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class OLToBackGroupFragment_ViewBinding implements Unbinder {
  private OLToBackGroupFragment target;

  @UiThread
  public OLToBackGroupFragment_ViewBinding(OLToBackGroupFragment target, View source) {
    this.target = target;

    // Binding fails if the layout has no view with that id, or if that view is not a
    // SuperRefreshRecyclerView.
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OLToBackGroupFragment target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoodsList = null;
  }
}
