/*
 * Butter Knife binding for ShopCarNoneActivity: finds the required lltitle LinearLayout under the
 * given root view, assigns it to the activity and clears it on unbind.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class ShopCarNoneActivity_ViewBinding implements Unbinder {
  private ShopCarNoneActivity target;

  @UiThread
  public ShopCarNoneActivity_ViewBinding(ShopCarNoneActivity target) {
    // When no source view is given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarNoneActivity_ViewBinding(ShopCarNoneActivity target, View source) {
    this.target = target;

    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarNoneActivity target = this.target;
    // Unbinding twice throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
  }
}
