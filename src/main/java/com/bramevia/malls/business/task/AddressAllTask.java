/*
 * Sends signed POST requests for the shipping-address screens and passes a successful reply back
 * to the screen that started it. A caller first constructs the class to set the shared static
 * screen and endpoint path, then calls one of the static methods, which read those fields. Each
 * method puts token-based parameters and a millisecond timestamp, adds a sign derived from them,
 * and posts to the base URL plus the path. The reply is trimmed to its JSON object, parsed into a
 * ReturnMap and routed by code: 200 to the screen, 4001 or 4004 to Util.clearSHA and
 * LoginActivity, 4005 or 40005 to a message toast, and anything else to a generic error toast.
 */
package com.bramevia.malls.business.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.activity.AddressAddActivity;
import com.bramevia.malls.business.activity.AddressManagerActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

public class AddressAllTask {
    /**
     * Screen for the next request. It is static, so every instance and every static method share
     * one value, and the last constructor call wins.
     */
    public static Context ctx;
    /**
     * Writes both static fields, so it must run before any static method here; the object itself
     * holds nothing of its own.
     */
    public AddressAllTask(Context ctx, String controller) {
        this.ctx = ctx;
        this.controller = controller;
    }
    /**
     * Endpoint path appended to Constants.BASE_URL_MVC_GETDATA. It is read when a method runs, so
     * it has to name the endpoint of the method being called.
     */
    public static String controller;

