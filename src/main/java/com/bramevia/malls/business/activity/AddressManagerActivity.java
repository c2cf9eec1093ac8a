/*
 * Lists the merchant's delivery addresses and lets one be made the default. onResume asks
 * address/index for the list each time the screen comes back, and reloadData rebuilds the rows
 * together with the parallel addressIds list from the reply. A tap sends address/setDefault with
 * the id at the tapped position, and dofinish closes the screen with result 588.
 */
package com.bramevia.malls.business.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.task.AddressAllTask;
import com.bramevia.malls.business.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收货地址：the merchant's addresses. Tapping one makes it the default address and answers the
 * order screen with result code 588, so it reloads the order with that address.
 */
public class AddressManagerActivity extends BaseActivity {
    private ListView lvaddress;
    /**
     * Index-aligned with the list rows: addressIds.get(position) is the id of the row shown at
     * that position.
     */
    private final List<String> addressIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_address_manager;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, (LinearLayout) findViewById(R.id.lltitle));
        lvaddress = (ListView) findViewById(R.id.lvaddress);
        // tvempty is shown while the adapter has no rows, e.g. when the reply carries no data.
        lvaddress.setEmptyView(findViewById(R.id.tvempty));
        lvaddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                new AddressAllTask(AddressManagerActivity.this, "address/setDefault");
                // The tapped position maps straight into addressIds because the list has no header
                // rows.
                AddressAllTask.setDefaddressData(MyApplication.currentUser.getToken(), addressIds.get(position));
            }
        });
        findViewById(R.id.tvaddaddress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddressManagerActivity.this, AddressAddActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also reloads after an address was added.
        new AddressAllTask(this, "address/index");
        AddressAllTask.loadaddressData(MyApplication.currentUser.getToken());
    }

    @Override
    public void reloadData(ReturnMap map) {
        // Cleared before refilling so ids do not pile up across reloads and stay aligned with the
        // new rows.
        addressIds.clear();
        List<Map<String, String>> rows = new ArrayList<>();
        JSONArray list = (JSONArray) map.getData();
        // A null data array yields zero rows and so the empty view.
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject address = list.getJSONObject(i);
            addressIds.add(address.getString("address_id"));
            Map<String, String> row = new HashMap<>();
            // Title reads "consignee  mobile", with "  [默认]" added only when is_default is exactly
            // "1".
            row.put("name", address.getString("consignee") + "  " + address.getString("mobile")
                    + ("1".equals(address.getString("is_default")) ? "  [默认]" : ""));
            // Province, city, area and detail address are joined with no separator between them.
            row.put("address", address.getString("province") + address.getString("city")
                    + address.getString("area") + address.getString("address"));
            rows.add(row);
        }
        // A new adapter on each reload replaces the old rows entirely.
        lvaddress.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "address"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    public void dofinish() {
        setResult(588);
        finish();
    }
}
