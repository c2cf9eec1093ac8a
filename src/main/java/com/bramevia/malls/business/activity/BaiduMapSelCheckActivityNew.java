/*
 * Lets the user pick an address on a Baidu map and hands it back to the caller as an activity
 * result. A fix from the LocationClient starts things off: the map's centre is reverse-geocoded
 * and the nearby POIs fill the address list, with the first row preselected. A lifted touch on the
 * map always repeats that lookup, and a finished map move repeats it only while isFirstLocation is
 * armed. Two separate searches exist: the box behind mEtInputSearch sends a keyword to a city POI
 * search when it contains 市, or to a suggestion search otherwise, and both fill the same address
 * list; the etMLCityPoi box runs a utility search whose results show in an overlay list above the
 * map. The fields address, location, lat and lng hold the current choice, the selection paths
 * overwrite them, and the commit button returns them.
 */
package com.bramevia.malls.business.activity;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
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
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.JobAddressAdapter;
import com.bramevia.malls.business.adapter.SearchPoiAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.entity.CommandAjxx;
import com.bramevia.malls.business.entity.LocationBean;
import com.bramevia.malls.business.entity.LocationGpsBean;
import com.bramevia.malls.business.utils.BaiduMapUtilByRacer;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.MyGetSuggResultListener;
import com.bramevia.malls.business.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */
public class BaiduMapSelCheckActivityNew extends BaseActivity {


  /**
   * Static, so one list is shared by every instance; it stays null until the first successful
   * overlay search and is cleared whenever showMapOrSearch switches back to the map.
   */
  public static  List<LocationBean> searchPoiList ;
  /**
   * Modes for showMapOrSearch; any other value falls into the default branch and acts as SHOW_MAP.
   */
  public static final int SHOW_MAP=0;
  public static final int SHOW_SEARCH_RESULT=1;

  // -------------------------------------------百度地图---------------------------------------------------------
  public float radius = 160f;
  /**
   * Rebuilt on every onStart by initLocation, which stops the old client first.
   */
  public LocationClient mLocationClient = null;
  private BaiduMap mbaiduMap;
  private MapView mBaiduMapView;
  private boolean locationTag;
  //
  private EditText mEtInputSearch;
  private ListView mLvAddressNews;
  /**
   * Row last chosen in the address list; stays null until a list fill or click selects one.
   */
  private LocationGpsBean selectGpsBean;
  /**
   * Replaced by a new adapter on each list fill rather than refreshed.
   */
  private JobAddressAdapter mAdapter;
  private ImageView mIvMapCenter;
  /**
   * Rows behind mLvAddressNews; setSelectP indexes it by list position, so it must hold the same
   * rows as the adapter on screen. setBaseAdater refills it in place, and setArrayAdater points it
   * at the suggestion list.
   */
  private List<LocationGpsBean> jobAddress = new ArrayList<>();
  //百度搜索
  private PoiSearch mPoiSearch ;
  private SuggestionSearch mSuggestionSearch;
  /**
   * GeoCoder created lazily by coordinateToAddress and reused for every reverse lookup.
   */
  private GeoCoder  mSearch;
  //
  private boolean isFirstLocation = false;
  private Runnable mRunnable;
  //----------------------------------------------------------------------------------------------


  public   String mCity;
  /**
   * Last fix from the location client, used by moveToCenter; both are 0.0 until the first fix
   * arrives.
   */
  private double mCurrLatitude;
  private double mCurrLongitude;

  private int mShowGpsDialogTime = 2 * 1000;

