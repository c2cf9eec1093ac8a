/*
 * Shows one order list item taken from the launching intent and lets the user pay for it with
 * Alipay or WeChat. initWidget maps the pay status to a label, fills the goods list and totals,
 * creates the WeChat API object and registers a PayReceiver for Constants.PAY_SUCCESS, which
 * onDestroy unregisters. reloadSubmitData reads the server's pay_type and starts one of the two
 * payment flows. The Alipay result comes back through mHandler, which shows an alert and, once a
 * button is chosen, broadcasts PAY_SUCCESS and BROADCAST_UPDATE_DATA and closes the screen.
 */
package com.bramevia.malls.business.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.ListOrderDetailAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.AuthResult;
import com.bramevia.malls.business.entity.OrderListItem;
import com.bramevia.malls.business.entity.PayResult;
import com.bramevia.malls.business.entity.WxPayInfo;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.MyListView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

public class OrderDetailActivityIB extends BaseActivity {

    /**
     * Values for Message.what that tell mHandler which kind of SDK result a message carries.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.lltitle)                public LinearLayout lltitle;
    @BindView(R.id.llorderaddress)              public LinearLayout llorderaddress;
    @BindView(R.id.ivzfb)                  public ImageView ivzfb;
    @BindView(R.id.ivweixin)               public ImageView ivweixin;
    @BindView(R.id.mlplist) public MyListView mlplist;
    @BindView(R.id.tvpeisong) public TextView tvpeisong;
    @BindView(R.id.tvshoptotal) public TextView tvshoptotal;
    @BindView(R.id.tvshoptotalprice) public TextView tvshoptotalprice;
    @BindView(R.id.id_tv_totalPrice) public TextView id_tv_totalPrice;

    //收货人信息
    @BindView(R.id.tvreceiver)
    public TextView tvreceiver;
    @BindView(R.id.tvreceiverphone)
    public TextView tvreceiverphone;
    @BindView(R.id.tvreceiveraddress)
    public TextView tvreceiveraddress;

    //订单信息
    @BindView(R.id.tvzt)
    public TextView tvzt;//订单状态
    @BindView(R.id.tvjysj)
    public TextView tvjysj;//交易时间
    @BindView(R.id.tvddbh)
    public TextView tvddbh;//订单编号

    @Override
    protected void initWidget() {
        super.initWidget();

        Util.setTitleMarginLL(this,lltitle);
        scanGoodsItems = getIntent().getParcelableExtra("orderListItem");

        // Pay status codes "0" to "4" map to unpaid, paid, partly paid, refunded and refund
        // refused; for example "2" shows 部分支付. Any other code leaves tvzt with its layout text.
        if(scanGoodsItems.getPay_status().equals("0")){
            tvzt.setText("未支付");
        }else if(scanGoodsItems.getPay_status().equals("1")){
            tvzt.setText("已支付");
        }else if(scanGoodsItems.getPay_status().equals("2")){
            tvzt.setText("部分支付");
        }else if(scanGoodsItems.getPay_status().equals("3")){
            tvzt.setText("已退款");
        }else if(scanGoodsItems.getPay_status().equals("4")){
            tvzt.setText("拒绝退款");
        }
        tvjysj.setText(scanGoodsItems.getPay_time_str());//交易时间
        tvddbh.setText(scanGoodsItems.getOrder_sn());//订单编号
        // Built once here and reused by startupWxPay for every WeChat request.
        mWXApi =   WXAPIFactory.createWXAPI(this, MyApplication.pluginWeixinAppid);
        // Registered here and paired with the unregister in onDestroy. This activity's own Alipay
        // alerts send PAY_SUCCESS as well, so this receiver also fires for them.
        payReceiver = new PayReceiver();
        // 注册广播
        registerReceiver(payReceiver, new IntentFilter(
                Constants.PAY_SUCCESS));
        getData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
    }

    /**
     * The order shown on this screen, taken from the "orderListItem" intent extra in initWidget.
     */
    OrderListItem scanGoodsItems;

    /**
     * Fills the list and totals only from the intent item; no request is made here.
     */
    private void getData() {
        listOrderAdapter = new ListOrderDetailAdapter(this,scanGoodsItems.getOrder_goods());
        mlplist.setAdapter(listOrderAdapter);
        // For example, a goods count of 3 is shown as "共3件商品".
        tvshoptotal.setText("共"+scanGoodsItems.getCount_goods_num() +"件商品");
        tvshoptotalprice.setText("¥"+scanGoodsItems.getTotal_amount());
        // The same total amount is shown both in the summary and next to the bottom total label.
        id_tv_totalPrice.setText("¥"+scanGoodsItems.getTotal_amount());

    }

    @OnClick({R.id.llorderaddress})
    public void onllorderaddressClick(View view){
        Util.showToast(this,"地址目前不可修改");

    }

