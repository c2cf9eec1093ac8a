/*
 * Binds SaleReportActivity's five view fields to the views with matching ids under a source view,
 * and sets them back to null on unbind.
 */
package com.bramevia.malls.business.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.bramevia.malls.business.R;

public class SaleReportActivity_ViewBinding implements Unbinder {
  private SaleReportActivity target;

  @UiThread
  public SaleReportActivity_ViewBinding(SaleReportActivity target) {
    // With no source given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleReportActivity_ViewBinding(SaleReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type, so the
    // layout must contain all five views.
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'lineChart1'", LineChart.class);
    target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'lineChart2'", LineChart.class);
    target.lineChart3 = Utils.findRequiredViewAsType(source, R.id.lineChart3, "field 'lineChart3'", LineChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleReportActivity target = this.target;
    // unbind clears target first, so it works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltitle = null;
    target.lineChart1 = null;
    target.lineChart2 = null;
    target.lineChart3 = null;
    target.barChart = null;
  }
}
