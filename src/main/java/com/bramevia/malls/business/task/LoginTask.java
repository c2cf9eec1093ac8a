/*
 * Sends a signed login request with username, password and the application's device token to the
 * endpoint in controller, and routes the parsed ReturnMap by the type of the stored context. On
 * code 200 the result goes to LoginActivity.reloadData or HomeActivity.reloadLoginData. Any other
 * code shows the server message, clears the stored session and opens LoginActivity. Context and
 * endpoint sit in static fields set by the constructor, and loadData returns null, with results
 * handled only in the callback.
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
import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.Map;

public class LoginTask {

    /**
     * Static and shared; it must be an Activity for the cast in loadData.
     */
    public static Context ctx;
    public static Fragment fragment;
    public static String controller;

    public  LoginTask(Context context, Fragment ft,String type) {
        this.ctx = context;
        this.fragment = ft;
        this.controller = type;
    }

    /**
     * Expects username first and password second; fewer than two arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public static ReturnMap loadData(String... parems) {
        // Unlike the other tasks, nothing is copied to locals. The callback reads the static ctx
        // when the response arrives, so a constructor call made in between changes which context
        // handles it.
        String requestUrl = Constants.BASE_URL_MVC_GETDATA + controller+"?";

        Map<String, Object> hMap = new HashMap<>();
        HttpParams params = new HttpParams();
        params.put("username", parems[0],new boolean[0]);
        params.put("password", parems[1],new boolean[0]);
        params.put("_time", System.currentTimeMillis(),new boolean[0]);
        params.put("device_token", MyApplication.deviceToken);
        // The signature covers username, password, _time and device_token, and sign is put into
        // the map only after it is computed.
        String sign = Util.fillParams(params.urlParamsMap);

        params.put("sign", sign,new boolean[0]);

        OkGo.getInstance().<String>post(requestUrl).params(params).tag(ctx).execute(new StringDialogCallback((Activity) ctx) {

            @Override
            public void onSuccess(Response<String> response) {
                //用alibaba的fastjson转换json对象
                String str = response.body().toString();
                //做了字符串兼容处理
                int posJson = str.indexOf("{");
                // Cuts text before the first '{'. With no '{', the generic error is shown.
                if(!str.startsWith("{") && !str.startsWith("[")){
                    if (posJson < 0) {
                        Util.showErrorToast(MyApplication.instance);
                        return;
                    }
                    // Example: "--{"code":200}" gives posJson 2 and becomes {"code":200}.
                    str = str.substring(posJson);
                }

                ReturnMap returnMap = JSONObject.parseObject(str,ReturnMap.class);

                //如果json处理出现错误则给出错误提示
                if(returnMap.getCode() == 200){
                    // A success delivered to any other context type updates nothing.
                    if(ctx instanceof  LoginActivity){
                        ((LoginActivity)ctx).reloadData(returnMap);
                    }else if(ctx instanceof HomeActivity){
                        ((HomeActivity)ctx).reloadLoginData(returnMap);
                    }
                }else{
                    // Every non-200 code takes this path, so any rejected login clears the session
                    // and starts LoginActivity, even when ctx already is one.
                    String msg = returnMap.getMsg();

                    Util.showToast(MyApplication.instance, msg);
                    //退出登录 清除session
                    Util.clearSHA(ctx);
                    //跳转到登录
                    Intent intent = new Intent(ctx, LoginActivity.class);
                    ctx.startActivity(intent);

                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only transport failures reach here; they show the generic error and leave the
                // session alone.
                Util.showErrorToast(MyApplication.instance);
            }
        });

        return null;
    }

    /**
     * Builds a ReturnMap with code -1 and msg; loadData does not use it.
     */
    public static ReturnMap makeErrorJsonMVC(String msg){
        ReturnMap errorResponse = new ReturnMap();
        errorResponse.setCode(-1);
        errorResponse.setMsg(msg);
        return errorResponse;
    }
}
