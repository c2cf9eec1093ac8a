// Stand-in for MPAndroidChart's Chart: a plain view that holds its data and draws it; a tap tells
// the value-selected listener which value it hit (or none), a drag goes to onDrag.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Unlike MPAndroidChart's Chart, a chart without data draws nothing instead of the library's
 * no-data text, and no description label is drawn. A tap only reports the hit to the listener and
 * does not mark the value as highlighted. Moves only reach onDrag, where the library's bar and
 * line charts drag and pinch-zoom.
 */
public abstract class Chart<D extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private D data;
    private OnChartValueSelectedListener listener;
    private float lastX, lastY, downX, downY;
    private boolean dragging;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(22);
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    public D getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** {data set index, entry index} of the value drawn at (x, y), or null. */
    protected abstract int[] valueAt(float x, float y);

    protected void onDrag(float fromX, float fromY, float toX, float toY) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    onDrag(lastX, lastY, event.getX(), event.getY());
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging && listener != null) {
                    int[] hit = data == null ? null : valueAt(event.getX(), event.getY());
                    if (hit == null) {
                        listener.onNothingSelected();
                    } else {
                        Entry e = data.getDataSetByIndex(hit[0]).getEntryForIndex(hit[1]);
                        // The library's Highlight also carries the entry's x and y; this one holds
                        // only the data set index.
                        listener.onValueSelected(e, new Highlight(hit[0]));
                    }
                }
                break;
        }
        return true;
    }

    /** One row of coloured squares with the data set labels along the bottom edge. */
    protected void drawLegend(Canvas canvas) {
        float x = 16, y = getHeight() - 12;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            DataSet<? extends Entry> set = data.getDataSetByIndex(s);
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            paint.setColor(set.getColor(0));
            canvas.drawRect(x, y - 16, x + 16, y, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel(), x + 22, y, paint);
            x += 40 + paint.measureText(set.getLabel());
        }
    }

    protected static String format(float v) {
        return v == Math.round(v) ? String.valueOf(Math.round(v)) : String.format("%.2f", v);
    }
}
