// Stand-in for MPAndroidChart's IndexAxisValueFormatter: position i shows the i-th label.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> labels;

    public IndexAxisValueFormatter(Collection<String> labels) {
        this.labels = new ArrayList<>(labels);
    }

    @Override
    public String getFormattedValue(float value) {
        // Here 1.6 gives label 2, while the library gives "" when the rounded and truncated values
        // differ.
        int i = Math.round(value);
        return i >= 0 && i < labels.size() && labels.get(i) != null ? labels.get(i) : "";
    }
}
