// Stand-in for MPAndroidChart's HorizontalBarChart: bars grow to the right, x labels on the left.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Bars follow the entry index, not x, and a negative value gives an empty bar, where
 * MPAndroidChart's HorizontalBarChart places bars by x and draws negative ones leftward.
 */
public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RectF content() {
        float labels = 0;
        for (int i = 0; i < slots(); i++) labels = Math.max(labels, paint.measureText(getXAxis().getFormattedLabel(i)));
        return new RectF(24 + labels, 16, getWidth() - 64, getHeight() - 40);
    }

    @Override
    protected RectF bar(RectF c, int s, int i, float value, float max) {
        float slot = c.height() / slots();
        float height = slot * 0.8f / getData().getDataSetCount();
        float top = c.top + i * slot + slot * 0.1f + s * height;
        return new RectF(c.left, top, c.left + Math.max(0, value) / max * c.width(), top + height);
    }

    @Override
    protected void drawValue(Canvas canvas, RectF bar, String text) {
        canvas.drawText(text, bar.right + 6, bar.centerY() + 8, paint);
    }

    @Override
    protected void drawAxisLabels(Canvas canvas, RectF c) {
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(c.left, c.top, c.left, c.bottom, paint);
        float slot = c.height() / slots();
        for (int i = 0; i < slots(); i++) {
            String label = getXAxis().getFormattedLabel(i);
            canvas.drawText(label, c.left - 8 - paint.measureText(label), c.top + (i + 0.5f) * slot + 8, paint);
        }
    }
}
