package com.bramevia.malls.business.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.MyShopListAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.LocationBean;
import com.bramevia.malls.business.entity.StoreMainEntity;
import com.bramevia.malls.business.task.ActivityTask;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyShopActivity extends BaseActivity implements SensorEventListener {

    // 定位相关
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    MapView mMapView;
    BaiduMap mBaiduMap;
    boolean isFirstLoc = true;
    // UI相关
    RadioGroup.OnCheckedChangeListener radioButtonListener;
    private SensorManager mSensorManager;
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    private MyLocationData locData;
    private float direction;
    public static LocationBean mLocationBean;
    public static double mCurrentLat = 0.0;
    public static double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    private static final int accuracyCircleFillColor = 0xAAFFFF88;
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.mlselshop)
    public ListView mlselshop;
    private MyReceiver myReceiver;

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(10 * 1000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
        myReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter(Constants.BROADCAST_UPDATE_SUCCESS);
        MyShopActivity.this.registerReceiver(myReceiver, filter);

    }

    private static double parseDistance(String distance) {
        try {
            return Double.parseDouble(distance);
        } catch (Exception e) {
            return Double.MAX_VALUE;
        }
    }

    public void getShopData() {
        ActivityTask task = new ActivityTask(this, null, ActivityTask.ActivityType.indexgetStore);
        task.loadData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_myshop;
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        double x = event.values[SensorManager.DATA_X];
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(mCurrentLat)
                    .longitude(mCurrentLon)
                    .build();
            mBaiduMap.setMyLocationData(locData);
        }
        lastX = x;
    }


    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            mLocationBean = new LocationBean();
            mLocationBean.setProvince(location.getProvince());
            mLocationBean.setCity(location.getCity());
            mLocationBean.setDistrict(location.getDistrict());
            mLocationBean.setStreet(location.getStreet());
            mLocationBean.setLatitude(location.getLatitude());
            mLocationBean.setLongitude(location.getLongitude());
            mLocationBean.setTime(location.getTime());
            mLocationBean.setLocType(location.getLocType());
            mLocationBean.setRadius(location.getRadius());
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                mLocationBean.setSpeed(location.getSpeed());
                mLocationBean.setSatellite(location.getSatelliteNumber());
                mLocationBean.setDirection(location.getDirection());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                mLocationBean.setLocName(location.getStreet());
                mLocationBean.setOperationers(location.getOperators());
            }
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(15.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            LatLng latLng = new LatLng(mCurrentLat, mCurrentLon);
            if (MyApplication.storeMainEntitiesreal != null && MyApplication.storeMainEntitiesreal.size() > 0) {
                List<StoreMainEntity> storeMainEntities = new ArrayList<>();
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_map_icon);
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                mBaiduMap.clear();
                for (StoreMainEntity renEntity : MyApplication.storeMainEntitiesreal
                        ) {
                    if (renEntity.getId().equals("0")) continue;
                    if (!TextUtils.isEmpty(renEntity.getLatitude()) && !TextUtils.isEmpty(renEntity.getLongitude())) {
                        LatLng point =
                                new LatLng(Double.parseDouble(renEntity
                                        .getLatitude()), Double
                                        .parseDouble(renEntity.getLongitude()));
                        double distance = DistanceUtil.getDistance(latLng, point);

                        renEntity.setDistance("" + Util.doubleSave2Count(distance));
                        //构建MarkerOption，用于在地图上添加Marker
                        MarkerOptions option = new MarkerOptions()
                                .icon(bitmap)
                                .position(point);
                        //在地图上添加Marker，并显示
                        mBaiduMap.addOverlay(option);
                        builder.include(point);

                    }
                    storeMainEntities.add(renEntity);
                }
                Collections.sort(storeMainEntities, new Comparator<StoreMainEntity>() {
                    @Override
                    public int compare(StoreMainEntity o1, StoreMainEntity o2) {
                        try {
                            return Double.compare(parseDistance(o1.getDistance()), parseDistance(o2.getDistance()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }
                });
                MyShopListAdapter myShopListAdapter = new MyShopListAdapter(MyShopActivity.this, storeMainEntities);
                mlselshop.setAdapter(myShopListAdapter);
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        //为系统的方向传感器注册监听器
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onStop() {
        //取消注册传感器监听
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        MyShopActivity.this.unregisterReceiver(myReceiver);
        super.onDestroy();
    }

    public void reloadSuccessData(ReturnMap returnMap) {
        LatLng latLng = new LatLng(mCurrentLat, mCurrentLon);
        if (MyApplication.storeMainEntitiesreal != null && MyApplication.storeMainEntitiesreal.size() > 0) {
            List<StoreMainEntity> storeMainEntities = new ArrayList<>();
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_map_icon);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            mBaiduMap.clear();
            for (StoreMainEntity renEntity : MyApplication.storeMainEntitiesreal
                    ) {
                if (renEntity.getId().equals("0")) continue;
                if (!TextUtils.isEmpty(renEntity.getLatitude()) && !TextUtils.isEmpty(renEntity.getLongitude())) {
                    LatLng point =
                            new LatLng(Double.parseDouble(renEntity
                                    .getLatitude()), Double
                                    .parseDouble(renEntity.getLongitude()));
                    double distance = DistanceUtil.getDistance(latLng, point);

                    renEntity.setDistance("" + Util.doubleSave2Count(distance));
                    //构建MarkerOption，用于在地图上添加Marker
                    MarkerOptions option = new MarkerOptions()
                            .icon(bitmap)
                            .position(point);
                    //在地图上添加Marker，并显示
                    mBaiduMap.addOverlay(option);

                    builder.include(point);
                }
                storeMainEntities.add(renEntity);
            }
            Collections.sort(storeMainEntities, new Comparator<StoreMainEntity>() {
                @Override
                public int compare(StoreMainEntity o1, StoreMainEntity o2) {
                    try {
                        return Double.compare(parseDistance(o1.getDistance()), parseDistance(o2.getDistance()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            });
            MyShopListAdapter myShopListAdapter = new MyShopListAdapter(this, storeMainEntities);
            mlselshop.setAdapter(myShopListAdapter);

        }
    }

    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Constants.BROADCAST_UPDATE_SUCCESS)) {
                getShopData();
            }
        }
    }
}
