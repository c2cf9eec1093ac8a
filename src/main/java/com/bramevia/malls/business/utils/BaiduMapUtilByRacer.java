/*
 * Static helpers around the Baidu map SDK: two animate a given BaiduMap, and two start one-shot
 * searches whose results reach a caller's listener. Each search creates its own GeoCoder or
 * PoiSearch, registers an anonymous listener, then sends the request. The listener destroys the
 * searcher as soon as its result arrives, so a searcher serves a single request. Results are
 * copied into LocationBean objects, and the raw Baidu POI list or PoiResult is passed along with
 * them.
 */
package com.bramevia.malls.business.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bramevia.malls.business.entity.LocationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Baidu map helpers: move and zoom the map, reverse-geocode a point, search places in a city.
 * Results come back on the main thread through the listeners below.
 */
public class BaiduMapUtilByRacer {

    /**
     * Callback of getPoisByGeoCode; for each reverse-geocode result that arrives, exactly one of
     * its two methods is called.
     */
    public interface GeoCodePoiListener {
        void onGetSucceed(LocationBean locationBean, List<PoiInfo> poiInfoList);

        void onGetFailed();
    }

    /**
     * Callback of getPoiByPoiSearch; onGetFailed covers both a null result and any error code
     * other than NO_ERROR.
     */
    public interface PoiSearchListener {
        void onGetSucceed(List<LocationBean> locationBeans, PoiResult result);

        void onGetFailed();
    }

    /**
     * Animates only the centre; the zoom level stays as it is.
     */
    public static void moveToTarget(double lat, double lng, BaiduMap baiduMap) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lat, lng)));
    }

    /**
     * Animates to an absolute zoom level and keeps the current centre.
     */
    public static void setZoom(float zoom, BaiduMap baiduMap) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
    }

    /**
     * The LocationBean holds the point with its province, city and district, and the address as
     * locName and addStr; the list holds the places near the point, nearest first.
     */
    public static void getPoisByGeoCode(final double lat, final double lng, final GeoCodePoiListener listener) {
        // A fresh GeoCoder per call, so two lookups running at once never share a listener.
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            // Forward geocoding is never requested here, so this callback is left empty.
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Destroyed before the error check, so the coder is freed on the failure path as
                // well as on success.
                geoCoder.destroy();
                // Only an exact NO_ERROR counts as success; any other code goes to onGetFailed.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    listener.onGetFailed();
                    return;
                }
                LocationBean bean = new LocationBean();
                bean.setProvince(result.getAddressDetail().province);
                bean.setCity(result.getAddressDetail().city);
                bean.setDistrict(result.getAddressDetail().district);
                // The bean keeps the coordinates that were asked for, not a point taken from the
                // result.
                bean.setLatitude(lat);
                bean.setLongitude(lng);
                // The same full address string goes into both locName and addStr.
                bean.setLocName(result.getAddress());
                bean.setAddStr(result.getAddress());
                // The POI list is handed on as Baidu returns it, unlike getPoiByPoiSearch, which
                // converts every place.
                listener.onGetSucceed(bean, result.getPoiList());
            }
        });
        // The request is sent only after the listener is registered, so its reply always has a
        // receiver.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(lat, lng)));
    }

    /**
     * Each place becomes a LocationBean: name as locName, address as addStr, with its province,
     * city, district and point. No place found calls onGetFailed.
     */
    public static void getPoiByPoiSearch(String city, String keyword, int pageNum, final PoiSearchListener listener) {
        // As with the geocoder, one PoiSearch per call, destroyed inside its result callback.
        final PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                poiSearch.destroy();
                // Same rule as the geocoder: anything but NO_ERROR, including no match, ends in
                // onGetFailed.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    listener.onGetFailed();
                    return;
                }
                List<LocationBean> beans = new ArrayList<>();
                // Beans follow the order of getAllPoi, so beans.get(i) describes
                // result.getAllPoi().get(i).
                for (PoiInfo poi : result.getAllPoi()) {
                    LocationBean bean = new LocationBean();
                    bean.setLocName(poi.name);
                    bean.setAddStr(poi.address);
                    bean.setProvince(poi.province);
                    bean.setCity(poi.city);
                    // PoiInfo keeps the district in its area field.
                    bean.setDistrict(poi.area);
                    bean.setLatitude(poi.location.latitude);
                    bean.setLongitude(poi.location.longitude);
                    beans.add(bean);
                }
                // The raw PoiResult goes along so the caller can read paging data and ask for the
                // next pageNum.
                listener.onGetSucceed(beans, result);
            }

            // Detail and indoor searches are never started here, so these three callbacks stay
            // empty.
            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }
        });
        // pageNum picks which page of matches comes back; a caller pages by calling again with the
        // next number.
        poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword).pageNum(pageNum));
    }
}
