/*
 * ButterKnife binding for PTSBPopWindowArr. The constructor finds tvsmpqx and tvsmpqr in the
 * source view and installs debouncing listeners that forward clicks to the target's two click
 * methods. unbind removes both listeners and clears every reference, and a second call throws.
 */
package com.bramevia.malls.business.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class PTSBPopWindowArr_ViewBinding implements Unbinder {
  private PTSBPopWindowArr target;

  private View viewTvsmpqx;

  private View viewTvsmpqr;

  @UiThread
  public PTSBPopWindowArr_ViewBinding(final PTSBPopWindowArr target, View source) {
    this.target = target;

    View view;
    // The description is used in the error raised when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvsmpqx, "method 'ontvsspqxClick'");
    viewTvsmpqx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontvsspqxClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvsmpqr, "method 'ontvsspzkClick'");
    viewTvsmpqr = view;
    // Debouncing folds rapid repeated taps into one, so one tap cannot start
    // GroupShopSuccessActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontvsspzkClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvsmpqx.setOnClickListener(null);
    viewTvsmpqx = null;
    viewTvsmpqr.setOnClickListener(null);
    viewTvsmpqr = null;
  }
}
