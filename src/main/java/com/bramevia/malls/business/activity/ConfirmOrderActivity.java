/*
 * Confirms a cart checkout and starts payment. It loads the order summary for the cart ids passed
 * in the intent, then shows the goods, the first delivery option, the first address and the
 * totals, and submits the order with the chosen pay type. The submit response picks the path: an
 * Alipay sign string is paid on a worker thread whose result comes back through mHandler, or a
 * WeChat payload is turned into a PayReq and sent through mWXApi. mcart_ids, address_id,
 * delivery_id and payType are shared state: initData and the pay-method clicks set them, and
 * onsubmitClick reads them. A PAY_SUCCESS broadcast closes the screen; its receiver is registered
 * in initWidget and released in onDestroy.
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.ListOrderAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.AuthResult;
import com.bramevia.malls.business.entity.OrderListDetail;
import com.bramevia.malls.business.entity.PayResult;
import com.bramevia.malls.business.entity.ReceiverAddress;
import com.bramevia.malls.business.entity.WxPayInfo;
import com.bramevia.malls.business.task.CartIndexTask;
import com.bramevia.malls.business.task.SubmitTask;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.MyListView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

/*
 * 确定订单
 */
public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.lltitle)
    public LinearLayout lltitle;

    @BindView(R.id.llorderaddress)
    public LinearLayout llorderaddress;

    @BindView(R.id.ivzfb)
    public ImageView ivzfb;

    @BindView(R.id.ivweixin)
    public ImageView ivweixin;

    @BindView(R.id.mlplist)
    public MyListView mlplist;

    @BindView(R.id.tvpeisong)
    public TextView tvpeisong;

    @BindView(R.id.tvshoptotal)
    public TextView tvshoptotal;

    @BindView(R.id.tvshoptotalprice)
    public TextView tvshoptotalprice;

    @BindView(R.id.id_tv_totalPrice)
    public TextView id_tv_totalPrice;

    @BindView(R.id.tvreceiver)
    public TextView tvreceiver;

    @BindView(R.id.tvreceiverphone)
    public TextView tvreceiverphone;

    @BindView(R.id.tvreceiveraddress)
    public TextView tvreceiveraddress;


    /**
     * Pay method sent on submit. It starts as the same Alipay value that onllzfbClick sets, and
     * the two pay-method clicks switch it between that and wechat_app.
     */
    public String payType = "alipay_app";

    private ListOrderAdapter listOrderAdapter;

    /**
     * These are the what codes for mHandler messages; the pay thread posts SDK_PAY_FLAG with the
     * Alipay result string.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Sign string taken from the url field of the submit response and read by the worker thread
     * that startupAlipay starts.
     */
    private String mAlipayOrderSignInfo;
    private WxPayInfo mWxPayInfo;
    /**
     * Created once per screen with the configured app id; startupWxPay registers it and sends the
     * pay request through it.
     */
    private IWXAPI mWXApi;

    private PayReceiver payReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.act_confirmorder;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);
        // Must be read before getData, which sends these ids. getStringExtra gives null when the
        // extra is missing, and that null replaces the empty default.
        mcart_ids = getIntent().getStringExtra("mcart_ids");
        getData();

        mWXApi = WXAPIFactory.createWXAPI(this, MyApplication.pluginWeixinAppid);
        payReceiver = new PayReceiver();
        // Registered here and unregistered in onDestroy, so the two calls must stay paired;
        // unregistering a receiver that was never registered throws.
        registerReceiver(payReceiver, new IntentFilter(Constants.PAY_SUCCESS));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
    }

    /**
     * Asks order/confirm for the summary of mcart_ids. It also runs again after an address pick,
     * so the shown address and totals refresh. Appending "" turns the token into a String even
     * when getToken() returns null, in which case it becomes "null".
     */
    private void getData() {
       new CartIndexTask (this, null, "order/confirm");
       CartIndexTask.loadData(MyApplication.currentUser.getToken() + "", mcart_ids);
    }



    @OnClick(R.id.llorderaddress)
    public void onllorderaddressClick(View view) {
        // Request code 588 is checked in onActivityResult, which reloads the summary.
        startActivityForResult(new Intent(this, AddressManagerActivity.class), 588);
    }

    @OnClick(R.id.id_ll_normal_all_state)
    public void onsubmitClick(View view) {
        // Sends the current cart ids, address, delivery option and pay type to order/confirm_pay.
        // address_id and delivery_id stay empty if initData found no entries for them.
        new SubmitTask (this, null, "order/confirm_pay");
        SubmitTask.loadData(mcart_ids,
                address_id,
                delivery_id,
                payType,
                MyApplication.currentUser.getToken() + "",
                "");
    }

    /**
     * Handles the submit response: pay_type selects the wallet, and url holds its payload, which
     * is a string for Alipay and a JSON object for WeChat. An empty or unrecognised type does
     * nothing.
     */
    public void reloadSubmitData(ReturnMap data) {
        JSONObject map = (JSONObject) data.getData();
        String type = map.getString("pay_type");
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.equals("alipay_app")) {
            //支付宝支付
            mAlipayOrderSignInfo = map.getString("url");
            startupAlipay();
        } else if (type.equals("wechat_app")) {
            //微信支付
            mWxPayInfo = JsonUtilMVC.getSingleObjectFromJson((JSONObject) map.getJSONObject("url"), WxPayInfo.class);
            wxPay();
        }
    }

    /**
     * Closes this screen when any PAY_SUCCESS broadcast arrives, including the one this activity
     * sends from its own payment dialog.
     */
    class PayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();

        }

    }

    /**
     * Created on the UI thread as a field initializer, so its no-arg constructor binds it to that
     * thread's looper. The Alipay worker thread posts here, so the dialogs are built on the UI
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status 9000 shows the success dialog. Any other status, including a
                    // null one, shows the failure text with the raw result appended.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        new AlertView("支付结果？", "支付成功", null, new String[]{"确定"}, null, ConfirmOrderActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // 判断是否选择了确定按钮
                                if (position != -1) {
                                    // Tells any screens listening for these actions to close or
                                    // refresh, then closes this one.
                                    Intent intent = new Intent(Constants.PAY_SUCCESS);
                                    sendBroadcast(intent);
                                    Intent intent1 = new Intent(Constants.BROADCAST_UPDATE_DATA);
                                    sendBroadcast(intent1);
                                    finish();
                                }
                            }
                        }).show();
                    } else {
                        new AlertView("支付结果？", "支付失败" + payResult.getResult(), null, new String[]{"确定"}, null, ConfirmOrderActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // 判断是否选择了确定按钮
                                if (position != -1) {
                                    Intent intent = new Intent(Constants.PAY_SUCCESS);
                                    sendBroadcast(intent);
                                    Intent intent1 = new Intent(Constants.BROADCAST_UPDATE_DATA);
                                    sendBroadcast(intent1);
                                    finish();
                                }
                            }
                        }).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showAlert(ConfirmOrderActivity.this, getString(R.string.auth_success) + authResult);
                    } else {
                        showAlert(ConfirmOrderActivity.this, getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    private void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
    }

    /**
     * Runs PayTask.pay off the UI thread because the call waits for the Alipay flow to finish. It
     * then hands the result string to mHandler as an SDK_PAY_FLAG message.
     */
    private void startupAlipay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                String result = alipay.pay(mAlipayOrderSignInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void wxPay() {
        startupWxPay();
    }

    /**
     * Builds the WeChat request from mWxPayInfo. extData falls back to the app name when the
     * server gave none. Any exception, including from a null mWxPayInfo, is caught, printed and
     * shown as a toast.
     */
    public void startupWxPay() {
        try {
            PayReq request = new PayReq();
            String appName;
            if (mWxPayInfo.getExtData() != null) {
                appName = mWxPayInfo.getExtData();
            } else {
                appName = getString(R.string.app_name);
            }
            request.appId = mWxPayInfo.getAppid();
            request.partnerId = mWxPayInfo.getPartnerid();
            request.prepayId = mWxPayInfo.getPrepayid();
            request.nonceStr = mWxPayInfo.getNoncestr();
            request.timeStamp = mWxPayInfo.getTimestamp();
            request.packageValue = "Sign=WXPay";
            request.sign = mWxPayInfo.getSign();
            request.extData = appName;

            // 支付之前先将应用注册到微信
            mWXApi.registerApp(mWxPayInfo.getAppid());
            mWXApi.sendReq(request);

        } catch (Exception e) {
            e.printStackTrace();
            Util.showToast(this,"微信支付启动失败");
        }
    }

    @OnClick(R.id.llzfb)
    public void onllzfbClick(View view) {
        // The two icons behave as a radio pair: each click checks one icon, unchecks the other,
        // and sets payType to match.
        ivzfb.setBackgroundResource(R.mipmap.ic_checked);
        ivweixin.setBackgroundResource(R.mipmap.ic_uncheck);
        payType = "alipay_app";
    }

    @OnClick(R.id.llweixin)
    public void onllweixinClick(View view) {
        ivweixin.setBackgroundResource(R.mipmap.ic_checked);
        ivzfb.setBackgroundResource(R.mipmap.ic_uncheck);
        payType = "wechat_app";
    }

    /**
     * Shared checkout state. mcart_ids comes from the intent; address_id and delivery_id come from
     * the first entries in initData. All three go into the submit request.
     */
    public String mcart_ids = "";
    public String address_id = "";
    public String delivery_id = "";

    /**
     * Fills the screen from the order summary and uses only the first entry of each list. An empty
     * or null list leaves the matching id and text as they were. Example: total_count 3 and
     * total_price 59.00 show 共3件商品 and ¥59.00 in both price views.
     */
    public void initData(ReturnMap json) {
        OrderListDetail orderListDetail = JsonUtilMVC.getSingleObjectFromJson(json, OrderListDetail.class);
        if (orderListDetail.getGoods_list() != null && orderListDetail.getGoods_list().size() > 0) {
            listOrderAdapter = new ListOrderAdapter(ConfirmOrderActivity.this, orderListDetail.getGoods_list());
            mlplist.setAdapter(listOrderAdapter);
        }

        if (orderListDetail.getDelivery_list() != null && orderListDetail.getDelivery_list().size() > 0) {
            delivery_id = orderListDetail.getDelivery_list().get(0).getExpress_id();
            tvpeisong.setText(orderListDetail.getDelivery_list().get(0).getExpress_title());
        }

        if (orderListDetail.getReceive_address()!=null && orderListDetail.getReceive_address().size() > 0) {
            ReceiverAddress orderAddress = orderListDetail.getReceive_address().get(0);
            address_id = orderAddress.getAddress_id();
            tvreceiver.setText(orderListDetail.getReceive_address().get(0).getConsignee());
            tvreceiverphone.setText(orderListDetail.getReceive_address().get(0).getMobile());
            // The address parts are joined with no separator, so province, city, area and street
            // run together as one string.
            tvreceiveraddress.setText(orderAddress.getProvince() + orderAddress.getCity() + orderAddress.getArea() + orderAddress.getAddress());
        }
        tvshoptotal.setText("共" + orderListDetail.getTotal_count() + "件商品");
        tvshoptotalprice.setText("¥" + orderListDetail.getTotal_price());
        id_tv_totalPrice.setText("¥" + orderListDetail.getTotal_price());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both codes must be 588; a cancelled pick or any other result skips the reload.
        if (requestCode == 588 && resultCode == 588) {
            //地址选择
            getData();
        }
    }
}
