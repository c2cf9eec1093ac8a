// Stand-in for MPAndroidChart's BarChart: vertical bars, the data sets side by side at each x
// position, each bar labelled with its value, x labels below, legend at the bottom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

/**
 * Unlike MPAndroidChart's BarChart, bars sit at their entry index rather than their x value, and
 * several data sets stand side by side where the library overlaps them unless groupBars is called.
 * A negative value draws an empty bar here, while the library draws it below zero. The x labels
 * sit below the bars, while the library's x axis defaults to the top.
 */
public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected RectF content() {
        return new RectF(16, 32, getWidth() - 16, getHeight() - 64);
    }

    protected int slots() {
        int n = 1;
        for (int s = 0; s < getData().getDataSetCount(); s++) {
            n = Math.max(n, getData().getDataSetByIndex(s).getEntryCount());
        }
        return n;
    }

    private float max() {
        float max = 0;
        for (int s = 0; s < getData().getDataSetCount(); s++) {
            BarDataSet set = getData().getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getY());
        }
        return max > 0 ? max : 1;
    }

    /** The bar of entry i of data set s: the slot's width shared by the sets, 10% gap each side. */
    protected RectF bar(RectF c, int s, int i, float value, float max) {
        float slot = c.width() / slots();
        float width = slot * 0.8f / getData().getDataSetCount();
        float left = c.left + i * slot + slot * 0.1f + s * width;
        return new RectF(left, c.bottom - Math.max(0, value) / max * c.height(), left + width, c.bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getData() == null) return;
        RectF c = content();
        float max = max();
        for (int s = 0; s < getData().getDataSetCount(); s++) {
            BarDataSet set = getData().getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float v = set.getEntryForIndex(i).getY();
                RectF r = bar(c, s, i, v, max);
                paint.setColor(set.getColor(i));
                canvas.drawRect(r, paint);
                paint.setColor(Color.DKGRAY);
                drawValue(canvas, r, format(v));
            }
        }
        drawAxisLabels(canvas, c);
        drawLegend(canvas);
    }

    protected void drawValue(Canvas canvas, RectF bar, String text) {
        canvas.drawText(text, bar.centerX() - paint.measureText(text) / 2, bar.top - 4, paint);
    }

    protected void drawAxisLabels(Canvas canvas, RectF c) {
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(c.left, c.bottom, c.right, c.bottom, paint);
        float slot = c.width() / slots();
        for (int i = 0; i < slots(); i++) {
            String label = getXAxis().getFormattedLabel(i);
            canvas.drawText(label, c.left + (i + 0.5f) * slot - paint.measureText(label) / 2, c.bottom + 26, paint);
        }
    }

    @Override
    protected int[] valueAt(float x, float y) {
        RectF c = content();
        float max = max();
        for (int s = 0; s < getData().getDataSetCount(); s++) {
            BarDataSet set = getData().getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (bar(c, s, i, set.getEntryForIndex(i).getY(), max).contains(x, y)) return new int[]{s, i};
            }
        }
        return null;
    }
}
