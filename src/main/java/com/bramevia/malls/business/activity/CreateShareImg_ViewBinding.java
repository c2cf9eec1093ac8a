/*
 * Butter Knife binding that fills CreateShareImg's llshare and lltitle from a root view and clears
 * both fields on unbind.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class CreateShareImg_ViewBinding implements Unbinder {
  private CreateShareImg target;

  @UiThread
  public CreateShareImg_ViewBinding(CreateShareImg target) {
    // Binds against the activity's decor view, so both views must be in its window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateShareImg_ViewBinding(CreateShareImg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout; the
    // quoted field name is used in that message.
    target.llshare = Utils.findRequiredViewAsType(source, R.id.llshare, "field 'llshare'", LinearLayout.class);
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateShareImg target = this.target;
    // A second unbind fails because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llshare = null;
    target.lltitle = null;
  }
}
