/*
 * Attaches and detaches the two views NewsPTXXFragment uses. The constructor finds rcv_goods_list
 * and ivnonews in the inflated layout, casts them to their field types and assigns them. unbind
 * sets those fields back to null.
 */
package com.bramevia.malls.business.fargment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class NewsPTXXFragment_ViewBinding implements Unbinder {
  private NewsPTXXFragment target;

  @UiThread
  public NewsPTXXFragment_ViewBinding(NewsPTXXFragment target, View source) {
    this.target = target;

    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
    target.ivnonews = Utils.findRequiredViewAsType(source, R.id.ivnonews, "field 'ivnonews'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPTXXFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoodsList = null;
    target.ivnonews = null;
  }
}
