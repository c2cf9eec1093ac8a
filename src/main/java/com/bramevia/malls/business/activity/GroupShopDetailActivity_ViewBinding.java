/*
 * Binds GroupShopDetailActivity's @BindView fields to the views in its layout and sends clicks
 * from llagreerule and tvgetact to the activity's onClick, following ButterKnife's Unbinder
 * contract. The constructor finds and type-checks each view, throwing IllegalStateException when
 * an id is missing or has the wrong type. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind clears the activity's fields and listeners and throws if called a
 * second time.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.MyListView;
import com.youth.banner_lib.Banner;

public class GroupShopDetailActivity_ViewBinding implements Unbinder {
  private GroupShopDetailActivity target;

  private View llagreeruleView;

  private View tvgetactView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public GroupShopDetailActivity_ViewBinding(GroupShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupShopDetailActivity_ViewBinding(final GroupShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvgsdname = Utils.findRequiredViewAsType(source, R.id.tvgsdname, "field 'tvgsdname'", TextView.class);
    target.tvgsdctnum = Utils.findRequiredViewAsType(source, R.id.tvgsdctnum, "field 'tvgsdctnum'", TextView.class);
    target.tvgsdjhj = Utils.findRequiredViewAsType(source, R.id.tvgsdjhj, "field 'tvgsdjhj'", TextView.class);
    target.tvgsdptj = Utils.findRequiredViewAsType(source, R.id.tvgsdptj, "field 'tvgsdptj'", TextView.class);
    target.tvgsdzj = Utils.findRequiredViewAsType(source, R.id.tvgsdzj, "field 'tvgsdzj'", TextView.class);
    target.tvgsdyjz = Utils.findRequiredViewAsType(source, R.id.tvgsdyjz, "field 'tvgsdyjz'", TextView.class);
    target.tvgsdhdsj = Utils.findRequiredViewAsType(source, R.id.tvgsdhdsj, "field 'tvgsdhdsj'", TextView.class);
    // llagreerule is both a field and a click source, while tvgetact below is only a click source;
    // both go to onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.llagreerule, "field 'llagreerule' and method 'onClick'");
    target.llagreerule = Utils.castView(view, R.id.llagreerule, "field 'llagreerule'", LinearLayout.class);
    llagreeruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivagreeimg = Utils.findRequiredViewAsType(source, R.id.ivagreeimg, "field 'ivagreeimg'", ImageView.class);
    target.mlspxq = Utils.findRequiredViewAsType(source, R.id.mlspxq, "field 'mlspxq'", MyListView.class);
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvgetact, "method 'onClick'");
    tvgetactView = view;
    // Debounced, so a quick double tap on tvgetact reaches onClick once and does not start
    // GroupShopCheckAddActivity twice.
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
    GroupShopDetailActivity target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvgsdname = null;
    target.tvgsdctnum = null;
    target.tvgsdjhj = null;
    target.tvgsdptj = null;
    target.tvgsdzj = null;
    target.tvgsdyjz = null;
    target.tvgsdhdsj = null;
    target.llagreerule = null;
    target.ivagreeimg = null;
    target.mlspxq = null;
    target.lltitle = null;

    // Detaching the listeners ends the anonymous listeners' hold on target.
    llagreeruleView.setOnClickListener(null);
    llagreeruleView = null;
    tvgetactView.setOnClickListener(null);
    tvgetactView = null;
  }
}
