/*
 * Fetches one page of orders for a status with a signed POST and gives a code-200 result to
 * whichever of OLFinishFragment or OLFinishGroupFragment the stored fragment is. Context, fragment
 * and controller come from static fields set by the constructor, and loadData snapshots them
 * before sending. loadData returns null right away, and everything after the reply happens inside
 * the callback. There, text before the first '{' is stripped and the body is parsed into a
 * ReturnMap. Its code then chooses between a reload, a login redirect, a toast, or one retry.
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
import com.bramevia.malls.business.fargment.orderlist.OLFinishFragment;
import com.bramevia.malls.business.fargment.orderlist.OLFinishGroupFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.Map;

public class OrderFinishTask {

    /**
     * The arguments go into static fields shared by all calls. Constructing another task redirects
     * later calls and retries to the newest fragment and controller.
     */
    public OrderFinishTask(Context context, Fragment fragment, String controller) {
        ctx = context;
        OrderFinishTask.fragment = fragment;
        OrderFinishTask.controller = controller;
    }

    public static Context ctx;
    public static Fragment fragment;
    public static String controller;

    /**
     * strings[0..3] are read as page, rows, token and status, so fewer than four entries throw
     * ArrayIndexOutOfBoundsException. c is 1 for a first attempt and 2 for the retry.
     */
    public static ReturnMap loadData(String[] strings, int c) {
        // Snapshotting the statics here pins this request's callback to the current context and
        // fragment, even if a new task is built before the reply.
        final Context ctx = OrderFinishTask.ctx;
        final Fragment fragment = OrderFinishTask.fragment;
        final String[] test = strings;
        final int count = c;

        // The controller chooses the server endpoint; the request parameters are posted, not
        // appended after the '?'.
        String url = Constants.BASE_URL_MVC_GETDATA + controller + "?";

        //加入请求参数
        Map<String, String> paramsMap = new HashMap<String, String>();
        HttpParams params = new HttpParams();
        params.put("page",test[0],false);
        params.put("rows",test[1], false);
        params.put("token",test[2], false);
        params.put("status",test[3], false);
        // Because the timestamp joins the map before the sign is computed, every call, including a
        // retry, produces a different sign.
        params.put("_time",System.currentTimeMillis(), false);
        //加入sign加密
        String sign_key = Util.fillParams(params.urlParamsMap);
        // The sign is added last, after fillParams has seen page, rows, token, status and _time.
        params.put("sign",sign_key, false);

        OkGo.<String>post(url)
                .params(params)
                .tag(ctx)
                .execute(new StringDialogCallback((Activity)ctx) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        // Bodies starting with '{' or '[' are parsed as they are. Otherwise the
                        // leading text up to the first '{' is dropped; for example,
                        // 'x{"code":4005}' is parsed as '{"code":4005}'.
                        if (result.startsWith("{") || result.startsWith("[")) {} else {
                            int start = result.indexOf("{");
                            if (start < 0) {
                                Util.showErrorToast(ctx);
                                return;
                            }
                            result = result.substring(start);
                        }
                        ReturnMap returnMap = JSONObject.parseObject(result, ReturnMap.class);
                        if(returnMap.getCode() == 200) {
                            if (fragment instanceof OLFinishFragment) {
                                ((OLFinishFragment)fragment).reloadData(returnMap);
                            }
                            // The two checks are independent. A fragment that is neither type gets
                            // no data and no message.
                            if (fragment instanceof OLFinishGroupFragment) {
                                ((OLFinishGroupFragment)fragment).reloadData(returnMap);
                            }
                        } else {
                            String msg = returnMap.getMsg();
                            // Stored data is cleared through Util.clearSHA and LoginActivity is
                            // started before the server message is toasted.
                            if(returnMap.getCode() == 4001 || returnMap.getCode() == 4004) {
                                Util.clearSHA(ctx);
                                Intent intent = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(intent);
                                Util.showToast(MyApplication.instance, msg);
                                //弹出登陆界面
                            } else if ( returnMap.getCode() == 4005 || returnMap.getCode() == 40005) {
                                Util.showToast(MyApplication.instance, msg);
                            } else if (returnMap.getCode() == 40015 ) {
                                //只重试一次
                                if (count == 1) {
                                    // One retry only: it reuses the same arguments with count 2,
                                    // so a repeated 40015 shows the error toast instead of
                                    // looping.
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
        // The return value is always null; the outcome is delivered through reloadData or a toast.
        return null;
    }

    /**
     * Wraps a message in a ReturnMap whose code is -1.
     */
    public static ReturnMap makeErrorJsonMVC(String Msg) {
        ReturnMap resultJson = new ReturnMap();
        resultJson.setCode(-1);
        resultJson.setMsg(Msg);
        return resultJson;
    }
}
