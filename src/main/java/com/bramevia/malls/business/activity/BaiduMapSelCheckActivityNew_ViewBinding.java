/*
 * Binds views of BaiduMapSelCheckActivityNew into its fields and routes its list item clicks and
 * three button clicks to the activity; unbind undoes all of this. The constructor looks up each
 * view by id under source and stores four fields on the target. It also keeps private references
 * to the four clickable views, so unbind can detach their listeners after the target's fields are
 * nulled. A missing view makes Utils.findRequiredView throw during construction.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevia.malls.business.R;

public class BaiduMapSelCheckActivityNew_ViewBinding implements Unbinder {
  private BaiduMapSelCheckActivityNew target;

  private View lvSearchPoiView;
  private View ivSearchIconView;
  private View btnCenterView;
  private View tvCommitView;

  @UiThread
  public BaiduMapSelCheckActivityNew_ViewBinding(BaiduMapSelCheckActivityNew target) {
    // Views are looked up in the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiduMapSelCheckActivityNew_ViewBinding(final BaiduMapSelCheckActivityNew target,
      View source) {
    this.target = target;

    target.etMLCityPoi = Utils.findRequiredViewAsType(source, R.id.etMLCityPoi, "field 'etMLCityPoi'", EditText.class);
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.llMLMain = Utils.findRequiredViewAsType(source, R.id.llMLMain, "field 'llMLMain'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lvMLCityPoi, "field 'lvSearchPoi' and method 'onLvMLCityPoiItemClick'");
    target.lvSearchPoi = Utils.castView(view, R.id.lvMLCityPoi, "field 'lvSearchPoi'", ListView.class);
    lvSearchPoiView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onLvMLCityPoiItemClick(p0, p1, p2, p3);
      }
    });
    // The search icon, the center button and tvcommit all call the same target.onClick, which must
    // tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_usercenter_edit_selete_job_address_search_icon, "method 'onClick'");
    ivSearchIconView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_address_center, "method 'onClick'");
    btnCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvcommit, "method 'onClick'");
    tvCommitView = view;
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
    BaiduMapSelCheckActivityNew target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMLCityPoi = null;
    target.lltitle = null;
    target.llMLMain = null;
    target.lvSearchPoi = null;

    ((AdapterView<?>) lvSearchPoiView).setOnItemClickListener(null);
    lvSearchPoiView = null;
    ivSearchIconView.setOnClickListener(null);
    ivSearchIconView = null;
    btnCenterView.setOnClickListener(null);
    btnCenterView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