    /**
     * args must hold token, consignee, mobile, province_id, city_id, area_id, address and
     * is_default in that order; fewer than eight elements throws ArrayIndexOutOfBoundsException
     * before anything is sent. The method always returns null, and the outcome reaches
     * AddressAddActivity only through the callback.
     */
    public static ReturnMap loadData(String... args) {
        // Captured into a final local so the asynchronous callback keeps this request's screen
        // even if a later constructor call replaces the static field.
        final Context ctx = AddressAllTask.ctx;
        String url = Constants.BASE_URL_MVC_GETDATA + controller + "?";
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", args[0]);
        httpParams.put("consignee", args[1]);
        httpParams.put("mobile", args[2]);
        httpParams.put("province_id", args[3]);
        httpParams.put("city_id", args[4]);
        httpParams.put("area_id", args[5]);
        httpParams.put("address", args[6]);
        httpParams.put("is_default", args[7]);
        // Millisecond timestamp, put before the sign so it is part of the signed input.
        httpParams.put("_time", System.currentTimeMillis());
        // Util.fillParams derives the sign from the parameters put so far. The sign is therefore
        // not part of its own input, and any parameter added after this line would be left out of
        // it.
        String sign = Util.fillParams(httpParams.urlParamsMap);
        httpParams.put("sign", sign);
        // The cast requires the stored Context to be an Activity; any other Context throws
        // ClassCastException before the request starts. The tag lets OkGo cancel requests by this
        // screen.
        OkGo.getInstance().<String>post(url).params(httpParams).tag(ctx).
                execute(new StringDialogCallback((Activity) ctx) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String finalJson = response.body();
                        // Tolerates text before the JSON. A body such as abc{"code":200} has its
                        // first brace at index 3 and is cut to {"code":200}; a body with no brace
                        // at all shows the generic error and is not parsed.
                        if (!(finalJson.startsWith("{") || finalJson.startsWith("["))) {
                            int start = finalJson.indexOf("{");
                            if (start < 0) {
                                Util.showErrorToast(MyApplication.instance);
                                return;
                            }
                            finalJson = finalJson.substring(start);
                        }
                        ReturnMap map = JSONObject.parseObject(finalJson, ReturnMap.class);
                        // Only 200 counts as success. If the screen is not an AddressAddActivity,
                        // the reply is dropped without any message.
                        if (map.getCode() == 200) {
                            if (ctx instanceof AddressAddActivity) {
                                ((AddressAddActivity) ctx).reloadData(map);
                            }
                        } else {
                            String msg = map.getMsg();
                            // Both codes call Util.clearSHA, open LoginActivity from this screen
                            // and show the server's message.
                            if (map.getCode() == 4001||map.getCode() == 4004) {
                                Util.clearSHA(ctx);
                                Intent intent = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(intent);
                                Util.showToast(MyApplication.instance, msg);
                            }else if(map.getCode() == 4005||map.getCode() == 40005){
                                Util.showToast(MyApplication.instance, msg);
                            }else{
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
     * 获取收货地址
     */
    public static ReturnMap loadaddressData(String... args) {
        // Uses the same capture as loadData. Only args[0], the token, is read, so a one-element
        // array is enough.
        final Context ctx = AddressAllTask.ctx;
        String url = Constants.BASE_URL_MVC_GETDATA + controller + "?";
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", args[0]);

        httpParams.put("_time", System.currentTimeMillis());
        String sign = Util.fillParams(httpParams.urlParamsMap);
        httpParams.put("sign", sign);
        OkGo.getInstance().<String>post(url).params(httpParams).tag(ctx).
                execute(new StringDialogCallback((Activity) ctx) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String finalJson = response.body();
                        if (!(finalJson.startsWith("{") || finalJson.startsWith("["))) {
                            int start = finalJson.indexOf("{");
                            if (start < 0) {
                                Util.showErrorToast(MyApplication.instance);
                                return;
                            }
                            finalJson = finalJson.substring(start);
                        }
                        ReturnMap map = JSONObject.parseObject(finalJson, ReturnMap.class);
                        if (map.getCode() == 200) {
                            // The list reply is used only when the screen is an
                            // AddressManagerActivity; any other screen drops it silently.
                            if (ctx instanceof AddressManagerActivity) {
                                ((AddressManagerActivity) ctx).reloadData(map);
                            }
                        } else {
                            String msg = map.getMsg();
                            if (map.getCode() == 4001||map.getCode() == 4004) {
                                Util.clearSHA(ctx);
                                Intent intent = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(intent);
                                Util.showToast(MyApplication.instance, msg);
                            }else if(map.getCode() == 4005||map.getCode() == 40005){
                                Util.showToast(MyApplication.instance, msg);
                            }else{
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
     * 设置默认地址
     */
    public static ReturnMap setDefaddressData(String... args) {
        // args[0] is the token and args[1] the address id, so both must be present.
        final Context ctx = AddressAllTask.ctx;
        String url = Constants.BASE_URL_MVC_GETDATA + controller + "?";
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", args[0]);
        httpParams.put("id", args[1]);
        httpParams.put("_time", System.currentTimeMillis());
        String sign = Util.fillParams(httpParams.urlParamsMap);
        httpParams.put("sign", sign);
        OkGo.getInstance().<String>post(url).params(httpParams).tag(ctx).
                execute(new StringDialogCallback((Activity) ctx) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String finalJson = response.body();
                        if (!(finalJson.startsWith("{") || finalJson.startsWith("["))) {
                            int start = finalJson.indexOf("{");
                            if (start < 0) {
                                Util.showErrorToast(MyApplication.instance);
                                return;
                            }
                            finalJson = finalJson.substring(start);
                        }
                        ReturnMap map = JSONObject.parseObject(finalJson, ReturnMap.class);
                        // Success passes no data to the screen: it calls dofinish on
                        // AddressManagerActivity, and any other screen ignores the reply.
                        if (map.getCode() == 200) {
                            if (ctx instanceof AddressManagerActivity) {
                                ((AddressManagerActivity) ctx).dofinish();
                            }
                        } else {
                            String msg = map.getMsg();
                            if (map.getCode() == 4001||map.getCode() == 4004) {
                                Util.clearSHA(ctx);
                                Intent intent = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(intent);
                                Util.showToast(MyApplication.instance, msg);
                            }else if(map.getCode() == 4005||map.getCode() == 40005){
                                Util.showToast(MyApplication.instance, msg);
                            }else{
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
}
