/*
 * Sends one signed cart or order request, with its parameters and reply handling chosen by a
 * method path, then routes a successful reply to the screen or fragment that asked for it. Callers
 * construct the class to set the shared static screen, fragment and method, then call loadData,
 * which snapshots all three before posting. The reply is trimmed to its JSON object, parsed into a
 * ReturnMap and handled by code as in the other tasks. Cart deletion on ShopCarActivity also gets
 * a failure callback.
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
import com.bramevia.malls.business.activity.ConfirmOrderActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.activity.OrderDetailActivity;
import com.bramevia.malls.business.activity.ShopCarActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.fargment.MainShopFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.Map;

public class CartIndexTask {
    /**
     * All three fields are static and shared, so each constructor call overwrites them for every
     * later loadData.
     */
    public static Context ctx;
    public static String method;
    public static Fragment fragment;

    public CartIndexTask(Context ctx, Fragment fragment, String method) {
        this.ctx = ctx;
        this.fragment = fragment;
        this.method = method;
    }

    public static ReturnMap loadData(String... args) {
        // Keep this request's own screen and method, so a later task cannot reroute its response.
        final Context ctx = CartIndexTask.ctx;
        final String method = CartIndexTask.method;
        final Fragment fragment = CartIndexTask.fragment;

        String url = Constants.BASE_URL_MVC_GETDATA + method + "?";
        Map<String, String> params = new HashMap<String, String>();
        HttpParams httpParams = new HttpParams();
        // The method string selects the parameter set, and a method matching no branch sends only
        // _time and sign. A null method throws NullPointerException here.
        if (method.equals("cart/index")) {
            httpParams.put("token", args[0]);
        } else if (method.equals("cart/del")) {
            httpParams.put("token", args[0]);
            httpParams.put("cart_id", args[1]);
            // cart/del reads three arguments, so args needs at least three elements. order/confirm
            // and order/getOrder need two, and the others need one.
            httpParams.put("cart_ids", args[2]);
        } else if (method.equals("order/confirm")) {
            httpParams.put("token", args[0]);
            httpParams.put("cart_ids", args[1]);
        } else if (method.equals("users/getCartNum")) {
            httpParams.put("token", args[0]);
        }else if (method.equals("order/getOrder")) {
            httpParams.put("token", args[0]);
            httpParams.put("order_id", args[1]);
            // order/getOrder always asks for page 1 with rows set to 10000, fixed rather than
            // taken from args.
            httpParams.put("page", "1");
            httpParams.put("rows", "10000");
        }
        httpParams.put("_time", System.currentTimeMillis());
        // The sign is derived from the parameters above, including _time, and is put after them so
        // it does not cover itself.
        String sign = Util.fillParams(httpParams.urlParamsMap);
        httpParams.put("sign", sign);
        OkGo.getInstance().<String>post(url).
                params(httpParams).tag(ctx)
                .execute(new StringDialogCallback((Activity) ctx) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String finalJson = response.body().toString();

                        // A body with leading text is cut at its first brace. A body with no brace
                        // at all is passed to onError, so a cart deletion still gets its failure
                        // callback along with the error toast.
                        if (!(finalJson.startsWith("{") || finalJson.startsWith("["))) {
                            int start = finalJson.indexOf("{");
                            if (start < 0) {
                                onError(response);
                                return;
                            }
                            finalJson = finalJson.substring(start);
                        }
                        ReturnMap map = JSONObject.parseObject(finalJson, ReturnMap.class);
                        if (map.getCode() == 200) {
                            // Dispatch needs both the screen type and the method. For example,
                            // cart/index from ShopCarActivity fills the cart, while order/confirm
                            // from ShopCarActivity matches no branch and the reply is dropped.
                            if (ctx instanceof ShopCarActivity) {
                                if (method.equals("cart/index")) {
                                    ((ShopCarActivity) ctx).initCartData(map);
                                } else if (method.equals("cart/del")) {
                                    ((ShopCarActivity) ctx).delgoodInfo(map);
                                }
                            }else if(ctx instanceof ConfirmOrderActivity){
                                if (method.equals("order/confirm")) {
                                    ((ConfirmOrderActivity) ctx).initData(map);
                                }
                            }else if(ctx instanceof OrderDetailActivity){
                                if (method.equals("order/getOrder")) {
                                    ((OrderDetailActivity) ctx).initData(map);
                                }
                            }else {
                                if (fragment instanceof MainShopFragment) {
                                  if (method.equals("users/getCartNum")) {
                                        ((MainShopFragment) fragment).updateCarData(map);
                                    }
                                }
                            }
                        } else {
                            String msg = map.getMsg();
                            // Runs before the code checks, so a failed deletion is reported to the
                            // cart screen whatever the code, including 4001 and 4004.
                            if (ctx instanceof ShopCarActivity && method.equals("cart/del")) {
                                ((ShopCarActivity) ctx).delgoodInfoFalied();
                            }
                            if (map.getCode() == 4001 ||map.getCode() == 4004) {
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
                        // Network errors and brace-less replies reach the same deletion hook as a
                        // non-200 reply.
                        if (ctx instanceof ShopCarActivity && method.equals("cart/del")) {
                            ((ShopCarActivity) ctx).delgoodInfoFalied();
                        }
                    }
                });
        return null;
    }


    /**
     * Builds a local failure map with code -1 and the given message. None of the handlers above
     * treat -1 as success or as a login code.
     */
    public static ReturnMap makeErrorJsonMVC(String msg) {
        ReturnMap map = new ReturnMap();
        map.setCode(-1);
        map.setMsg(msg);
        return map;
    }
}
