/*
 * Butter Knife view binding for SettingActivity: the constructor assigns lltitle and
 * tvcurrentversion. It attaches debounced listeners that send clicks on the four setting rows to
 * the single onClick handler. unbind clears the two fields, removes all four listeners and throws
 * if called twice.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The four row views are kept only so unbind can remove their listeners, since the activity has
   * no fields for them.
   */
  private View llxgmmView;

  private View llcheckupdateView;

  private View llclearcasheView;

  private View llaboutusView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the lookup root, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.tvcurrentversion = Utils.findRequiredViewAsType(source, R.id.tvcurrentversion, "field 'tvcurrentversion'", TextView.class);
    // These rows are found only for their click handlers and are not assigned to activity fields.
    view = Utils.findRequiredView(source, R.id.llxgmm, "method 'onClick'");
    llxgmmView = view;
    // Every row forwards to the same onClick, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llcheckupdate, "method 'onClick'");
    llcheckupdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llclearcashe, "method 'onClick'");
    llclearcasheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llaboutus, "method 'onClick'");
    llaboutusView = view;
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
    SettingActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second call fails with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.tvcurrentversion = null;

    // Detaching each listener drops the views' references to the activity held by the anonymous
    // listeners.
    llxgmmView.setOnClickListener(null);
    llxgmmView = null;
    llcheckupdateView.setOnClickListener(null);
    llcheckupdateView = null;
    llclearcasheView.setOnClickListener(null);
    llclearcasheView = null;
    llaboutusView.setOnClickListener(null);
    llaboutusView = null;
  }
}
