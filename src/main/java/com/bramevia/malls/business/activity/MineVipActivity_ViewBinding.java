/*
 * Connects MineVipActivity's annotated fields and click handlers to the views of a layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target.
 * It also wires lldso, llvip and llfeedback to the activity's handler methods through debouncing
 * click listeners. unbind reverses this once: it nulls the target's fields and removes the three
 * listeners. The clickable views are kept in this object's own fields so they can still be
 * released after the target's references are cleared.
 */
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

public class MineVipActivity_ViewBinding implements Unbinder {
  private MineVipActivity target;

  /**
   * These are held here so unbind can remove the listeners after it has already nulled the
   * target's fields.
   */
  private View lldsoView;
  private View llvipView;
  private View llfeedbackView;

  @UiThread
  public MineVipActivity_ViewBinding(MineVipActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineVipActivity_ViewBinding(final MineVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, when the id is not found, so every view listed
    // here must exist in the layout.
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lldso, "field 'lldso' and method 'onBtnClick'");
    target.lldso = Utils.castView(view, R.id.lldso, "field 'lldso'", LinearLayout.class);
    lldsoView = view;
    // Both tabs go to the same onBtnClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llvip, "field 'llvip' and method 'onBtnClick'");
    target.llvip = Utils.castView(view, R.id.llvip, "field 'llvip'", LinearLayout.class);
    llvipView = view;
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
    llfeedbackView = view;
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

  @Override
  @CallSuper
  public void unbind() {
    MineVipActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the
    // bindings twice.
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

    lldsoView.setOnClickListener(null);
    lldsoView = null;
    llvipView.setOnClickListener(null);
    llvipView = null;
    llfeedbackView.setOnClickListener(null);
    llfeedbackView = null;
  }
}