  /**
   * Registered in initWidget on the location-providers setting and unregistered in onDestroy; the
   * callback only reads whether the GPS provider is enabled.
   */
  ContentObserver mGpsMonitor = new ContentObserver(null) {
    @Override
    public void onChange(boolean selfChange) {
      super.onChange(selfChange);
      boolean enabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
  };

  /**
   * address is the chosen place's name and location its description; together with lat and lng
   * they form the result sent by the commit button.
   */
  private String address = "";
  LocationBean currentLocationBean;
  private String location = "";
  private String city = "";
  /**
   * Start at 0.0, so a commit before any fix or selection returns 0.0 for both coordinates.
   */
  private double lat = 0.0;
  private double lng = 0.0;
  private LocationManager mLocationManager;

  /**
   * Bound by ButterKnife and set to null in onDestroy, which is why the late search callback
   * checks it for null.
   */
  @BindView(R.id.etMLCityPoi) public EditText etMLCityPoi;
  @BindView(R.id.lvMLCityPoi) public ListView lvSearchPoi;
  @BindView(R.id.llMLMain)    public LinearLayout llMLMain;

  @BindView(R.id.lltitle)    public LinearLayout lltitle;

  /**
   * 为true时在onStart中重新启动定位
   */
  private boolean xiaomiIsDenied = false;

  @Override
  protected int getLayoutId() {
    return R.layout.usercenter_edit_seletejobaddress;
  }

  /** 是否响应当前搜索 */
  private boolean mIsCurrSearchAction = false;


  /**
   * Called last from initWidget, after the views and listeners exist.
   */
  public void initData() {

  }


  /**
   * Order matters here: the map view and mbaiduMap must exist, and the views must be found, before
   * initListener registers listeners on them.
   */
  @Override
  public void initWidget() {

    Util.setTitleMarginLL(this,lltitle);
    mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
    // Watches the location-provider setting so mGpsMonitor is told when GPS is switched.
    getContentResolver()
        .registerContentObserver(Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED),
            false,  mGpsMonitor);

    // Built-in zoom and scale controls are turned off at creation; beginLocation later shows the
    // scale again.
    BaiduMapOptions bdOption = new BaiduMapOptions();
    bdOption.zoomControlsEnabled(false);// 控制缩放控件的显示和隐藏
    bdOption.scaleControlEnabled(false);// 比例尺的开启和关闭
    mBaiduMapView = new MapView(mContext, bdOption);
    LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams
        .MATCH_PARENT);
    // The map view is added in code and fills llMLMain.
    llMLMain.addView(mBaiduMapView,params);
    mbaiduMap = mBaiduMapView.getMap();
    // City from the launching intent, used only by the etMLCityPoi search; it is null if the
    // caller sends no "city" extra.
    city = getIntent().getStringExtra("city");

    mEtInputSearch= (EditText) findViewById(R.id.et_usercenter_edit_selete_job_address_search_input);
    mLvAddressNews= (ListView) findViewById(R.id.lv_usercenter_edit_selete_job_address_news);
    mIvMapCenter= (ImageView) findViewById(R.id.iv_map_center);

