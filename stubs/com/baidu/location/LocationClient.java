// Stand-in for the Baidu Location SDK's LocationClient: a device that stands at the point given by
// the system properties malls.location.lat / malls.location.lng (default 34.5900, 119.1600), in the
// city malls.location.city with the address malls.location.addr (defaults: the city and address of
// the nearest place of the search stand-in's place list). Each start() reports one fix to the
// registered listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                BDLocation fix = currentFix();
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(fix);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation currentFix() {
        BDLocation fix = new BDLocation();
        fix.setLatitude(Double.parseDouble(System.getProperty("malls.location.lat", "34.5900")));
        fix.setLongitude(Double.parseDouble(System.getProperty("malls.location.lng", "119.1600")));
        fix.setLocType(BDLocation.TypeNetWorkLocation);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        PoiInfo near = Places.nearest(new LatLng(fix.getLatitude(), fix.getLongitude()));
        if (!option.needAddress) {
            fix.fill(40f, time, null, null, null, null, null, null);
        } else if (near == null) {
            fix.fill(40f, time, null, System.getProperty("malls.location.city"), null, null, null,
                    System.getProperty("malls.location.addr"));
        } else {
            fix.fill(40f, time, near.province, System.getProperty("malls.location.city", near.city), near.area,
                    near.address, "在" + near.name + "附近",
                    System.getProperty("malls.location.addr", near.province + near.city + near.area + near.address));
        }
        return fix;
    }
}
