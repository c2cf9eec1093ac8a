/*
 * Shows the stored detail of one order. initWidget reads an OrderEntity from the launching intent
 * and, only when one is present, asks a CartIndexTask for the "order/getOrder" endpoint with the
 * current user's token and the order's id. initData turns a ReturnMap into a MyOrderListDetail and
 * fills the goods list, the receiver block and the status, time and amount fields from it.
 */
package com.bramevia.malls.business.activity;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.ListOrderListAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.MyOrderListDetail;
import com.bramevia.malls.business.entity.OrderEntity;
import com.bramevia.malls.business.entity.OrderExpress;
import com.bramevia.malls.business.task.CartIndexTask;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.MyListView;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.lltitle)                public LinearLayout lltitle;

    @BindView(R.id.mlplist) public MyListView mlplist;
    //订单信息
    @BindView(R.id.tvreceiver)
    public TextView tvreceiver;//收件人
    @BindView(R.id.tvreceiverphone)
    public TextView tvreceiverphone;//联系电话
    @BindView(R.id.tvreceiveraddress)
    public TextView tvreceiveraddress;//收件地址
    @BindView(R.id.tvstate)
    public TextView tvstate;//订单状态
    @BindView(R.id.tvzfsj)
    public TextView tvzfsj;//支付时间
    @BindView(R.id.tvsfje)
    public TextView tvsfje;//实付金额
    @BindView(R.id.tvfhshijian)
    public TextView tvfhshijian;//发货时间


    private ListOrderListAdapter listOrderAdapter;
    OrderEntity orderEntity;


    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this,lltitle);
        // If the extra is missing, no request is made and every view keeps its layout text.
        orderEntity = getIntent().getParcelableExtra("orderEntity");
        if(orderEntity != null){
            getData();
        }

    }

    private void getData() {
        // The task object is not kept; the static loadData call that follows is made after it is
        // built.
        new CartIndexTask(this,null,"order/getOrder");
        // Appending "" means a null token is sent as the text "null" rather than as null.
        CartIndexTask.loadData(MyApplication.currentUser.getToken() + "",orderEntity.getOrder_id());
    }

    public void initData(ReturnMap result) {
        MyOrderListDetail myOrderListDetail = JsonUtilMVC.getSingleObjectFromJson(result,MyOrderListDetail.class);
        if(myOrderListDetail != null){
            // The goods list gets an adapter only for a non-null, non-empty list; otherwise the
            // list view is left without one.
            if(myOrderListDetail.getOrder_goods()!= null && myOrderListDetail.getOrder_goods().size() > 0){
                listOrderAdapter = new ListOrderListAdapter(this,myOrderListDetail.getOrder_goods());
                mlplist.setAdapter(listOrderAdapter);
            }
            if(myOrderListDetail.getOrder_express()!= null){
                OrderExpress orderExpress = myOrderListDetail.getOrder_express();
                tvreceiver.setText(orderExpress.getUsername());
                tvreceiverphone.setText(orderExpress.getPhone());
                // The four address parts are joined with no separator, so a null part shows up as
                // "null" inside the address.
                tvreceiveraddress.setText(orderExpress.getProvince() +
                        orderExpress.getCity() +
                        orderExpress.getArea() +
                        orderExpress.getAddress());

            }
            tvstate.setText(myOrderListDetail.getStatus_text());//订单状态
            tvfhshijian.setText(myOrderListDetail.getCreate_at());//订单创建时间
            // The pay time is shown only when it is non-empty and not the literal text "null";
            // otherwise tvzfsj keeps its layout text.
            if(!TextUtils.isEmpty(myOrderListDetail.getPay_at()) && !myOrderListDetail.getPay_at().equals("null")){
                tvzfsj.setText(myOrderListDetail.getPay_at());//订单支付时间
            }

            // For example, a real price of 12.5 is shown as "¥12.5".
            tvsfje.setText("¥"+myOrderListDetail.getReal_price());//订单实付金额

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_orderdetail;
    }
}
