/*
 * Butter Knife binding for ShopCarActivity: the constructor finds the required lltitle
 * RelativeLayout under the source view and assigns it, and unbind clears it again.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target, View source) {
    this.target = target;

    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
  }
}
