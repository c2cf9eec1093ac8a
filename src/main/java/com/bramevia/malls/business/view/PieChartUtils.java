package com.bramevia.malls.business.view;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The review pie of the feedback screen: a ring (hole of half the radius) whose slices take the
 * given colours in order.
 */
public class PieChartUtils {

    public static void initPieChart(PieChart chart) {
        chart.setHoleRadius(50f);
    }

    public static void setPieChartData(PieChart chart, ArrayList<PieEntry> entries, ArrayList<Integer> colors) {
        PieDataSet set = new PieDataSet(entries, "");
        set.setColors(colors);
        chart.setData(new PieData(Collections.singletonList(set)));
    }
}
