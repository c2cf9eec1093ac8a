/*
 * Posts a signed request for a single order, identified by its order number, and passes a code-200
 * ReturnMap to HomeActivity.reloadSelfOrderData. The constructor stores context, fragment and
 * controller in static fields. loadData reads the context and controller from these fields, and
 * the context must be an Activity. The method returns null and leaves the outcome to the callback.
 * The callback parses the reply and reacts to the code with a reload, a login redirect, a toast,
 * or a generic error toast.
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

public class SelfOrderTask {

    /**
     * Only assigns the static fields; loadData depends on the most recent call for its context and
     * controller.
     */
    public SelfOrderTask(Context context, Fragment fragment, String controller) {
        ctx = context;
        SelfOrderTask.fragment = fragment;
        SelfOrderTask.controller = controller;
    }

    public static Context ctx;
    public static Fragment fragment;
    public static String controller;

    /**
     * strings[0] is the order number and strings[1] the token; fewer than two values throw
     * ArrayIndexOutOfBoundsException.
     */
    public static ReturnMap loadData(String... strings) {
        // Copying ctx lets the callback keep the context current at send time, even if another
        // task is constructed first.
        final Context ctx = SelfOrderTask.ctx;
        final String[] test = strings;

        String url = Constants.BASE_URL_MVC_GETDATA + controller + "?";

        //加入请求参数
        Map<String, String> paramsMap = new HashMap<String, String>();
        HttpParams params = new HttpParams();
        params.put("order_sn",test[0],false);
        params.put("token",test[1], false);
        // The timestamp is signed along with order_sn and token, so repeated requests for the same
        // order carry different signs.
        params.put("_time",System.currentTimeMillis(), false);
        //加入sign加密
        String sign_key = Util.fillParams(params.urlParamsMap);
        // sign is appended last because it is computed from the map as it stands after the first
        // three parameters.
        params.put("sign",sign_key, false);

        OkGo.<String>post(url)
                .params(params)
                .tag(ctx)
                .execute(new StringDialogCallback((Activity)ctx) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        // A body with a non-JSON prefix is cut at its first '{', e.g.
                        // 'ok{"code":200}' becomes '{"code":200}'. A body with no '{' shows the
                        // error toast.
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
                            // A context that is not a HomeActivity discards the successful result
                            // without any message.
                            if (ctx instanceof HomeActivity) {
                                ((HomeActivity)ctx).reloadSelfOrderData(returnMap);
                            }
                        } else {
                            String msg = returnMap.getMsg();
                            // This task also treats 40001 as a login failure: it clears stored
                            // data via Util.clearSHA, opens LoginActivity, and toasts the server
                            // message.
                            if(returnMap.getCode() == 4001 || returnMap.getCode() == 4004 || returnMap.getCode() == 40001) {
                                Util.clearSHA(ctx);
                                Intent intent = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(intent);
                                Util.showToast(MyApplication.instance, msg);
                                //弹出登陆界面
                            } else if ( returnMap.getCode() == 4005 || returnMap.getCode() == 40005) {
                                // These two codes only display the server message.
                                Util.showToast(MyApplication.instance, msg);
                            } else {
                                // Unlisted codes, 40015 included, get the generic error toast,
                                // with no retry.
                                Util.showErrorToast(MyApplication.instance);
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        Util.showErrorToast(MyApplication.instance);
                    }
                });
        // Always null; the order data is delivered through reloadSelfOrderData.
        return null;
    }

    /**
     * Creates a ReturnMap with code -1 holding the given message.
     */
    public static ReturnMap makeErrorJsonMVC(String Msg) {
        ReturnMap resultJson = new ReturnMap();
        resultJson.setCode(-1);
        resultJson.setMsg(Msg);
        return resultJson;
    }
}
