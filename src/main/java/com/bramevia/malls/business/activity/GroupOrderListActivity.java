/*
 * Shows an order list split into six tabbed fragments, scans pickup codes and starts app payments.
 * initWidget builds the pager, creates the WeChat API handle and wires the scan button. A scan
 * starting with "88" is passed to MyOrderListTask; reloadGSData turns a pickup response into a
 * result screen or an error toast. showPay reads the pay type from a server response. It either
 * runs PayTask on a worker thread, whose result comes back to the main thread through mHandler, or
 * sends a WeChat PayReq built from mWxPayInfo.
 */
package com.bramevia.malls.business.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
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
import com.bramevia.malls.business.fargment.orderlist.OLAllGroupFragment;
import com.bramevia.malls.business.fargment.orderlist.OLFinishGroupFragment;
import com.bramevia.malls.business.fargment.orderlist.OLToBackGroupFragment;
import com.bramevia.malls.business.fargment.orderlist.OLToReceiveFragment;
import com.bramevia.malls.business.fargment.orderlist.OLToReceiveGroupFragment;
import com.bramevia.malls.business.fargment.orderlist.OLWanjieGroupFragment;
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

public class GroupOrderListActivity extends BaseActivity {
    @BindView(R.id.tvtitle)
    public TextView tvtitle;
    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.vpfb)
    public ViewPager viewPager;
    @BindView(R.id.llscan)
    public LinearLayout llscan;

    /**
     * Configured once in initScan and kept as a field, so every tap on llscan reuses the same
     * scanner settings.
     */
    public IntentIntegrator integrator;

    /**
     * One fragment per tab; initFragment creates fresh instances on every call, so a rebuild after
     * a payment alert replaces these references.
     */
    private OLAllGroupFragment olAllFragment;
    private OLToReceiveGroupFragment olToReceiveFragment;
    private OLWanjieGroupFragment olWanjieGroupFragment;
    private OLFinishGroupFragment olFinishFragment;
    private OLToBackGroupFragment olToBackFragment;
    private OLToReceiveFragment mOLToReceiveFragment;

    private FragmentManager mFragmentManager;
    private MainFragmentPagerAdapter mFragmentPagerAdapter;
    private TabLayout tabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.act_orderlist_group;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Util.setTitleMarginLL(this, lltitle);
        tvtitle.setText("\u62fc\u56e2\u8ba2\u5355\u5217\u8868");

        initFragment();
        // startupWxPay uses mWXApi, so a WeChat payment depends on initWidget having run first.
        mWXApi = WXAPIFactory.createWXAPI(this, MyApplication.pluginWeixinAppid);

        initScan();
    }

    private void initScan() {
        integrator = new IntentIntegrator(this);
        integrator.setPrompt("");//底部的提示文字，设为""可以置空
        integrator.setCameraId(0);//前置或者后置摄像头
        integrator.setBeepEnabled(true);//扫描成功的「哔哔」声，默认开启
        integrator.setCaptureActivity(ScanActivity.class);//自定义的activity
        // Each tap starts a new scan; its result returns to onActivityResult under
        // IntentIntegrator.REQUEST_CODE.
        llscan.setOnClickListener(v -> integrator.initiateScan());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code is handled here; every other result is forwarded to
        // UMShareAPI.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                // Null contents means the scan was cancelled or read nothing, so only a toast is
                // shown.
                if (result.getContents() == null) {
                    Toast.makeText(this, "内容为空", Toast.LENGTH_LONG).show();
                } else {
                    String contents = result.getContents();
                    // Only text starting with "88" is looked up; any other scanned text is ignored
                    // with no feedback.
                    if (contents.startsWith("88")) {
                        getGroupOrderData(contents);
                    }
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    private void getGroupOrderData(String code) {
        // Sends the scanned code to the group_activity/pickup path.
        MyOrderListTask myOrderListTask = new MyOrderListTask(this, null, "group_activity/pickup");
        MyOrderListTask.loadData(code);

    }

    /**
     * A null or empty parsed list means no matching order was found, so a toast asks the user to
     * retry; a non-empty list opens ScanResultActivityGroupShop.
     */
    public void reloadGSData(ReturnMap rm) {
        List<GroupShoppingScanResuly> tempList = JsonUtilMVC.getListFromJson(rm, GroupShoppingScanResuly.class);
        if (null != tempList && tempList.size() > 0) {// 查到自提订单，打开结果页
            Intent intent = new Intent(this, ScanResultActivityGroupShop.class);
            // The cast throws ClassCastException unless the helper returns an ArrayList, and the
            // extra needs GroupShoppingScanResuly to be Parcelable; the receiver reads it under
            // the key "gs".
            intent.putParcelableArrayListExtra("gs", (ArrayList<? extends Parcelable>) tempList);
            startActivity(intent);
        } else {
            Util.showToast(this, "自提码错误或已经核销!请重试!");
        }
    }
    /**
     * Creates all six fragments and a new adapter each time, so calling it again (as after a
     * payment alert) replaces the pager contents and returns to the first tab. The addFragment
     * order sets the tab order.
     */
    public void initFragment() {
        tabLayout = findViewById(R.id.tb_home);
        olAllFragment = new OLAllGroupFragment();
        olFinishFragment = new OLFinishGroupFragment();
        olToBackFragment = new OLToBackGroupFragment();
        mOLToReceiveFragment = new OLToReceiveFragment();
        olToReceiveFragment = new OLToReceiveGroupFragment();
        olWanjieGroupFragment = new OLWanjieGroupFragment();
        mFragmentManager = getSupportFragmentManager();
        mFragmentPagerAdapter = new MainFragmentPagerAdapter(mFragmentManager);
        mFragmentPagerAdapter.addFragment(olAllFragment, "全部");
        mFragmentPagerAdapter.addFragment(olFinishFragment, "待成团");
        mFragmentPagerAdapter.addFragment(olToBackFragment, "配货中");
        mFragmentPagerAdapter.addFragment(mOLToReceiveFragment, "待收货");
        mFragmentPagerAdapter.addFragment(olToReceiveFragment, "待核销");
        mFragmentPagerAdapter.addFragment(olWanjieGroupFragment, "完结");

        // With six pages and a limit of 6, every page stays within range of any other (the
        // farthest, from page 0 to page 5, is 5 away), so swiping never destroys a tab's fragment.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(mFragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);//设置当前显示标签页为第一页
    }

    /**
     * Recolours every child of the clicked view's LinearLayout parent, marking only the clicked
     * one as selected; the loop index is each child's position.
     */
    private void setTabStates(View curMenu) {
        LinearLayout menuGroup = (LinearLayout) curMenu.getParent();
        int itemCount = menuGroup.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View menuItem = menuGroup.getChildAt(i);
            setMenuItemState(menuItem, i, menuItem == curMenu);
        }
    }

    /**
     * Each item must be a RelativeLayout whose child 0 is the label TextView and child 1 is the
     * underline view; any other layout throws ClassCastException. Selected items get #FFFC612B on
     * both; others get a white line and #FF3C3C3C text.
     */
    private void setMenuItemState(View menu, int index, boolean selected) {
        RelativeLayout menuRL = (RelativeLayout) menu;
        TextView menuText = (TextView) menuRL.getChildAt(0);
        View lineView = menuRL.getChildAt(1);
        if (selected) {
            lineView.setBackgroundColor(Color.parseColor("#FFFC612B"));
            menuText.setTextColor(Color.parseColor("#FFFC612B"));
        } else {
            lineView.setBackgroundColor(Color.parseColor("#ffffff"));
            menuText.setTextColor(Color.parseColor("#FF3C3C3C"));
        }
    }

    //支付
    public void showPay(ReturnMap rm) {
        // The cast requires the response data to be a fastjson JSONObject. A missing or empty
        // pay_type returns with no payment, and an unrecognised type falls through both branches
        // doing nothing.
        JSONObject jb = (JSONObject) rm.getData();
        String payType = jb.getString("pay_type");
        if (TextUtils.isEmpty(payType)) {
            return;
        }
        if (payType.equals("alipay_app")) {
            // For alipay_app the "url" field is a string, passed as-is to PayTask.pay.
            mAlipayOrderSignInfo = jb.getString("url");
            startupAlipay();
        } else if (payType.equals("wechat_app")) {
            // For wechat_app the "url" field is a nested object mapped onto WxPayInfo before the
            // request is built.
            mWxPayInfo = JsonUtilMVC.getSingleObjectFromJson(jb.getJSONObject("url"), WxPayInfo.class);
            wxPay();
        }
    }

    /**
     * Values for Message.what in mHandler: 1 carries a payment result string, 2 carries an auth
     * result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Written by showPay just before startupAlipay or wxPay reads them; neither payment path works
     * without this step.
     */
    private String mAlipayOrderSignInfo;
    private WxPayInfo mWxPayInfo;
    /**
     * Created in initWidget with MyApplication.pluginWeixinAppid and read only by startupWxPay.
     */
    private IWXAPI mWXApi;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string returned by PayTask.pay in startupAlipay.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        new AlertView("支付结果？", "支付成功", null, new String[]{"确定"}, null,
                                GroupOrderListActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Only a confirm tap proceeds: it sends the PAY_SUCCESS and
                                // BROADCAST_UPDATE_DATA broadcasts, then rebuilds the tabs through
                                // initFragment.
                                if (position != AlertView.CANCELPOSITION) {
                                    Intent intt = new Intent(Constants.PAY_SUCCESS);
                                    sendBroadcast(intt);
                                    Intent intent = new Intent(Constants.BROADCAST_UPDATE_DATA);
                                    sendBroadcast(intent);
                                    initFragment();

                                }
                            }
                        }).show();
                    } else {
                        // The failure message appends the raw result text from PayResult.
                        new AlertView("支付结果？", "支付失败" + payResult.getResult(), null, new String[]{"确定"}, null,
                                GroupOrderListActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position != AlertView.CANCELPOSITION) {
                                    Intent intt = new Intent(Constants.PAY_SUCCESS);
                                    sendBroadcast(intt);
                                    Intent intent = new Intent(Constants.BROADCAST_UPDATE_DATA);
                                    sendBroadcast(intent);
                                    initFragment();

                                }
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
                        showAlert(GroupOrderListActivity.this, getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(GroupOrderListActivity.this, getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * PayTask.pay blocks until the payment flow ends, so it runs on a new thread and posts its
     * result string to mHandler as SDK_PAY_FLAG.
     */
    private void startupAlipay() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(GroupOrderListActivity.this);
                String result = alipay.pay(mAlipayOrderSignInfo, true);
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

    public void wxPay() {
        startupWxPay();
    }

    /**
     * Needs mWxPayInfo from showPay; a null value throws NullPointerException. extData falls back
     * to the app name when the server sends none. packageValue is the fixed "Sign=WXPay"; the
     * other fields are copied from the server's response.
     */
    public void startupWxPay() {
        PayReq request = new PayReq();
        String extData = "";
        if (mWxPayInfo.getExtData() != null) {
            extData = mWxPayInfo.getExtData();
        } else {
            extData = getString(R.string.app_name);
        }
        request.appId = mWxPayInfo.getAppid();
        request.partnerId = mWxPayInfo.getPartnerid();
        request.prepayId = mWxPayInfo.getPrepayid();
        request.nonceStr = mWxPayInfo.getNoncestr();
        request.timeStamp = mWxPayInfo.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = mWxPayInfo.getSign();
        request.extData = extData;
        mWXApi.sendReq(request);
    }

    /**
     * Delegates with no dismiss listener.
     */
    private void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    private void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
    }
}
