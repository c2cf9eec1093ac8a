// Stand-in for MPAndroidChart's ValueFormatter: the text shown for an axis position.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
