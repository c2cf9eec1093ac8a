/*
 * Posts one signed request to a controller action chosen by an enum, and passes a code-200 reply
 * to LoginActivity, MainShopFragment or ShopCarActivity. The constructor stores the context,
 * fragment, controller path and action in static fields. The static loadData reads them, builds
 * form fields from its string arguments and sends them through OkGo. Error codes either force a
 * new login, show the server message or show a generic error toast.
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
import com.bramevia.malls.business.activity.ShopCarActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.fargment.MainShopFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;

public class GeneralQueryTask {

    public static Context ctx;
    public static Fragment fragment;
    public static GeneralQueryType methodType;
    public static String controller;

    public GeneralQueryTask(Context context, Fragment f, String ctrl, GeneralQueryType type) {
        ctx = context;
        fragment = f;
        methodType = type;
        controller = ctrl;
    }

    /**
     * Each constant's name is used as the last URL segment, so renaming a constant changes the
     * endpoint it calls.
     */
    public enum GeneralQueryType {
        login, index, update
    }

    /**
     * Always returns null; results arrive only through the callback. index reads five params and
     * update reads three, with the token passed in as param[0]. login reads none and sends only
     * _time and sign.
     */
    public static ReturnMap loadData(String... param) {
        // Snapshot the shared fields so this request's callback is unaffected by later instances.
        final Context ctx = GeneralQueryTask.ctx;
        final Fragment fragment = GeneralQueryTask.fragment;
        final GeneralQueryType methodType = GeneralQueryTask.methodType;
        String url, url1;
        // Example: controller "cart" with update gives BASE_URL_MVC_GETDATA + "cart/update".
        // controller is read from the static here, before loadData returns, so it needs no copy.
        url = Constants.BASE_URL_MVC_GETDATA+controller+"/"+methodType.toString();
        url1 = url + "?";
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpParams httpParams = new HttpParams();

        if(GeneralQueryType.index == methodType) {
            httpParams.put("token", param[0]);
            httpParams.put("key", param[1]);
            httpParams.put("sort", param[2]);
            httpParams.put("page", param[3]);
            httpParams.put("rows", param[4]);
        } else if(GeneralQueryType.update == methodType) {
            httpParams.put("token", param[0]);
            httpParams.put("cart_id", param[1]);
            httpParams.put("count", param[2]);
        }

        // The sign covers every field added so far, including _time, and is appended after them.
        httpParams.put("_time", System.currentTimeMillis());
        String sign = Util.fillParams(httpParams.urlParamsMap);
        httpParams.put("sign", sign);
        // ctx must be an Activity because it is cast for the dialog callback; the request is also
        // tagged with it so it can be cancelled.
        OkGo.<String>post(url1)
                .params(httpParams)
                .tag(ctx)
                .execute(new StringDialogCallback((Activity) ctx) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        // Strips leading text before the first "{". A body without "{" gets
                        // the generic error toast.
                        if (!result.startsWith("{") && !result.startsWith("[")){
                            int start = result.indexOf("{");
                            if (start < 0) {
                                Util.showErrorToast(MyApplication.instance);
                                return;
                            }
                            result = result.substring(start);
                        }
                        ReturnMap returnMap = JSONObject.parseObject(result,ReturnMap.class);

                        // If the stored context or fragment is not the type expected for the
                        // action, the reply is dropped without any message.
                        if (returnMap.getCode()== 200){
                            if (GeneralQueryType.login == methodType) {
                                if(ctx instanceof LoginActivity) {
                                    ((LoginActivity)ctx).reloadData(returnMap);
                                }
                            } else if (GeneralQueryType.index == methodType) {
                                if(fragment instanceof MainShopFragment) {
                                    ((MainShopFragment)fragment).reloadData(returnMap);
                                }
                            } else if (GeneralQueryType.update == methodType) {
                                if(ctx instanceof ShopCarActivity) {
                                    ((ShopCarActivity)ctx).updateList(returnMap);
                                }
                            }
                        }else {
                            String msg = returnMap.getMsg();
                            // Codes 4001 and 4004 call Util.clearSHA and reopen LoginActivity.
                            // Codes 4005 and 40005 show the server message. All other codes show
                            // only the generic toast.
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
                        // Network or HTTP failures show the generic toast and call no screen
                        // method.
                        Util.showErrorToast(MyApplication.instance);
                    }
                });
        return null;
    }

    /**
     * Builds a local failure result with code -1 and the given message; no request is involved.
     */
    public static ReturnMap makeErrorJsonMVC(String msg) {
        ReturnMap returnMap = new ReturnMap();
        returnMap.setCode(-1);
        returnMap.setMsg(msg);
        return returnMap;
    }
}
