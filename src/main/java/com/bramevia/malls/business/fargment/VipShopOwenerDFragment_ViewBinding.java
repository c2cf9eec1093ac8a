/*
 * Binds VipShopOwenerDFragment's rcvGoodsList field to the view with id rcv_goods_listso in the
 * inflated layout, and clears that field again in unbind.
 */
package com.bramevia.malls.business.fargment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class VipShopOwenerDFragment_ViewBinding implements Unbinder {
  private VipShopOwenerDFragment target;

  @UiThread
  public VipShopOwenerDFragment_ViewBinding(VipShopOwenerDFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a SuperRefreshRecyclerView.
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_listso, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipShopOwenerDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the field is cleared, so any second unbind hits the check above and
    // throws.
    this.target = null;

    target.rcvGoodsList = null;
  }
}
