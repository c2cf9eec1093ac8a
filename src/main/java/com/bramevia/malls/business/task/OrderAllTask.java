/*
 * Posts a signed request for one page of orders with a given status, and passes a successful
 * result to an OLAllFragment. The constructor fills three static fields. loadData copies them into
 * locals, so the response callback keeps the context and fragment that were current when the
 * request was sent. loadData signs page, rows, token, status and a timestamp, posts them and
 * returns null at once. The parsed ReturnMap reaches the screen only through the fragment's
 * reloadData. Other server codes become toasts, a forced return to LoginActivity, or a single
 * retry.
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
import com.bramevia.malls.business.fargment.orderlist.OLAllFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.Map;

public class OrderAllTask {

    /**
     * Only writes the static fields, so a task must be constructed before loadData is first
     * called, and the newest instance replaces whatever earlier ones set.
     */
    public OrderAllTask(Context context, Fragment fragment, String controller) {
        ctx = context;
        OrderAllTask.fragment = fragment;
        OrderAllTask.controller = controller;
    }

    public static Context ctx;
    public static Fragment fragment;
    public static String controller;

    /**
     * strings needs at least four entries, in the order page, rows, token, status. Pass c as 1 on
     * a first call: only then does a 40015 reply trigger one more attempt, which runs with c set
     * to 2.
     */
    public static ReturnMap loadData(String[] strings, int c) {
        // These locals freeze the static values for the callback, so a task constructed while the
        // request is in flight doesn't change where this response goes.
        final Context ctx = OrderAllTask.ctx;
        final Fragment fragment = OrderAllTask.fragment;
        final String[] test = strings;
        final int count = c;

        // The trailing '?' ends the path; the parameters travel with the POST, not in this string.
        String url = Constants.BASE_URL_MVC_GETDATA + controller + "?";

        //加入请求参数
        Map<String, String> paramsMap = new HashMap<String, String>();
        HttpParams params = new HttpParams();
        params.put("page",test[0],false);
        params.put("rows",test[1], false);
        params.put("token",test[2], false);
        params.put("status",test[3], false);
        // The timestamp is added before signing so the sign covers it, and a retry gets a fresh
        // timestamp and therefore a fresh sign.
        params.put("_time",System.currentTimeMillis(), false);
        //加入sign加密
        String sign_key = Util.fillParams(params.urlParamsMap);
        // sign is put only after fillParams has read the map, so it is not part of its own input.
        params.put("sign",sign_key, false);

        OkGo.<String>post(url)
                .params(params)
                .tag(ctx)
                .execute(new StringDialogCallback((Activity)ctx) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        // A body that doesn't open with a brace or bracket is cut at its first
                        // '{', e.g. 'ok{"code":200}' becomes '{"code":200}'. With no '{' at all,
                        // only the error toast is shown.
                        if (result.startsWith("{") || result.startsWith("[")) {} else {
                            if (result.indexOf("{") < 0) {
                                Util.showErrorToast(ctx);
                                return;
                            }
                            result = result.substring(result.indexOf("{"));
                        }
                        ReturnMap returnMap = JSONObject.parseObject(result, ReturnMap.class);
                        if(returnMap.getCode() == 200) {
                            // A fragment of any other type receives nothing, and no message is
                            // shown.
                            if (fragment instanceof OLAllFragment) {
                                ((OLAllFragment)fragment).reloadData(returnMap);
                            }
                        } else {
                            String msg = returnMap.getMsg();
                            if(returnMap.getCode() == 4001 || returnMap.getCode() == 4004) {
                                Util.showToast(MyApplication.instance, msg);
                                Util.clearSHA(ctx);
                                Intent intent = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(intent);
                                //弹出登陆界面
                            } else if (returnMap.getCode() == 4005 || returnMap.getCode() == 40005) {
                                Util.showToast(MyApplication.instance, msg);
                            } else if (returnMap.getCode() == 40015 ) {
                                //只重试一次
                                if (count == 1) {
                                    // Retries with the same array but rereads the static fields,
                                    // so it follows the latest constructed task; a second 40015
                                    // ends in the generic error toast.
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
                        Util.showErrorToast(ctx);
                    }
                });
        // Always null; results arrive only through the callback above.
        return null;
    }

    /**
     * Builds a ReturnMap with code -1 and the given message; nothing is sent or shown.
     */
    public static ReturnMap makeErrorJsonMVC(String Msg) {
        ReturnMap resultJson = new ReturnMap();
        resultJson.setCode(-1);
        resultJson.setMsg(Msg);
        return resultJson;
    }
}
