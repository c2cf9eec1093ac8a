/*
 * Binds a MainHomeFragment's views with ButterKnife. The constructor looks up four required views
 * from the inflated layout into the fragment's fields and wires a debounced click on the top-left
 * button to onViewClicked. unbind reverses both, clearing the fields and the listener.
 */
package com.bramevia.malls.business.fargment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  /**
   * Kept only so unbind can detach the click listener, because the fragment has no field for this
   * button.
   */
  private View viewIvTopbtLeft;

  @UiThread
  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    View view;
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mh_list, "field 'refreshRecyclerView'", SuperRefreshRecyclerView.class);
    target.tvshopname = Utils.findRequiredViewAsType(source, R.id.tvshopname, "field 'tvshopname'", TextView.class);
    target.tvselectshop = Utils.findRequiredViewAsType(source, R.id.tvselectshop, "field 'tvselectshop'", TextView.class);
    // This is a required lookup, so a layout without this id fails at bind time rather than on the
    // first click.
    view = Utils.findRequiredView(source, R.id.iv_topbt_left, "method 'onViewClicked'");
    viewIvTopbtLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.refreshRecyclerView = null;
    target.tvshopname = null;
    target.tvselectshop = null;

    viewIvTopbtLeft.setOnClickListener(null);
    viewIvTopbtLeft = null;
  }
}
