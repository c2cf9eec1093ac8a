// Stand-in for MPAndroidChart's LineChart: each data set as a polyline through its points (the
// space below filled with the set's fill drawable), x labels below, legend at the bottom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Unlike MPAndroidChart's LineChart, points sit at evenly spaced entry indices rather than at
 * their x values. The value range here always includes zero, where the library fits its y axis to
 * the data. The fill drawable is painted whenever it is set, while the library also needs
 * setDrawFilled(true). No value text is drawn beside the points.
 */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private RectF content() {
        return new RectF(24, 32, getWidth() - 24, getHeight() - 64);
    }

    private int slots() {
        int n = 1;
        for (int s = 0; s < getData().getDataSetCount(); s++) {
            n = Math.max(n, getData().getDataSetByIndex(s).getEntryCount());
        }
        return n;
    }

    /** Lowest and highest value, the lowest at most 0. */
    private float[] range() {
        float min = 0, max = 0;
        for (int s = 0; s < getData().getDataSetCount(); s++) {
            LineDataSet set = getData().getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getY());
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        }
        return new float[]{min, max > min ? max : min + 1};
    }

    private float[] point(RectF c, float[] range, int i, float value) {
        float step = slots() > 1 ? c.width() / (slots() - 1) : 0;
        return new float[]{c.left + i * step, c.bottom - (value - range[0]) / (range[1] - range[0]) * c.height()};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getData() == null) return;
        RectF c = content();
        float[] range = range();
        for (int s = 0; s < getData().getDataSetCount(); s++) {
            LineDataSet set = getData().getDataSetByIndex(s);
            if (set.getEntryCount() == 0) continue;
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] p = point(c, range, i, set.getEntryForIndex(i).getY());
                if (i == 0) line.moveTo(p[0], p[1]);
                else line.lineTo(p[0], p[1]);
            }
            if (set.getFillDrawable() != null) {
                Path area = new Path(line);
                area.lineTo(point(c, range, set.getEntryCount() - 1, range[0])[0], c.bottom);
                area.lineTo(c.left, c.bottom);
                area.close();
                canvas.save();
                canvas.clipPath(area);
                set.getFillDrawable().setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                set.getFillDrawable().draw(canvas);
                canvas.restore();
            }
            paint.setColor(set.getColor(0));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] p = point(c, range, i, set.getEntryForIndex(i).getY());
                canvas.drawCircle(p[0], p[1], 5, paint);
            }
        }
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(c.left, c.bottom, c.right, c.bottom, paint);
        for (int i = 0; i < slots(); i++) {
            String label = getXAxis().getFormattedLabel(i);
            canvas.drawText(label, point(c, range, i, range[0])[0] - paint.measureText(label) / 2, c.bottom + 26, paint);
        }
        drawLegend(canvas);
    }

    /** The point nearest to (x, y), if within 40 pixels. */
    @Override
    protected int[] valueAt(float x, float y) {
        RectF c = content();
        float[] range = range();
        int[] best = null;
        double bestDistance = 40;
        for (int s = 0; s < getData().getDataSetCount(); s++) {
            LineDataSet set = getData().getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] p = point(c, range, i, set.getEntryForIndex(i).getY());
                double d = Math.hypot(p[0] - x, p[1] - y);
                if (d <= bestDistance) {
                    bestDistance = d;
                    best = new int[]{s, i};
                }
            }
        }
        return best;
    }
}
