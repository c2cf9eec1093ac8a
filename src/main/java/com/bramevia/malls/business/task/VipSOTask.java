/*
 * Loads one page of rows from a server endpoint as a signed POST and passes a successful reply to
 * VipShopOwenerDFragment. Unlike the order tasks, the result goes to the stored fragment. The
 * context is still used for the StringDialogCallback, the request tag and any redirect to
 * LoginActivity. An instance must be constructed first, since loadData reads the static context,
 * fragment and controller that the constructor sets.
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
import com.bramevia.malls.business.fargment.VipShopOwenerDFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 分页加载数据，结果回传给VipShopOwenerDFragment
 */
public class VipSOTask {
    public static Context ctx;
    public static Fragment fragment;
    public static String controller;

    public VipSOTask(Context ctx, Fragment fragment, String controller) {
        this.ctx = ctx;
        this.fragment = fragment;
        this.controller = controller;
    }

    // 请求为异步，结果通过回调处理，此处始终返回null
    public static ReturnMap loadData(String ...values) {
        final Context ctx = VipSOTask.ctx;
        // Both are captured at call time, so a reply goes to the fragment that was current when
        // loadData ran, not to one set by a later construction.
        final Fragment fragment = VipSOTask.fragment;
        ReturnMap returnMap = null;
        String url = Constants.BASE_URL_MVC_GETDATA + controller + "?";
        Map<String, String> byRandomMap = new HashMap<String, String>();

        HttpParams params = new HttpParams();
        // values[0] is the page, values[1] the row count and values[2] the token, all sent as
        // strings; fewer than three entries throws.
        params.put("page", values[0]);
        params.put("rows", values[1]);
        params.put("token", values[2]);
        params.put("_time", System.currentTimeMillis());
        params.put("sign", Util.fillParams(params.urlParamsMap));
        // The cast needs ctx to be an Activity; any other context type throws ClassCastException
        // here, before the request is sent.
        OkGo.getInstance().<String>post(url)
                .params(params)
                .tag(ctx)
                .execute(new StringDialogCallback((Activity) ctx) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body().toString();
                        // Text before the first '{' is dropped, e.g. "ok{\"code\":200}" becomes
                        // "{\"code\":200}"; with no '{' at all, the generic error toast is shown.
                        if(!json.startsWith("{") && !json.startsWith("[")) {
                            int start = json.indexOf("{");
                            if (start < 0) {
                                Util.showErrorToast(MyApplication.instance);
                                return;
                            }
                            json = json.substring(start);
                        }

                        ReturnMap r = JSONObject.parseObject(json, ReturnMap.class);
                        if(r.getCode() == 200) {
                            // Only a VipShopOwenerDFragment gets the page; if the stored fragment
                            // is null or of another type, a 200 reply does nothing.
                            if (fragment instanceof VipShopOwenerDFragment) {
                                ((VipShopOwenerDFragment) fragment).reloadData(r);
                            }
                        } else {
                            String message = r.getMsg();
                            if(r.getCode() == 4001 || r.getCode() == 4004) {

                                Util.clearSHA(ctx);
                                Intent intent = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(intent);
                                Util.showToast(MyApplication.instance, message);

                            } else if (r.getCode() == 4005 || r.getCode() == 40005) {
                                // Codes 4005 and 40005 show the server's message but, unlike 4001
                                // and 4004, keep the user on the current screen.
                                Util.showToast(MyApplication.instance, message);
                            } else {
                                Util.showErrorToast(MyApplication.instance);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failed requests show only the generic toast and the fragment is not
                        // called, so it receives no page.
                        Util.showErrorToast(MyApplication.instance);
                    }
                });

        return returnMap;
    }

    /**
     * Builds a ReturnMap with code -1 and the given message, without contacting the server.
     */
    public static ReturnMap makeErrorJsonMVC(String msg){
        ReturnMap returnMap = new ReturnMap();
        returnMap.setCode(-1);
        returnMap.setMsg(msg);
        return returnMap;
    }

}
