/*
 * Fetches one page of orders from an endpoint chosen by the caller with a signed POST, and passes
 * a successful reply to OLAllFragment or OLAllGroupFragment. The constructor sets the static
 * context, fragment and path. loadData reads them once, copies the context and fragment into
 * locals for the callback, and sends page, rows, token, status, _time and sign through OkGo. Codes
 * other than 200 are logged and then trigger a new login, a toast with the server message, or a
 * generic error toast.
 */
package com.bramevia.malls.business.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.fargment.orderlist.OLAllFragment;
import com.bramevia.malls.business.fargment.orderlist.OLAllGroupFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;

public class GroupOrderAllTask {

    /**
     * These are static and shared by all instances. The latest constructor sets them, and loadData
     * reads them once when it is called.
     */
    public static Context ctx;
    public static Fragment fragment;
    public static String controller;

    public GroupOrderAllTask(Context context, Fragment f, String ctrl) {
        ctx = context;
        fragment = f;
        controller = ctrl;
    }

    /**
     * Always returns null. It needs four params in the order page, rows, token, status; fewer
     * throw ArrayIndexOutOfBoundsException before sending.
     */
    public static ReturnMap loadData(String... param) {
        String url, url1;
        url = Constants.BASE_URL_MVC_GETDATA+controller;
        url1 = url + "?";
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", param[0]);
        httpParams.put("rows", param[1]);
        httpParams.put("token", param[2]);
        httpParams.put("status", param[3]);
        httpParams.put("_time", System.currentTimeMillis());
        // The sign covers the five fields added above it and is appended after them.
        String sign = Util.fillParams(httpParams.urlParamsMap);
        httpParams.put("sign", sign);
        // Copied into locals so the callback keeps this call's targets, even if another
        // GroupOrderAllTask is constructed before the reply arrives.
        final Context context = ctx;
        final Fragment frag = fragment;
        OkGo.<String>post(url1)
                .params(httpParams)
                .tag(context)
                .execute(new StringDialogCallback((Activity) context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        // Keeps the body from the first "{" onward; with no "{" the generic error
                        // toast is shown.
                        if (!result.startsWith("{") && !result.startsWith("[")){
                            int start = result.indexOf("{");
                            if (start < 0) {
                                Util.showErrorToast(MyApplication.instance);
                                return;
                            }
                            result = result.substring(start);
                        }
                        ReturnMap returnMap = JSONObject.parseObject(result,ReturnMap.class);

                        if (returnMap.getCode()== 200){
                            // OLAllFragment is checked first; any fragment of another type gets no
                            // reply.
                            if(frag instanceof OLAllFragment) {
                                ((OLAllFragment)frag).reloadData(returnMap);
                            } else if (frag instanceof OLAllGroupFragment) {
                                ((OLAllGroupFragment)frag).reloadData(returnMap);
                            }
                        }else {
                            String msg = returnMap.getMsg();
                            // The server message is logged for every non-200 code, before the code
                            // is examined.
                            Log.i("ifreshboxbussiness",msg);
                            // Codes 4001 and 4004 force a new login. Codes 4005 and 40005 show the
                            // server message. All other codes show the generic toast.
                            if (returnMap.getCode() ==  4001 || returnMap.getCode() == 4004) {
                                //重新登录
                                Util.clearSHA(context);
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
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
                        // Transport failures show the generic toast and leave the fragment's list
                        // unchanged.
                        Util.showErrorToast(MyApplication.instance);
                    }
                });
        return null;
    }

    /**
     * Builds a local failure result with code -1 and the given message, without any request.
     */
    public static ReturnMap makeErrorJsonMVC(String msg) {
        ReturnMap returnMap = new ReturnMap();
        returnMap.setCode(-1);
        returnMap.setMsg(msg);
        return returnMap;
    }
}
