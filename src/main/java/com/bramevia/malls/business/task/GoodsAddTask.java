/*
 * Posts a token and one data string to an endpoint chosen by the caller. When the server answers
 * with code 200, the parsed ReturnMap goes to MainShopFragment.reloadGoodAddData. The constructor
 * stores the context, fragment and endpoint path in static fields, and loadData copies the context
 * and fragment before sending so the callback keeps its own targets. Other codes either force a
 * new login or show a toast.
 */
package com.bramevia.malls.business.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.fargment.MainShopFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;

public class GoodsAddTask {

    public static Context ctx;
    public static Fragment fragment;
    public static String controller;

    public GoodsAddTask(Context context, Fragment f, String ctrl) {
        ctx = context;
        fragment = f;
        controller = ctrl;
    }

    /**
     * Always returns null. param[0] is sent as token and param[1] as data; with fewer than two
     * arguments an ArrayIndexOutOfBoundsException is thrown before sending. controller must be the
     * whole path after the base URL, since no action segment is added.
     */
    public static ReturnMap loadData(String... param) {
        final Context ctx = GoodsAddTask.ctx;
        final Fragment fragment = GoodsAddTask.fragment;
        String url, url1;
        url = Constants.BASE_URL_MVC_GETDATA +controller;
        url1 = url + "?";
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpParams httpParams = new HttpParams();

        httpParams.put("token", param[0]);
        httpParams.put("data", param[1]);

        // _time is signed together with token and data, and the sign is appended after them.
        httpParams.put("_time", System.currentTimeMillis());
        String sign = Util.fillParams(httpParams.urlParamsMap);
        httpParams.put("sign", sign);
        // ctx is cast to Activity for the dialog callback, so it must be an Activity.
        OkGo.<String>post(url1)
                .params(httpParams)
                .tag(ctx)
                .execute(new StringDialogCallback((Activity) ctx) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        if (!result.startsWith("{") && !result.startsWith("[")){
                            int start = result.indexOf("{");
                            if (start < 0) {
                                Util.showErrorToast(MyApplication.instance);
                                return;
                            }
                            result = result.substring(start);
                        }
                        ReturnMap returnMap = JSONObject.parseObject(result,ReturnMap.class);

                        // The fragment is cast without a check, so the task must be constructed
                        // with a MainShopFragment or a successful reply throws ClassCastException.
                        if (returnMap.getCode()== 200){
                            ((MainShopFragment)fragment).reloadGoodAddData(returnMap);
                        }else {
                            String msg = returnMap.getMsg();
                            // Codes 4001 and 4004 call Util.clearSHA and open LoginActivity. Codes
                            // 4005 and 40005 show the server message. Other codes show the generic
                            // toast.
                            if (returnMap.getCode() ==  4001 || returnMap.getCode() == 4004) {
                                //重新登录
                                Util.clearSHA(ctx);
                                Intent intent = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(intent);
                                Util.showToast(MyApplication.instance, msg);
                            } else if(returnMap.getCode() == 4005 || returnMap.getCode() == 40005) {
                                Util.showToast(MyApplication.instance, msg);
                            } else {
                                Util.showErrorToast(MyApplication.instance);
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        Util.showErrorToast(MyApplication.instance);
                    }
                });
        return null;
    }

    /**
     * Builds a local failure result with code -1 and the given message; nothing is sent.
     */
    public static ReturnMap makeErrorJsonMVC(String msg) {
        ReturnMap returnMap = new ReturnMap();
        returnMap.setCode(-1);
        returnMap.setMsg(msg);
        return returnMap;
    }
}
