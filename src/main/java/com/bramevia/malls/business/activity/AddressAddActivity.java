/*
 * Collects a new delivery address and sends it to the server. On creation it loads province.json
 * into three index-aligned lists that feed a three-level options picker, and the picked ids are
 * kept in province_id, city_id and area_id. save() checks the region, detail address, consignee
 * and mobile in that order, stopping at the first empty one with a toast, then sends
 * AddressAllTask to address/add; reloadData handles the reply and closes the screen.
 */
package com.bramevia.malls.business.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.JsonBean;
import com.bramevia.malls.business.task.AddressAllTask;
import com.bramevia.malls.business.utils.GetJsonDataUtil;
import com.bramevia.malls.business.utils.Util;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增收货地址：consignee, mobile, region from the picker, detail address and the default flag.
 */
public class AddressAddActivity extends BaseActivity {
    private EditText etconsignee;
    private EditText etmobile;
    private TextView tvregion;
    private EditText etaddress;
    private CheckBox cbdefault;

    /**
     * options1Items[i] is province i, options2Items[i][j] is city j of that province,
     * options3Items[i][j][k] is area k of that city; the picker reads them by the same indexes, so
     * all three must stay aligned.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<JsonBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<JsonBean.CityBean.Area>>> options3Items = new ArrayList<>();
    /**
     * Empty until a region is picked; save() refuses to submit while any of the three is empty.
     */
    String province_id = "";
    String city_id = "";
    String area_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.act_address_add;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, (LinearLayout) findViewById(R.id.lltitle));
        etconsignee = (EditText) findViewById(R.id.etconsignee);
        etmobile = (EditText) findViewById(R.id.etmobile);
        tvregion = (TextView) findViewById(R.id.tvregion);
        etaddress = (EditText) findViewById(R.id.etaddress);
        cbdefault = (CheckBox) findViewById(R.id.cbdefault);
        initJsonData();
        findViewById(R.id.llregion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideSoftKeyboard(AddressAddActivity.this);
                showPickerView();
            }
        });
        findViewById(R.id.tvsave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void initJsonData() {
        // Reads the region tree from province.json through GetJsonDataUtil.
        String jsonData = new GetJsonDataUtil().getJson(this, "province.json");
        try {
            JSONArray data = new JSONArray(jsonData);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                options1Items.add(gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (JsonBean province : options1Items) {
            ArrayList<JsonBean.CityBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<JsonBean.CityBean.Area>> provinceAreaList = new ArrayList<>();
            // Each province must carry a non-null city list and each city a non-null area list, or
            // this loop throws.
            for (JsonBean.CityBean city : province.getCityList()) {
                cityList.add(city);
                // Areas are copied into a new ArrayList so the third picker level has the list
                // type options3Items holds.
                provinceAreaList.add(new ArrayList<>(city.getArea()));
            }
            options2Items.add(cityList);
            options3Items.add(provinceAreaList);
        }
    }

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Leaves the previous region and ids untouched when there are no provinces, the
                // chosen province has no cities, or the chosen city has no areas.
                if (options1Items.size() == 0 || options2Items.get(options1).size() == 0
                        || options3Items.get(options1).get(option2).size() == 0) {
                    return;
                }
                JsonBean sheng = options1Items.get(options1);
                JsonBean.CityBean shi = options2Items.get(options1).get(option2);
                JsonBean.CityBean.Area qu = options3Items.get(options1).get(option2).get(options3);
                // Display text is province, city and area joined by two spaces, e.g. "A  B  C";
                // only the ids below are submitted.
                tvregion.setText(sheng.getPickerViewText() + "  " + shi.getName() + "  " + qu.getName());
                province_id = sheng.getId();
                city_id = shi.getId();
                area_id = qu.getId();
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void save() {
        if (TextUtils.isEmpty(province_id) || TextUtils.isEmpty(city_id) || TextUtils.isEmpty(area_id)) {
            Util.showToast(this, "请选择省市区！");
            return;
        }
        String address = etaddress.getText().toString();
        String consignee = etconsignee.getText().toString();
        String mobile = etmobile.getText().toString();
        if (TextUtils.isEmpty(address)) {
            Util.showToast(this, "请输入详细地址！");
            return;
        }
        if (TextUtils.isEmpty(consignee)) {
            Util.showToast(this, "请输入收货人姓名！");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            Util.showToast(this, "请输入手机号！");
            return;
        }
        // Each request here is made in two steps: construct the task with this screen and the
        // endpoint, then call its static loader.
        new AddressAllTask(this, "address/add");
        // is_default is sent as "1" when the box is checked and "0" otherwise; currentUser must
        // already be set by login.
        AddressAllTask.loadData(MyApplication.currentUser.getToken(), consignee, mobile,
                province_id, city_id, area_id, address, cbdefault.isChecked() ? "1" : "0");
    }

    @Override
    public void reloadData(ReturnMap map) {
        // Closing returns to the address list, whose onResume asks the server again, so the new
        // address shows there.
        Util.showToast(this, "添加成功！");
        finish();
    }
}
