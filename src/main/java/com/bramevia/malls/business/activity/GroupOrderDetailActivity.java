/*
 * Shows one group-buy order passed in the launching Intent as a Parcelable under "groupShopping".
 * initWidget puts that single order into a list adapter and fills the receiver, address, status,
 * time and amount views from it. The two click handlers open the result screen or the share screen
 * with the order's group id. Everything shown comes from the Intent extra, and no task is started
 * here.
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
import com.bramevia.malls.business.entity.GroupShopping;
import com.bramevia.malls.business.entity.OrderEntity;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class GroupOrderDetailActivity extends BaseActivity {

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

    @Override
    protected int getLayoutId() {
        return R.layout.act_group_orderdetail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);

        // If the extra is absent, groupShopping stays null and every view keeps its layout
        // default.
        groupShopping = getIntent().getParcelableExtra("groupShopping");
        if (groupShopping != null) {
            if (groupShopping != null) {
                // The adapter takes a list, so the single order is wrapped in a one-element list.
                List<GroupShopping> groupShoppingList = new ArrayList<GroupShopping>();
                groupShoppingList.add(groupShopping);
                ListMyGroupOrderItemAdapter myadapter = new ListMyGroupOrderItemAdapter(mContext, groupShoppingList);
                mlplist.setAdapter(myadapter);

                tvreceiver.setText(groupShopping.getConsignee());
                tvreceiverphone.setText(groupShopping.getMobile());
                // The four address parts are concatenated with no separator between them.
                tvreceiveraddress.setText(groupShopping.getProvince() + groupShopping.getCity() + groupShopping.getArea() + groupShopping.getAddress());
                // Status codes map to labels. For example, status "3" gives "拼团失败". Any status
                // starting with "2" is resolved further by shipping_status, so "2" with
                // shipping_status "1" gives "已发货". Unmatched codes leave the label unchanged.
                if (groupShopping.getStatus().equals("1")) {
                    tvstate.setText("待成团");
                }
                if (groupShopping.getStatus().equals("3")) {
                    tvstate.setText("拼团失败");
                }
                if (groupShopping.getStatus().equals("4")) {
                    tvstate.setText("已完结");
                }
                if (groupShopping.getStatus().startsWith("2")) {
                    if (groupShopping.getShipping_status().equals("0")) {
                        tvstate.setText("配货中");
                    } else if (groupShopping.getShipping_status().equals("1")) {
                        tvstate.setText("已发货");
                    } else if (groupShopping.getShipping_status().equals("2")) {
                        tvstate.setText("待核销");
                    }
                }
                tvfhshijian.setText(groupShopping.getCreate_at());
                // The amount is success_number multiplied by cost_price, both parsed as doubles.
                // For example, "3" and "19.9" give Util.mul(3.0, 19.9), prefixed with ¥. A
                // non-numeric value makes parseDouble throw.
                if (groupShopping.getSuccess_number() != null&&groupShopping.getCost_price() != null) {
                    tvsfje.setText("¥"+Util.mul(Double.parseDouble(groupShopping.getSuccess_number()),Double.parseDouble(groupShopping.getCost_price())));
                }
                // Applied last, so a non-null status_btn replaces whatever label the status codes
                // chose above.
                if (groupShopping.getStatus_btn() != null){
                    tvstate.setText(groupShopping.getStatus_btn());
                }
            }
        }

    }

    /**
     * Passes both the group id and the whole order object to GroupShopResultActivity.
     */
    @OnClick({R.id.tvorderdetail})
    public void onOrderClick(View view) {
        Intent intent = new Intent(GroupOrderDetailActivity.this, GroupShopResultActivity.class);
        intent.putExtra("id", groupShopping.getGroup_id());
        intent.putExtra("groupShopping",groupShopping);
        startActivity(intent);
    }

    /**
     * A status of "3" shows a toast instead of opening the share screen; any other status opens it
     * with the group id.
     */
    @OnClick({R.id.llsharem})
    public void onllsharem(View view) {
        if(groupShopping.getStatus().equals("3")){
            Toast.makeText(GroupOrderDetailActivity.this, "拼团已失败", Toast.LENGTH_LONG).show();
        }else {
            Intent intent = new Intent(mContext, GroupShopShareActivity.class);
            intent.putExtra("id", groupShopping.getGroup_id());
            mContext.startActivity(intent);
        }
    }
}
