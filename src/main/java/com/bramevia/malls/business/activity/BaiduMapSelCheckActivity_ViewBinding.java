/*
 * Binds views of BaiduMapSelCheckActivity into its annotated fields, including the MapView, and
 * wires the result list's item clicks and the tvlocation and tvcommit buttons to the activity.
 * ButterKnife.bind in onCreate runs this constructor, so it must happen before mapView or the list
 * is used. unbind clears the fields, detaches every listener set here and may run only once per
 * binding.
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

public class BaiduMapSelCheckActivity_ViewBinding implements Unbinder {
  private BaiduMapSelCheckActivity target;

  private View lvSearchPoiView;
  private View tvLocationView;
  private View tvCommitView;

  @UiThread
  public BaiduMapSelCheckActivity_ViewBinding(BaiduMapSelCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiduMapSelCheckActivity_ViewBinding(final BaiduMapSelCheckActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.etMLCityPoi = Utils.findRequiredViewAsType(source, R.id.etMLCityPoi, "field 'etMLCityPoi'", EditText.class);
    target.llMLMain = Utils.findRequiredViewAsType(source, R.id.llMLMain, "field 'llMLMain'", LinearLayout.class);
    View view;
    // The list is looked up once and used both for the field and for the item listener, which
    // passes the row position to onLvMLCityPoiItemClick.
    view = Utils.findRequiredView(source, R.id.lvMLCityPoi, "field 'lvSearchPoi' and method 'onLvMLCityPoiItemClick'");
    target.lvSearchPoi = Utils.castView(view, R.id.lvMLCityPoi, "field 'lvSearchPoi'", ListView.class);
    lvSearchPoiView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onLvMLCityPoiItemClick(p0, p1, p2, p3);
      }
    });
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvlocation, "method 'ontvlocationClick'");
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontvlocationClick(p0);
      }
    });
    // Both buttons go to ontvlocationClick, which picks between locating and committing by view
    // id.
    view = Utils.findRequiredView(source, R.id.tvcommit, "method 'ontvlocationClick'");
    tvCommitView = view;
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
    BaiduMapSelCheckActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.etMLCityPoi = null;
    target.llMLMain = null;
    target.lvSearchPoi = null;
    target.lltitle = null;

    ((AdapterView<?>) lvSearchPoiView).setOnItemClickListener(null);
    lvSearchPoiView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
