// Stand-in for the Baidu Map SDK's MapView: a plain view with no base map. It draws the map's
// markers and the device location around the map centre (Web Mercator scale for the zoom),
// turns a tap into a map click at the tapped point and a drag into a move of the centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean scaleControl = true;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        scaleControl = options.scaleControl;
        init(context);
    }

    private void init(Context context) {
        BitmapDescriptorFactory.context = context.getApplicationContext();
        setWillNotDraw(false);
        setBackgroundColor(0xFFE8EEE0);
        paint.setTextSize(24);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scaleControl = show;
        invalidate();
    }

    /**
     * This does nothing here, and neither does onPause, while the SDK's MapView resumes and pauses
     * its map rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    private double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, map.getMapStatus().zoom));
    }

    private float[] toPixel(LatLng p) {
        LatLng c = map.getMapStatus().target;
        double d = degreesPerPixel();
        double cos = Math.cos(Math.toRadians(c.latitude));
        return new float[]{(float) (getWidth() / 2f + (p.longitude - c.longitude) / d),
                (float) (getHeight() / 2f - (p.latitude - c.latitude) / (d * cos))};
    }

    private LatLng toLatLng(float x, float y) {
        LatLng c = map.getMapStatus().target;
        double d = degreesPerPixel();
        double cos = Math.cos(Math.toRadians(c.latitude));
        return new LatLng(c.latitude - (y - getHeight() / 2f) * d * cos, c.longitude + (x - getWidth() / 2f) * d);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MyLocationData me = map.shownLocation();
        if (me != null) {
            float[] p = toPixel(new LatLng(me.latitude, me.longitude));
            double metresPerPixel = degreesPerPixel() * 111320 * Math.cos(Math.toRadians(me.latitude));
            paint.setColor(0x332F80ED);
            canvas.drawCircle(p[0], p[1], (float) Math.max(12, me.accuracy / metresPerPixel), paint);
            paint.setColor(0xFF2F80ED);
            canvas.drawCircle(p[0], p[1], 10, paint);
        }
        for (Overlay o : map.getOverlays()) {
            Marker m = (Marker) o;
            if (m.getPosition() == null) continue;
            float[] p = toPixel(m.getPosition());
            Bitmap b = m.getIcon() == null ? null : m.getIcon().getBitmap();
            if (b != null) {
                canvas.drawBitmap(b, p[0] - b.getWidth() / 2f, p[1] - b.getHeight(), null);
            } else {
                paint.setColor(0xFFE53935);
                canvas.drawCircle(p[0], p[1], 12, paint);
            }
        }
        if (scaleControl) {
            double metres = degreesPerPixel() * 111320 * Math.cos(Math.toRadians(map.getMapStatus().target.latitude)) * 100;
            paint.setColor(Color.DKGRAY);
            paint.setStrokeWidth(3);
            float y = getHeight() - 16;
            canvas.drawLine(16, y, 116, y, paint);
            canvas.drawText(Math.round(metres) + " m", 16, y - 8, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touched(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    map.dragStarted();
                }
                if (dragging) {
                    map.dragged(toLatLng(getWidth() / 2f - (event.getX() - lastX), getHeight() / 2f - (event.getY() - lastY)));
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.dragFinished();
                } else {
                    performClick();
                    map.clicked(toLatLng(event.getX(), event.getY()));
                }
                break;
        }
        return true;
    }
}
