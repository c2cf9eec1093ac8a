/*
 * Sends a signed page, rows, token and status query to the endpoint held in controller and gives a
 * code-200 ReturnMap to an OLToBackGroupFragment. Context, fragment and endpoint live in static
 * fields set by the constructor, so constructing an instance configures the next loadData call,
 * and a later construction replaces the earlier values. loadData returns null at once; the
 * response is handled only in the callback. The callback trims leading text, parses the JSON, and
 * either reloads the fragment or handles the error code.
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
import com.bramevia.malls.business.fargment.orderlist.OLToBackGroupFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.Map;

public class GroupOrderToBackTask {

    /**
     * Static and shared; it has to be an Activity for the cast and request tag in loadData.
     */
    public static Context ctx;
    public static Fragment fragment;
    public static String controller;

    public  GroupOrderToBackTask(Context context, Fragment ft,String type) {
        this.ctx = context;
        this.fragment = ft;
        this.controller = type;
    }

    /**
     * Arguments are read by position: page, rows, token, status. A call with fewer than four
     * throws ArrayIndexOutOfBoundsException.
     */
    public static ReturnMap loadData(String... parems) {
        // Local copies pin this call's context and fragment for the callback, even if the statics
        // change while the request is in flight.
        final Context ctx = GroupOrderToBackTask.ctx;
        final Fragment fragment = GroupOrderToBackTask.fragment;
        String requestUrl = Constants.BASE_URL_MVC_GETDATA + controller+"?";
        Map<String, Object> hMap = new HashMap<>();


        HttpParams params = new HttpParams();
        params.put("page", parems[0]);
        params.put("rows", parems[1]);
        params.put("token", parems[2]);
        params.put("status", parems[3]);
        params.put("_time", System.currentTimeMillis());
        // _time is included before signing, so each request's signature covers a different
        // timestamp. sign is added only after it is computed.
        String sign = Util.fillParams(params.urlParamsMap);
        params.put("sign", sign);

        OkGo.getInstance().<String>post(requestUrl).params(params).tag(ctx).execute(new StringDialogCallback((Activity) ctx) {

            @Override
            public void onSuccess(Response<String> response) {
                //用alibaba的fastjson转换json对象
                String str = response.body().toString();
                //做了字符串兼容处理
                int posJson = str.indexOf("{");
                // Leading text before the first '{' is cut off. If the body holds no '{',
                // an error toast is shown instead.
                if (!str.startsWith("{") && !str.startsWith("[")) {
                    if (posJson < 0) {
                        Util.showErrorToast(MyApplication.instance);
                        return;
                    }
                    // Example: "xy{...}" has posJson 2 and is cut to "{...}"; a body already
                    // starting with '[' is left untouched.
                    str = str.substring(posJson);
                }

                ReturnMap returnMap = JSONObject.parseObject(str, ReturnMap.class);

                //如果json处理出现错误则给出错误提示
                if (returnMap.getCode() == 200) {
                    // The result is dropped when the fragment is null or of another type.
                    if (fragment instanceof OLToBackGroupFragment) {
                        ((OLToBackGroupFragment) fragment).reloadData(returnMap);
                    }

                } else {

                    String msg = returnMap.getMsg();

                    // The server message is toasted for every non-200 code before the branches
                    // below. Codes 4001, 4004, 4005 and 40005 then toast it again, and other codes
                    // follow it with the generic error.
                    Util.showToast(MyApplication.instance, msg);
                    // 4001 and 4004 clear the stored session and open LoginActivity from ctx.
                    if (returnMap.getCode() == 4001 || returnMap.getCode() == 4004) {
                        //退出登录 清除session
                        Util.clearSHA(ctx);
                        //跳转到登录
                        Intent intent = new Intent(ctx, LoginActivity.class);
                        ctx.startActivity(intent);
                        Util.showToast(MyApplication.instance, msg);
                    } else if(returnMap.getCode() == 4005 || returnMap.getCode() == 40005){
                        Util.showToast(MyApplication.instance, msg);
                    }else {
                        Util.showErrorToast(MyApplication.instance);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On transport failure only the generic error is shown, and no fragment is
                // reloaded.
                Util.showErrorToast(MyApplication.instance);
            }
        });

        return null;
    }

    /**
     * Builds a ReturnMap with code -1 carrying msg. Nothing in loadData uses it.
     */
    public static ReturnMap makeErrorJsonMVC(String msg) {
        ReturnMap errorResponse = new ReturnMap();
        errorResponse.setCode(-1);
        errorResponse.setMsg(msg);
        return errorResponse;
    }
}