    initListener();
    initListener2();
    initData();
  }

  /**
   * Requires MyApplication.mLocationBean to be non-null; copies its coordinates and name into the
   * selection and sets zoom 15 without moving the map.
   */
  public void locate() {
    currentLocationBean = MyApplication.mLocationBean;
    lat = MyApplication.mLocationBean.latitude;
    lng = MyApplication.mLocationBean.longitude;
    address = currentLocationBean.getLocName();
    BaiduMapUtilByRacer.setZoom(15, mbaiduMap);
  }

  /**
   * Centres the map on the point, then adds a marker with ic_map_icon; earlier markers are not
   * cleared, so repeated calls add more.
   */
  private void markeImg(double lat, double lng){
    BaiduMapUtilByRacer.moveToTarget(lat,lng,mbaiduMap);

   LatLng latLng = new LatLng(lat,lng);
    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_icon);

    //构建MarkerOption，用于在地图上添加Marker
    OverlayOptions option = new MarkerOptions()
        .icon(bitmap)
        .position(latLng);

    mbaiduMap.addOverlay(option);
  }

  /**
   * 城市poi搜索相关
   */
  private void initListener2() {

    // Tapping a non-empty field repeats the search for its current text.
    etMLCityPoi.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        if(etMLCityPoi.getText().toString().trim().length()>0){
          getPoiByPoiSearch();
        }
      }
    });

    // Each edit that leaves text starts a new request; emptying the field clears the results,
    // shows the map and hides the keyboard.
    etMLCityPoi.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString().trim();

        if(str.length()>0){
          getPoiByPoiSearch();
        }else{
          if(searchPoiList!=null){
            searchPoiList.clear();
          }
          showMapOrSearch(SHOW_MAP);
          hideSoftinput(BaiduMapSelCheckActivityNew.this);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }
  private SearchPoiAdapter  searchPoiAdapter;
  /**
   * Always asks for the first page, page 0, of results for the trimmed text in the city taken from
   * the intent.
   */
  public void getPoiByPoiSearch(){
     /*
   *city:城市名
   * page:页码 0 开始
   */
    final String keyword = etMLCityPoi.getText().toString().trim();
    BaiduMapUtilByRacer.getPoiByPoiSearch(city,keyword, 0, new BaiduMapUtilByRacer.PoiSearchListener() {
      @Override public void onGetSucceed(List<LocationBean> locationBeans, PoiResult poiResult) {
        // Text is rechecked because the field may have been emptied or changed, or the screen
        // closed, while the request was in flight. In that case the late result is dropped.
        if(etMLCityPoi!=null&&etMLCityPoi.getText().toString().trim().length()>0
            &&keyword.equals(etMLCityPoi.getText().toString().trim())){
          // The list is cleared and refilled rather than replaced because the adapter, once built,
          // keeps a reference to this same list and only needs notifyDataSetChanged.
          if(searchPoiList==null){
            searchPoiList = new ArrayList<LocationBean>();
          }
          searchPoiList.clear();
          searchPoiList.addAll(locationBeans);
          updateCityPoiListAdapter();
          Toast.makeText(BaiduMapSelCheckActivityNew.this,"找到结果",Toast.LENGTH_SHORT).show();
        }
      }

      // The failure toast appears whatever the field now holds.
      @Override public void onGetFailed() {
        Toast.makeText(BaiduMapSelCheckActivityNew.this,"抱歉，未能找到结果",Toast.LENGTH_SHORT).show();
      }
    });
  }


  /**
   * The adapter is built once around searchPoiList; later calls only notify it, then reveal the
   * overlay list.
   */
  public void updateCityPoiListAdapter(){

    if(searchPoiAdapter==null){
            searchPoiAdapter = new SearchPoiAdapter(BaiduMapSelCheckActivityNew.this,searchPoiList);
       lvSearchPoi.setAdapter(searchPoiAdapter);
    }else{
          searchPoiAdapter.notifyDataSetChanged();
    }
    showMapOrSearch(SHOW_SEARCH_RESULT);
  }

  /**
   * SHOW_MAP also empties searchPoiList, so callers must read any entry they need before switching
   * back.
   */
  public void showMapOrSearch(int type){
    switch (type){
      case SHOW_MAP:
      default:
        lvSearchPoi.setVisibility(View.GONE);
        if(searchPoiList!=null){
          searchPoiList.clear();

        }
        break;
      case SHOW_SEARCH_RESULT:
        lvSearchPoi.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Coordinates of the overlay result picked last.
   */
  double dLatitude,dLongitude;
  /**
   * All fields are read from the picked entry before showMapOrSearch clears the list. The location
   * text joins province, city and district with single spaces, for example "A B C". All overlays
   * are cleared and the map pans to the point, while the address list and selectGpsBean stay as
   * they were.
   */
  @OnItemClick(R.id.lvMLCityPoi)
  public void onLvMLCityPoiItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    hideSoftinput(BaiduMapSelCheckActivityNew.this);
    dLatitude = searchPoiList.get(position).getLatitude();
    dLongitude = searchPoiList.get(position).getLongitude();
    location = searchPoiList.get(position).getProvince()
        + " " + searchPoiList.get(position).getCity() + " " + searchPoiList.get(position).getDistrict();
    address = searchPoiList.get(position).getLocName();
    lat = dLatitude;
    lng = dLongitude;
    Util.showToast(BaiduMapSelCheckActivityNew.this,searchPoiList.get(position).getAddStr()+searchPoiList.get(position).getLocName());
    mbaiduMap.clear();
    mbaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lat, dLongitude)));
    showMapOrSearch(SHOW_MAP);

  }

  /**
   * Passes the two fixed coordinate strings to addFirePlaceIconInMap, which parses them and places
   * a marker there.
   */
  public  void addFirePlaceIcon(){
    CommandAjxx commandAjxx = new CommandAjxx();
    commandAjxx.setLongitude("114");
    commandAjxx.setLatitude("34");
    addFirePlaceIconInMap(mbaiduMap, commandAjxx);
  }

  /**
   * Returns null without touching the map when either coordinate string is null;
   * Double.parseDouble throws NumberFormatException on non-numeric text. Otherwise the map centres
   * at zoom 13 and the added overlay is returned as a Marker.
   */
  public static Marker addFirePlaceIconInMap(BaiduMap baiduMap, CommandAjxx commandAjxx) {
    double lng;
    double lat;
    if (commandAjxx.getLongitude() == null || commandAjxx.getLatitude() == null) {
      return null;
    } else {
      lng = Double.parseDouble(commandAjxx.getLongitude());
      lat = Double.parseDouble(commandAjxx.getLatitude());
    }

    LatLng point = new LatLng(lat, lng);

    locateMapToPosition(baiduMap, point);

    //在地图上添加Marker，并显示
    return (Marker) baiduMap.addOverlay(new MarkerOptions().position(point)
        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_icon)));
  }

  /**
   * 地图移动到指定坐标并设置13的缩放级别
   */
  public static void locateMapToPosition(final BaiduMap baiduMap, LatLng point) {
    // Delegates with the default zoom of 13.
    locateMapToPosition(baiduMap, point, 13);
  }

  /**
   * 地图移动到指定坐标并设置指定的缩放级别
   */
  public static void locateMapToPosition(BaiduMap baiduMap, LatLng point, int zoom) {
    //定义地图状态
    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
        .newLatLngZoom(point, zoom);
    // With no map status yet, the prepared update is dropped and nothing moves.
    if (baiduMap.getMapStatus() == null){
      return;
    }
    //改变地图状态
    baiduMap.animateMapStatus(mMapStatusUpdate);
  }

  /**
   * 地图移动到我的位置并设置13的缩放级别
   */
  public static void locateMapToCurrent(final BaiduMap baiduMap) {
    // Reads the fix stored in Constants.currentLocation; returns silently when there is no fix, no
    // map or no map status.
    BDLocation currentLocation = Constants.currentLocation;
    if (currentLocation == null) {
      return;
    }
    if(baiduMap == null) return;
    if (baiduMap.getMapStatus() == null){
      return;
    }
    LatLng point = new LatLng(currentLocation.getLatitude(),
        currentLocation.getLongitude());
    //定义地图状态
    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
        .newLatLngZoom(point, 13);
    //改变地图状态
    baiduMap.animateMapStatus(mMapStatusUpdate);
  }

  /**
   * Hides the keyboard and pans to the stored fix at zoom 13.
   */
  public void initView(boolean isFirst){
    Util.hideSoftKeyboard(this);
    locateMapToCurrent(mbaiduMap);
  }

  /**
   * Uses etMLCityPoi's window token, so it must run before onDestroy sets that field to null.
   */
  public void hideSoftinput(Context context) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
    boolean isOpen = imm.isActive();//isOpen若返回true，则表示输入法打开
    if (isOpen) {
      imm.hideSoftInputFromWindow(etMLCityPoi.getWindowToken(), 0);
    }
  }

  /**
   * Each start rebuilds and starts the location client through initLocation, then applies its
   * options in beginLocation. A client that is still stopped is started when xiaomiIsDenied is
   * set, and the flag is then cleared.
   */
  @Override protected void onStart() {
    super.onStart();
    locationTag = true;
    initLocation();
    beginLocation();
    if (xiaomiIsDenied && mLocationClient!=null && !mLocationClient.isStarted()){
      xiaomiIsDenied = false;
      mLocationClient.start();
    }
  }

  /**
   * MapView lifecycle calls are forwarded so the map pauses and resumes with the activity.
   */
  @Override
  public void onResume() {
    mBaiduMapView.onResume();
    super.onResume();
  }

  @Override
  public void onPause() {
    mBaiduMapView.onPause();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    if (etMLCityPoi != null) {
      etMLCityPoi.setBackgroundResource(0);
      etMLCityPoi = null;
    }
    lvSearchPoi = null;

    if (mLocationClient != null) mLocationClient.stop();
    mBaiduMapView.onDestroy();
    mBaiduMapView = null;
    if (mPoiSearch != null) {
      mPoiSearch.destroy();
      mPoiSearch = null;
    }
    if (mSuggestionSearch!=null){
      mSuggestionSearch.destroy();
    }
    if (mSearch!=null){
      mSearch.destroy();
    }
    getContentResolver().unregisterContentObserver(mGpsMonitor);
    super.onDestroy();
  }

  public void initListener() {
    // Shows a search key on the keyboard, which the editor listener below turns into a search.
    mEtInputSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    mEtInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search runs for the keyboard search action, or when an event object accompanies the
        // action. Returning false keeps the default editor handling.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
          if (actionId == EditorInfo.IME_ACTION_SEARCH || null != event) {
            search();
          }
        }
        return false;
      }
    });
    mbaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
      @Override
      public void onMapStatusChangeStart(MapStatus mp, int i) {
        Log.i(Constants.TAG, "onMapStatusChangeStart,触发的类型 == " + i);
      }

      @Override
      public void onMapStatusChangeStart(MapStatus mp) {

      }

      @Override
      public void onMapStatusChange(MapStatus mp) {
        //地图状态改变中
      }

      @Override
      public void onMapStatusChangeFinish(MapStatus mp) {
        //地图状态改变结束
        if (isFirstLocation) {
          // Only an armed isFirstLocation makes a finished move trigger a reverse lookup; the
          // lookup result disarms it.
          mapCenterLatLng = mp.target;
          getAddressData(mapCenterLatLng);
        }
      }
    });
    mbaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
      @Override
      public void onTouch(MotionEvent motionEvent) {
        // On finger lift, the centre at that moment is reverse-geocoded, so every drag refreshes
        // the address list.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
          mapCenterLatLng = mbaiduMap.getMapStatus().target;
          getAddressData(mapCenterLatLng);
        }
      }
    });
    mbaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
      @Override
      public void onMapLoaded() {
      }
    });
  }

  /**
   * Turns on the my-location layer in FOLLOWING mode with the default icon, sets zoom 15, replaces
   * any old client with a new one carrying the fix listener, and starts it.
   */
  private void initLocation() {
    mbaiduMap.setMyLocationEnabled(true);
    final BitmapDescriptor mDrawable = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_icon);
    MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING
        , false, null);
    mbaiduMap.setMyLocationConfiguration(config);
    //定义地图状态
    MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15);
    mbaiduMap.setMapStatus(msu);

    if (mLocationClient != null) mLocationClient.stop();
    mLocationClient = new LocationClient(this);
  mLocationClient.registerLocationListener(new BDAbstractLocationListener(){
      @Override
      public void onReceiveLocation(BDLocation bdLocation) {
        // Armed before the null check, so even a null fix lets the next finished map move trigger
        // a reverse lookup.
        isFirstLocation = true;
        if(bdLocation == null) return;

        // Old rows are cleared and the adapter told at once, so the list is empty until the new
        // lookup returns.
        if(jobAddress != null) {
          jobAddress.clear();
          if (mAdapter != null) mAdapter.notifyDataSetChanged();
        }

        mCity = bdLocation.getCity();
        mCurrLatitude = bdLocation.getLatitude();
        mCurrLongitude = bdLocation.getLongitude();
        address = "当前位置";
        location = "当前位置";

        // The location description is preferred; the street address from the fix is used only when
        // the description is empty.
        if(!TextUtils.isEmpty(bdLocation.getLocationDescribe())) {
          location = bdLocation.getLocationDescribe();
        } else {
          location = bdLocation.getAddress().address;
        }

        // The fix becomes the current choice until a list fill replaces it.
        lat = mCurrLatitude;
        lng = mCurrLongitude;
        // 初始化搜索
        initSearch();
        // 刷新百度地图上我的位置
        refreshBaiduMap(mCurrLatitude, mCurrLongitude, radius);

        // Geocodes the map's current centre rather than the fix coordinates.
        mapCenterLatLng = mbaiduMap.getMapStatus().target;
        getAddressData(mapCenterLatLng);
      }
    });
    if (mLocationClient != null && !mLocationClient.isStarted()) {
      mLocationClient.start();
    }
  }

  /**
   * Options are set on the client that initLocation has just created and started.
   */
  private void beginLocation() {
    LocationClientOption option = new LocationClientOption();
    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式，高精度，低功耗，仅设备
    // 0 is below the 1000 ms threshold named beside it, so no periodic requests are set up.
    option.setScanSpan(0);//设置发起定位请求的间隔，需要大于等于1000ms才是有效的
    option.setIsNeedAddress(true);//设置是否需要地址信息
    option.setCoorType("bd09ll");//设置返回的定位结果坐标系
    option.setOpenGps(true);//设置是否使用gps
    mLocationClient.setLocOption(option);
    //-----------
    //隐藏百度地图自带的缩放控件
    View child = mBaiduMapView.getChildAt(1);
    if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
      child.setVisibility(View.INVISIBLE);
    }

    //显示比例尺
    mBaiduMapView.showScaleControl(true);
  }

  /**
   * Splits the keyword on 市 to get a city and a query. For "北京市朝阳公园" the parts are "北京" and
   * "朝阳公园", so the city is 北京; for "北京市" only "北京" remains, which becomes the query with an empty
   * city; for "A市B市C" the city is A, the query is B and C is dropped.
   */
  private void search() {
    /**
     * 搜索地址相关信息
     */
    String keyword = mEtInputSearch.getText().toString().trim();
    if (TextUtils.isEmpty(keyword)) return;
    // Creates both search objects if no fix has created them yet.
    if (mPoiSearch == null) initSearch();

    if (keyword.contains("市")) {
      // Set only on the city branch, so setBaseAdater centres the map on the first POI for this
      // search.
      mIsCurrSearchAction = true;
      String[] split = keyword.split("市");
      int length = split.length;
      String city = "";
      String query = "";
      if (length == 1) {
        query = split[0];
      }
      if (length >= 2) {
        city = split[0];
        query = split[1];
      }
      mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(query));
    } else {
      // Suggestions are limited to the city of the last fix, or use an empty city before one
      // arrives.
      mSuggestionSearch.requestSuggestion(
          new SuggestionSearchOption().city(mCity != null ? mCity : "").keyword(keyword));
    }
  }

  /**
   * Old search objects are destroyed before new ones are made, because each fix calls this again;
   * the GeoCoder is not touched.
   */
  private void initSearch() {
    if (mPoiSearch != null) mPoiSearch.destroy();
    if (mSuggestionSearch != null) mSuggestionSearch.destroy();
    //创建poisearch对象
    mPoiSearch = PoiSearch.newInstance();
    //设置poi检索监听者
    mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
      @Override
      public void onGetPoiResult(PoiResult result) {
        // A not-found result leaves the current list as it is.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
          //未找到相关结果
          locationTag = false;
        } else {
          setBaseAdater(result.getAllPoi());
        }
      }

      @Override
      public void onGetPoiDetailResult(PoiDetailResult result) {
        //获取Place详情页检索结果
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
        } else {
          // Selects the first list row whose uid matches the detail result.
          if (mAdapter != null) {
            int count = mAdapter.getCount();
            for (int i = 0; i < count; i++) {
              LocationGpsBean item = (LocationGpsBean) mAdapter.getItem(i);
              String uId = item.getuId();
              if (TextUtils.equals(result.getUid(), uId)) {
                setSelectP(i);
                return;
              }
            }
          }
        }
      }

      @Override
      public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

      }

      @Override
      public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

      }

    });

    // MyGetSuggResultListener turns suggestion results into LocationGpsBean rows and passes them
    // to setArrayAdater.
    mSuggestionSearch = SuggestionSearch.newInstance();
    MyGetSuggResultListener myGetSuggResultListener = new MyGetSuggResultListener(this);
    myGetSuggResultListener.setOnGetSuggestionResListener(
        new MyGetSuggResultListener.OnGetSuggestionResListener() {
          @Override
          public void getSuggestionRes(List<LocationGpsBean> res) {
            setArrayAdater(res);
          }
        });
    mSuggestionSearch.setOnGetSuggestionResultListener(myGetSuggResultListener);
  }

  /**
   * Updates the my-location layer; accuracy sets the size of the circle drawn around the point.
   */
  private void refreshBaiduMap(double lat, double lng, float accuracy) {
    // 构造定位数据
    MyLocationData locData = new MyLocationData.Builder()
        .latitude(lat)
        .longitude(lng)
        .accuracy(accuracy)
        .build();
    // 设置定位数据
    mbaiduMap.setMyLocationData(locData);
  }

  /**
   * Arms isFirstLocation so that the move it starts ends in a reverse lookup, with the
   * exact-address row first; before any fix the target is 0.0, 0.0.
   */
  private void moveToCenter() {
    isFirstLocation = true;
    MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(mCurrLatitude, mCurrLongitude));
    mbaiduMap.animateMapStatus(msu);
  }

  /**
   * 设置位置搜索提示默认选中了某一个
   */
  private void setSelectP(int position) {
    // Copies the row's name, address and point into the selection fields, marks it in the adapter,
    // and scrolls to it.
    selectGpsBean = jobAddress.get(position);
    address = selectGpsBean.blackName;
    location = selectGpsBean.address;
    LatLng pt = selectGpsBean.getPt();
    lat = pt.latitude;
    lng = pt.longitude;
    mAdapter.selectPosition(position);
    mAdapter.notifyDataSetChanged();
    mLvAddressNews.smoothScrollToPosition(position);

    //移动地图的位置到搜索的位置
    searchFirstForCenter(selectGpsBean.getPt());
  }

  /**
   * Rebuilds jobAddress from the POIs. An empty or null list leaves jobAddress empty without
   * replacing the adapter, and the selection fields unchanged.
   */
  private void setBaseAdater(List<PoiInfo> res) {
    jobAddress.clear();

    if (null != res && res.size() > 0) {

      // The map is centred on the first POI only for a 市 city search, then the flag is reset
      // below.
      if (mIsCurrSearchAction) {
        searchFirstForCenter(res.get(0).location);
      }

      for (PoiInfo poiInfo : res) {
        LocationGpsBean c = new LocationGpsBean();
        c.blackName = poiInfo.name;//设置标题
        //设置地址副标题
        String address = "";
        // An address that is blank after trimming falls back to the name; for example, address "
        // " with name "Park" gives the subtitle "Park".
        if (TextUtils.isEmpty(poiInfo.address.trim())) {//地址为空时使用名称
          address = poiInfo.name;
        } else {//地址不为空是设置地址
          address = poiInfo.address;
        }
        c.address = address;

        c.uId = poiInfo.uid;
        c.pt = poiInfo.location;
        jobAddress.add(c);
      }
      // A new adapter is built each time, and row 0 is preselected and copied into the selection
      // fields.
      mAdapter= new JobAddressAdapter(this, jobAddress);
      mLvAddressNews.setAdapter(mAdapter);
      mLvAddressNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          setSelectP(position);
        }
      });

      mAdapter.selectPosition(0);
      selectGpsBean = jobAddress.get(0);
      address = selectGpsBean.blackName;
      location=selectGpsBean.address;
      LatLng pt = selectGpsBean.getPt();
      lat = pt.latitude;
      lng = pt.longitude;
      mIsCurrSearchAction = false;
    }
  }

  /**
   * The adapter is set even when res is empty, which blanks the list while leaving the selection
   * fields and jobAddress as they were.
   */
  private void setArrayAdater(List<LocationGpsBean> res) {
    mAdapter= new JobAddressAdapter(this, res);
    if (null != res && res.size() > 0) {
      mAdapter.selectPosition(0);
      selectGpsBean = res.get(0);
      address = selectGpsBean.blackName;
      location=selectGpsBean.address;
      LatLng pt = selectGpsBean.getPt();
      lat = pt.latitude;
      lng = pt.longitude;
      // jobAddress now points at the suggestion list, so setSelectP indexes the same rows the
      // adapter shows.
      jobAddress=res;

      // 将地图定位至第一个位置处
      searchFirstForCenter(selectGpsBean.getPt());
    }
    mLvAddressNews.setAdapter(mAdapter);
    mLvAddressNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setSelectP(position);
      }
    });
  }

  /**
   * Pans without changing zoom.
   */
  private void searchFirstForCenter(LatLng pt) {
    MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(pt);
    mbaiduMap.animateMapStatus(msu);
  }

  /**
   * Search icon, centre button and commit share this handler.
   */
  @OnClick({R.id.tvcommit, R.id.iv_usercenter_edit_selete_job_address_search_icon, R.id.btn_edit_address_center})
  public void onClick(final View v) {
    switch (v.getId()) {
      case R.id.iv_usercenter_edit_selete_job_address_search_icon:
        search();
        break;
      case R.id.btn_edit_address_center:
        moveToCenter();
        break;
      case R.id.tvcommit:
        // The result carries "result" (name), "location" (description), and "lat"/"lng" as doubles
        // in bd09ll. The current-address row has no name, so it is named as the fix names it.
        Intent intent = new Intent();
        LatLng pt = selectGpsBean != null ? selectGpsBean.getPt() : null;
        intent.putExtra("result", address != null ? address : "当前位置");
        intent.putExtra("location", location);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        setResult(RESULT_OK, intent);
        finish();
        break;
    }
  }

  //----------------------------------------------坐标反向解析地址
  private LatLng mapCenterLatLng;

  /**
   * Entry point for reverse geocoding of the map centre.
   */
  private void getAddressData(LatLng mapCenterLatLng) {
    coordinateToAddress(mapCenterLatLng);
  }


  /**
   * A fresh listener replaces the previous one on the shared GeoCoder before each request.
   */
  private void coordinateToAddress(LatLng latLng) {
    if (mSearch == null) mSearch = GeoCoder.newInstance();
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
      //获取地址坐标
      public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {

        }
      }

      //根据经纬度获取地址
      public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Failed lookups change nothing, so the list keeps its earlier rows.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
          return;
        }
        List<PoiInfo> allAddr = result.getPoiList();
        if (allAddr != null && allAddr.size() > 0) {

          // After a fix or a centre press, one extra row with the exact address and point, and no
          // name, goes first. For example, 10 nearby POIs give 11 rows, and row 0 is selected.
          // Disarming stops both the extra row and further lookups after a finished map move.
          if (isFirstLocation) {
            isFirstLocation = false;
            PoiInfo poiInfo = new PoiInfo();
            poiInfo.address = result.getAddress();
            poiInfo.location = result.getLocation();
            allAddr.add(0, poiInfo);
          }
          setBaseAdater(allAddr);
        }
      }
    };
    mSearch.setOnGetGeoCodeResultListener(listener);
    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
  }

}
