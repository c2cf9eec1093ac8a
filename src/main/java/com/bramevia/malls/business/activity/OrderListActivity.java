/*
 * Shows a merchant's orders as four swipeable pages under a tab row, scans pickup codes, and
 * starts Alipay or WeChat payment. initWidget builds the pager and the scanner. A tab click and a
 * swipe both end in setTabStates, so the highlight follows the page. A scan comes back in
 * onActivityResult: codes starting with "88" go to MyOrderListTask, and reloadGSData opens the
 * pickup result screen from a parsed list. showPay picks a payment channel from a server reply,
 * and the Alipay result returns from a worker thread through mHandler, whose dialog can broadcast
 * an update and rebuild the pages.
 */
package com.bramevia.malls.business.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.adapter.MainFragmentPagerAdapter;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.AuthResult;
import com.bramevia.malls.business.entity.GroupShoppingScanResuly;
import com.bramevia.malls.business.entity.PayResult;
import com.bramevia.malls.business.entity.WxPayInfo;
import com.bramevia.malls.business.fargment.orderlist.OLAllFragment;
import com.bramevia.malls.business.fargment.orderlist.OLFinishFragment;
import com.bramevia.malls.business.fargment.orderlist.OLToBackFragment;
import com.bramevia.malls.business.fargment.orderlist.OLToReceiveFragment;
import com.bramevia.malls.business.task.MyOrderListTask;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    /**
     * Bar that starts a camera scan when clicked, through onBtnClick.
     */
    @BindView(R.id.llscan)
    public LinearLayout llscan;
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;

    @Override
    protected void initWidget() {
        super.initWidget();

        Util.setTitleMarginLL(this, lltitle);
        // initFragment reads viewPager and rl_fb_all, so the bound view fields must already be set
        // when initWidget runs.
        initFragment();

        // 抓的官方文档，这里也要获取mWXApi
        mWXApi = WXAPIFactory.createWXAPI(this, MyApplication.pluginWeixinAppid);

        // The scanner must exist before llscan can be clicked, because onBtnClick calls
        // integrator.initiateScan with no null check.
        initScan();
    }

    private void initScan() {
        // The integrator builds the scan intent with ScanActivity as the capture screen, and its
        // result arrives in onActivityResult under IntentIntegrator.REQUEST_CODE.
        this.integrator = new IntentIntegrator(this);
        integrator.setPrompt("");
        integrator.setCameraId(0);  // Use a specific camera of the device
        integrator.setBeepEnabled(true);
        integrator.setCaptureActivity(ScanActivity.class);

    }


    // zxing
    public IntentIntegrator integrator;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the zxing request code is parsed here; every other code goes to UMShareAPI so that
        // SDK still gets its callbacks.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                // handle scan result
                if (scanResult.getContents() == null) {
                    // Contents are null when no code was read, for example when the scan screen is
                    // closed without a result.
                    Toast.makeText(this, "内容为空", Toast.LENGTH_LONG).show();
                } else {
                    //解析订单信息
                    String code = scanResult.getContents();
                    // Only codes beginning with "88" are acted on; any other non-null scan, such
                    // as "12345", is dropped without a message.
                    if (code.startsWith("88")) {
                        //跳转组队页面
                        getGroupOrderData(code);
                    }

                }
            } else {
                // else continue with any other code you need in the method
                super.onActivityResult(requestCode, resultCode, data);
            }
        }else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        }


    }


    /**
     * The constructed task instance is not kept; loading starts through the static loadData call,
     * which gets the scanned code.
     */
    private void getGroupOrderData(String code) {
        new MyOrderListTask(OrderListActivity.this, null, "group_activity/pickup");
        MyOrderListTask.loadData(code);
    }


    /**
     * Handles a pickup lookup reply: the list parsed from it decides between a toast and the
     * result screen.
     */
    public void reloadGSData(ReturnMap returnMap) {
        // 正确进入下一步用于商品信息的显示
        List<GroupShoppingScanResuly> giftslist = JsonUtilMVC.getListFromJson(returnMap,
                GroupShoppingScanResuly.class);
        // A null or empty list means the reply held no usable pickup entries, so the user only
        // gets a toast and stays here.
        if (giftslist == null || giftslist.size() <= 0) {
            Util.showToast(this, "自提码错误或已经核销!请重试!");
        } else {
            Intent intent = new Intent(this, ScanResultActivityGroupShop.class);
            // The cast assumes getListFromJson returns an ArrayList, and the items must be
            // Parcelable for putParcelableArrayListExtra; the result screen reads them under the
            // key "gs".
            intent.putParcelableArrayListExtra("gs", (ArrayList) giftslist);
            startActivity(intent);
        }
    }



    //fragment
    private MainFragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * Support fragment manager handed to the pager adapter, which owns the four page fragments
     * below.
     */
    private FragmentManager mFragmentManager;

    private OLAllFragment olAllFragment;
    private OLFinishFragment olFinishFragment;
    private OLToBackFragment olToBackFragment;
    private OLToReceiveFragment olToReceiveFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.act_orderlist;
    }

    /**
     * Can be called again, as it is after payment: each call makes new fragment instances and a
     * new adapter, returns to page 0 and highlights the "all" tab.
     */
    public void initFragment(){
        olAllFragment = new OLAllFragment();
        olFinishFragment = new OLFinishFragment();
        olToBackFragment = new OLToBackFragment();
        olToReceiveFragment = new OLToReceiveFragment();
        mFragmentManager = getSupportFragmentManager();
        mFragmentPagerAdapter = new MainFragmentPagerAdapter(mFragmentManager);
        // Insertion order fixes the page index (all 0, finish 1, to-back 2, to-receive 3), which
        // onBtnClick and onPageSelected both depend on.
        mFragmentPagerAdapter.addFragment(olAllFragment, 1 + "");
        mFragmentPagerAdapter.addFragment(olFinishFragment, 2 + "");
        mFragmentPagerAdapter.addFragment(olToBackFragment, 3 + "");
        mFragmentPagerAdapter.addFragment(olToReceiveFragment, 4 + "");

        viewPager.setAdapter(mFragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
        setTabStates(rl_fb_all);
    }

    @BindView(R.id.vpfb)
    public ViewPager viewPager;
    @BindView(R.id.rl_fb_all)
    public RelativeLayout rl_fb_all;
    @BindView(R.id.rl_fb_good)
    public RelativeLayout rl_fb_good;
    @BindView(R.id.rl_fb_middle)
    public RelativeLayout rl_fb_middle;
    @BindView(R.id.rl_fb_bad)
    public RelativeLayout rl_fb_bad;

    /**
     * Each tab both recolors itself and moves the pager. If the page changes, onPageSelected
     * recolors the same tab again, so the two switches must keep the same tab-to-index mapping.
     */
    @OnClick({R.id.rl_fb_all, R.id.rl_fb_good, R.id.rl_fb_middle, R.id.rl_fb_bad, R.id.llscan})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fb_all:
                setTabStates(view);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_fb_good:
                setTabStates(view);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_fb_middle:
                setTabStates(view);
                viewPager.setCurrentItem(2);
                break;
            case R.id.rl_fb_bad:
                setTabStates(view);
                viewPager.setCurrentItem(3);
                break;
            case R.id.llscan:
                // Opens the camera screen; the scan result returns to onActivityResult.
                integrator.initiateScan();
                break;

            default:
                break;
        }
    }

    //修改tab颜色
    private void setTabStates(View view) {
        // Requires the tab to sit directly inside a LinearLayout; every sibling is restyled, so
        // exactly one tab ends up highlighted. Clicking rl_fb_middle marks only that child and
        // resets the other three.
        LinearLayout ll = (LinearLayout) view.getParent();
        int size = ll.getChildCount();
        for (int i = 0; i < size; i++) {
            View v = ll.getChildAt(i);
            boolean selected = v == view;
            setMenuItemState(v, i, selected);
        }
    }

    // 设置中间tab样式
    private void setMenuItemState(View view, int i, boolean selected) {
        // Each tab must be a RelativeLayout with its TextView at child 0 and its underline view at
        // child 1, or the casts here fail.
        RelativeLayout rl = (RelativeLayout) view;
        TextView tabText = (TextView) rl.getChildAt(0);
        View tabLine = rl.getChildAt(1);
        if (selected) {
            // Selected state: underline and text both get the same accent color.
            tabLine.setBackgroundColor(Color.parseColor("#FF7D0B"));
            tabText.setTextColor(Color.parseColor("#FF7D0B"));
        } else {
            // Unselected state: the underline blends into the white background and the text turns
            // dark gray.
            tabLine.setBackgroundColor(Color.parseColor("#ffffff"));
            tabText.setTextColor(Color.parseColor("#3E3E3E"));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the highlight in step when the user swipes; indexes outside 0 to 3 change nothing.
        switch (position) {
            case 0:
                setTabStates(rl_fb_all);
                break;
            case 1:
                setTabStates(rl_fb_good);
                break;
            case 2:
                setTabStates(rl_fb_middle);
                break;
            case 3:
                setTabStates(rl_fb_bad);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Reads "pay_type" from the reply's data object, which must be a JSONObject. An empty or
     * unrecognised type starts no payment.
     */
    public   void  showPay(ReturnMap returnMap){
        JSONObject mData = (JSONObject)returnMap.getData();
        String payType = mData.getString("pay_type");
        if (!TextUtils.isEmpty(payType)) {
            // For Alipay, "url" holds the signed order string, which is stored for the worker
            // thread in startupAlipay.
            if (payType.equals("alipay_app")) {
                mAlipayOrderSignInfo = mData.getString("url");
                startupAlipay();
            } else if (payType.equals("wechat_app")) {
                // For WeChat, "url" is a nested JSON object that is mapped to WxPayInfo before the
                // request is built.
                mWxPayInfo =
                        JsonUtilMVC.getSingleObjectFromJson(mData.getJSONObject("url"), WxPayInfo.class);
                wxPay();
            }
        }
    }

    // 支付宝支付部分
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message code for an Alipay authorization result, handled in mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Written by showPay just before the pay thread starts, and read on that thread.
     */
    private String mAlipayOrderSignInfo;

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and its raw result
     * string is passed back to mHandler.
     */
    private void startupAlipay(){
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask aliPay = new PayTask(OrderListActivity.this);
                // orderInfo的获取必须来自服务端；
                String result = aliPay.pay(mAlipayOrderSignInfo,true);

                // The result travels as msg.obj under SDK_PAY_FLAG so handleMessage can parse it
                // on the handler's thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    //	 微信支付

    private IWXAPI mWXApi;
    /**
     * Filled by showPay; startupWxPay reads it without a null check, so it must be set first.
     */
    private WxPayInfo mWxPayInfo;


    /**
     * Created with the no-argument Handler constructor while the activity is built, so messages
     * from the pay thread run on that thread, where dialogs and fragments can be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，解签和答应商家自己的验签逻辑。
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only result status "9000" leads to the success dialog; every other status,
                    // including an empty one, takes the failure branch, which appends the result
                    // text.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        new AlertView("支付结果？", "支付成功", null, new String[]{"确定"}, null, OrderListActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o,int position) {
                                if (position != AlertView.CANCELPOSITION) {
                                    //刷新
                                    // 改为成功的意思
                                    Intent intent = new Intent(Constants.PAY_SUCCESS);
                                    // PAY_SUCCESS and BROADCAST_UPDATE_DATA are sent one after the
                                    // other, then the pages are rebuilt so they reload.
                                    sendBroadcast(intent);
                                    Intent intentUpdate = new Intent(Constants.BROADCAST_UPDATE_DATA);
                                    sendBroadcast(intentUpdate);

                                    initFragment();
                                }
                            }
                        }).show();
                    } else {
                        //支付失败
                        new AlertView("支付结果？", "支付失败" + payResult.getResult(), null, new String[]{"确定"}, null, OrderListActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o,int position) {
                                // On confirm this dialog sends the same two broadcasts and
                                // rebuilds the pages exactly like the success dialog, so listeners
                                // refresh after either outcome.
                                if (position != AlertView.CANCELPOSITION) {
                                    //刷新
                                    // 改为成功的意思
                                    Intent intent = new Intent(Constants.PAY_SUCCESS);
                                    sendBroadcast(intent);
                                    Intent intentUpdate = new Intent(Constants.BROADCAST_UPDATE_DATA);
                                    sendBroadcast(intentUpdate);

                                    initFragment();
                                }
                            }
                        }).show();
                    }

                    break;
                }
                case SDK_AUTH_FLAG: {
                    // Expects msg.obj to be a Map of strings; authorization counts as successful
                    // only when the status is "9000" and the result code is "200".
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 获取alipay_open_id，调支付时作为参数extern_token 的value
                        // 传入，则支付账户为该授权账户
                        showAlert(OrderListActivity.this, getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(OrderListActivity.this, getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Thin entry point that just delegates to startupWxPay.
     */
    public void wxPay() {
        startupWxPay();

    }

    /**
     * Copies the server-signed fields from mWxPayInfo into a PayReq and sends it through mWXApi,
     * which initWidget creates.
     */
    public void startupWxPay() {
        PayReq req = new PayReq();
        String extData;
        // extData falls back to the app name when the server sent none.
        if (mWxPayInfo.getExtData() != null) {
            extData = mWxPayInfo.getExtData();
        }else {
            extData = getString(R.string.app_name);
        }
        req.appId = mWxPayInfo.getAppid();
        req.partnerId = mWxPayInfo.getPartnerid();
        req.prepayId = mWxPayInfo.getPrepayid();
        req.nonceStr = mWxPayInfo.getNoncestr();
        req.timeStamp = mWxPayInfo.getTimestamp();
        // The WeChat app-pay request uses this fixed package value instead of one taken from the
        // server.
        req.packageValue = "Sign=WXPay";
        req.sign = mWxPayInfo.getSign();
        req.extData = extData; // optional


        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
        mWXApi.sendReq(req);

    }

    /**
     * Overload that passes no dismiss listener.
     */
    private void showAlert(Context ctx, String msg) {
        showAlert(ctx, msg, null);
    }

    private void showAlert(Context ctx, String msg, DialogInterface.OnDismissListener onDismiss) {
    }

}
