/*
 * Connects an EarnMoneyActivity to its layout. The constructor finds each required view by id and
 * stores it in the matching activity field. For clickable views it also installs a debouncing
 * listener that forwards to a handler method on the activity. The six clickable views are also
 * kept here because unbind must detach their listeners later, and two of them (tvzb and tvyb) have
 * no activity field at all. unbind undoes this work once: it clears the activity fields and the
 * listeners, and a second call throws.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.ImageView;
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
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class EarnMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private EarnMoneyActivity target;

  /**
   * Views that received click listeners, held only so unbind can clear those listeners without
   * looking them up again.
   */
  private View rlFbAllView;
  private View rlFbGoodView;
  private View tvrbView;
  private View ivaboutView;
  private View tvzbView;
  private View tvybView;

  @UiThread
  public EarnMoneyActivity_ViewBinding(EarnMoneyActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set;
    // Utils.findRequiredView throws when an id is absent, naming the field or method in the
    // message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnMoneyActivity_ViewBinding(final EarnMoneyActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener: found untyped first, then
    // cast, so the same object can be kept for unbinding.
    View view;
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpfb, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_fb_all, "field 'rl_fb_all' and method 'onBtnClick'");
    target.rl_fb_all = Utils.castView(view, R.id.rl_fb_all, "field 'rl_fb_all'", RelativeLayout.class);
    rlFbAllView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a quick double tap reaches the handler once.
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
    target.popll = Utils.findRequiredViewAsType(source, R.id.popll, "field 'popll'", LinearLayout.class);
    target.tvtitleyb = Utils.findRequiredViewAsType(source, R.id.tvtitleyb, "field 'tvtitleyb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvrb, "field 'tvrb' and method 'onTVClick'");
    target.tvrb = Utils.castView(view, R.id.tvrb, "field 'tvrb'", TextView.class);
    tvrbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTVClick(clickedView);
      }
    });
    target.tvyjze = Utils.findRequiredViewAsType(source, R.id.tvyjze, "field 'tvyjze'", TextView.class);
    target.tvwdz = Utils.findRequiredViewAsType(source, R.id.tvwdz, "field 'tvwdz'", TextView.class);
    target.tvjrdz = Utils.findRequiredViewAsType(source, R.id.tvjrdz, "field 'tvjrdz'", TextView.class);
    target.tvljdz = Utils.findRequiredViewAsType(source, R.id.tvljdz, "field 'tvljdz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivabout, "field 'ivabout' and method 'onivaboutClick'");
    target.ivabout = Utils.castView(view, R.id.ivabout, "field 'ivabout'", ImageView.class);
    ivaboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onivaboutClick(clickedView);
      }
    });
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_lists, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
    // Only a click handler is bound here; the activity gets no field for this view, so it is held
    // solely in tvzbView.
    view = Utils.findRequiredView(source, R.id.tvzb, "method 'onTZBClick'");
    tvzbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTZBClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvyb, "method 'onYBClick'");
    tvybView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onYBClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnMoneyActivity target = this.target;
    // unbind may run only once per binding; repeating it fails fast instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind.
    target.lltitle = null;
    target.viewPager = null;
    target.rl_fb_all = null;
    target.rl_fb_good = null;
    target.popll = null;
    target.tvtitleyb = null;
    target.tvrb = null;
    target.tvyjze = null;
    target.tvwdz = null;
    target.tvjrdz = null;
    target.tvljdz = null;
    target.ivabout = null;
    target.rcvGoodsList = null;

    // Each listener captures the activity, so detaching it removes the view-to-activity link as
    // well as the field link.
    rlFbAllView.setOnClickListener(null);
    rlFbAllView = null;
    rlFbGoodView.setOnClickListener(null);
    rlFbGoodView = null;
    tvrbView.setOnClickListener(null);
    tvrbView = null;
    ivaboutView.setOnClickListener(null);
    ivaboutView = null;
    tvzbView.setOnClickListener(null);
    tvzbView = null;
    tvybView.setOnClickListener(null);
    tvybView = null;
  }
}
