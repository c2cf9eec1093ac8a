// Stand-in for MPAndroidChart's ChartData: the data sets a chart shows.
package com.github.mikephil.charting.data;

import java.util.List;

public class ChartData<D extends DataSet<? extends Entry>> {
    private final List<D> dataSets;

    public ChartData(List<D> dataSets) {
        this.dataSets = dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public D getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
