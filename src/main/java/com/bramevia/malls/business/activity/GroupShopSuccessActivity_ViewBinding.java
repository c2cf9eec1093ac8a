/*
 * Binds the views of a GroupShopSuccessActivity layout to that activity's fields and sends clicks
 * on the R.id.tvgdhd view to its ontvgdhdClick handler. unbind undoes all of this. A binding can
 * be built from the activity, searching its window's decor view, or from a given root view. unbind
 * may run only once, because a second call throws.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class GroupShopSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; null afterwards marks the binding as released.
   */
  private GroupShopSuccessActivity target;

  /**
   * Kept only so unbind can detach the click listener from the R.id.tvgdhd view.
   */
  private View view7f0903f7;

  @UiThread
  public GroupShopSuccessActivity_ViewBinding(GroupShopSuccessActivity target) {
    // Searches the decor view, so the activity's content must already be set; a missing id or a
    // wrong view type makes the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupShopSuccessActivity_ViewBinding(final GroupShopSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Several fields read ids ending in r, for example tvptj from R.id.tvptjr and id_iv_logo from
    // R.id.id_iv_logor; these are the same ids GroupShoppingActivityUPush binds.
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.tvptj = Utils.findRequiredViewAsType(source, R.id.tvptjr, "field 'tvptj'", TextView.class);
    target.tvgsname = Utils.findRequiredViewAsType(source, R.id.tvgsnamer, "field 'tvgsname'", TextView.class);
    target.tvgg = Utils.findRequiredViewAsType(source, R.id.tvggr, "field 'tvgg'", TextView.class);
    target.tvctsl = Utils.findRequiredViewAsType(source, R.id.tvctslr, "field 'tvctsl'", TextView.class);
    target.tvjhj = Utils.findRequiredViewAsType(source, R.id.tvjhjr, "field 'tvjhj'", TextView.class);
    target.tvctmb = Utils.findRequiredViewAsType(source, R.id.tvctmb, "field 'tvctmb'", TextView.class);
    target.tvctrs = Utils.findRequiredViewAsType(source, R.id.tvctrs, "field 'tvctrs'", TextView.class);
    target.tvctjs = Utils.findRequiredViewAsType(source, R.id.tvctjs, "field 'tvctjs'", TextView.class);
    target.tvrjjs = Utils.findRequiredViewAsType(source, R.id.tvrjjs, "field 'tvrjjs'", TextView.class);
    target.tvcjje = Utils.findRequiredViewAsType(source, R.id.tvcjje, "field 'tvcjje'", TextView.class);
    target.tvzje = Utils.findRequiredViewAsType(source, R.id.tvzje, "field 'tvzje'", TextView.class);
    target.tvwcjd = Utils.findRequiredViewAsType(source, R.id.tvwcjd, "field 'tvwcjd'", TextView.class);
    target.id_iv_logo = Utils.findRequiredViewAsType(source, R.id.id_iv_logor, "field 'id_iv_logo'", ImageView.class);
    target.ivptimg = Utils.findRequiredViewAsType(source, R.id.ivptimg, "field 'ivptimg'", ImageView.class);
    target.tvaaddconfirm = Utils.findRequiredViewAsType(source, R.id.tvaaddconfirm, "field 'tvaaddconfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvgdhd, "method 'ontvgdhdClick'");
    view7f0903f7 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs again, so a burst of taps reaches ontvgdhdClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontvgdhdClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupShopSuccessActivity target = this.target;
    // this.target is nulled before the fields are, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.tvptj = null;
    target.tvgsname = null;
    target.tvgg = null;
    target.tvctsl = null;
    target.tvjhj = null;
    target.tvctmb = null;
    target.tvctrs = null;
    target.tvctjs = null;
    target.tvrjjs = null;
    target.tvcjje = null;
    target.tvzje = null;
    target.tvwcjd = null;
    target.id_iv_logo = null;
    target.ivptimg = null;
    target.tvaaddconfirm = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f0903f7.setOnClickListener(null);
    view7f0903f7 = null;
  }
}
