/*
 * Binds FBMiddleFragment's rcvGoodsList field to the view with id rcv_goods_list in the inflated
 * layout, and clears it again in unbind.
 */
package com.bramevia.malls.business.fargment.feedback;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class FBMiddleFragment_ViewBinding implements Unbinder {
  private FBMiddleFragment target;

  @UiThread
  public FBMiddleFragment_ViewBinding(FBMiddleFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a SuperRefreshRecyclerView.
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBMiddleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the field is cleared, so calling unbind twice throws at the check
    // above.
    this.target = null;

    target.rcvGoodsList = null;
  }
}
