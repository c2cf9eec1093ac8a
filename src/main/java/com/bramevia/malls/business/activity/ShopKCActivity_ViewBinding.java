/*
 * Binds the views of the store stock screen to fields of ShopKCActivity: a header row, three
 * custom progress views, a horizontal bar chart and two text views. The constructor looks each one
 * up by its id in a source view. It stores it in the matching field of the activity and fails fast
 * if the view is missing or has the wrong type. unbind nulls those same fields so the activity no
 * longer holds its views.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.view.MyProgressView;

public class ShopKCActivity_ViewBinding implements Unbinder {
  private ShopKCActivity target;

  @UiThread
  public ShopKCActivity_ViewBinding(ShopKCActivity target) {
    // With no source given, the lookup runs against the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopKCActivity_ViewBinding(ShopKCActivity target, View source) {
    this.target = target;

    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.mpv_nb = Utils.findRequiredViewAsType(source, R.id.mpv_nb, "field 'mpv_nb'", MyProgressView.class);
    target.mpv_hs = Utils.findRequiredViewAsType(source, R.id.mpv_hs, "field 'mpv_hs'", MyProgressView.class);
    target.mpv_cpsl = Utils.findRequiredViewAsType(source, R.id.mpv_cpsl, "field 'mpv_cpsl'", MyProgressView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'barChart'", HorizontalBarChart.class);
    target.tvzongsl = Utils.findRequiredViewAsType(source, R.id.tvzongsl, "field 'tvzongsl'", TextView.class);
    target.tvmdmc = Utils.findRequiredViewAsType(source, R.id.tvmdmc, "field 'tvmdmc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopKCActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.mpv_nb = null;
    target.mpv_hs = null;
    target.mpv_cpsl = null;
    target.barChart = null;
    target.tvzongsl = null;
    target.tvmdmc = null;
  }
}
