/*
 * Binds the toolbar and banner of CollapsingToolbarActivity into its fields in ButterKnife's
 * pattern, and unbind sets them back to null. The one-argument constructor searches the window's
 * decor view, so ids are looked up over the whole window.
 */
package com.bramevia.malls.business.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.youth.banner_lib.Banner;

public class CollapsingToolbarActivity_ViewBinding implements Unbinder {
  private CollapsingToolbarActivity target;

  @UiThread
  public CollapsingToolbarActivity_ViewBinding(CollapsingToolbarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollapsingToolbarActivity_ViewBinding(CollapsingToolbarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollapsingToolbarActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.banner = null;
  }
}
