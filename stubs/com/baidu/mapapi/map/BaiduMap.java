// Stand-in for the Baidu Map SDK's BaiduMap: keeps the map status, the overlays, the device
// location layer and the listeners; the MapView draws it and feeds it taps and drags. Status
// changes asked for by the app are reported to the status listener on the main thread.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    /**
     * The reason codes are private here, while the SDK declares them as public constants of
     * OnMapStatusChangeListener, so app code can only compare against the numbers themselves.
     */
    private static final int REASON_GESTURE = 1;
    private static final int REASON_API_ANIMATION = 2;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(34.59, 119.16), 12);
    private OnMapClickListener clickListener;
    private OnMapStatusChangeListener statusListener;
    private OnMapTouchListener touchListener;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update.applyTo(status));
    }

    /**
     * Jumps to the new status at once, exactly as setMapStatus does, whereas the SDK's
     * animateMapStatus moves the map there over an animation.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update.applyTo(status));
    }

    private void changeStatus(final MapStatus next) {
        status = next;
        view.invalidate();
        final OnMapStatusChangeListener l = statusListener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onMapStatusChangeStart(next, REASON_API_ANIMATION);
                l.onMapStatusChange(next);
                l.onMapStatusChangeFinish(next);
            }
        });
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener l) {
        clickListener = l;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) {
        statusListener = l;
    }

    public void setOnMapTouchListener(OnMapTouchListener l) {
        touchListener = l;
    }

    /** The stand-in map has nothing to load: it reports loaded on the main thread. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
        if (myLocationEnabled && myLocationConfiguration != null
                && myLocationConfiguration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            changeStatus(new MapStatus(new LatLng(data.latitude, data.longitude), status.zoom));
        }
    }

    MyLocationData shownLocation() {
        return myLocationEnabled ? myLocationData : null;
    }

    void touched(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(event);
    }

    void clicked(LatLng point) {
        if (clickListener != null) clickListener.onMapClick(point);
    }

    void dragStarted() {
        if (statusListener != null) statusListener.onMapStatusChangeStart(status, REASON_GESTURE);
    }

    void dragged(LatLng target) {
        status = new MapStatus(target, status.zoom);
        view.invalidate();
        if (statusListener != null) statusListener.onMapStatusChange(status);
    }

    void dragFinished() {
        if (statusListener != null) statusListener.onMapStatusChangeFinish(status);
    }

    void destroy() {
        overlays.clear();
        clickListener = null;
        statusListener = null;
        touchListener = null;
    }
}
