/*
 * Binds GroupShoppingActivity's title views, pager and two tab containers to its fields. Clicks on
 * both tabs go to the single onBtnClick handler, which tells them apart by view id. unbind clears
 * the fields, removes both listeners, and may run only once.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class GroupShoppingActivity_ViewBinding implements Unbinder {
  private GroupShoppingActivity target;

  /**
   * Both tab views are kept so unbind can detach their listeners after the activity's fields are
   * nulled.
   */
  private View rlFbAllView;
  private View rlFbGoodView;

  @UiThread
  public GroupShoppingActivity_ViewBinding(GroupShoppingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupShoppingActivity_ViewBinding(final GroupShoppingActivity target, View source) {
    this.target = target;

    View view;
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpfb, "field 'viewPager'", ViewPager.class);
    // The tab is looked up once as a plain View; that view is used both for the typed field, via
    // castView, and for the listener, so a layout in which rl_fb_all is not a RelativeLayout fails
    // at castView.
    view = Utils.findRequiredView(source, R.id.rl_fb_all, "field 'rl_fb_all' and method 'onBtnClick'");
    target.rl_fb_all = Utils.castView(view, R.id.rl_fb_all, "field 'rl_fb_all'", RelativeLayout.class);
    rlFbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fb_good, "field 'rl_fb_good' and method 'onBtnClick'");
    target.rl_fb_good = Utils.castView(view, R.id.rl_fb_good, "field 'rl_fb_good'", RelativeLayout.class);
    rlFbGoodView = view;
    // Uses the same handler as the first tab; onBtnClick's case for R.id.rl_fb_good selects page
    // 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupShoppingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtitle = null;
    target.lltitle = null;
    target.viewPager = null;
    target.rl_fb_all = null;
    target.rl_fb_good = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    rlFbAllView.setOnClickListener(null);
    rlFbAllView = null;
    rlFbGoodView.setOnClickListener(null);
    rlFbGoodView = null;
  }
}
