// Stand-in for MPAndroidChart's PieChart: one slice per entry of the first data set, sized by its
// value and labelled with its label, around a hole of the given radius (percent of the pie);
// a drag turns the pie when rotation is enabled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Unlike MPAndroidChart's PieChart, the hole radius starts at 0 and rotation starts disabled,
 * where the library defaults to a 50 percent hole with rotation on. No slice values, translucent
 * ring or legend are drawn.
 */
public class PieChart extends Chart<PieData> {
    private float rotation = 270;
    private float holeRadius;
    private boolean rotationEnabled;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - 16;
    }

    private float total(PieDataSet set) {
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getValue();
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getData() == null || getData().getDataSetCount() == 0) return;
        PieDataSet set = getData().getDataSetByIndex(0);
        float total = total(set), r = radius(), cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (total <= 0 || r <= 0) return;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float start = rotation;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * 360;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null) {
                double mid = Math.toRadians(start + sweep / 2);
                float lr = r * (0.5f + holeRadius / 200f);
                paint.setColor(Color.WHITE);
                canvas.drawText(label, cx + (float) Math.cos(mid) * lr - paint.measureText(label) / 2,
                        cy + (float) Math.sin(mid) * lr + 8, paint);
            }
            start += sweep;
        }
        if (holeRadius > 0) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
        }
    }

    private float angleOf(float x, float y) {
        return (float) ((Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f)) + 360) % 360);
    }

    @Override
    protected void onDrag(float fromX, float fromY, float toX, float toY) {
        if (!rotationEnabled) return;
        rotation = (rotation + angleOf(toX, toY) - angleOf(fromX, fromY) + 360) % 360;
        invalidate();
    }

    @Override
    protected int[] valueAt(float x, float y) {
        if (getData().getDataSetCount() == 0) return null;
        PieDataSet set = getData().getDataSetByIndex(0);
        float r = radius(), total = total(set);
        double d = Math.hypot(x - getWidth() / 2f, y - getHeight() / 2f);
        if (total <= 0 || d > r || d < r * holeRadius / 100f) return null;
        float angle = (angleOf(x, y) - rotation + 720) % 360, start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += set.getEntryForIndex(i).getValue() / total * 360;
            if (angle < start) return new int[]{0, i};
        }
        return null;
    }
}
