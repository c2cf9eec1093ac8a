/*
 * Requests one page of feedback comments with a signed POST and passes a successful reply to
 * FBBadFragment. The constructor fills the shared static screen, fragment and endpoint path, and
 * loadData snapshots the screen and fragment before posting page, rows, token, commentType, a
 * timestamp and a sign. The JSON part of the reply becomes a ReturnMap whose code picks the
 * fragment update, a LoginActivity redirect, a message toast or a generic error toast.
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
import com.bramevia.malls.business.fargment.feedback.FBBadFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.Map;

public class FBBadTask {
    public static Context ctx;
    /**
     * Assigns static fields, so every instance shares them and the most recent call sets where the
     * next loadData reports.
     */
    public FBBadTask(Context ctx,Fragment fragment,  String controller) {
        this.ctx = ctx;
        this.fragment = fragment;
        this.controller  =controller;
    }
    public static String controller;
    public static Fragment fragment;
    /**
     * Reads args[0] to args[3] as page, rows, token and commentType, so fewer than four elements
     * throws before any request. The result is always null, and data arrives only through the
     * callback.
     */
    public static ReturnMap loadData(final String... args) {
        final Context ctx = FBBadTask.ctx;
        // Held in final locals so a later constructor call cannot redirect this request's reply to
        // another fragment.
        final Fragment fragment = FBBadTask.fragment;
        String url = Constants.BASE_URL_MVC_GETDATA + controller + "?";

        Map<String, String> params = new HashMap<String, String>();

        HttpParams httpParams = new HttpParams();
        httpParams.put("page", args[0]);//当前页
        httpParams.put("rows", args[1]);
        httpParams.put("token", args[2]);
        httpParams.put("commentType", args[3]);
        httpParams.put("_time", System.currentTimeMillis());
        // The sign covers page, rows, token, commentType and _time, and is put afterwards so it is
        // not part of its own input.
        String sign = Util.fillParams(httpParams.urlParamsMap);
        httpParams.put("sign", sign);
        OkGo.getInstance().<String>post(url).
                params(httpParams).tag(ctx)
                .execute(new StringDialogCallback((Activity) ctx) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String finalJson = response.body().toString();

                        // Leading text is dropped up to the first brace. For example, ok{...} is
                        // parsed from index 2, while a reply with no brace only shows the generic
                        // error.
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
                            // Only an FBBadFragment receives the 200 reply; any other fragment
                            // leaves it unused.
                            if (fragment instanceof FBBadFragment) {
                                ((FBBadFragment) fragment).reloadData(map);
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

    public static ReturnMap makeErrorJsonMVC(String msg) {
        ReturnMap map = new ReturnMap();
        map.setCode(-1);
        map.setMsg(msg);
        return map;
    }
}
