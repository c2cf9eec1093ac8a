/*
 * Wraps one LineChart: showLineChart replaces its data with one data set built from a list, and
 * the other two methods work on that chart. setChartFillDrawable reads data set 0, so it must
 * follow showLineChart. setMarkerView only installs a listener that reads labels and data when a
 * point is tapped, so it may be called first.
 */
package com.bramevia.malls.business.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bramevia.malls.business.entity.ProductLine;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Line chart of a daily figure: one point per ProductLine (value over trade date), in one colour,
 * optionally filled below; a tapped point shows its date, name and value.
 */
public class CubicLineChartManager {
    private LineChart chart;

    public CubicLineChartManager(LineChart chart) {
        this.chart = chart;
    }

    public void showLineChart(List<ProductLine> list, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // x is the list index and y is the value cast to float, so point i lines up with
            // dates[i].
            entries.add(new Entry(i, (float) list.get(i).getValue()));
            dates.add(list.get(i).getTradeDate());
        }
        LineDataSet set = new LineDataSet(entries, name);
        set.setColor(color);
        // The formatter maps x = i back to the trade date of row i.
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(dates));
        chart.setData(new LineData(Collections.singletonList(set)));
    }

    /** Fills below the line shown by showLineChart. */
    public void setChartFillDrawable(Drawable drawable) {
        // invalidate redraws the chart so the new fill shows at once.
        chart.getData().getDataSetByIndex(0).setFillDrawable(drawable);
        chart.invalidate();
    }

    public void setMarkerView(final Context context) {
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The text is the tapped point's x label, a space, then the data set's label
                // joined directly to the value: date "05-01", set "Sales" and y 12.5 give "05-01
                // Sales12.5".
                Toast.makeText(context, chart.getXAxis().getFormattedLabel(e.getX()) + " "
                        + chart.getData().getDataSetByIndex(h.getDataSetIndex()).getLabel() + e.getY(),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }
}
