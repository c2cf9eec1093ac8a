package com.bramevia.malls.business.view;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Grouped bar chart of the sales report: one data set per map entry, in insertion order, coloured
 * by position in the colour list; x positions labelled from xValues.
 */
public class BarChartSRManager {
    private BarChart chart;

    public BarChartSRManager(BarChart chart) {
        this.chart = chart;
    }

    public void showBarChart(List<String> xValues, LinkedHashMap<String, List<Float>> series, List<Integer> colors) {
        List<BarDataSet> sets = new ArrayList<>();
        for (Map.Entry<String, List<Float>> serie : series.entrySet()) {
            List<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < serie.getValue().size(); i++) {
                entries.add(new BarEntry(i, serie.getValue().get(i)));
            }
            BarDataSet set = new BarDataSet(entries, serie.getKey());
            set.setColor(colors.get(sets.size()));
            sets.add(set);
        }
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValues));
        chart.setData(new BarData(sets));
    }
}
