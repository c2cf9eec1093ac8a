/*
 * Attaches and detaches the two views NewsTZGGFragment uses. The constructor finds rcv_goods_list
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

public class NewsTZGGFragment_ViewBinding implements Unbinder {
  private NewsTZGGFragment target;

  @UiThread
  public NewsTZGGFragment_ViewBinding(NewsTZGGFragment target, View source) {
    this.target = target;

    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
    target.ivnonews = Utils.findRequiredViewAsType(source, R.id.ivnonews, "field 'ivnonews'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsTZGGFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoodsList = null;
    target.ivnonews = null;
  }
}
