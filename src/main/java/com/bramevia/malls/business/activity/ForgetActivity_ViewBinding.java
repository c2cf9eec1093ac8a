/*
 * Binds ForgetActivity's annotated fields and its onClick handler to views in the activity's
 * layout. The constructor finds each required view by id, casts it to the field's type and stores
 * it on the target. It also attaches debounced click listeners that forward to onClick. unbind
 * clears all fields and listeners, and only one call is allowed.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View tvhqyzmView;

  private View tvgetactView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a LinearLayout. The quoted
    // text names the field in that error.
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.etjmm = Utils.findRequiredViewAsType(source, R.id.etjmm, "field 'etjmm'", EditText.class);
    target.etxmm = Utils.findRequiredViewAsType(source, R.id.etxmm, "field 'etxmm'", EditText.class);
    target.etqrmm = Utils.findRequiredViewAsType(source, R.id.etqrmm, "field 'etqrmm'", EditText.class);
    // tvhqyzm is both a bound field and a click target, so it is found once, cast for the field
    // and kept so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tvhqyzm, "field 'tvhqyzm' and method 'onClick'");
    target.tvhqyzm = Utils.castView(view, R.id.tvhqyzm, "field 'tvhqyzm'", TextView.class);
    tvhqyzmView = view;
    // The debounced listener keeps rapid repeated taps from all reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvgetact has a click handler but no field, so it is only kept locally for unbind.
    view = Utils.findRequiredView(source, R.id.tvgetact, "method 'onClick'");
    tvgetactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.etjmm = null;
    target.etxmm = null;
    target.etqrmm = null;
    target.tvhqyzm = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // anonymous classes.
    tvhqyzmView.setOnClickListener(null);
    tvhqyzmView = null;
    tvgetactView.setOnClickListener(null);
    tvgetactView = null;
  }
}
