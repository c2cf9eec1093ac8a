/*
 * Binds and clears the one view VipManFragment uses. The constructor finds rcv_goods_lists in the
 * inflated layout, casts it to SuperRefreshRecyclerView and assigns it. unbind sets that field
 * back to null.
 */
package com.bramevia.malls.business.fargment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class VipManFragment_ViewBinding implements Unbinder {
  private VipManFragment target;

  @UiThread
  public VipManFragment_ViewBinding(VipManFragment target, View source) {
    this.target = target;

    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_lists, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipManFragment target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoodsList = null;
  }
}
