/*
 * Lets a merchant view and edit one store's location, contact phone, business hours and open
 * weekdays. initWidget sets up the map and two hour:minute pickers. initData requests the store
 * list, and reloadData fills the form from the first store. Picking a store from the dialog
 * fetches that store again, and reloadShop(ReturnMap) refills the form. Picking a point on the map
 * screen returns through onActivityResult and moves the single marker. The seven weekday flags are
 * shared between the loaders, the day toggles and editStoreInfo, which sends every field with
 * tvconfirm. reloadEditData then confirms, broadcasts and closes.
 */
package com.bramevia.malls.business.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.alibaba.fastjson.JSONArray;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.LocationBean;
import com.bramevia.malls.business.entity.StoreMainEntity;
import com.bramevia.malls.business.task.ActivityTask;
import com.bramevia.malls.business.task.FragmentTask;
import com.bramevia.malls.business.utils.BaiduMapUtilByRacer;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShopLocationActivity extends BaseActivity {
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    BaiduMap baiduMap;
    MapView mMapView;
    /**
     * The store being edited, set by either loader or by the store dialog; editStoreInfo sends
     * nothing while it is still null.
     */
    StoreMainEntity storeMainEntity;
    /**
     * Passed as the request code when the map-picking screen is started; onActivityResult does not
     * compare against it.
     */
    public int RESULT_CODE = 100;

    /**
     * Start at 0 and are replaced by the loaded store's coordinates or by a picked map point;
     * editStoreInfo sends whatever values they hold at that moment.
     */
    double lat = 0, lng = 0;
    @BindView(R.id.tvdizhi)
    public TextView tvdizhi;
    @BindView(R.id.tvmdmc)
    public TextView tvmdmc;
    /**
     * Set from MyShopActivity.mLocationBean each time setMarker runs, not from the coordinates
     * passed to it.
     */
    LocationBean currentLocationBean;
    @BindView(R.id.etlxdh)
    public EditText etlxdh;

    @BindView(R.id.tvconfirm)
    public TextView tvconfirm;

    @BindView(R.id.etkssj)
    public TextView etkssj;
    @BindView(R.id.etjssj)
    public TextView etjssj;

    @BindView(R.id.lljssj)
    public LinearLayout lljssj;
    @BindView(R.id.llkssj)
    public LinearLayout llkssj;

    //shop avaliable
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.tv4)
    public TextView tv4;
    @BindView(R.id.tv5)
    public TextView tv5;
    @BindView(R.id.tv6)
    public TextView tv6;
    @BindView(R.id.tv7)
    public TextView tv7;


    private TimePickerView pvTime, pvCustomTime, pvCustomLunar;
    /**
     * One flag per weekday, "1" meaning open and highlighted; any other value is treated as closed
     * by changeState, and all seven are sent as they are by editStoreInfo.
     */
    public String monday = "1";
    public String tuesday = "1";
    public String wednesday = "1";
    public String thursday = "1";
    public String friday = "1";
    public String saturday = "1";
    public String sunday = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.act_shoplocation;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Applies the title-bar margin helper to the header row before the map and pickers are set
        // up.
        Util.setTitleMarginLL(this, lltitle);

        //地图点位功能
        mMapView = (MapView) findViewById(R.id.bmapView);

        // The map must be fetched before setMarker, since markeImg and the zoom helper both act on
        // baiduMap.
        baiduMap = mMapView.getMap();
        //门店的位置，经纬度
        setMarker(MyShopActivity.mLocationBean.latitude, MyShopActivity.mLocationBean.longitude);
        // Both pickers are built up front; onBtnClick only shows them when they are non-null.
        initCustomTimePicker();
        initpvTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView follows the activity lifecycle by hand, so each callback is forwarded here.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the base class tears the activity down.
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Moves the map and places the marker at the given point, then applies zoom level 15 through
     * the helper.
     */
    private void setMarker(double latitude, double longitude) {

        currentLocationBean = MyShopActivity.mLocationBean;
        markeImg(latitude, longitude);
        //设置缩放比例
        float zoomNumber = 15;
        BaiduMapUtilByRacer.setZoom(zoomNumber, baiduMap);
    }

    private void editStoreInfo() {
        // A confirm tap before any store has loaded does nothing.
        if (storeMainEntity == null) {
            return;
        }
        String mobile = etlxdh.getText().toString();
        String id = storeMainEntity.getId();
        String address = tvdizhi.getText().toString();
        // Longitude comes first, e.g. lng 116.4 and lat 39.9 give "116.4,39.9".
        String location = lng + "," + lat;
        String consignee = storeMainEntity.getAddress().getConsignee();
        String mobile1 = etlxdh.getText().toString().trim();
        // Joins the two picker texts with " ~ ", the same separator the loaders split on, e.g.
        // "09:00 ~ 21:00".
        String business_hours = etkssj.getText().toString() + " ~ " + etjssj.getText().toString();
        String startTime = "";
        String endTime = "";
        if (!TextUtils.isEmpty(etkssj.getText().toString().trim()) && TextUtils.isEmpty(etjssj.getText().toString().trim())) {
            startTime = etkssj.getText().toString().trim();
            endTime = etjssj.getText().toString().trim();
            business_hours = startTime + " ~ " + endTime;
        }


        // Sends id, address, location, consignee, trimmed phone and hours, followed by the seven
        // day flags from Monday to Sunday; the answer arrives in reloadEditData.
        new ActivityTask(this, null, ActivityTask.ActivityType.userseditStoreInfo).loadData(id, address, location, consignee, mobile1, business_hours,
                monday, tuesday, wednesday, thursday, friday, saturday, sunday
        );

    }

    /**
     * Fills the form from a single store object, used after a store is picked from the dialog;
     * unlike reloadData it also clears the day highlights first.
     */
    public void reloadShop(ReturnMap returnMap) {
        StoreMainEntity mainEntities = JsonUtilMVC.getSingleObjectFromJson(returnMap, StoreMainEntity.class);
        storeMainEntity = mainEntities;
        try {
            monday = storeMainEntity.getMonday();
            tuesday = storeMainEntity.getTuesday();
            wednesday = storeMainEntity.getWednesday();
            thursday = storeMainEntity.getThursday();
            friday = storeMainEntity.getFriday();
            saturday = storeMainEntity.getSaturday();
            sunday = storeMainEntity.getSunday();

            // A missing or non-numeric coordinate throws here and the catch skips the rest of the
            // form, so the marker, texts and highlights keep their previous state.
            lat = Double.parseDouble(storeMainEntity.getLatitude());
            lng = Double.parseDouble(storeMainEntity.getLongitude());
            markeImg(lat, lng);
            tvmdmc.setText(mainEntities.getStore_name());
            tvdizhi.setText(mainEntities.getAddress().getAddress());
            etlxdh.setText(mainEntities.getAddress().getMobile());


            // Hours without the " ~ " separator give a one-element array; times[1] then throws and
            // the day highlights below are not applied.
            String[] times = mainEntities.getBusiness_hours().split(" ~ ");
            etkssj.setText(times[0]);
            etjssj.setText(times[1]);

            monday = mainEntities.getMonday();
            tuesday = mainEntities.getTuesday();
            wednesday = mainEntities.getWednesday();
            thursday = mainEntities.getThursday();
            friday = mainEntities.getFriday();
            saturday = mainEntities.getSaturday();
            sunday = mainEntities.getSunday();

            // All highlights are cleared first, then switched on for each day that is "1".
            clearDayHighlights();
            if (mainEntities.getMonday().equals("1")) {
                //显示
                tv1.setBackgroundResource(R.drawable.ic_date_sellect);
                tv1.setTextColor(Color.parseColor("#ED5543"));
            }

            if (mainEntities.getTuesday().equals("1")) {
                //显示
                tv2.setBackgroundResource(R.drawable.ic_date_sellect);
                tv2.setTextColor(Color.parseColor("#ED5543"));

            }
            if (mainEntities.getWednesday().equals("1")) {
                //显示
                tv3.setBackgroundResource(R.drawable.ic_date_sellect);
                tv3.setTextColor(Color.parseColor("#ED5543"));
            }
            if (mainEntities.getThursday().equals("1")) {
                //显示
                tv4.setBackgroundResource(R.drawable.ic_date_sellect);
                tv4.setTextColor(Color.parseColor("#ED5543"));
            }
            if (mainEntities.getFriday().equals("1")) {
                //显示
                tv5.setBackgroundResource(R.drawable.ic_date_sellect);
                tv5.setTextColor(Color.parseColor("#ED5543"));
            }
            if (mainEntities.getSaturday().equals("1")) {
                //显示
                tv6.setBackgroundResource(R.drawable.ic_date_sellect);
                tv6.setTextColor(Color.parseColor("#ED5543"));
            }
            if (mainEntities.getSunday().equals("1")) {
                //显示
                tv7.setBackgroundResource(R.drawable.ic_date_sellect);
                tv7.setTextColor(Color.parseColor("#ED5543"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        new ActivityTask(this, null, ActivityTask.ActivityType.indexgetStore).loadData();
    }

    /**
     * Builds the picker for the opening time. It shows only the hour and minute wheels, with
     * labels on every item, and its range runs from startDate to endDate.
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(2014, 1, 23, 0, 0);

        Calendar calendar = Calendar.getInstance();
        calendar.set(2014, 1, 23, 0, 0);
        // startDate is the same Calendar object as calendar, so the set call below changes both.
        Calendar startDate = calendar;
        startDate.set(2014, 1, 23, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28, 0, 0);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                if (currentLin == llkssj) {
                    etkssj.setText(getTime(date));
                } else {
                    etjssj.setText(getTime(date));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {


                        // The custom layout has its own finish and cancel controls; finish calls
                        // returnData, which fires onTimeSelect, and cancel only dismisses.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();

                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)  //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .build();

    }

    /**
     * Builds the picker for the closing time. It is set up the same way as the opening-time picker
     * and shares the same onTimeSelect logic keyed on currentLin.
     */
    private void initpvTime() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(2014, 1, 23, 0, 0);

        Calendar calendar = Calendar.getInstance();
        calendar.set(2014, 1, 23, 0, 0);
        Calendar startDate = calendar;
        startDate.set(2014, 1, 23, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28, 0, 0);
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                if (currentLin == llkssj) {
                    etkssj.setText(getTime(date));
                } else {
                    etjssj.setText(getTime(date));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {


                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData must run before dismiss so that the selected time
                                // reaches onTimeSelect.
                                pvTime.returnData();
                                pvTime.dismiss();

                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)  //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Moves and animates the camera to the point at zoom 15, then shows exactly one store marker
     * there.
     */
    private void markeImg(double lat, double lng) {
        BaiduMapUtilByRacer.moveToTarget(lat, lng, baiduMap);
        LatLng latLng = new LatLng(lat, lng);
        //在地图上添加门店位置的marker
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_icon);
        MarkerOptions option = new MarkerOptions().icon(bitmap).position(latLng);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(15.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Clearing first removes any earlier marker and every other overlay, so repeated calls
        // never stack markers.
        baiduMap.clear();
        baiduMap.addOverlay(option);
    }

    /**
     * Resets all seven weekday labels to the grey, unselected look before the open days are
     * highlighted again.
     */
    private void clearDayHighlights() {
        for (TextView tv : new TextView[]{tv1, tv2, tv3, tv4, tv5, tv6, tv7}) {
            tv.setBackgroundResource(R.drawable.ic_date);
            tv.setTextColor(Color.parseColor("#3E3E3E"));
        }
    }

    /**
     * Only the time part is kept, e.g. 9:05 in the evening becomes "21:05".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Records which row opened a picker, llkssj for start and anything else for end; it is null
     * until a row has been tapped.
     */
    private LinearLayout currentLin;

    /**
     * One handler for the seven day toggles, the two time rows and the confirm button, dispatched
     * by view id.
     */
    @OnClick({R.id.lljssj, R.id.llkssj, R.id.tvconfirm, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                // Passes the current flag value; changeState decides which field to update by
                // comparing the view, not the string.
                changeState(monday, tv1);
                break;
            case R.id.tv2:
                changeState(tuesday, tv2);
                break;
            case R.id.tv3:
                changeState(wednesday, tv3);
                break;
            case R.id.tv4:
                changeState(thursday, tv4);
                break;
            case R.id.tv5:
                changeState(friday, tv5);
                break;
            case R.id.tv6:
                changeState(saturday, tv6);
                break;
            case R.id.tv7:
                changeState(sunday, tv7);
                break;
            case R.id.lljssj:
                if (pvTime != null) {
                    pvTime.show();
                    // Set right after show, which is still before the user can pick, so the
                    // callback writes into the end-time field.
                    currentLin = lljssj;
                }
                break;
            case R.id.llkssj:
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                    currentLin = llkssj;
                }
                break;
            case R.id.tvconfirm:
                // Builds and sends the edit request from the current form and flag state.
                editStoreInfo();

                break;
        }
    }

    /**
     * Flips one weekday. A "1" becomes "0" with the grey look, and any other value becomes "1"
     * with the red look. The field that changes is the one whose label matches view_id.
     */
    private void changeState(String secondFlag, TextView view_id) {
        if (secondFlag.equals("1")) {
            // 隐藏
            if (view_id == tv1) {
                monday = "0";
            } else if (view_id == tv2) {
                tuesday = "0";
            } else if (view_id == tv3) {
                wednesday = "0";
            } else if (view_id == tv4) {
                thursday = "0";
            } else if (view_id == tv5) {
                friday = "0";
            } else if (view_id == tv6) {
                saturday = "0";
            } else if (view_id == tv7) {
                sunday = "0";
            }

            view_id.setBackgroundResource(R.drawable.ic_date);
            view_id.setTextColor(Color.parseColor("#3E3E3E"));
        } else {
            // 显示
            if (view_id == tv1) {
                monday = "1";
            } else if (view_id == tv2) {
                tuesday = "1";
            } else if (view_id == tv3) {
                wednesday = "1";
            } else if (view_id == tv4) {
                thursday = "1";
            } else if (view_id == tv5) {
                friday = "1";
            } else if (view_id == tv6) {
                saturday = "1";
            } else if (view_id == tv7) {
                sunday = "1";
            }

            view_id.setBackgroundResource(R.drawable.ic_date_sellect);
            view_id.setTextColor(Color.parseColor("#ED5543"));
        }
    }

    /**
     * Handles the store list requested in initData: the data is expected to be a JSON array, and
     * only its first store fills the form.
     */
    @Override
    public void reloadData(ReturnMap returnMap) {
        super.reloadData(returnMap);
        JSONArray mainEntities1 = (JSONArray) returnMap.getData();
        List<StoreMainEntity> mainEntities = JsonUtilMVC.getListFromJson(mainEntities1, StoreMainEntity.class);
        // An empty or unparsed list leaves the form and storeMainEntity untouched.
        if (mainEntities != null && mainEntities.size() > 0) {
            StoreMainEntity mainEntity = mainEntities.get(0);
            storeMainEntity = mainEntity;
            try {
                monday = storeMainEntity.getMonday();
                tuesday = storeMainEntity.getTuesday();
                wednesday = storeMainEntity.getWednesday();
                thursday = storeMainEntity.getThursday();
                friday = storeMainEntity.getFriday();
                saturday = storeMainEntity.getSaturday();
                sunday = storeMainEntity.getSunday();

                // Same parse as in reloadShop(ReturnMap): a bad coordinate or malformed hours
                // string stops the fill at that point.
                lat = Double.parseDouble(storeMainEntity.getLatitude());
                lng = Double.parseDouble(storeMainEntity.getLongitude());
                markeImg(lat, lng);
                tvmdmc.setText(mainEntity.getStore_name());
                tvdizhi.setText(mainEntity.getAddress().getAddress());
                etlxdh.setText(mainEntity.getAddress().getMobile());


                String[] times = mainEntity.getBusiness_hours().split(" ~ ");
                etkssj.setText(times[0]);
                etjssj.setText(times[1]);


                // Only the days marked "1" are switched to the selected look; other days keep
                // whatever look they already had.
                if (mainEntity.getMonday().equals("1")) {
                    //显示
                    tv1.setBackgroundResource(R.drawable.ic_date_sellect);
                    tv1.setTextColor(Color.parseColor("#ED5543"));
                }

                if (mainEntity.getTuesday().equals("1")) {
                    //显示
                    tv2.setBackgroundResource(R.drawable.ic_date_sellect);
                    tv2.setTextColor(Color.parseColor("#ED5543"));

                }
                if (mainEntity.getWednesday().equals("1")) {
                    //显示
                    tv3.setBackgroundResource(R.drawable.ic_date_sellect);
                    tv3.setTextColor(Color.parseColor("#ED5543"));
                }
                if (mainEntity.getThursday().equals("1")) {
                    //显示
                    tv4.setBackgroundResource(R.drawable.ic_date_sellect);
                    tv4.setTextColor(Color.parseColor("#ED5543"));
                }
                if (mainEntity.getFriday().equals("1")) {
                    //显示
                    tv5.setBackgroundResource(R.drawable.ic_date_sellect);
                    tv5.setTextColor(Color.parseColor("#ED5543"));
                }
                if (mainEntity.getSaturday().equals("1")) {
                    //显示
                    tv6.setBackgroundResource(R.drawable.ic_date_sellect);
                    tv6.setTextColor(Color.parseColor("#ED5543"));
                }
                if (mainEntity.getSunday().equals("1")) {
                    //显示
                    tv7.setBackgroundResource(R.drawable.ic_date_sellect);
                    tv7.setTextColor(Color.parseColor("#ED5543"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the map-search button and the store chooser; llmap is bound here but has no case, so
     * a tap on it does nothing.
     */
    @OnClick({R.id.llselshop, R.id.tvsearchmap, R.id.llmap})
    public void onSearchClick(View view) {
        switch (view.getId()) {
            case R.id.tvsearchmap:
                // Opens the map-picking screen; its chosen address and coordinates come back in
                // onActivityResult.
                startActivityForResult(new Intent(this, BaiduMapSelActivity.class), RESULT_CODE);
                break;
            case R.id.llselshop:
                List<StoreMainEntity> storeMainEntities1 = new ArrayList<>();
                // With more than one store, the last entry of the shared list is left out. For
                // example, three stores show only the first two, while a single store is shown as
                // is.
                if (MyApplication.storeMainEntities.size() > 1) {
                    storeMainEntities1.addAll(MyApplication.storeMainEntities);
                    storeMainEntities1.remove(storeMainEntities1.size() - 1);
                } else {
                    storeMainEntities1.addAll(MyApplication.storeMainEntities);
                }
                MaterialDialog dialog = new MaterialDialog(ShopLocationActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR());
                dialog.title(null, "选择门店");
                // The selected index maps straight into storeMainEntities1, which is the list the
                // dialog labels were built from.
                DialogListExtKt.listItems(dialog, null, Util.items(storeMainEntities1), null, false, (dialog5, index1, text) -> {
                    storeMainEntity = storeMainEntities1.get(index1);
                    tvmdmc.setText(storeMainEntity.getStore_name());
                    // Fetches full details for the chosen store by id; the form is refilled only
                    // when that reply is parsed.
                    reloadShop();
                    dialog.dismiss();
                    return null;
                });
                dialog.positiveButton(null, "取消", (dialog4) -> null);
                dialog.show();

                break;
        }
    }

    private void reloadShop() {
        // The id is turned into a string before the store-detail request is sent.
        new FragmentTask(this, null, FragmentTask.FragmentType.usersgetStoreInfo).loadData(storeMainEntity.getId() + "");
    }

    //百度地图选点返回的地址和经纬度
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent with a non-empty "result" string is accepted whatever the request or
        // result code. Coordinates missing from it fall back to 0.
        if (data != null && data.getExtras() != null) {
            String cityName = data.getExtras().getString("result");
            if (!TextUtils.isEmpty(cityName)) {
                lat = data.getDoubleExtra("lat", 0);
                lng = data.getDoubleExtra("lng", 0);
                tvdizhi.setText(cityName);
                // Each call replaces the marker overlay shown on the map.
                setMarker(lat, lng);
            }
        }
    }

    /**
     * Runs after a successful edit: it shows a toast, broadcasts the update action so other
     * screens can refresh, and closes this screen.
     */
    public void reloadEditData(ReturnMap returnMap) {
        Util.showToast(this, "修改成功");
        sendBroadcast(new Intent(Constants.BROADCAST_UPDATE_SUCCESS));
        finish();
    }
}
