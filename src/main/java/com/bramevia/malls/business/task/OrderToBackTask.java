/*
 * Loads one page of orders for a status from the configured controller and forwards a code-200
 * result to an OLToBackFragment or OLToBackGroupFragment. The constructor stores context, fragment
 * and controller in static fields that loadData copies into locals. A request carries page, rows,
 * token, status and a millisecond timestamp, followed by a sign computed from them. The callback
 * trims any text before the JSON and parses it into a ReturnMap. It then reacts to the code:
 * reload on 200, login redirect on 4001 or 4004, a server toast on 4005 or 40005, and one retry on
 * 40015.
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
import com.bramevia.malls.business.fargment.orderlist.OLToBackFragment;
import com.bramevia.malls.business.fargment.orderlist.OLToBackGroupFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.Map;

public class OrderToBackTask {

    /**
     * Only fills static fields, so the last constructed instance decides the context, fragment and
     * controller for all later calls.
     */
    public OrderToBackTask(Context context, Fragment fragment, String controller) {
        ctx = context;
        OrderToBackTask.fragment = fragment;
        OrderToBackTask.controller = controller;
    }

    public static Context ctx;
    public static Fragment fragment;
    public static String controller;

    /**
     * strings supplies page, rows, token and status in positions 0 to 3. Call with c equal to 1 to
     * allow a single automatic retry; the retry itself passes 2.
     */
    public static ReturnMap loadData(String[] strings, int c) {
        // Locals capture the static values as they are now; the callback uses these copies, while
        // a retry reads the fields afresh.
        final Context ctx = OrderToBackTask.ctx;
        final Fragment fragment = OrderToBackTask.fragment;
        final String[] test = strings;
        final int count = c;

        // Endpoint is the base URL plus the stored controller. The '?' adds nothing, since
        // parameters go in the POST.
        String url = Constants.BASE_URL_MVC_GETDATA + controller + "?";

        //加入请求参数
        Map<String, String> paramsMap = new HashMap<String, String>();
        HttpParams params = new HttpParams();
        params.put("page",test[0],false);
        params.put("rows",test[1], false);
        params.put("token",test[2], false);
        params.put("status",test[3], false);
        // _time makes each request's signed content unique, so a retry is not signed identically
        // to the first attempt.
        params.put("_time",System.currentTimeMillis(), false);
        //加入sign加密
        String sign_key = Util.fillParams(params.urlParamsMap);
        // sign must come after every other parameter, since fillParams computes it from the map as
        // it stands at that moment.
        params.put("sign",sign_key, false);

        OkGo.<String>post(url)
                .params(params)
                .tag(ctx)
                .execute(new StringDialogCallback((Activity)ctx) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        // Non-JSON prefixes are skipped by cutting at the first '{'. A body such
                        // as 'abc' with no brace ends with the error toast and no parsing.
                        if (result.startsWith("{") || result.startsWith("[")) {} else {
                            if (result.indexOf("{") < 0) {
                                Util.showErrorToast(ctx);
                                return;
                            }
                            result = result.substring(result.indexOf("{"));
                        }
                        ReturnMap returnMap = JSONObject.parseObject(result, ReturnMap.class);
                        // Only code 200 reaches the fragment, and only if it is one of the two
                        // checked types.
                        if(returnMap.getCode() == 200) {
                            if (fragment instanceof OLToBackFragment) {
                                ((OLToBackFragment)fragment).reloadData(returnMap);
                            }
                            if (fragment instanceof OLToBackGroupFragment) {
                                ((OLToBackGroupFragment)fragment).reloadData(returnMap);
                            }
                        } else {
                            String msg = returnMap.getMsg();
                            // On an expired or invalid session, the server message is toasted,
                            // stored data is cleared via Util.clearSHA, and the login screen is
                            // opened from ctx.
                            if(returnMap.getCode() == 4001 || returnMap.getCode() == 4004) {
                                Util.showToast(MyApplication.instance, msg);
                                Util.clearSHA(ctx);
                                Intent intent = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(intent);
                                //弹出登陆界面
                            } else if ( returnMap.getCode() == 4005 || returnMap.getCode() == 40005) {
                                // These codes only show the server's message; the list is not
                                // reloaded.
                                Util.showToast(MyApplication.instance, msg);
                            } else if (returnMap.getCode() == 40015 ) {
                                //只重试一次
                                if (count == 1) {
                                    // The retry is made with the same array and count 2, which
                                    // blocks any further retry; a 40015 on that second attempt
                                    // shows the error toast.
                                    loadData(test, 2);
                                } else {
                                    Util.showErrorToast(ctx);
                                }
                            } else {
                                Util.showErrorToast(ctx);
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        if(response.body() !=null) {
                            makeErrorJsonMVC(response.body().toString());
                        }
                    }
                });
        // loadData returns null; callers must wait for the fragment's reloadData.
        return null;
    }

    /**
     * Produces a ReturnMap with code -1 and Msg as its message.
     */
    public static ReturnMap makeErrorJsonMVC(String Msg) {
        ReturnMap resultJson = new ReturnMap();
        resultJson.setCode(-1);
        resultJson.setMsg(Msg);
        return resultJson;
    }
}
