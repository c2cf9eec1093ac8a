/*
 * Lets the user pick a place on a Baidu map and returns it to the calling screen as a name, a
 * region string and coordinates. A pick comes from the device location in
 * MyApplication.mLocationBean, from tapping the map, or from a keyword search. A map tap
 * reverse-geocodes the point and takes the first nearby POI. A search runs within the city passed
 * in the intent and shows its results in a list over the map. Each path writes the shared fields
 * address, location, lat and lng, and the last one to run decides what finishAct returns.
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

public class BaiduMapSelCheckActivity extends BaseActivity {
    @BindView(R.id.mapView)
    public MapView mapView;
    @BindView(R.id.etMLCityPoi)
    public EditText etMLCityPoi;
    @BindView(R.id.lvMLCityPoi)
    public ListView lvSearchPoi;
    @BindView(R.id.llMLMain)
    public LinearLayout llMLMain;
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;


    /**
     * Scratch copy of the last tapped or list-picked point; finishAct returns lat and lng, not
     * these.
     */
    double dLatitude, dLongitude;
    public boolean isAdd;

    public BaiduMap baiduMap;
    public Marker mselectedMarker;

    /**
     * Static, so the results are shared by every instance of this screen and outlive it; the list
     * object is created once and then refilled in place.
     */
    public static List<LocationBean> searchPoiList;
    private SearchPoiAdapter searchPoiAdapter;
    /**
     * Tags for showMapOrSearch: SHOW_SEARCH_RESULT reveals the result list, and any other value
     * hides it and empties searchPoiList.
     */
    public static final int SHOW_MAP = 0, SHOW_SEARCH_RESULT = 1;

    LocationBean currentLocationBean;

    public int tag = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_admin_cmd_add_map;
    }

    /**
     * Result fields read by finishAct; locate overwrites address, lat and lng during onCreate, so
     * an immediate commit returns the device location with an empty location string.
     */
    private String address = "";
    private String location = "";
    private String city = "";
    private double lat = 0d;
    private double lng = 0d;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_admin_cmd_add_map);
        ButterKnife.bind(this);
        Util.setTitleMarginLL(this, lltitle);
        // city limits the keyword search and is passed unchanged to
        // BaiduMapUtilByRacer.getPoiByPoiSearch, even when null.
        city = getIntent().getStringExtra("city");
        // Seeds Constants.currentLocation with fixed coordinates; locateMapToCurrent, reached
        // through initView, centers the map on this value.
        Constants.currentLocation = new BDLocation();
        Constants.currentLocation.setLatitude(34.59);
        Constants.currentLocation.setLongitude(119.16);

        // baiduMap must be set before locate, because locate draws its marker through markeImg on
        // this field.
        baiduMap = mapView.getMap();
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(15f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        locate();
        initListener();
    }

    /**
     * One handler serves both buttons by view id: tvlocation resets the pick to the device
     * location, and tvcommit returns the current pick.
     */
    @OnClick({R.id.tvlocation, R.id.tvcommit})
    public void ontvlocationClick(View v) {
        switch (v.getId()) {
            case R.id.tvlocation:
                locate();
                break;
            case R.id.tvcommit:
                finishAct();
                break;

            default:
                break;
        }
    }

    @Override
    public void goBack(View view) {
        finishAct();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the current pick with RESULT_OK, just like the commit button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAct();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Packs the current pick under the keys result, location, lat and lng and always reports
     * RESULT_OK.
     */
    private void finishAct() {
        Intent intent = new Intent();
        intent.putExtra("result", address);
        intent.putExtra("location", location);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Reads MyApplication.mLocationBean, which must already be non-null or this throws a
     * NullPointerException; it leaves location unchanged and does not clear earlier markers.
     */
    public void locate() {
        currentLocationBean = MyApplication.mLocationBean;
        markeImg(MyApplication.mLocationBean.latitude, MyApplication.mLocationBean.longitude);
        lat = MyApplication.mLocationBean.latitude;
        lng = MyApplication.mLocationBean.longitude;
        address = currentLocationBean.getLocName();
        BaiduMapUtilByRacer.setZoom(15f, baiduMap);
    }

    public void initListener() {
        //主地图点击事件
        mapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Hides any open result list and removes every overlay, so only the new marker
                // remains.
                lvSearchPoi.setVisibility(View.GONE);
                mapView.getMap().clear();
                dLatitude = latLng.latitude;
                dLongitude = latLng.longitude;
                markeImg(dLatitude, dLongitude);
                // The marker stays where the user tapped, while the returned coordinates come from
                // the POI chosen below.
                BaiduMapUtilByRacer.getPoisByGeoCode(dLatitude, dLongitude, new BaiduMapUtilByRacer.GeoCodePoiListener() {
                    @Override
                    public void onGetSucceed(LocationBean locationBean, List<PoiInfo> poiInfoList) {
                        if (poiInfoList == null || poiInfoList.size() <= 0) {
                            Util.showToast(BaiduMapSelCheckActivity.this, "附近没有对应地点，请重新选择！");
                            return;
                        }
                        // Only the first POI is used, for example the first of two nearby shops,
                        // and its own coordinates become lat and lng.
                        PoiInfo poiInfo = poiInfoList.get(0);
                        // Province, city and district, each followed by a space; the list-pick
                        // path builds this without the trailing space.
                        location = locationBean.getProvince() + " " + locationBean.getCity() + " " + locationBean.getDistrict() + " ";
                        address = poiInfo.getName();
                        lat = poiInfo.getLocation().latitude;
                        lng = poiInfo.getLocation().longitude;
                        Util.showToast(BaiduMapSelCheckActivity.this, poiInfo.getAddress() + poiInfo.getName());
                    }

                    @Override
                    public void onGetFailed() {
                        Util.showToast(BaiduMapSelCheckActivity.this, "附近没有对应地点，请重新选择！");
                    }
                });
            }

            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                return false;
            }
        });

        // Tapping the field repeats the search for its current text; a blank field is ignored.
        etMLCityPoi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etMLCityPoi.getText().toString().trim().length() > 0) {
                    getPoiByPoiSearch();
                }
            }
        });
        //关键字搜索事件
        etMLCityPoi.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every change that leaves non-blank text starts a new search; blanking the field
            // empties the results, hides the list and closes the keyboard.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    getPoiByPoiSearch();
                } else {
                    if (searchPoiList != null) {
                        searchPoiList.clear();
                    }
                    showMapOrSearch(SHOW_MAP);
                    hideSoftinput(BaiduMapSelCheckActivity.this);
                }
            }
        });
    }

    /**
     * Centers the map on the point and adds a marker without removing earlier overlays; callers
     * that want a single marker must clear the map first.
     */
    private void markeImg(double Latitude, double Longitude) {
        BaiduMapUtilByRacer.moveToTarget(Latitude, Longitude, baiduMap);
        LatLng toLatLng = new LatLng(Latitude, Longitude);
        BitmapDescriptor toBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_icon);
        MarkerOptions toOption = new MarkerOptions().icon(toBitmap).position(toLatLng);
        baiduMap.addOverlay(toOption);
    }

    public void getPoiByPoiSearch() {
        final String keyword = etMLCityPoi.getText().toString().trim();
        // Requests page 0 of a keyword search limited to city; the results arrive in the listener,
        // possibly after the text has changed again.
        BaiduMapUtilByRacer.getPoiByPoiSearch(city, keyword, 0, new BaiduMapUtilByRacer.PoiSearchListener() {
            @Override
            public void onGetSucceed(List<LocationBean> locationBeanList, PoiResult poiResult) {
                // Drops results that arrive after the field has been cleared or changed.
                if (etMLCityPoi != null && etMLCityPoi.getText().toString().trim().length() > 0
                        && keyword.equals(etMLCityPoi.getText().toString().trim())) {
                    if (searchPoiList == null) {
                        searchPoiList = new ArrayList<LocationBean>();
                    }
                    // Refills the same list object that the adapter was given when it was first
                    // built.
                    searchPoiList.clear();
                    searchPoiList.addAll(locationBeanList);
                    updateCityPoiListAdapter();
                    Toast.makeText(BaiduMapSelCheckActivity.this, "找到结果", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onGetFailed() {
                // On failure only a toast appears; any earlier results stay in the list.
                Toast.makeText(BaiduMapSelCheckActivity.this, "抱歉，未能找到结果", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the adapter once around searchPoiList, and later calls only notify it, which relies
     * on the list being refilled in place rather than replaced.
     */
    public void updateCityPoiListAdapter() {
        if (searchPoiAdapter == null) {
            searchPoiAdapter = new SearchPoiAdapter(this, searchPoiList);
            lvSearchPoi.setAdapter(searchPoiAdapter);
        } else {
            searchPoiAdapter.notifyDataSetChanged();
        }
        showMapOrSearch(SHOW_SEARCH_RESULT);
    }

    /**
     * 显示地图或结果列表
     */
    public void showMapOrSearch(int tag) {
        if (tag == SHOW_SEARCH_RESULT) {
            lvSearchPoi.setVisibility(View.VISIBLE);
        } else {
            lvSearchPoi.setVisibility(View.GONE);
            if (searchPoiList != null) {
                searchPoiList.clear();
            }
        }
    }

    @OnItemClick(R.id.lvMLCityPoi)
    public void onLvMLCityPoiItemClick(AdapterView<?> parent, View view, int position, long id) {
        hideSoftinput(this);
        // position indexes searchPoiList, which still holds the rows shown at click time.
        dLatitude = searchPoiList.get(position).getLatitude();
        dLongitude = searchPoiList.get(position).getLongitude();
        location = searchPoiList.get(position).getProvince() + " " + searchPoiList.get(position).getCity() + " " + searchPoiList.get(position).getDistrict();
        address = searchPoiList.get(position).getLocName();
        lat = dLatitude;
        lng = dLongitude;
        Util.showToast(this, searchPoiList.get(position).getAddStr() + searchPoiList.get(position).getLocName());
        // Moves the camera to the chosen place but leaves the marker from the last tap or locate
        // where it was.
        BaiduMapUtilByRacer.moveToTarget(dLatitude, dLongitude, baiduMap);
        // Must come after every read above, because showing the map clears searchPoiList.
        showMapOrSearch(SHOW_MAP);
    }

    /**
     * Drops a marker at fixed string coordinates through addFirePlaceIconInMap, which recenters
     * the map there at zoom 13.
     */
    public void addFirePlaceIcon() {
        CommandAjxx ajxx = new CommandAjxx();
        ajxx.setLongitude("114");
        ajxx.setLatitude("34");
        addFirePlaceIconInMap(baiduMap, ajxx);
    }

    /**
     * Returns null when either coordinate string is null; a non-numeric string makes
     * Double.parseDouble throw NumberFormatException.
     */
    public static Marker addFirePlaceIconInMap(BaiduMap baiduMap, CommandAjxx ajxx) {

        if (ajxx.getLongitude() == null || ajxx.getLatitude() == null) {
            return null;
        }
        LatLng location = new LatLng(Double.parseDouble(ajxx.getLatitude()),
                Double.parseDouble(ajxx.getLongitude()));
        locateMapToPosition(baiduMap, location);
        // The map is centered before the marker is added; the overlay returned by addOverlay is
        // cast to Marker.
        return (Marker) (baiduMap.addOverlay(new MarkerOptions().position(location)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_icon))));
    }

    /**
     * Zoom defaults to level 13.
     */
    public static void locateMapToPosition(BaiduMap baiduMap, LatLng location) {
        locateMapToPosition(baiduMap, location, 13);
    }

    public static void locateMapToPosition(BaiduMap baiduMap, LatLng location,
                                           int level) {
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(location,
                level);
        // When the map has no status yet, the update built above is discarded and nothing moves.
        if (baiduMap.getMapStatus() == null) {
            return;
        }
        baiduMap.animateMapStatus(status);
    }

    /**
     * Does nothing if the stored location, the map or its status is null; otherwise it animates to
     * the stored point at zoom 13.
     */
    public static void locateMapToCurrent(BaiduMap baiduMap) {
        BDLocation currentLocation = Constants.currentLocation;
        if (currentLocation == null) {
            return;
        }
        if (baiduMap == null) {
            return;
        }
        if (baiduMap.getMapStatus() == null) {
            return;
        }
        LatLng latLng = new LatLng(currentLocation.getLatitude(),
                currentLocation.getLongitude());
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng,
                13));

    }

    /**
     * Hides the keyboard and centers the map on Constants.currentLocation, which onCreate seeded.
     */
    public void initView(boolean isRefresh) {
        Util.hideSoftKeyboard(this);

        locateMapToCurrent(baiduMap);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Baidu MapView needs the activity's onPause, onResume and onDestroy passed on to it.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onDestroy() {
        if (etMLCityPoi != null) {
            etMLCityPoi.setBackgroundResource(0);
            // Once this field is null, the search callback's null check discards results that
            // arrive after the screen is gone.
            etMLCityPoi = null;
        }
        mapView.onDestroy();
        lvSearchPoi = null;
        super.onDestroy();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftinput(Context context) {
        // Closes the keyboard using the search field's window token whatever context is passed, so
        // this must not run after onDestroy nulls that field.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(etMLCityPoi.getWindowToken(), 0);
        }
    }
}
