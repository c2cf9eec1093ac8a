/*
 * The constructor finds rcv_goods_list in the inflated view and stores it in EMWDZFragment's
 * rcvGoodsList. unbind clears that field and the stored target, and a second unbind throws
 * IllegalStateException.
 */
package com.bramevia.malls.business.fargment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class EMWDZFragment_ViewBinding implements Unbinder {
  private EMWDZFragment target;

  @UiThread
  public EMWDZFragment_ViewBinding(EMWDZFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a SuperRefreshRecyclerView, naming the quoted field
    // in the message.
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EMWDZFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoodsList = null;
  }
}
