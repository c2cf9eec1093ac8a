/*
 * Assigns SPShopListActivity's single recycler field from the layout and clears it again on
 * unbind, which may run only once per binding.
 */
package com.bramevia.malls.business.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class SPShopListActivity_ViewBinding implements Unbinder {
  private SPShopListActivity target;

  @UiThread
  public SPShopListActivity_ViewBinding(SPShopListActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SPShopListActivity_ViewBinding(SPShopListActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if rv_shop_list is missing or is not a
    // SuperRefreshRecyclerView.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop_list, "field 'refreshRecyclerView'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SPShopListActivity target = this.target;
    // Calling unbind twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
  }
}
