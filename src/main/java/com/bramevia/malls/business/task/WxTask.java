/*
 * Launches a WeChat Pay request from prepared payment data on an AsyncTask. onPreExecute checks on
 * the UI thread that WeChat is installed and supports the API. doInBackground then builds a PayReq
 * from the WxPayInfo fields and sends it, and onPostExecute toasts a failure when nothing was
 * sent.
 */
package com.bramevia.malls.business.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.bramevia.malls.business.entity.WxPayInfo;
import com.bramevia.malls.business.utils.Util;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxTask extends AsyncTask<String, Integer, Boolean> {

    private static final String WX_PAY_ERRMSG_1 = "您没有安装微信...";
    private static final String WX_PAY_ERRMSG_2 = "当前版本不支持支付功能...";
    private static final String WX_PAY_ERRMSG_3 = "微信支付失败...";

    // 当前是否支持支付功能
    private boolean canPay;

    private Context mContext;
    private WxPayInfo mWxInfo;
    private IWXAPI mIWXAPI;

    public WxTask(Activity activity, WxPayInfo wxInfo) {
        mContext = activity;
        mWxInfo = wxInfo;
        // wxInfo must be non-null, since its app id is read here to create the API client.
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, mWxInfo.getAppid());
    }

    @Override
    protected void onPreExecute() {
        // Reset on each run; doInBackground reads it afterwards, because AsyncTask runs
        // onPreExecute before it.
        canPay = true;
        if (!mIWXAPI.isWXAppInstalled()) {
            Util.showToast(mContext, WX_PAY_ERRMSG_1);
            canPay = false;
        } else if (!mIWXAPI.isWXAppSupportAPI()) {
            Util.showToast(mContext, WX_PAY_ERRMSG_2);
            canPay = false;
        }
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        boolean bol = false;
        if (canPay) {
            PayReq payReq = new PayReq();
            payReq.appId = mWxInfo.getAppid();
            payReq.partnerId = mWxInfo.getPartnerid();
            payReq.prepayId = mWxInfo.getPrepayid();
            payReq.nonceStr = mWxInfo.getNoncestr();
            payReq.timeStamp = mWxInfo.getTimestamp();
            payReq.packageValue = mWxInfo.getPackageValue();
            payReq.sign = mWxInfo.getSign();
            bol = mIWXAPI.sendReq(payReq);
        }
        return bol;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // False covers both a failed send and a skipped one, so a missing WeChat app shows the
        // install toast followed by this failure toast.
        if (!result) {
            Util.showToast(mContext, WX_PAY_ERRMSG_3);
        }
    }
}
