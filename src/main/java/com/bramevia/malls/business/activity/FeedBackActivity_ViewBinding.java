/*
 * Wires FeedBackActivity to its layout. The constructor finds the title row, chart, pager, four
 * tab containers and four text views by id and assigns them to the activity's public fields,
 * matching the activity's @BindView and @OnClick ids. Each of the four tabs gets a debouncing
 * listener that forwards to onBtnClick, which tells the tabs apart by view id. unbind, allowed
 * once, clears the fields and detaches the four listeners.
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

import com.github.mikephil.charting.charts.PieChart;
import com.bramevia.malls.business.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is what makes a second unbind throw.
   */
  private FeedBackActivity target;

  /**
   * The tab views that got listeners, kept so unbind can detach them.
   */
  private View rlFbAllView;
  private View rlFbGoodView;
  private View rlFbMiddleView;
  private View rlFbBadView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Looks ids up in the window's decor view, so the content view must be set first or a required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    // Fails if the view with id pieChart is not a PieChart, since the type is checked when it is
    // cast.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpfb, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_fb_all, "field 'rl_fb_all' and method 'onBtnClick'");
    target.rl_fb_all = Utils.castView(view, R.id.rl_fb_all, "field 'rl_fb_all'", RelativeLayout.class);
    rlFbAllView = view;
    // All four tabs share one handler; onBtnClick switches on the clicked view's id to pick the
    // page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fb_good, "field 'rl_fb_good' and method 'onBtnClick'");
    target.rl_fb_good = Utils.castView(view, R.id.rl_fb_good, "field 'rl_fb_good'", RelativeLayout.class);
    rlFbGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fb_middle, "field 'rl_fb_middle' and method 'onBtnClick'");
    target.rl_fb_middle = Utils.castView(view, R.id.rl_fb_middle, "field 'rl_fb_middle'", RelativeLayout.class);
    rlFbMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fb_bad, "field 'rl_fb_bad' and method 'onBtnClick'");
    target.rl_fb_bad = Utils.castView(view, R.id.rl_fb_bad, "field 'rl_fb_bad'", RelativeLayout.class);
    rlFbBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    // These text views get no listener, so unbind only needs to null them.
    target.tvfbhp = Utils.findRequiredViewAsType(source, R.id.tvfbhp, "field 'tvfbhp'", TextView.class);
    target.tvfbzp = Utils.findRequiredViewAsType(source, R.id.tvfbzp, "field 'tvfbzp'", TextView.class);
    target.tvfbcp = Utils.findRequiredViewAsType(source, R.id.tvfbcp, "field 'tvfbcp'", TextView.class);
    target.center_money = Utils.findRequiredViewAsType(source, R.id.center_money, "field 'center_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second call fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.mChart = null;
    target.viewPager = null;
    target.rl_fb_all = null;
    target.rl_fb_good = null;
    target.rl_fb_middle = null;
    target.rl_fb_bad = null;
    target.tvfbhp = null;
    target.tvfbzp = null;
    target.tvfbcp = null;
    target.center_money = null;

    // Removing the listeners drops their captured reference to the activity.
    rlFbAllView.setOnClickListener(null);
    rlFbAllView = null;
    rlFbGoodView.setOnClickListener(null);
    rlFbGoodView = null;
    rlFbMiddleView.setOnClickListener(null);
    rlFbMiddleView = null;
    rlFbBadView.setOnClickListener(null);
    rlFbBadView = null;
  }
}
