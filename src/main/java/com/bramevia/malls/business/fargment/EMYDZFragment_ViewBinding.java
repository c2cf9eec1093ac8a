/*
 * The constructor looks up rcv_goods_list in the inflated view and assigns it to EMYDZFragment's
 * rcvGoodsList. unbind nulls that field and the stored target, and calling it a second time throws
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

public class EMYDZFragment_ViewBinding implements Unbinder {
  private EMYDZFragment target;

  @UiThread
  public EMYDZFragment_ViewBinding(EMYDZFragment target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is not a SuperRefreshRecyclerView; the quoted
    // field name appears in the error message.
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EMYDZFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoodsList = null;
  }
}
