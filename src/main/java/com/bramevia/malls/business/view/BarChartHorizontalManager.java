/*
 * Fills a given horizontal bar chart from a list of goods rows; each call replaces the chart's
 * data with a single new data set in the given colour.
 */
package com.bramevia.malls.business.view;

import com.bramevia.malls.business.entity.EquipmentList;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stock per goods as a horizontal bar chart: one bar per row, labelled with the goods name.
 */
public class BarChartHorizontalManager {
    private HorizontalBarChart chart;

    public BarChartHorizontalManager(HorizontalBarChart chart) {
        this.chart = chart;
    }

    public void showBarChart(List<EquipmentList> list, String name, int color) {
        List<BarEntry> entries = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // x is the row index, so IndexAxisValueFormatter shows labels[i] beside bar i, and the
            // bar's length is getNumber.
            entries.add(new BarEntry(i, list.get(i).getNumber()));
            labels.add(list.get(i).getGoods_name());
        }
        BarDataSet set = new BarDataSet(entries, name);
        set.setColor(color);
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        // An empty list gives an empty data set and no axis labels.
        chart.setData(new BarData(Collections.singletonList(set)));
    }
}
