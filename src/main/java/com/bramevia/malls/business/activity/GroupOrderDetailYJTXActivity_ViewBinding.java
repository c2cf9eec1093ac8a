/*
 * Binds GroupOrderDetailYJTXActivity's nine annotated view fields and its two click handlers to
 * views in the activity's layout. The constructor finds each required view by id, casts it to the
 * field's type and stores it on the target. It then attaches debounced listeners on tvorderdetail
 * and llsharem that forward to onOrderClick and onllsharem. unbind undoes every assignment and
 * listener and may be called only once.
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
import com.bramevia.malls.business.view.MyListView;

public class GroupOrderDetailYJTXActivity_ViewBinding implements Unbinder {
  private GroupOrderDetailYJTXActivity target;

  private View tvorderdetailView;

  private View llsharemView;

  @UiThread
  public GroupOrderDetailYJTXActivity_ViewBinding(GroupOrderDetailYJTXActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupOrderDetailYJTXActivity_ViewBinding(final GroupOrderDetailYJTXActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not the expected type. The quoted text identifies
    // the field in that error.
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    // The cast target is MyListView, matching the field's declared type.
    target.mlplist = Utils.findRequiredViewAsType(source, R.id.mlplist, "field 'mlplist'", MyListView.class);
    target.tvreceiver = Utils.findRequiredViewAsType(source, R.id.tvreceiver, "field 'tvreceiver'", TextView.class);
    target.tvreceiverphone = Utils.findRequiredViewAsType(source, R.id.tvreceiverphone, "field 'tvreceiverphone'", TextView.class);
    target.tvreceiveraddress = Utils.findRequiredViewAsType(source, R.id.tvreceiveraddress, "field 'tvreceiveraddress'", TextView.class);
    target.tvstate = Utils.findRequiredViewAsType(source, R.id.tvstate, "field 'tvstate'", TextView.class);
    target.tvzfsj = Utils.findRequiredViewAsType(source, R.id.tvzfsj, "field 'tvzfsj'", TextView.class);
    target.tvsfje = Utils.findRequiredViewAsType(source, R.id.tvsfje, "field 'tvsfje'", TextView.class);
    target.tvfhshijian = Utils.findRequiredViewAsType(source, R.id.tvfhshijian, "field 'tvfhshijian'", TextView.class);
    // Click-only views get no field on the target. They are kept here only so unbind can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.tvorderdetail, "method 'onOrderClick'");
    tvorderdetailView = view;
    // The debounced listener keeps rapid taps from each reaching onOrderClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llsharem, "method 'onllsharem'");
    llsharemView = view;
    // Forwards to onllsharem, which returns early while the order has not loaded yet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onllsharem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupOrderDetailYJTXActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.lltitle = null;
    target.mlplist = null;
    target.tvreceiver = null;
    target.tvreceiverphone = null;
    target.tvreceiveraddress = null;
    target.tvstate = null;
    target.tvzfsj = null;
    target.tvsfje = null;
    target.tvfhshijian = null;

    // Listeners are detached so the views stop holding the activity through the anonymous listener
    // classes.
    tvorderdetailView.setOnClickListener(null);
    tvorderdetailView = null;
    llsharemView.setOnClickListener(null);
    llsharemView = null;
  }
}
