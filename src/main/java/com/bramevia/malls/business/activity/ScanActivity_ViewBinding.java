/*
 * Attaches a debounced click listener to the llsdsr view that forwards each click to the
 * activity's onllsdsrClick, and detaches it on unbind.
 */
package com.bramevia.malls.business.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * The view is kept so unbind can remove the listener it set.
   */
  private View view7f090207;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llsdsr, "method 'onllsdsrClick'");
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onllsdsrClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090207.setOnClickListener(null);
    view7f090207 = null;
  }
}
