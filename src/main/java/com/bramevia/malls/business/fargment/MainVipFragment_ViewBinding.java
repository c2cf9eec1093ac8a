/*
 * Connects MainVipFragment's annotated fields to views in the given root by id, and wires
 * debounced click listeners that forward to onBtnClick and onllfeedbackClick. If a required view
 * is missing or has the wrong type, the Utils lookups throw, so construction fails. unbind
 * reverses the work: it nulls every bound field, detaches the three click listeners, and throws if
 * it is called twice.
 */
package com.bramevia.malls.business.fargment;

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

public class MainVipFragment_ViewBinding implements Unbinder {
  private MainVipFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View lldsoClickView;
  private View llvipClickView;
  private View llfeedbackClickView;

  @UiThread
  public MainVipFragment_ViewBinding(final MainVipFragment target, View source) {
    this.target = target;

    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    View view;
    // The same looked-up view becomes the field (after a typed cast) and also gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.lldso, "field 'lldso' and method 'onBtnClick'");
    target.lldso = Utils.castView(view, R.id.lldso, "field 'lldso'", LinearLayout.class);
    lldsoClickView = view;
    // DebouncingOnClickListener drops further clicks until a reset posted after the current click
    // runs, so a fast double tap reaches onBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llvip, "field 'llvip' and method 'onBtnClick'");
    target.llvip = Utils.castView(view, R.id.llvip, "field 'llvip'", LinearLayout.class);
    llvipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mh_list, "field 'refreshRecyclerView'", SuperRefreshRecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.llfeedback, "field 'llfeedback' and method 'onllfeedbackClick'");
    target.llfeedback = Utils.castView(view, R.id.llfeedback, "field 'llfeedback'", LinearLayout.class);
    llfeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onllfeedbackClick(p0);
      }
    });
    target.tvhyzs = Utils.findRequiredViewAsType(source, R.id.tvhyzs, "field 'tvhyzs'", TextView.class);
    target.tvjrxz = Utils.findRequiredViewAsType(source, R.id.tvjrxz, "field 'tvjrxz'", TextView.class);
    target.tvfk = Utils.findRequiredViewAsType(source, R.id.tvfk, "field 'tvfk'", TextView.class);
  }

  /**
   * The target is read into a local and then cleared, so a second call finds null and throws
   * instead of touching the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainVipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.lldso = null;
    target.llvip = null;
    target.refreshRecyclerView = null;
    target.viewPager = null;
    target.llfeedback = null;
    target.tvhyzs = null;
    target.tvjrxz = null;
    target.tvfk = null;

    // Detaching the listeners removes the anonymous listeners that capture the fragment, so the
    // views stop holding a reference to it.
    lldsoClickView.setOnClickListener(null);
    lldsoClickView = null;
    llvipClickView.setOnClickListener(null);
    llvipClickView = null;
    llfeedbackClickView.setOnClickListener(null);
    llfeedbackClickView = null;
  }
}
