// Stand-in for the Baidu Map SDK's GeoCoder: reverse geocoding against the shipped place list
// (core.Places). The address is the nearest place's; the POI list holds the places within
// NEARBY_RADIUS metres, nearest first. Answers arrive on the main thread.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

public class GeoCoder {
    private static final double NEARBY_RADIUS = 2000;
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (listener == null || option.location == null) return false;
        PoiInfo nearest = Places.nearest(option.location);
        String address = null;
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        if (nearest != null) {
            detail.province = nearest.province;
            detail.city = nearest.city;
            detail.district = nearest.area;
            address = nearest.province + nearest.city + nearest.area + nearest.address;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(address, option.location, detail,
                Places.near(option.location, NEARBY_RADIUS));
        Places.deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
