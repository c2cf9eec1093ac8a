/*
 * Connects MainShopFragment's annotated view fields and click handlers to a view tree. The
 * constructor looks up each id in source, casts it and assigns it to the fragment field. For click
 * targets it also keeps the view and installs a listener that forwards to onViewClicked or
 * onTitleClick. unbind reverses all of this, nulling the fragment's fields and removing the
 * listeners. It may be called only once.
 */
package com.bramevia.malls.business.fargment;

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
import com.bramevia.malls.business.view.SearchEditText;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class MainShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that the bindings are gone.
   */
  private MainShopFragment target;

  /**
   * Click-target views are kept here only so unbind can detach their listeners.
   */
  private View btnBackView;
  private View llshopcarView;
  private View llpriceView;
  private View llsaleView;
  private View tvzhpxView;
  private View lladdtoshopcarView;
  private View llselectshopView;

  @UiThread
  public MainShopFragment_ViewBinding(final MainShopFragment target, View source) {
    this.target = target;

    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.tvselectshop = Utils.findRequiredViewAsType(source, R.id.tvselectshop, "field 'tvselectshop'", TextView.class);
    target.Etshopname = Utils.findRequiredViewAsType(source, R.id.Etshopname, "field 'Etshopname'", SearchEditText.class);
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", SuperRefreshRecyclerView.class);
    View view;
    // The description string names the field and method, and it goes into the error raised if the
    // id is missing from source.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    btnBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llshopcar, "field 'llshopcar' and method 'onViewClicked'");
    target.llshopcar = Utils.castView(view, R.id.llshopcar, "field 'llshopcar'", LinearLayout.class);
    llshopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price, sales and default-sort headers route to onTitleClick. The other click targets
    // route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.llprice, "field 'llprice' and method 'onTitleClick'");
    target.llprice = Utils.castView(view, R.id.llprice, "field 'llprice'", LinearLayout.class);
    llpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick(p0);
      }
    });
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.ivprice = Utils.findRequiredViewAsType(source, R.id.ivprice, "field 'ivprice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llsale, "field 'llsale' and method 'onTitleClick'");
    target.llsale = Utils.castView(view, R.id.llsale, "field 'llsale'", LinearLayout.class);
    llsaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick(p0);
      }
    });
    target.tvsale = Utils.findRequiredViewAsType(source, R.id.tvsale, "field 'tvsale'", TextView.class);
    target.ivsale = Utils.findRequiredViewAsType(source, R.id.ivsale, "field 'ivsale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvzhpx, "field 'tvzhpx' and method 'onTitleClick'");
    target.tvzhpx = Utils.castView(view, R.id.tvzhpx, "field 'tvzhpx'", TextView.class);
    tvzhpxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick(p0);
      }
    });
    target.tvcarnum = Utils.findRequiredViewAsType(source, R.id.tvcarnum, "field 'tvcarnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lladdtoshopcar, "field 'lladdtoshopcar' and method 'onViewClicked'");
    target.lladdtoshopcar = Utils.castView(view, R.id.lladdtoshopcar, "field 'lladdtoshopcar'", LinearLayout.class);
    lladdtoshopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The store picker has a click handler but no field, so only its view is kept.
    view = Utils.findRequiredView(source, R.id.llselectshop, "method 'onViewClicked'");
    llselectshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainShopFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no views, which is why refreshData checks
    // Etshopname for null.
    target.tvtitle = null;
    target.tvselectshop = null;
    target.Etshopname = null;
    target.rcvGoodsList = null;
    target.btnBack = null;
    target.lltitle = null;
    target.llshopcar = null;
    target.llprice = null;
    target.tvprice = null;
    target.ivprice = null;
    target.llsale = null;
    target.tvsale = null;
    target.ivsale = null;
    target.tvzhpx = null;
    target.tvcarnum = null;
    target.lladdtoshopcar = null;

    // Each stored view loses its forwarding listener, so later taps can no longer reach the
    // released fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llshopcarView.setOnClickListener(null);
    llshopcarView = null;
    llpriceView.setOnClickListener(null);
    llpriceView = null;
    llsaleView.setOnClickListener(null);
    llsaleView = null;
    tvzhpxView.setOnClickListener(null);
    tvzhpxView = null;
    lladdtoshopcarView.setOnClickListener(null);
    lladdtoshopcarView = null;
    llselectshopView.setOnClickListener(null);
    llselectshopView = null;
  }
}
