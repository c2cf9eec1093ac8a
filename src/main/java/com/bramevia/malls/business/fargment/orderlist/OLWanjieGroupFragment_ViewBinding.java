/*
 * Links OLWanjieGroupFragment.rcvGoodsList to the rcv_goods_list view in the source layout, and
 * clears that link on unbind.
 */
package com.bramevia.malls.business.fargment.orderlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class OLWanjieGroupFragment_ViewBinding implements Unbinder {
  private OLWanjieGroupFragment target;

  @UiThread
  public OLWanjieGroupFragment_ViewBinding(OLWanjieGroupFragment target, View source) {
    this.target = target;

    // Throws during binding if the view is absent or is not a SuperRefreshRecyclerView.
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OLWanjieGroupFragment target = this.target;
    // A repeated unbind fails, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoodsList = null;
  }
}
