/*
 * Posts a signed request for a page of orders with a given status and hands a code-200 result to
 * an OLWanjieGroupFragment. Context, fragment and controller are static fields set by the
 * constructor, and loadData copies them before sending. loadData has no retry counter, so a 40015
 * reply falls through to the generic error toast. Its toasts use MyApplication.instance rather
 * than the stored context. The method returns null; results only appear through reloadData or a
 * toast.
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
import com.bramevia.malls.business.fargment.orderlist.OLWanjieGroupFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.Map;

public class OrderToWanJieTask {

    /**
     * Sets the static fields that every later loadData call uses; constructing again replaces them
     * for all callers.
     */
    public OrderToWanJieTask(Context context, Fragment fragment, String controller) {
        ctx = context;
        OrderToWanJieTask.fragment = fragment;
        OrderToWanJieTask.controller = controller;
    }

    public static Context ctx;
    public static Fragment fragment;
    public static String controller;

    /**
     * Takes strings as varargs, but at least four values are required: page, rows, token, status,
     * in that order.
     */
    public static ReturnMap loadData(String... strings) {
        // The callback uses these copies, so a new task built before the reply doesn't redirect
        // this response.
        final Context ctx = OrderToWanJieTask.ctx;
        final Fragment fragment = OrderToWanJieTask.fragment;
        final String[] test = strings;

        // The endpoint path comes from the stored controller; parameters are posted, not written
        // after the '?'.
        String url = Constants.BASE_URL_MVC_GETDATA + controller + "?";

        //加入请求参数
        Map<String, String> paramsMap = new HashMap<String, String>();
        HttpParams params = new HttpParams();
        params.put("page",test[0],false);
        params.put("rows",test[1], false);
        params.put("token",test[2], false);
        params.put("status",test[3], false);
        // The timestamp goes in before signing, so the sign differs from call to call.
        params.put("_time",System.currentTimeMillis(), false);
        //加入sign加密
        String sign_key = Util.fillParams(params.urlParamsMap);
        // The sign is computed from the five parameters above and then appended as its own
        // parameter.
        params.put("sign",sign_key, false);

        OkGo.<String>post(url)
                .params(params)
                .tag(ctx)
                .execute(new StringDialogCallback((Activity)ctx) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        // Only bodies starting with '{' or '[' are parsed unchanged. Others are
                        // trimmed to start at the first '{', or end in the error toast if there is
                        // none.
                        if (result.startsWith("{") || result.startsWith("[")) {} else {
                            int start = result.indexOf("{");
                            if (start < 0) {
                                Util.showErrorToast(MyApplication.instance);
                                return;
                            }
                            result = result.substring(start);
                        }
                        ReturnMap returnMap = JSONObject.parseObject(result, ReturnMap.class);
                        if(returnMap.getCode() == 200) {
                            // If the stored fragment is not an OLWanjieGroupFragment, a successful
                            // reply is dropped without a message.
                            if (fragment instanceof OLWanjieGroupFragment) {
                                ((OLWanjieGroupFragment)fragment).reloadData(returnMap);
                            }
                        } else {
                            String msg = returnMap.getMsg();
                            // Clears stored data through Util.clearSHA, starts LoginActivity from
                            // ctx, and then toasts the server message through the application
                            // instance.
                            if(returnMap.getCode() == 4001 || returnMap.getCode() == 4004) {
                                Util.clearSHA(ctx);
                                Intent intent = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(intent);
                                Util.showToast(MyApplication.instance, msg);
                                //弹出登陆界面
                            } else if ( returnMap.getCode() == 4005 || returnMap.getCode() == 40005) {
                                // Shows the server message and leaves the list unchanged.
                                Util.showToast(MyApplication.instance, msg);
                            } else {
                                // Every other code, 40015 included, ends here with the generic
                                // error toast.
                                Util.showErrorToast(MyApplication.instance);
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        Util.showErrorToast(MyApplication.instance);
                    }
                });
        // Always null; success is reported through reloadData.
        return null;
    }

    /**
     * Wraps the given message in a ReturnMap with code -1.
     */
    public static ReturnMap makeErrorJsonMVC(String Msg) {
        ReturnMap resultJson = new ReturnMap();
        resultJson.setCode(-1);
        resultJson.setMsg(Msg);
        return resultJson;
    }
}
