/*
 * Binds OLFinishGroupFragment's rcvGoodsList to the R.id.rcv_goods_list view, and clears the
 * reference when unbind is called.
 */
package com.bramevia.malls.business.fargment.orderlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class OLFinishGroupFragment_ViewBinding implements Unbinder {
  private OLFinishGroupFragment target;

  @UiThread
  public OLFinishGroupFragment_ViewBinding(OLFinishGroupFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the view is missing or has the wrong type, instead
    // of leaving the field null.
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OLFinishGroupFragment target = this.target;
    // A second unbind call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoodsList = null;
  }
}
