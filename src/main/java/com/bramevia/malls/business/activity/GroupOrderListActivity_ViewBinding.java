/*
 * ButterKnife binding that fills GroupOrderListActivity's four @BindView fields from the view tree
 * and sets them back to null on unbind.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class GroupOrderListActivity_ViewBinding implements Unbinder {
  private GroupOrderListActivity target;

  @UiThread
  public GroupOrderListActivity_ViewBinding(GroupOrderListActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupOrderListActivity_ViewBinding(GroupOrderListActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or its view has the wrong type; the quoted field name appears in
    // that error.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpfb, "field 'viewPager'", ViewPager.class);
    target.llscan = Utils.findRequiredViewAsType(source, R.id.llscan, "field 'llscan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupOrderListActivity target = this.target;
    // Clearing target first makes any second unbind fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtitle = null;
    target.lltitle = null;
    target.viewPager = null;
    target.llscan = null;
  }
}
