/*
 * Binds an IfreshBoxLiGuiActivity to its view tree. The constructor finds eleven views by resource
 * ID, including the title text, and assigns them to the activity's fields. It then attaches
 * debounced click listeners to three views, forwarding to onDateSel, onShopSel and ontvdjsx.
 * unbind nulls those fields and detaches the listeners, and a second call throws.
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

public class IfreshBoxLiGuiActivity_ViewBinding implements Unbinder {
  private IfreshBoxLiGuiActivity target;

  /**
   * The three clicked views are held only so unbind can clear their listeners.
   */
  private View lldateselView;

  private View llselectshopView;

  private View tvdjsxView;

  @UiThread
  public IfreshBoxLiGuiActivity_ViewBinding(IfreshBoxLiGuiActivity target) {
    // The decor view is the search root, so this constructor needs the activity's content view to
    // be in place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IfreshBoxLiGuiActivity_ViewBinding(final IfreshBoxLiGuiActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of the wrong class makes the lookup throw, naming the field from the
    // quoted text; a missing view fails here rather than as a null field later.
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
    target.tvshopname = Utils.findRequiredViewAsType(source, R.id.tvshopname, "field 'tvshopname'", TextView.class);
    target.tvshopadd = Utils.findRequiredViewAsType(source, R.id.tvshopadd, "field 'tvshopadd'", TextView.class);
    target.tvzsl = Utils.findRequiredViewAsType(source, R.id.tvzsl, "field 'tvzsl'", TextView.class);
    target.tvzje = Utils.findRequiredViewAsType(source, R.id.tvzje, "field 'tvzje'", TextView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.cdlist = Utils.findRequiredViewAsType(source, R.id.cdlist, "field 'cdlist'", CardView.class);
    target.llzwsp = Utils.findRequiredViewAsType(source, R.id.llzwsp, "field 'llzwsp'", LinearLayout.class);
    target.sdvicon = Utils.findRequiredViewAsType(source, R.id.sdvicon, "field 'sdvicon'", ImageView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lldatesel, "method 'onDateSel'");
    lldateselView = view;
    // Debouncing keeps a quick double tap from opening the date picker twice.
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
    IfreshBoxLiGuiActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.rcvGoodsList = null;
    target.tvshopname = null;
    target.tvshopadd = null;
    target.tvzsl = null;
    target.tvzje = null;
    // The title view is cleared with the rest, so the activity must not touch tvtitle after
    // unbinding.
    target.tvtitle = null;
    target.cdlist = null;
    target.llzwsp = null;
    target.sdvicon = null;
    target.tvtime = null;

    // Removing each listener drops the view's hold on the activity, so a retained view cannot keep
    // it alive.
    lldateselView.setOnClickListener(null);
    lldateselView = null;
    llselectshopView.setOnClickListener(null);
    llselectshopView = null;
    tvdjsxView.setOnClickListener(null);
    tvdjsxView = null;
  }
}
