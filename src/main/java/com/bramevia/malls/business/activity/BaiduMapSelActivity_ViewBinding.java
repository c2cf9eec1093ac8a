/*
 * Connects BaiduMapSelActivity's annotated fields and handlers to views found under a root view,
 * and undoes this in unbind. The one-argument constructor uses the activity's decor view as that
 * root. Required lookups throw if an id is missing or the view has the wrong type. The three view
 * fields keep the views that got listeners, so unbind can detach them.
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

import com.baidu.mapapi.map.MapView;
import com.bramevia.malls.business.R;

public class BaiduMapSelActivity_ViewBinding implements Unbinder {
  private BaiduMapSelActivity target;

  private View view7f090223;

  private View view7f090422;

  private View view7f0903db;

  @UiThread
  public BaiduMapSelActivity_ViewBinding(BaiduMapSelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiduMapSelActivity_ViewBinding(final BaiduMapSelActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.etMLCityPoi = Utils.findRequiredViewAsType(source, R.id.etMLCityPoi, "field 'etMLCityPoi'", EditText.class);
    target.llMLMain = Utils.findRequiredViewAsType(source, R.id.llMLMain, "field 'llMLMain'", LinearLayout.class);
    // One lookup serves both the lvSearchPoi field and the item-click handler, so the same view is
    // cast and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.lvMLCityPoi, "field 'lvSearchPoi' and method 'onLvMLCityPoiItemClick'");
    target.lvSearchPoi = Utils.castView(view, R.id.lvMLCityPoi, "field 'lvSearchPoi'", ListView.class);
    view7f090223 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onLvMLCityPoiItemClick(p0, p1, p2, p3);
      }
    });
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvlocation, "method 'ontvlocationClick'");
    view7f090422 = view;
    // tvlocation and tvcommit both route to ontvlocationClick, which switches on the view id. The
    // debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontvlocationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvcommit, "method 'ontvlocationClick'");
    view7f0903db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontvlocationClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduMapSelActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.etMLCityPoi = null;
    target.llMLMain = null;
    target.lvSearchPoi = null;
    target.lltitle = null;

    ((AdapterView<?>) view7f090223).setOnItemClickListener(null);
    view7f090223 = null;
    view7f090422.setOnClickListener(null);
    view7f090422 = null;
    view7f0903db.setOnClickListener(null);
    view7f0903db = null;
  }
}
