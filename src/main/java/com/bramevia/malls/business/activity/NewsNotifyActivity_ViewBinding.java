package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class NewsNotifyActivity_ViewBinding implements Unbinder {
  private NewsNotifyActivity target;

  private View lltzggView;

  private View lljywlView;

  private View llptxxView;

  @UiThread
  public NewsNotifyActivity_ViewBinding(NewsNotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsNotifyActivity_ViewBinding(final NewsNotifyActivity target, View source) {
    this.target = target;

    View view;
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lltzgg, "field 'lltzgg' and method 'onBtnClick'");
    target.lltzgg = Utils.castView(view, R.id.lltzgg, "field 'lltzgg'", LinearLayout.class);
    lltzggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lljywl, "field 'lljywl' and method 'onBtnClick'");
    target.lljywl = Utils.castView(view, R.id.lljywl, "field 'lljywl'", LinearLayout.class);
    lljywlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llptxx, "field 'llptxx' and method 'onBtnClick'");
    target.llptxx = Utils.castView(view, R.id.llptxx, "field 'llptxx'", LinearLayout.class);
    llptxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.tvptxx = Utils.findRequiredViewAsType(source, R.id.tvptxx, "field 'tvptxx'", TextView.class);
    target.tvtzgg = Utils.findRequiredViewAsType(source, R.id.tvtzgg, "field 'tvtzgg'", TextView.class);
    target.tvjywl = Utils.findRequiredViewAsType(source, R.id.tvjywl, "field 'tvjywl'", TextView.class);
    target.tvnumgg = Utils.findRequiredViewAsType(source, R.id.tvnumgg, "field 'tvnumgg'", TextView.class);
    target.tvnumwl = Utils.findRequiredViewAsType(source, R.id.tvnumwl, "field 'tvnumwl'", TextView.class);
    target.tvnumxx = Utils.findRequiredViewAsType(source, R.id.tvnumxx, "field 'tvnumxx'", TextView.class);
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpfb, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsNotifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.lltzgg = null;
    target.lljywl = null;
    target.llptxx = null;
    target.tvptxx = null;
    target.tvtzgg = null;
    target.tvjywl = null;
    target.tvnumgg = null;
    target.tvnumwl = null;
    target.tvnumxx = null;
    target.rcvGoodsList = null;
    target.viewPager = null;

    lltzggView.setOnClickListener(null);
    lltzggView = null;
    lljywlView.setOnClickListener(null);
    lljywlView = null;
    llptxxView.setOnClickListener(null);
    llptxxView = null;
  }
}
