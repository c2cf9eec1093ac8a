/*
 * Butter Knife view binding for ScanResultActivityGroupShop: the constructor finds each required
 * view by id and assigns it to the activity's public fields, and it routes clicks on tvqrhx to
 * ontvqrhx. unbind clears those fields and detaches the listener. Construction and unbinding
 * happen on the UI thread.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class ScanResultActivityGroupShop_ViewBinding implements Unbinder {
  private ScanResultActivityGroupShop target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's field has
   * been nulled.
   */
  private View tvqrhxView;

  @UiThread
  public ScanResultActivityGroupShop_ViewBinding(ScanResultActivityGroupShop target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set; findRequiredView throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanResultActivityGroupShop_ViewBinding(final ScanResultActivityGroupShop target,
      View source) {
    this.target = target;

    View view;
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.tvusername = Utils.findRequiredViewAsType(source, R.id.tvusername, "field 'tvusername'", TextView.class);
    target.tvphone = Utils.findRequiredViewAsType(source, R.id.tvphone, "field 'tvphone'", TextView.class);
    target.tvspzs = Utils.findRequiredViewAsType(source, R.id.tvspzs, "field 'tvspzs'", TextView.class);
    target.tvddbh = Utils.findRequiredViewAsType(source, R.id.tvddbh, "field 'tvddbh'", TextView.class);
    target.tvzjg = Utils.findRequiredViewAsType(source, R.id.tvzjg, "field 'tvzjg'", TextView.class);
    // One lookup serves both the field and the click handler; the description text only appears in
    // the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tvqrhx, "field 'tvqrhx' and method 'ontvqrhx'");
    target.tvqrhx = Utils.castView(view, R.id.tvqrhx, "field 'tvqrhx'", TextView.class);
    tvqrhxView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontvqrhx(p0);
      }
    });
    target.mlsplist = Utils.findRequiredViewAsType(source, R.id.mlsplist, "field 'mlsplist'", SuperRefreshRecyclerView.class);
    // ivscanepc is bound as a field only; no click handler is attached here.
    target.ivscanepc = Utils.findRequiredViewAsType(source, R.id.ivscanepc, "field 'ivscanepc'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanResultActivityGroupShop target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.tvusername = null;
    target.tvphone = null;
    target.tvspzs = null;
    target.tvddbh = null;
    target.tvzjg = null;
    target.tvqrhx = null;
    target.mlsplist = null;
    target.ivscanepc = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    tvqrhxView.setOnClickListener(null);
    tvqrhxView = null;
  }
}
