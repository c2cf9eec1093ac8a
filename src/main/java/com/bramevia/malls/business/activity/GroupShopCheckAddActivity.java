/*
 * Runs the form for taking part in a group-buy activity: it shows the activity's goods, prices and
 * earnings, takes a delivery address, and submits a receive request. initData reads the intent
 * extras. With a groupShopDetail it calls initMyData, which fills the views, requests the saved
 * receiver addresses and builds the three-level region lists. With only a groupShopping it first
 * requests the detail, and reloadGPData then calls initMyData. reloadData sets the address mode in
 * sel from the returned list: "xzdz" uses a picked saved address, "zdy" uses typed fields, the
 * region picker and map coordinates. onComfireCLick checks the shared state (iaagree, sel,
 * lat/lng, region ids) before sending.
 */
package com.bramevia.malls.business.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity360;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.GetReceiverAddress;
import com.bramevia.malls.business.entity.GroupShopDetail;
import com.bramevia.malls.business.entity.GroupShopping;
import com.bramevia.malls.business.entity.JsonBean;
import com.bramevia.malls.business.task.ActivityTask;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.GetJsonDataUtil;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The layout comes from getLayoutId, and the request results come back through the reloadData,
 * reloadGPData and reloadSuccessData overrides.
 */
public class GroupShopCheckAddActivity extends BaseActivity360 {
    public Context context;

    /**
     * Starts as "xzdz". ivzdy clicks and an empty address list switch it to "zdy", and each click
     * handler branches on its value with equals.
     */
    String sel = "xzdz";
    /**
     * Used only as the request code for the map screen; onActivityResult does not check it.
     */
    public int RESULT_CODE = 100;
    /**
     * Comes from the intent or from reloadGPData. initMyData and both submit paths read its id.
     */
    GroupShopDetail groupShopDetail;
    @BindView(R.id.id_iv_logo)
    ImageView id_iv_logo;
    @BindView(R.id.tvgsname)
    TextView tvgsname;
    @BindView(R.id.tvgg)
    TextView tvgg;
    @BindView(R.id.tvctsl)
    TextView tvctsl;
    @BindView(R.id.tvjhj)
    TextView tvjhj;
    @BindView(R.id.tvptj)
    TextView tvptj;
    @BindView(R.id.tvdizhi)
    TextView tvdizhi;
    @BindView(R.id.ivzdy)
    ImageView ivzdy;
    @BindView(R.id.ivxzdz)
    ImageView ivxzdz;
    @BindView(R.id.etxxdz)
    EditText etxxdz;
    @BindView(R.id.etshr)
    EditText etshr;
    @BindView(R.id.etsjhm)
    EditText etsjhm;
    @BindView(R.id.tvaaddconfirm)
    TextView tvaaddconfirm;
    @BindView(R.id.tv_bchdkz)
    TextView tv_bchdkz;
    @BindView(R.id.tvhdsj)
    TextView tvhdsj;
    @BindView(R.id.tvszdq)
    TextView tvszdq;
    @BindView(R.id.tvjwd)
    TextView tvjwd;
    @BindView(R.id.ivagreeimg)
    public ImageView ivagreeimg;

    @BindView(R.id.llxzdz)
    public LinearLayout llxzdz;

    @BindView(R.id.lltitle)
    public LinearLayout lltitle;

    @BindView(R.id.llagreerule)
    public LinearLayout llagreerule;

    @BindView(R.id.cvsg)
    public CardView cvsg;


    List<GetReceiverAddress> receiverAddresses;
    /**
     * Stays null until a row is picked in the address dialog. While it is null, confirming in
     * "xzdz" mode sends nothing and shows no message.
     */
    GetReceiverAddress selectAddress;

    /**
     * Passed on to the detail screen when cvsg is clicked. It is null when the form was opened
     * with groupShopDetail alone.
     */
    GroupShopping groupShopping;

