/*
 * Connects GroupShopResultActivity's annotated fields and click handlers to its views. The
 * constructor finds each ID in the source view, casts it to the field's type and stores it on the
 * activity. For the three clickable views it installs a DebouncingOnClickListener that forwards to
 * the activity's handler, and keeps each view so unbind can detach its listener. unbind nulls
 * every field and listener and may run only once per binding.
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
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;
import com.bramevia.malls.business.view.timer_view.DigitalTimerView;

public class GroupShopResultActivity_ViewBinding implements Unbinder {
  private GroupShopResultActivity target;

  private View rlcontentrClickView;
  private View llckxqClickView;
  private View llsharemClickView;

  @UiThread
  public GroupShopResultActivity_ViewBinding(GroupShopResultActivity target) {
    // With no explicit source view, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupShopResultActivity_ViewBinding(final GroupShopResultActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the quoted field, if the layout lacks the ID or the view has
    // another type.
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.tvptj = Utils.findRequiredViewAsType(source, R.id.tvptjr, "field 'tvptj'", TextView.class);
    target.tvhdkssj = Utils.findRequiredViewAsType(source, R.id.tvhdkssj, "field 'tvhdkssj'", TextView.class);
    target.tvgsname = Utils.findRequiredViewAsType(source, R.id.tvgsnamer, "field 'tvgsname'", TextView.class);
    target.tvgg = Utils.findRequiredViewAsType(source, R.id.tvggr, "field 'tvgg'", TextView.class);
    target.tvctsl = Utils.findRequiredViewAsType(source, R.id.tvctslr, "field 'tvctsl'", TextView.class);
    target.tvjhj = Utils.findRequiredViewAsType(source, R.id.tvjhjr, "field 'tvjhj'", TextView.class);
    target.tvztstr = Utils.findRequiredViewAsType(source, R.id.tvztstr, "field 'tvztstr'", TextView.class);
    target.tvhdjssj = Utils.findRequiredViewAsType(source, R.id.tvhdjssj, "field 'tvhdjssj'", TextView.class);
    target.tvqpsl = Utils.findRequiredViewAsType(source, R.id.tvqpsl, "field 'tvqpsl'", TextView.class);
    target.tvqdsl = Utils.findRequiredViewAsType(source, R.id.tvqdsl, "field 'tvqdsl'", TextView.class);
    target.tvyjsy = Utils.findRequiredViewAsType(source, R.id.tvyjsy, "field 'tvyjsy'", TextView.class);
    target.tvaaddconfirm = Utils.findRequiredViewAsType(source, R.id.tvaaddconfirm, "field 'tvaaddconfirm'", TextView.class);
    target.tvyctsl = Utils.findRequiredViewAsType(source, R.id.tvyctsl, "field 'tvyctsl'", TextView.class);
    target.tvsyct = Utils.findRequiredViewAsType(source, R.id.tvsyct, "field 'tvsyct'", TextView.class);
    target.tvztdz = Utils.findRequiredViewAsType(source, R.id.tvztdz, "field 'tvztdz'", TextView.class);
    target.id_iv_logo = Utils.findRequiredViewAsType(source, R.id.id_iv_logor, "field 'id_iv_logo'", ImageView.class);
    target.mDtvSimple = Utils.findRequiredViewAsType(source, R.id.dtv_simpleshare, "field 'mDtvSimple'", DigitalTimerView.class);
    // One listener serves both handlers bound to rlcontentr: onrlcontentr opens the detail screen,
    // then onLLClick runs.
    view = Utils.findRequiredView(source, R.id.rlcontentr, "field 'rlcontentr', method 'onrlcontentr', and method 'onLLClick'");
    target.rlcontentr = Utils.castView(view, R.id.rlcontentr, "field 'rlcontentr'", LinearLayout.class);
    // Kept only so unbind can remove this listener.
    rlcontentrClickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, which prevents a double tap from starting the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onrlcontentr(v);
        target.onLLClick(v);
      }
    });
    target.llywc = Utils.findRequiredViewAsType(source, R.id.llywc, "field 'llywc'", LinearLayout.class);
    target.tvywc = Utils.findRequiredViewAsType(source, R.id.tvywc, "field 'tvywc'", TextView.class);
    target.tvptbh = Utils.findRequiredViewAsType(source, R.id.tvptbh, "field 'tvptbh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llckxq, "field 'llckxq' and method 'onllckxqr'");
    target.llckxq = Utils.castView(view, R.id.llckxq, "field 'llckxq'", LinearLayout.class);
    llckxqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onllckxqr(v);
      }
    });
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_lists, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
    // llsharem has no field on the activity; only its view is kept, for the click listener.
    view = Utils.findRequiredView(source, R.id.llsharem, "method 'onllsharem'");
    llsharemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onllsharem(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupShopResultActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.tvptj = null;
    target.tvhdkssj = null;
    target.tvgsname = null;
    target.tvgg = null;
    target.tvctsl = null;
    target.tvjhj = null;
    target.tvztstr = null;
    target.tvhdjssj = null;
    target.tvqpsl = null;
    target.tvqdsl = null;
    target.tvyjsy = null;
    target.tvaaddconfirm = null;
    target.tvyctsl = null;
    target.tvsyct = null;
    target.tvztdz = null;
    target.id_iv_logo = null;
    target.mDtvSimple = null;
    target.rlcontentr = null;
    target.llywc = null;
    target.tvywc = null;
    target.tvptbh = null;
    target.llckxq = null;
    target.rcvGoodsList = null;

    // Removing the listeners stops the views from holding the activity through these callbacks.
    rlcontentrClickView.setOnClickListener(null);
    rlcontentrClickView = null;
    llckxqClickView.setOnClickListener(null);
    llckxqClickView = null;
    llsharemClickView.setOnClickListener(null);
    llsharemClickView = null;
  }
}
