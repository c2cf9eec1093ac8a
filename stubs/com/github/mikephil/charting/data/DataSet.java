// Stand-in for MPAndroidChart's DataSet: a labelled series of entries and its colours (one colour
// per entry, repeating).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * New sets are grey here, while MPAndroidChart's data sets start light blue.
 */
public class DataSet<E extends Entry> {
    private final List<E> entries;
    private final String label;
    private List<Integer> colors = Collections.singletonList(0xFF888888);

    public DataSet(List<E> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public E getEntryForIndex(int index) {
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        colors = Collections.singletonList(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = new ArrayList<>(colors);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
