/*
 * Requests one page of orders in a given status and delivers a code-200 ReturnMap to an
 * OLToReceiveGroupFragment or OLToReceiveFragment, whichever type the stored fragment is. Its
 * constructor only assigns static context, fragment and controller fields, which loadData captures
 * in final locals for its response callback. loadData signs and posts the paging fields, token,
 * status and a timestamp, then returns null. The reply is handled asynchronously: JSON is
 * extracted from the body and the server code decides the next step. That step is a reload, a
 * return to login, a message toast, or one further attempt.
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
import com.bramevia.malls.business.fargment.orderlist.OLToReceiveFragment;
import com.bramevia.malls.business.fargment.orderlist.OLToReceiveGroupFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.Map;

public class OrderToReceiveTask {

    /**
     * Stores context, fragment and controller in static fields; the latest instance wins for every
     * later call, including retries.
     */
    public OrderToReceiveTask(Context context, Fragment fragment, String controller) {
        ctx = context;
        OrderToReceiveTask.fragment = fragment;
        OrderToReceiveTask.controller = controller;
    }

    public static Context ctx;
    public static Fragment fragment;
    public static String controller;

    /**
     * Expects page, rows, token and status at strings[0] through strings[3]. A first call should
     * pass c as 1, because a 40015 reply is retried only when count equals 1.
     */
    public static ReturnMap loadData(String[] strings, int c) {
        // Final copies let the anonymous callback use the context and fragment current at send
        // time, unaffected by later constructor calls.
        final Context ctx = OrderToReceiveTask.ctx;
        final Fragment fragment = OrderToReceiveTask.fragment;
        final String[] test = strings;
        final int count = c;

        // The controller string is joined to the base URL; nothing follows the '?' because OkGo
        // posts the parameters.
        String url = Constants.BASE_URL_MVC_GETDATA + controller + "?";

        //加入请求参数
        Map<String, String> paramsMap = new HashMap<String, String>();
        HttpParams params = new HttpParams();
        params.put("page",test[0],false);
        params.put("rows",test[1], false);
        params.put("token",test[2], false);
        params.put("status",test[3], false);
        // Adding the current time before signing means the sign changes on every call, including
        // the retry.
        params.put("_time",System.currentTimeMillis(), false);
        //加入sign加密
        String sign_key = Util.fillParams(params.urlParamsMap);
        // sign is put after the other five parameters so fillParams reads them but not the sign
        // itself.
        params.put("sign",sign_key, false);

        OkGo.<String>post(url)
                .params(params)
                .tag(ctx)
                .execute(new StringDialogCallback((Activity)ctx) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        // Text in front of the JSON is removed by taking the substring from the
                        // first '{', e.g. 'warn{"code":200}' becomes '{"code":200}'; a body
                        // without '{' shows the error toast.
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
                            // Both type checks run; a fragment that is neither type gets no data
                            // and sees no message.
                            if (fragment instanceof OLToReceiveGroupFragment) {
                                ((OLToReceiveGroupFragment)fragment).reloadData(returnMap);
                            }
                            if (fragment instanceof OLToReceiveFragment) {
                                ((OLToReceiveFragment)fragment).reloadData(returnMap);
                            }
                        } else {
                            String msg = returnMap.getMsg();
                            // Codes 4001 and 4004 toast the server message, clear stored data
                            // through Util.clearSHA, and open LoginActivity.
                            if(returnMap.getCode() == 4001 || returnMap.getCode() == 4004) {
                                Util.showToast(MyApplication.instance, msg);
                                Util.clearSHA(ctx);
                                Intent intent = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(intent);
                                //弹出登陆界面
                            } else if ( returnMap.getCode() == 4005 || returnMap.getCode() == 40005) {
                                Util.showToast(MyApplication.instance, msg);
                            } else if (returnMap.getCode() == 40015 ) {
                                //只重试一次
                                if (count == 1) {
                                    // Retries once with the same arguments and count 2. The static
                                    // fields are reread, so the newest task's context and
                                    // controller are used; a further 40015 shows the error toast.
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
        // Returns null in every case; the data reaches the fragment through reloadData.
        return null;
    }

    /**
     * Returns a new ReturnMap carrying code -1 and the given message.
     */
    public static ReturnMap makeErrorJsonMVC(String Msg) {
        ReturnMap resultJson = new ReturnMap();
        resultJson.setCode(-1);
        resultJson.setMsg(Msg);
        return resultJson;
    }
}
