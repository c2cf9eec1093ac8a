/*
 * Shows a group-buy order using the same layout as GroupOrderDetailActivity, but fetched by id
 * instead of passed whole. initWidget reads the "id" extra and starts a group_activityorder
 * ActivityTask with it. reloadGS turns the response map into a GroupShopping and fills the list
 * and detail views. Until it succeeds, groupShopping is null and both click handlers return
 * without doing anything.
 */
package com.bramevia.malls.business.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.ListMyGroupOrderItemAdapter;
import com.bramevia.malls.business.adapter.ListOrderListAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.GroupShopping;
import com.bramevia.malls.business.entity.OrderEntity;
import com.bramevia.malls.business.task.ActivityTask;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class GroupOrderDetailYJTXActivity extends BaseActivity {

    private ListOrderListAdapter listOrderAdapter;
    OrderEntity orderEntity;
    GroupShopping groupShopping;
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.mlplist)
    public MyListView mlplist;
    @BindView(R.id.tvreceiver)
    public TextView tvreceiver;
    @BindView(R.id.tvreceiverphone)
    public TextView tvreceiverphone;
    @BindView(R.id.tvreceiveraddress)
    public TextView tvreceiveraddress;
    @BindView(R.id.tvstate)
    public TextView tvstate;
    @BindView(R.id.tvzfsj)
    public TextView tvzfsj;
    @BindView(R.id.tvsfje)
    public TextView tvsfje;
    @BindView(R.id.tvfhshijian)
    public TextView tvfhshijian;

    /**
     * Order id taken from the launching Intent. It stays null if the extra is missing, because
     * getStringExtra replaces the default.
     */
    String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.act_group_orderdetail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);

        id = getIntent().getStringExtra("id");
        // Runs after the title margin is set, so the request starts once the views are bound.
        initActData();
    }

    private void initActData() {
        // The task is constructed first, then the static loadData call sends the id.
        new ActivityTask(this, null, ActivityTask.ActivityType.group_activityorder);
        ActivityTask.loadData(id);
    }

    @OnClick(R.id.tvorderdetail)
    public void onOrderClick(View view) {
        // Guards taps that arrive before the response has filled groupShopping.
        if (groupShopping == null) {
            return;
        }
        Intent intent = new Intent(GroupOrderDetailYJTXActivity.this, GroupShopResultActivity.class);
        intent.putExtra("id", groupShopping.getGroup_id());
        intent.putExtra("groupShopping", groupShopping);
        startActivity(intent);
    }

    @OnClick({R.id.llsharem})
    public void onllsharem(View view) {
        // Same guard as onOrderClick. After it, status "3" gives a toast and any other status
        // opens the share screen.
        if (groupShopping == null) {
            return;
        }
        if (groupShopping.getStatus().equals("3")) {
            Toast.makeText(GroupOrderDetailYJTXActivity.this, "拼团已失败", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(mContext, GroupShopShareActivity.class);
            intent.putExtra("id", groupShopping.getGroup_id());
            mContext.startActivity(intent);
        }
    }

    /**
     * Parses the response into one GroupShopping and keeps it in the field the click handlers
     * read. If parsing yields null, nothing on screen changes.
     */
    public void reloadGS(ReturnMap mapData) {
        groupShopping = JsonUtilMVC.getSingleObjectFromJson(mapData, GroupShopping.class);
        if (groupShopping != null) {
            List<GroupShopping> groupShoppingList = new ArrayList<GroupShopping>();
            groupShoppingList.add(groupShopping);
            ListMyGroupOrderItemAdapter myadapter = new ListMyGroupOrderItemAdapter(mContext, groupShoppingList);
            mlplist.setAdapter(myadapter);

            tvreceiver.setText(groupShopping.getConsignee());
            tvreceiverphone.setText(groupShopping.getMobile());
            // The four address parts are joined with no separator.
            tvreceiveraddress.setText(groupShopping.getProvince() + groupShopping.getCity() + groupShopping.getArea() + groupShopping.getAddress());
            tvfhshijian.setText(groupShopping.getCreate_at());
            // The amount is success_number times cost_price, both parsed as doubles. For example,
            // "2" and "10" pass 2.0 and 10.0 to Util.mul and show the result after ¥. Non-numeric
            // text makes parseDouble throw.
            if (groupShopping.getSuccess_number() != null&&groupShopping.getCost_price() != null) {
                tvsfje.setText("¥"+Util.mul(Double.parseDouble(groupShopping.getSuccess_number()),Double.parseDouble(groupShopping.getCost_price())));
            }
            // Unlike GroupOrderDetailActivity, no status codes are mapped here. The label changes
            // only when status_btn is non-null.
            if (groupShopping.getStatus_btn() != null){
                tvstate.setText(groupShopping.getStatus_btn());
            }
        }
    }
}
