/*
 * Wires an IfreshBoxBuyActivity to its view tree. The constructor looks up ten views by resource
 * ID and stores them in the activity's fields. It then puts debounced click listeners on three
 * more views, which forward to the activity's onDateSel, onShopSel and ontvdjsx handlers. Those
 * three views are kept here only so unbind can detach their listeners. Unbind may run once, and
 * afterwards the activity's view fields are null.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class IfreshBoxBuyActivity_ViewBinding implements Unbinder {
  private IfreshBoxBuyActivity target;

  /**
   * Kept so unbind can remove the listener that calls onDateSel.
   */
  private View lldateselView;

  private View llselectshopView;

  private View tvdjsxView;

  @UiThread
  public IfreshBoxBuyActivity_ViewBinding(IfreshBoxBuyActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IfreshBoxBuyActivity_ViewBinding(final IfreshBoxBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing under source or the view is not of the
    // given class; the quoted text names the field or method in that error.
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
    target.tvshopname = Utils.findRequiredViewAsType(source, R.id.tvshopname, "field 'tvshopname'", TextView.class);
    target.tvshopadd = Utils.findRequiredViewAsType(source, R.id.tvshopadd, "field 'tvshopadd'", TextView.class);
    target.tvzsl = Utils.findRequiredViewAsType(source, R.id.tvzsl, "field 'tvzsl'", TextView.class);
    target.tvzje = Utils.findRequiredViewAsType(source, R.id.tvzje, "field 'tvzje'", TextView.class);
    target.cdlist = Utils.findRequiredViewAsType(source, R.id.cdlist, "field 'cdlist'", CardView.class);
    target.llzwsp = Utils.findRequiredViewAsType(source, R.id.llzwsp, "field 'llzwsp'", LinearLayout.class);
    target.sdvicon = Utils.findRequiredViewAsType(source, R.id.sdvicon, "field 'sdvicon'", ImageView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lldatesel, "method 'onDateSel'");
    lldateselView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap runs onDateSel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateSel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llselectshop, "method 'onShopSel'");
    llselectshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopSel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvdjsx, "method 'ontvdjsx'");
    tvdjsxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontvdjsx(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IfreshBoxBuyActivity target = this.target;
    // Nulling target first makes a second unbind fail fast here instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.rcvGoodsList = null;
    target.tvshopname = null;
    target.tvshopadd = null;
    target.tvzsl = null;
    target.tvzje = null;
    target.cdlist = null;
    target.llzwsp = null;
    target.sdvicon = null;
    target.tvtime = null;

    // Removing the listeners drops each view's reference to the activity, held through the
    // anonymous listener's captured target.
    lldateselView.setOnClickListener(null);
    lldateselView = null;
    llselectshopView.setOnClickListener(null);
    llselectshopView = null;
    tvdjsxView.setOnClickListener(null);
    tvdjsxView = null;
  }
}
