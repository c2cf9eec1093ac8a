/*
 * Connects OrderListActivity's view fields to the views with matching ids and sends clicks on the
 * four tabs and the scan bar to onBtnClick. The constructor looks up each view under a root,
 * stores it on the activity, and keeps every clickable view in its own field. unbind later clears
 * those activity fields and detaches the listeners, and it may run only once per binding.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Each of these view fields holds one clickable view only so unbind can remove its listener.
   */
  private View view7f0902ed;

  private View view7f0902ef;

  private View view7f0902f0;

  private View view7f090206;

  private View view7f0902ee;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is missing or the view has another type;
    // lltitle gets no click listener.
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpfb, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_fb_all, "field 'rl_fb_all' and method 'onBtnClick'");
    target.rl_fb_all = Utils.castView(view, R.id.rl_fb_all, "field 'rl_fb_all'", RelativeLayout.class);
    view7f0902ed = view;
    // Butter Knife's debouncing listener filters out rapid repeat clicks before forwarding to
    // onBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fb_good, "field 'rl_fb_good' and method 'onBtnClick'");
    target.rl_fb_good = Utils.castView(view, R.id.rl_fb_good, "field 'rl_fb_good'", RelativeLayout.class);
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fb_middle, "field 'rl_fb_middle' and method 'onBtnClick'");
    target.rl_fb_middle = Utils.castView(view, R.id.rl_fb_middle, "field 'rl_fb_middle'", RelativeLayout.class);
    view7f0902f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llscan, "field 'llscan' and method 'onBtnClick'");
    target.llscan = Utils.castView(view, R.id.llscan, "field 'llscan'", LinearLayout.class);
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fb_bad, "field 'rl_fb_bad' and method 'onBtnClick'");
    target.rl_fb_bad = Utils.castView(view, R.id.rl_fb_bad, "field 'rl_fb_bad'", RelativeLayout.class);
    view7f0902ee = view;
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
    OrderListActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.viewPager = null;
    target.rl_fb_all = null;
    target.rl_fb_good = null;
    target.rl_fb_middle = null;
    target.llscan = null;
    target.rl_fb_bad = null;

    // Listeners are removed so the views stop referencing the activity through these anonymous
    // classes.
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
  }
}