    @Override
    public void initWidget() {
        super.initWidget();

        Util.setTitleMarginLL(GroupShopCheckAddActivity.this, lltitle);

        // Caps the detail address by a weighted length rather than by its char count.
        etxxdz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /**
                 * 最大显示的字符数
                 */
                int mMaxNum = 40;
                /**
                 * 记录光标的位置
                 */
                Editable editable = etxxdz.getText();
                // Measuring runs on the trimmed text, and truncation also keeps the trimmed text,
                // so leading and trailing spaces are dropped when the cap is hit.
                String newStr = editable.toString().trim();

                // Read before setText, because setText moves the cursor.
                int selEndIndex = Selection.getSelectionEnd(editable);

                /**
                 * 当前输入字符的个数
                 */
                int strLength = 0;
                // Chars with codes 32 to 122 weigh 1 and every other char weighs 2, so 40 ASCII
                // letters or 20 Chinese characters reach the cap of 40. Codes 123 to 126 also
                // weigh 2.
                for (int i = 0; i < newStr.length(); i++) {
                    int tempLength = (int) newStr.charAt(i);
                    if (tempLength >= 32 && tempLength <= 122) {
                        strLength++;
                    } else {
                        strLength += 2;
                    }

                    // Example: 39 letters followed by one Chinese character gives 41 at i = 39, so
                    // substring(0, 39) keeps only the letters.
                    if (strLength > mMaxNum) {
                        String mString = newStr.substring(0, i);
                        // setText fires onTextChanged again, but the shorter text stays within the
                        // cap, so that nested call ends without another cut.
                        etxxdz.setText(mString);

                        editable = etxxdz.getText();
                        /**
                         * 新字符串的长度
                         */
                        int newLen = editable.length();

                        /**
                         * 旧光标的位置超过了字符串的长度
                         */
                        if (selEndIndex > newLen) {
                            // Clamps the saved cursor so setSelection stays inside the shortened
                            // text.
                            selEndIndex = editable.length();
                        }
                        /**
                         * 设置新光标所在的位置
                         */
                        Selection.setSelection(editable, selEndIndex);

                        Toast.makeText(GroupShopCheckAddActivity.this, "最大长度为40个字符或20个汉字！", Toast.LENGTH_SHORT).show();
                        // Stops after the first cut, because the rest of the loop would still be
                        // reading the old string.
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // When neither extra is present, nothing is requested and the views keep their layout
        // defaults.
        groupShopDetail = getIntent().getParcelableExtra("groupShopDetail");
        groupShopping = getIntent().getParcelableExtra("groupShopping");
        if (groupShopDetail != null) {
            initMyData();
        } else if (groupShopping != null) {
            // Each request in this class pairs a new ActivityTask carrying a type with a static
            // loadData call that passes the ids.
            new ActivityTask(GroupShopCheckAddActivity.this, null, ActivityTask.ActivityType.group_activitydetail);
            ActivityTask.loadData(groupShopping.getId());
        }

    }

    private void initMyData() {
        // Requests the receiver addresses for this activity id, and reloadData receives the list.
        new ActivityTask(GroupShopCheckAddActivity.this, null, ActivityTask.ActivityType.group_activitygetAddress);
        ActivityTask.loadData(groupShopDetail.getId());
        // Needs at least one image, because it reads index 0 directly.
        Util.glideInList(GroupShopCheckAddActivity.this, id_iv_logo, groupShopDetail.getImgs().get(0));
        tvgsname.setText(groupShopDetail.getGoods_name());
        tvgg.setText(groupShopDetail.getSpu() + "/" + groupShopDetail.getUnit());
        tvctsl.setText(groupShopDetail.getSuccess_number() + groupShopDetail.getUnit() + "成团");
        tvjhj.setText(groupShopDetail.getCost_price());
        tvptj.setText("¥" + groupShopDetail.getPrice() + "拼团价");
        tvaaddconfirm.setText("赚￥" + groupShopDetail.getEarn_unit() + "元 / " + groupShopDetail.getUnit());
        tv_bchdkz.setText("本次活动成团预计可赚￥" + groupShopDetail.getEarn() + "元");
        tvhdsj.setText(groupShopDetail.getEnd_time());
        // Parses the regions on the calling thread. The MSG_LOAD_SUCCESS it posts sets isLoaded,
        // which the llszdq handler requires before it opens the picker.
        initJsonData();
    }


    @OnClick({R.id.cvsg, R.id.ivzdy, R.id.tvguize, R.id.llszdq, R.id.lljwd, R.id.etxxdz, R.id.etshr, R.id.etsjhm, R.id.llagreerule})
    public void onEtClick(View view) {
        switch (view.getId()) {
            case R.id.tvguize:
                startActivity(new Intent(GroupShopCheckAddActivity.this, GroupShopRuleActivity.class));
                break;
            case R.id.cvsg:
                Intent intent1 = new Intent(GroupShopCheckAddActivity.this, GroupShopDetailActivity.class);
                intent1.putExtra("groupShopping", groupShopping);
                startActivity(intent1);
                break;
            // Switches to "zdy" and enables the three text fields. When addresses exist, the
            // ivxzdz listener set in reloadData switches back.
            case R.id.ivzdy:
                //etxxdz,etshr,etsjhm
                sel = "zdy";
                ivxzdz.setBackgroundResource(R.drawable.ic_address_sel_no);
                ivzdy.setBackgroundResource(R.drawable.ic_address_sel);
                etshr.setEnabled(true);
                etsjhm.setEnabled(true);
                etxxdz.setEnabled(true);
                break;
            case R.id.etxxdz:
                if (sel.equals("xzdz")) {
                    Util.showToast(GroupShopCheckAddActivity.this, "请选择自定义后方可输入数据！");
                }
                break;
            case R.id.etshr:
                if (sel.equals("xzdz")) {
                    Util.showToast(GroupShopCheckAddActivity.this, "请选择自定义后方可输入数据！");
                }
                break;
            case R.id.etsjhm:
                if (sel.equals("xzdz")) {
                    Util.showToast(GroupShopCheckAddActivity.this, "请选择自定义后方可输入数据！");
                }
                break;
            // Opening the map needs "zdy" mode and a city, and city is set only by the region
            // picker. The chosen point returns through onActivityResult.
            case R.id.lljwd:
                if (sel.equals("xzdz")) {
                    Util.showToast(GroupShopCheckAddActivity.this, "请选择自定义后方可选择数据！");
                    return;
                }
                if (TextUtils.isEmpty(city)) {
                    Util.showToast(this, "选择所在地区后方可定位！");
                    return;
                }
                Intent intent = new Intent(this, BaiduMapSelCheckActivityNew.class);
                intent.putExtra("city", city);
                startActivityForResult(intent, RESULT_CODE);
                break;
            case R.id.llszdq:
                // Hides the keyboard first so it does not cover the picker.
                Util.hideSoftKeyboard(this);
                if (sel.equals("xzdz")) {
                    Util.showToast(GroupShopCheckAddActivity.this, "请选择自定义后方可选择数据！");
                    return;
                }
                // Until the region lists have been built, only a toast is shown.
                if (isLoaded) {
                    showPickerView();
                } else {
                    Toast.makeText(GroupShopCheckAddActivity.this, "地区加载中，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llagreerule:
                // Flips iaagree and swaps the icon. onComfireCLick refuses to submit while the
                // flag is false.
                if (iaagree) {
                    iaagree = false;
                    ivagreeimg.setBackgroundResource(R.drawable.ic_agree_no);
                } else {
                    iaagree = true;
                    ivagreeimg.setBackgroundResource(R.drawable.ic_agree);
                }
                break;
        }
    }

    @OnClick(R.id.tvaaddconfirm)
    public void onComfireCLick(View view) {
        if (!iaagree) {
            Util.showToast(GroupShopCheckAddActivity.this, "同意团购规则后方可领取活动！");
            return;
        }
        // In "xzdz" mode only the saved address id and the coordinates are filled, and the other
        // text slots are sent empty. Unset coordinates are sent as "0.0".
        if (sel.equals("xzdz")) {
            if (selectAddress != null && groupShopDetail != null) {
                new ActivityTask(GroupShopCheckAddActivity.this, null, ActivityTask.ActivityType.group_activityreceive);
                ActivityTask.loadData(groupShopDetail.getId(), selectAddress.getId(), "", "", "", lng + "", lat + "", "", "", "", "", "");
            }
        } else if (sel.equals("zdy")) {
            // A value of exactly 0 counts as "not picked", so a real coordinate on the equator or
            // the prime meridian is rejected too.
            if (lat == 0 || lng == 0) {
                Util.showToast(GroupShopCheckAddActivity.this, "请选择经纬度！");
                return;
            }
            // All three ids are set only by a picker selection that has a province, a city and an
            // area.
            if (TextUtils.isEmpty(province_id) || TextUtils.isEmpty(city_id) || TextUtils.isEmpty(area_id)) {
                Util.showToast(GroupShopCheckAddActivity.this, "请选择省市区！");
                return;
            }
            // Read untrimmed, so a value of only spaces passes the isEmpty checks.
            String xxdz = etxxdz.getText().toString();
            String xm = etshr.getText().toString();
            String phone = etsjhm.getText().toString();
            if (TextUtils.isEmpty(xxdz)) {
                Util.showToast(GroupShopCheckAddActivity.this, "请输入详细地址！");
                return;
            }
            if (TextUtils.isEmpty(xm)) {
                Util.showToast(GroupShopCheckAddActivity.this, "请输入收货人姓名！");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                Util.showToast(GroupShopCheckAddActivity.this, "请输入手机号！");
                return;
            }
            new ActivityTask(GroupShopCheckAddActivity.this, null, ActivityTask.ActivityType.group_activityreceive);
            // The custom path passes ten arguments, while the saved-address path passes twelve.
            ActivityTask.loadData(groupShopDetail.getId(), "", xxdz, xm, phone, lng + "", lat + "", province_id, city_id, area_id);
        }
    }

    /**
     * Handler() binds to the looper of the thread that builds the activity, so messages posted
     * from a worker thread are handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread field keeps MSG_LOAD_DATA from starting a second parse.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                // Nothing resets here. initJsonData still posts MSG_LOAD_SUCCESS after parseData
                // fails, so isLoaded becomes true with whatever entries were parsed.
                case MSG_LOAD_FAILED:
                    break;

            }
        }
    };
    /**
     * Belongs to this instance, so each opened form starts with it false. Nothing
     * shown sets it back to false.
     */
    private boolean isLoaded = false;

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private Thread thread;

    /**
     * These are parallel lists: options2Items.get(p) holds province p's cities, and
     * options3Items.get(p).get(c) holds the areas of city c in that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<JsonBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<JsonBean.CityBean.Area>>> options3Items = new ArrayList<>();

    private void initJsonData() {//解析数据 

        // Reads province.json from the app's assets as a single string.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Example: a province with 2 cities of 3 areas each adds one 2-entry city list and one
        // list holding two 3-entry area lists, which keeps the indexes aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<JsonBean.CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<JsonBean.CityBean.Area>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(jsonBean.get(i).getCityList().get(c));//添加城市

                ArrayList<JsonBean.CityBean.Area> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the areas into a new list rather than reusing the city's own list.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Posted from whichever thread ran the parse, and handled on the handler's thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Each array element is converted by Gson on its own. A non-object element makes optJSONObject
     * return null, and the exception stops the loop, so only the entries parsed before it are
     * returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    //弹出选择器
    private void showPickerView() {
        // The three indexes are positions in options1Items, options2Items and options3Items, in
        // the same order as setPicker received them.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(GroupShopCheckAddActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String sheng = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                JsonBean shengs = options1Items.size() > 0 ?
                        options1Items.get(options1) : null;

                // The size checks give null for empty levels, so a province without cities or a
                // city without areas changes nothing.
                JsonBean.CityBean shi = (options2Items.size() > 0 && options2Items.get(options1).size() > 0)
                        ? options2Items.get(options1).get(option2) : null;

                JsonBean.CityBean.Area qu = (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0)
                        ? options3Items.get(options1).get(option2).get(options3) : null;
                // When any level is missing, the earlier text and ids stay as they were.
                if ((shengs != null && shi != null && qu != null)) { //省市区数据完整时才更新
                    String tx = sheng + "  " + shi.getName() + "  " + qu.getName();

                    tvszdq.setText(tx);
                    province_id = shengs.getId();
                    city = shi.getName();
                    // For a city entry named 市辖区, the province name is stored instead, and that
                    // name is what the map screen receives.
                    if (city != null && city.equals("市辖区")) {
                        city = sheng;
                    }
                    city_id = shi.getId();
                    area_id = qu.getId();
                }

            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Shows the parallel lists as a three-level picker, and onOptionsSelect fires when the
        // user confirms.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * lat and lng come only from the map result, and 0 means unset. The region fields are filled
     * by the picker.
     */
    double lat = 0;
    double lng = 0;
    boolean iaagree = false;
    String province_id = "";
    String city_id = "";
    String city = "";
    String area_id = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries extras is accepted, whatever its request or result code.
        if (data != null && data.getExtras() != null) {
            String s = data.getExtras().getString("result");
            String location = data.getExtras().getString("location");
            // A missing extra yields 0, which onComfireCLick then treats as "not picked".
            lat = data.getDoubleExtra("lat", 0);
            lng = data.getDoubleExtra("lng", 0);
            tvjwd.setText(s);
        }
    }

    @Override
    public void reloadData(ReturnMap map) {
        super.reloadData(map);
        // With null data nothing changes, and sel keeps its value.
        if (map.getData() != null) {
            receiverAddresses = JsonUtilMVC.getListFromJson(map, GetReceiverAddress.class);
            // An empty or null list forces "zdy" mode and replaces both address listeners with
            // ones that only show a message.
            if (receiverAddresses == null || receiverAddresses.size() == 0) {
                sel = "zdy";
                ivxzdz.setBackgroundResource(R.drawable.ic_address_sel_no);
                ivzdy.setBackgroundResource(R.drawable.ic_address_sel);
                etshr.setEnabled(true);
                etsjhm.setEnabled(true);
                etxxdz.setEnabled(true);

                // setOnClickListener replaces the earlier listener, so each reload installs fresh
                // handlers.
                ivxzdz.setOnClickListener(new View.OnClickListener() {
                    /**
                     * Called when a view has been clicked.
                     *
                     * @param v The view that was clicked.
                     */
                    @Override
                    public void onClick(View v) {
                        Util.showToast(GroupShopCheckAddActivity.this, "暂无收货地址，请填写自定义地址！");
                    }
                });
                llxzdz.setOnClickListener(new View.OnClickListener() {
                    /**
                     * Called when a view has been clicked.
                     *
                     * @param v The view that was clicked.
                     */
                    @Override
                    public void onClick(View v) {
                        // Nothing in this branch sets sel back to "xzdz", so this message normally
                        // shows.
                        if (sel.equals("zdy")) {
                            Util.showToast(GroupShopCheckAddActivity.this, "暂无收货地址，请填写自定义地址！");
                            return;
                        }
                    }
                });
            } else {
                // A non-empty list starts in "xzdz" mode with the text fields disabled. Values
                // typed earlier stay in the fields.
                sel = "xzdz";
                ivxzdz.setBackgroundResource(R.drawable.ic_address_sel);
                ivzdy.setBackgroundResource(R.drawable.ic_address_sel_no);
                etshr.setEnabled(false);
                etsjhm.setEnabled(false);
                etxxdz.setEnabled(false);
                ivxzdz.setOnClickListener(new View.OnClickListener() {
                    /**
                     * Called when a view has been clicked.
                     *
                     * @param v The view that was clicked.
                     */
                    @Override
                    public void onClick(View v) {
                        // Switches back from "zdy" without clearing the picked region, the
                        // coordinates or the typed fields.
                        sel = "xzdz";
                        ivxzdz.setBackgroundResource(R.drawable.ic_address_sel);
                        ivzdy.setBackgroundResource(R.drawable.ic_address_sel_no);
                        etshr.setEnabled(false);
                        etsjhm.setEnabled(false);
                        etxxdz.setEnabled(false);
                    }
                });
                llxzdz.setOnClickListener(new View.OnClickListener() {
                    /**
                     * Called when a view has been clicked.
                     *
                     * @param v The view that was clicked.
                     */
                    @Override
                    public void onClick(View v) {
                        if (sel.equals("zdy")) {
                            Util.showToast(GroupShopCheckAddActivity.this, "请选择选择地址后方可选择数据！");
                            return;
                        }
                        final MaterialDialog dialog = new MaterialDialog(GroupShopCheckAddActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR());
                        dialog.title(null, "选择门店");
                        // position indexes receiverAddresses directly, so the labels from
                        // Util.items must follow the same order.
                        DialogListExtKt.listItems(dialog, null, Util.items(receiverAddresses), null, false, (materialDialog, position, items) -> {
                            selectAddress = receiverAddresses.get(position);
                            tvdizhi.setText(selectAddress.getAddress());
                            dialog.dismiss();
                            // The Kotlin callback returns Unit, which a Java lambda satisfies by
                            // returning null.
                            return null;
                        });
                        // The button only closes the dialog and leaves selectAddress unchanged.
                        dialog.positiveButton(null, "取消", materialDialog -> null);
                        dialog.show();
                    }
                });
            }
        }

    }

    /**
     * Runs after a successful receive: it shows a toast, broadcasts
     * BROADCAST_RECEIVE_TICK_SUCCESS, and opens the share screen with the returned id.
     */
    public void reloadSuccessData(ReturnMap map) {
        Util.showToast(GroupShopCheckAddActivity.this, "领取成功！");
        sendBroadcast(new Intent(Constants.BROADCAST_RECEIVE_TICK_SUCCESS));
        // Needs map.getData() to be a fastjson JSONObject; any other type fails the cast.
        String id = ((JSONObject) map.getData()).getString("id");
        Intent intent = new Intent(this, GroupShopShareActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
        // Finishing means Back from the share screen does not return to this form.
        finish();
    }


    public void reloadGPData(ReturnMap map) {
        // After the detail arrives, it runs the same setup as a direct launch with
        // groupShopDetail, including the address request and the region parse.
        groupShopDetail = JsonUtilMVC.getSingleObjectFromJson(map, GroupShopDetail.class);
        initMyData();
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout whose views the @BindView fields refer to.
        return R.layout.act_gs_check;
    }
}
