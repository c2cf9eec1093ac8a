/*
 * Butter Knife view binding for ScanResultActivity: the constructor finds each required view by id
 * and assigns it to the activity's public fields. Clicks on tvqrhx are routed to ontvqrhx and
 * clicks on ivscanepc to onivscanepc. unbind clears the fields, detaches both listeners and can
 * only run once.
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
import com.bramevia.malls.business.view.MyListView;

public class ScanResultActivity_ViewBinding implements Unbinder {
  private ScanResultActivity target;

  /**
   * Kept so unbind can detach the listener after the target field is cleared.
   */
  private View tvqrhxView;

  /**
   * Same purpose for the ivscanepc view, which here also has a click handler.
   */
  private View ivscanepcView;

  @UiThread
  public ScanResultActivity_ViewBinding(ScanResultActivity target) {
    // The decor view is the lookup root, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanResultActivity_ViewBinding(final ScanResultActivity target, View source) {
    this.target = target;

    View view;
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.tvusername = Utils.findRequiredViewAsType(source, R.id.tvusername, "field 'tvusername'", TextView.class);
    target.tvphone = Utils.findRequiredViewAsType(source, R.id.tvphone, "field 'tvphone'", TextView.class);
    target.tvspzs = Utils.findRequiredViewAsType(source, R.id.tvspzs, "field 'tvspzs'", TextView.class);
    target.tvddbh = Utils.findRequiredViewAsType(source, R.id.tvddbh, "field 'tvddbh'", TextView.class);
    target.tvzjg = Utils.findRequiredViewAsType(source, R.id.tvzjg, "field 'tvzjg'", TextView.class);
    // A single lookup supplies both the tvqrhx field and its click target.
    view = Utils.findRequiredView(source, R.id.tvqrhx, "field 'tvqrhx' and method 'ontvqrhx'");
    target.tvqrhx = Utils.castView(view, R.id.tvqrhx, "field 'tvqrhx'", TextView.class);
    tvqrhxView = view;
    // Debounced, so a rapid second tap is dropped while the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontvqrhx(p0);
      }
    });
    // Here mlsplist is cast to MyListView, so the layout's view with that id must be of that type
    // or the cast check throws.
    target.mlsplist = Utils.findRequiredViewAsType(source, R.id.mlsplist, "field 'mlsplist'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.ivscanepc, "field 'ivscanepc' and method 'onivscanepc'");
    target.ivscanepc = Utils.castView(view, R.id.ivscanepc, "field 'ivscanepc'", RelativeLayout.class);
    ivscanepcView = view;
    // Routes taps on ivscanepc to onivscanepc through the same debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onivscanepc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanResultActivity target = this.target;
    // Guards against a second unbind; the target reference is nulled before the fields are
    // cleared.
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

    // Both listeners are removed so the views no longer reference the activity.
    tvqrhxView.setOnClickListener(null);
    tvqrhxView = null;
    ivscanepcView.setOnClickListener(null);
    ivscanepcView = null;
  }
}
