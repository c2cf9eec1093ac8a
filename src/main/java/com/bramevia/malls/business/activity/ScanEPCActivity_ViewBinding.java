/*
 * Attaches a debounced click listener to the llsdsr view that forwards each click to the
 * activity's onllsdsrClick, and removes it again on unbind.
 */
package com.bramevia.malls.business.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class ScanEPCActivity_ViewBinding implements Unbinder {
  private ScanEPCActivity target;

  /**
   * The view is held only so unbind can clear its listener.
   */
  private View view7f090207;

  @UiThread
  public ScanEPCActivity_ViewBinding(ScanEPCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanEPCActivity_ViewBinding(final ScanEPCActivity target, View source) {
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
    // Once target is null the bindings count as cleared, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090207.setOnClickListener(null);
    view7f090207 = null;
  }
}
