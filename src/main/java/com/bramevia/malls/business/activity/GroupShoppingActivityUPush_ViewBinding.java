/*
 * Fills GroupShoppingActivityUPush's seven view fields from its layout and sets them back to null
 * on unbind. No click listeners are attached, so unbind only clears fields and checks that it has
 * not already run.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class GroupShoppingActivityUPush_ViewBinding implements Unbinder {
  private GroupShoppingActivityUPush target;

  @UiThread
  public GroupShoppingActivityUPush_ViewBinding(GroupShoppingActivityUPush target) {
    // Searches the activity's decor view, so its content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupShoppingActivityUPush_ViewBinding(GroupShoppingActivityUPush target, View source) {
    this.target = target;

    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    // Fields read ids ending in r, such as tvptj from R.id.tvptjr; the layout must define exactly
    // these ids, or the lookup throws when the binding is built.
    target.tvptj = Utils.findRequiredViewAsType(source, R.id.tvptjr, "field 'tvptj'", TextView.class);
    target.tvgsname = Utils.findRequiredViewAsType(source, R.id.tvgsnamer, "field 'tvgsname'", TextView.class);
    target.tvgg = Utils.findRequiredViewAsType(source, R.id.tvggr, "field 'tvgg'", TextView.class);
    target.tvctsl = Utils.findRequiredViewAsType(source, R.id.tvctslr, "field 'tvctsl'", TextView.class);
    target.tvjhj = Utils.findRequiredViewAsType(source, R.id.tvjhjr, "field 'tvjhj'", TextView.class);
    target.id_iv_logo = Utils.findRequiredViewAsType(source, R.id.id_iv_logor, "field 'id_iv_logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupShoppingActivityUPush target = this.target;
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.tvptj = null;
    target.tvgsname = null;
    target.tvgg = null;
    target.tvctsl = null;
    target.tvjhj = null;
    target.id_iv_logo = null;
  }
}
