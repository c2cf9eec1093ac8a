/*
 * Lets the user pick a place on a Baidu map and returns it to the calling activity, either by
 * tapping the map or by choosing a keyword search result. A tap drops a marker and
 * reverse-geocodes the point, keeping the first nearby POI. Typing runs a POI search in the
 * current city, and its results fill a list shown over the map. Both paths write the same address,
 * location, lat and lng fields, which finishAct packs into a RESULT_OK intent on commit, title
 * back or the back key. The static searchPoiList is shared by the text watcher, the adapter and
 * the list click handler.
 */
package com.bramevia.malls.business.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.SearchPoiAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.entity.CommandAjxx;
import com.bramevia.malls.business.entity.LocationBean;
import com.bramevia.malls.business.utils.BaiduMapUtilByRacer;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapSelActivity extends BaseActivity
{
    public Marker mselectedMarker;
    public int tag = 0;
    public boolean isAdd;
    /**
     * Last tapped or list-chosen point; each path copies it into lat/lng before returning.
     */
    double dLatitude, dLongitude;
    @BindView(R.id.mapView)
    public MapView mapView;
    @BindView(R.id.etMLCityPoi)
    public EditText etMLCityPoi;
    @BindView(R.id.llMLMain)
    public LinearLayout llMLMain;
    @BindView(R.id.lvMLCityPoi)
    public ListView lvSearchPoi;
    /**
     * Static, so it outlives this activity instance. It is only created when null and is otherwise
     * mutated in place, which keeps the adapter built in updateCityPoiListAdapter pointing at the
     * live data.
     */
    public static List<LocationBean> searchPoiList;
    public static final int SHOW_MAP = 0;
    public static final int SHOW_SEARCH_RESULT = 1;
    private SearchPoiAdapter searchPoiAdapter;
    public BaiduMap baiduMap;
    LocationBean currentLocationBean;
    /**
     * Result values sent back by finishAct. locate fills address, lat and lng at startup, but
     * location stays empty until a map tap or list pick succeeds.
     */
    private String address = "";
    private String location = "";
    private double lat = 0;
    private double lng = 0;

    @BindView(R.id.lltitle)
    public LinearLayout lltitle;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_admin_cmd_add_map);
        ButterKnife.bind(this);
        Util.setTitleMarginLL(this, lltitle);

        // Seeds the shared current location with fixed coordinates; locateMapToCurrent later reads
        // it to recenter the map.
        Constants.currentLocation = new BDLocation();
        Constants.currentLocation.setLatitude(34.590000);
        Constants.currentLocation.setLongitude(119.160000);
        baiduMap = mapView.getMap();
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(15.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // locate must run before any search, because getPoiByPoiSearch reads the city from
        // currentLocationBean, which locate assigns.
        locate();
        initListener();
    }

    @OnClick({R.id.tvlocation, R.id.tvcommit})
    public void ontvlocationClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tvlocation:
                locate();
                break;
            case R.id.tvcommit:
                finishAct();
                break;
        }
    }


    @Override
    public void goBack(View view)
    {
        finishAct();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {

            // finishAct has already finished the activity, so the key is reported unhandled and
            // the default back handling is skipped.
            finishAct();
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns whatever the last selection wrote. With no selection, address and coordinates come
     * from locate and location is an empty string.
     */
    private void finishAct()
    {
        Intent intent = new Intent();
        intent.putExtra("result", address);
        intent.putExtra("location", location);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Adds a marker without clearing existing overlays, so pressing tvlocation several times
     * stacks markers at the same spot. It also overwrites any earlier tap or list choice with the
     * app-wide location.
     */
    public void locate()
    {
        currentLocationBean = MyApplication.mLocationBean;
        markeImg(MyApplication.mLocationBean.latitude, MyApplication.mLocationBean.longitude);

        lat = MyApplication.mLocationBean.latitude;
        lng = MyApplication.mLocationBean.longitude;
        address = currentLocationBean.getLocName();
        BaiduMapUtilByRacer.setZoom(15, baiduMap);
    }

    public void initListener()
    {
        // 给地图添加点击事件
        mapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener()
        {
            @Override
            public void onMapClick(LatLng latLng)
            {
                // Hides the search list and removes all overlays, so only the marker for this tap
                // stays on the map.
                lvSearchPoi.setVisibility(View.GONE);
                mapView.getMap().clear();
                dLatitude = latLng.latitude;
                dLongitude = latLng.longitude;
                markeImg(dLatitude, dLongitude);
                // The reverse-geocode result arrives later through the listener; the result fields
                // change only on success with at least one POI.
                BaiduMapUtilByRacer.getPoisByGeoCode(dLatitude, dLongitude, new BaiduMapUtilByRacer.GeoCodePoiListener()
                {
                    @Override
                    public void onGetSucceed(LocationBean locationBean, List<PoiInfo> poiInfoList)
                    {
                        if (poiInfoList != null && poiInfoList.size() > 0)
                        {
                            // The first POI wins. lat/lng become that POI's coordinates, not the
                            // tapped point, so the returned position can differ from the marker.
                            // Here location ends with a trailing space, e.g. "P C D ".
                            PoiInfo poiInfo = poiInfoList.get(0);
                            location = locationBean.getProvince() + " " + locationBean.getCity() + " " + locationBean.getDistrict() + " ";
                            address = poiInfo.getName();
                            lat = poiInfo.getLocation().latitude;
                            lng = poiInfo.getLocation().longitude;
                            Util.showToast(BaiduMapSelActivity.this, poiInfo.getAddress() + poiInfo.getName());
                        }
                        else
                        {
                            Util.showToast(BaiduMapSelActivity.this, "附近没有对应地点，请重新选择！");
                        }
                    }

                    @Override
                    public void onGetFailed()
                    {
                        Util.showToast(BaiduMapSelActivity.this, "附近没有对应地点，请重新选择！");
                    }
                });
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi)
            {
                return false;
            }
        });
        // etMLCityPoi EditText添加点击事件
        etMLCityPoi.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                // Clicking the box re-runs the search for its current non-blank text.
                if (etMLCityPoi.getText().toString().trim().length() > 0)
                {
                    getPoiByPoiSearch();

                }
            }
        });
        // etMLCityPoi EditText文字输入
        etMLCityPoi.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Every edit that leaves non-blank text fires a new search. Clearing the box
                // empties the list, returns to the map and hides the keyboard.
                if (s.toString().trim().length() > 0)
                {
                    getPoiByPoiSearch();
                }
                else
                {
                    if (searchPoiList != null)
                    {
                        searchPoiList.clear();
                    }
                    showMapOrSearch(SHOW_MAP);
                    hideSoftinput(BaiduMapSelActivity.this);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {


            }
        });
    }

    /**
     * Centers the map on the point first, then adds an ic_map_icon marker there.
     */
    private void markeImg(double latitude, double longitude)
    {
        BaiduMapUtilByRacer.moveToTarget(latitude, longitude, baiduMap);
        LatLng latLng = new LatLng(latitude, longitude);
        final BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_icon);
        MarkerOptions markerOptions = new MarkerOptions().icon(bitmap).position(latLng);
        baiduMap.addOverlay(markerOptions);
    }

    /**
     * 获取周边Poi并展示在UI上
     */
    public void getPoiByPoiSearch()
    {
        // The trimmed keyword is captured now so the callback can tell whether its response is
        // stale.
        final String keyword = etMLCityPoi.getText().toString().trim();
        BaiduMapUtilByRacer.getPoiByPoiSearch(currentLocationBean.getCity(), keyword, 0, new BaiduMapUtilByRacer.PoiSearchListener()
        {
            @Override
            public void onGetSucceed(List<LocationBean> locationBeans, PoiResult result)
            {
                // Applies results only if the box still holds the same trimmed keyword. For
                // example, after typing "ab" then "abc", a late reply for "ab" is dropped. The
                // null check covers callbacks that arrive after onDestroy has cleared the field.
                if (etMLCityPoi != null && etMLCityPoi.getText().toString().trim().length() > 0
                        && keyword.equals(etMLCityPoi.getText().toString().trim()))
                {
                    if (searchPoiList == null)
                    {
                        searchPoiList = new ArrayList<>();
                    }
                    searchPoiList.clear();
                    searchPoiList.addAll(locationBeans);
                    updateCityPoiListAdapter();
                    Toast.makeText(BaiduMapSelActivity.this, "找到结果", Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onGetFailed()
            {
                // The failure toast is shown even for an outdated keyword, because no stale check
                // is made here.
                Toast.makeText(BaiduMapSelActivity.this, "抱歉，未能找到结果", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void updateCityPoiListAdapter()
    {
        // The adapter is built once over searchPoiList; later updates only notify it, because the
        // list object itself stays the same.
        if (searchPoiAdapter == null)
        {
            searchPoiAdapter = new SearchPoiAdapter(this, searchPoiList);
            lvSearchPoi.setAdapter(searchPoiAdapter);
        }
        else
        {
            searchPoiAdapter.notifyDataSetChanged();
        }
        showMapOrSearch(SHOW_SEARCH_RESULT);
    }

    /**
     * Any value other than SHOW_SEARCH_RESULT counts as SHOW_MAP, which also empties the shared
     * list.
     */
    public void showMapOrSearch(int op)
    {
        if (op == SHOW_SEARCH_RESULT)
        {
            lvSearchPoi.setVisibility(View.VISIBLE);
        }
        else
        {
            lvSearchPoi.setVisibility(View.GONE);
            if (searchPoiList != null)
            {
                searchPoiList.clear();
            }
        }
    }

    /**
     * position indexes searchPoiList. Every entry read must happen before
     * showMapOrSearch(SHOW_MAP), which clears that list. This path builds location without a
     * trailing space, moves the camera and adds no new marker.
     */
    @OnItemClick(R.id.lvMLCityPoi)
    public void onLvMLCityPoiItemClick(AdapterView<?> parent, View itemView, int position, long id)
    {
        hideSoftinput(BaiduMapSelActivity.this);
        dLatitude = searchPoiList.get(position).getLatitude();
        dLongitude = searchPoiList.get(position).getLongitude();
        location = searchPoiList.get(position).getProvince() + " " + searchPoiList.get(position).getCity() + " " + searchPoiList.get(position).getDistrict();
        address = searchPoiList.get(position).getLocName();
        lat = dLatitude;
        lng = dLongitude;

        Util.showToast(BaiduMapSelActivity.this, searchPoiList.get(position).getAddStr() + searchPoiList.get(position).getLocName());
        BaiduMapUtilByRacer.moveToTarget(dLatitude, dLongitude, baiduMap);
        showMapOrSearch(SHOW_MAP);
    }

    public void addFirePlaceIcon()
    {
        CommandAjxx commandAjxx = new CommandAjxx();
        commandAjxx.setLongitude("114");
        commandAjxx.setLatitude("34");
        addFirePlaceIconInMap(baiduMap, commandAjxx);
    }

    /**
     * Returns null when either coordinate string is null. Non-numeric text makes
     * Double.parseDouble throw NumberFormatException. Otherwise it centers at zoom 13 and returns
     * the added overlay cast to Marker.
     */
    public static Marker addFirePlaceIconInMap(BaiduMap baiduMap, CommandAjxx commandAjxx)
    {
        String latitude = commandAjxx.getLatitude();
        String longitude = commandAjxx.getLongitude();
        if (latitude == null || longitude == null)
        {
            return null;
        }
        double la = Double.parseDouble(latitude);
        double lg = Double.parseDouble(longitude);
        LatLng latLng = new LatLng(la, lg);
        locateMapToPosition(baiduMap, latLng);

        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_icon)).position(latLng);
        return (Marker) baiduMap.addOverlay(markerOptions);
    }


    public static void locateMapToPosition(BaiduMap baiduMap, LatLng p)
    {
        locateMapToPosition(baiduMap, p, 13);
    }

    /**
     * The update is built first, but nothing animates if the map has no status yet.
     */
    public static void locateMapToPosition(BaiduMap baiduMap, LatLng p, int n)
    {
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(p, n);
        if (baiduMap.getMapStatus() == null)
        {
            return;
        }
        baiduMap.animateMapStatus(status);
    }

    /**
     * 使百度地图归位
     */
    public static void locateMapToCurrent(BaiduMap baiduMap)
    {
        BDLocation bdLocation = Constants.currentLocation;
        if (bdLocation == null)
        {
            return;
        }
        if (baiduMap == null)
        {
            return;
        }
        if (baiduMap.getMapStatus() == null)
        {
            return;
        }
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(
                new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 13);
        baiduMap.animateMapStatus(status);
    }

    public void initView(boolean isBusiness)
    {
        Util.hideSoftKeyboard(this);
        locateMapToCurrent(baiduMap);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The MapView must receive the activity's pause and resume calls so the map stops and
        // restarts drawing with the screen.
        mapView.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onDestroy()
    {
        // The views are nulled after use. The search callback's null check on etMLCityPoi depends
        // on this.
        if (etMLCityPoi != null)
        {
            etMLCityPoi.setBackgroundResource(0);
            etMLCityPoi = null;
        }
        mapView.onDestroy();
        lvSearchPoi = null;
        super.onDestroy();


    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.act_admin_cmd_add_map;
    }

    /**
     * Uses etMLCityPoi's window token, so it must not run after onDestroy has nulled that field.
     * Hiding is attempted only when the input manager reports itself active.
     */
    public void hideSoftinput(Context con)
    {
        InputMethodManager im = (InputMethodManager) con
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (im.isActive())
        {
            im.hideSoftInputFromWindow(etMLCityPoi.getWindowToken(), 0);

        }

    }

}