    /**
     * Casts map.getData() to a JSONObject. The "url" key holds the signed Alipay order string for
     * "ali_app" and a WeChat pay object for "wx_app". The server's pay_type decides the flow, not
     * the payType field; an empty or unknown type does nothing.
     */
    public void reloadSubmitData(ReturnMap map) {
        JSONObject data = (JSONObject)map.getData();
        String payType = data.getString("pay_type");
        if(!TextUtils.isEmpty(payType)){
            if(payType.equals("ali_app")){
                mAlipayOrderSignInfo = data.getString("url");
                startupAlipay();
            }else if(payType.equals("wx_app")){
                mWxPayInfo = JsonUtilMVC.getSingleObjectFromJson(data.getJSONObject("url"),WxPayInfo.class);
                wxPay();
            }
        }

    }

    private void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    private void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        new AlertView("支付结果？", "支付成功", null,
                                new String[]{"确定"}, null, OrderDetailActivityIB.this, AlertView.Style.Alert, new OnItemClickListener(){
                            public void onItemClick(Object o,int position){
                                // Broadcasts and finish happen only for a real button position; a
                                // position of -1 leaves the screen open.
                                if (position != -1) {
                                    Intent intent = new Intent(Constants.PAY_SUCCESS);
                                    sendBroadcast(intent);
                                    Intent intent2 = new Intent(Constants.BROADCAST_UPDATE_DATA);
                                    sendBroadcast(intent2);
                                    finish();                }
                            }
                        }).show();
                    } else {
                        // The failure alert adds the SDK result text to its message, then sends
                        // the same two broadcasts as the success path and finishes.
                        new AlertView("支付结果？", "支付失败"+payResult.getResult(), null,
                                new String[]{"确定"}, null, OrderDetailActivityIB.this, AlertView.Style.Alert, new OnItemClickListener(){
                            public void onItemClick(Object o,int position){
                                if (position != -1) {
                                    Intent intent = new Intent(Constants.PAY_SUCCESS);
                                    sendBroadcast(intent);
                                    Intent intent2 = new Intent(Constants.BROADCAST_UPDATE_DATA);
                                    sendBroadcast(intent2);
                                    finish();                }
                            }
                        }).show();

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showAlert(OrderDetailActivityIB.this, getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(OrderDetailActivityIB.this, getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private PayReceiver payReceiver;

    /**
     * 用于封装独立的订单支付过程中的信息，由对应的后台接口(服务端)提供参数
     */
    private String mAlipayOrderSignInfo;

    /**
     * PayTask.pay blocks until the payment flow ends, so it runs on a new thread. Its result
     * string is handed back to mHandler as an SDK_PAY_FLAG message.
     */
    private void startupAlipay() {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alilPay = new PayTask(OrderDetailActivityIB.this);
                String result = alilPay.pay(mAlipayOrderSignInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The method chosen with the two pay rows, defaulting to Alipay to match which row is drawn
     * checked.
     */
    public String payType = "ali_app";
    public String address_id = "";
    public String delivery_id = "";
    @OnClick({R.id.id_ll_normal_all_state})
    public void onsubmitClick (View view){
    }

    /**
     * 微信支付
     */
    private WxPayInfo mWxPayInfo;
    /**
     * Only delegates to startupWxPay, which reads mWxPayInfo, so reloadSubmitData must set that
     * field first.
     */
    public void wxPay() {
        startupWxPay();
    }
    private IWXAPI mWXApi;
    public void startupWxPay() {
        // Any exception here, including a missing mWxPayInfo, is printed and the user is shown a
        // toast.
        try {
            PayReq request = new PayReq();
            // When the server sends no extData, the app name is sent in its place.
            String extData = (mWxPayInfo.getExtData() != null) ? mWxPayInfo.getExtData() : getString(R.string.app_name);
            request.appId = mWxPayInfo.getAppid();
            request.partnerId = mWxPayInfo.getPartnerid();//商户号
            request.prepayId= mWxPayInfo.getPrepayid();
            request.nonceStr=  mWxPayInfo.getNoncestr();
            request.timeStamp= mWxPayInfo.getTimestamp();
            // This fixed package value goes with the server-supplied sign; the other request
            // fields are copied unchanged from mWxPayInfo.
            request.packageValue = "Sign=WXPay";
            request.sign= mWxPayInfo.getSign();
            request.extData = extData;
            // The app id is registered before the request is sent.
            mWXApi.registerApp(mWxPayInfo.getAppid());
            mWXApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            Util.showToast(this,"微信支付启动失败");
        }
    }

    @OnClick({R.id.llzfb})
    public void onllzfbClick(View view){
        // The two pay rows act as a pair: checking one unchecks the other and records the choice
        // in payType.
        ivzfb.setBackgroundResource(R.drawable.ic_checked);
        ivweixin.setBackgroundResource(R.drawable.ic_uncheck);
        payType = "ali_app";
    }

    @OnClick({R.id.llweixin})
    public void onllweixinClick(View view){
        ivweixin.setBackgroundResource(R.drawable.ic_checked);
        ivzfb.setBackgroundResource(R.drawable.ic_uncheck);
        payType = "wx_app";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_orderdetail_ib;
    }

    private ListOrderDetailAdapter listOrderAdapter;

    class PayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any PAY_SUCCESS broadcast closes this screen, whether it came from this activity or
            // from elsewhere.
            finish();
        }

    }
}
