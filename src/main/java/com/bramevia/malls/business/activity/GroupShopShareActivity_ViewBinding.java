/*
 * Connects GroupShopShareActivity's bound view fields and its onClick handler to the views of its
 * layout. The constructor looks up each view by id in the source view, which is the window's decor
 * view when only the activity is given, and it throws if a view is missing or has the wrong type.
 * It then routes clicks on tvsctp and tvshare to onClick through debouncing listeners. unbind
 * reverses all of this and may be called only once.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.MyGridView;
import com.bramevia.malls.business.view.timer_view.DigitalTimerView;
import com.youth.banner_lib.Banner;

public class GroupShopShareActivity_ViewBinding implements Unbinder {
  private GroupShopShareActivity target;

  /**
   * Click sources are kept so unbind can detach their listeners.
   */
  private View tvsctpView;

  private View tvshareView;

  @UiThread
  public GroupShopShareActivity_ViewBinding(GroupShopShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupShopShareActivity_ViewBinding(final GroupShopShareActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.bannershare, "field 'banner'", Banner.class);
    target.tvgsdname = Utils.findRequiredViewAsType(source, R.id.tvgsdnameshare, "field 'tvgsdname'", TextView.class);
    target.tvgsdctnum = Utils.findRequiredViewAsType(source, R.id.tvgsdctnumshare, "field 'tvgsdctnum'", TextView.class);
    target.tvgsdjhj = Utils.findRequiredViewAsType(source, R.id.tvgsdjhjshare, "field 'tvgsdjhj'", TextView.class);
    target.tvgsdptj = Utils.findRequiredViewAsType(source, R.id.tvgsdptjshare, "field 'tvgsdptj'", TextView.class);
    target.tvgsdhdsj = Utils.findRequiredViewAsType(source, R.id.tvgsdhdsjshare, "field 'tvgsdhdsj'", TextView.class);
    target.tvguige = Utils.findRequiredViewAsType(source, R.id.tvguige, "field 'tvguige'", TextView.class);
    target.mDtvSimple = Utils.findRequiredViewAsType(source, R.id.dtv_simpleshare, "field 'mDtvSimple'", DigitalTimerView.class);
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", MyGridView.class);
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    // The description string names the member in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tvsctp, "method 'onClick'");
    tvsctpView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not start two
    // picture or share flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvshare, "method 'onClick'");
    tvshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupShopShareActivity target = this.target;
    // target is nulled by the first unbind, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvgsdname = null;
    target.tvgsdctnum = null;
    target.tvgsdjhj = null;
    target.tvgsdptj = null;
    target.tvgsdhdsj = null;
    target.tvguige = null;
    target.mDtvSimple = null;
    target.rcvGoodsList = null;
    target.lltitle = null;

    tvsctpView.setOnClickListener(null);
    tvsctpView = null;
    tvshareView.setOnClickListener(null);
    tvshareView = null;
  }
}
