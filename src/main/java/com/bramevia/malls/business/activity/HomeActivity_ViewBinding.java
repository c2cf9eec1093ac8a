/*
 * ButterKnife view binding for HomeActivity. The constructor looks up panelBottom, meTotalNum and
 * btHome in the given root and wires clicks on btHome, btShop and btMe to onBtnClick through
 * debouncing listeners; unbind reverses this once.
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

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View btHomeView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with an exception if the id is missing or of the wrong type;
    // the quoted text names the field or method in its message.
    target.panelBottom = Utils.findRequiredViewAsType(source, R.id.panelBottom, "field 'panelBottom'", LinearLayout.class);
    target.meTotalNum = Utils.findRequiredViewAsType(source, R.id.meTotalNum, "field 'meTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btHome, "field 'btHome' and method 'onBtnClick'");
    target.btHome = Utils.castView(view, R.id.btHome, "field 'btHome'", LinearLayout.class);
    btHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // btShop and btMe are wired only for clicks and are not stored on HomeActivity. They are kept
    // here only so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.btShop, "method 'onBtnClick'");
    btShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btMe, "method 'onBtnClick'");
    btMeView = view;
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
    HomeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panelBottom = null;
    target.meTotalNum = null;
    target.btHome = null;

    btHomeView.setOnClickListener(null);
    btHomeView = null;
    btShopView.setOnClickListener(null);
    btShopView = null;
    btMeView.setOnClickListener(null);
    btMeView = null;
  }

  private View btShopView;
  private View btMeView;
}
