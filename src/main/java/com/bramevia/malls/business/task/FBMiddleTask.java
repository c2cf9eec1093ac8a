/*
 * Sends one signed POST with page, rows, token and commentType to the controller path held in the
 * static fields, and hands the parsed reply to an FBMiddleFragment. The constructor stores the
 * context, fragment and controller. loadData then builds the parameters and sends the request. The
 * anonymous callback strips any text before the JSON, parses it into a ReturnMap, and either
 * passes it on or reacts to the error code.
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
import com.bramevia.malls.business.fargment.feedback.FBMiddleFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields are static, so each constructor call replaces them for every user of this class. The
 * callback uses the values they held when the request was sent.
 */
public class FBMiddleTask {
    public static Context ctx;// 上下文
    public static Fragment fragment;
    public static String controller;

    /**
     * Writes the static fields through this, so the instance holds no state of its own; construct
     * it right before each loadData call so the request uses the intended controller and targets.
     */
    public FBMiddleTask(Context ctx, Fragment fragment, String controller) {
        this.ctx = ctx;
        this.fragment = fragment;
        this.controller = controller;
    }

    /**
     * Needs at least four params in the order page, rows, token, commentType, or it throws
     * ArrayIndexOutOfBoundsException. ctx must be an Activity because it is cast for the dialog
     * callback. Always returns null; the result reaches the fragment only through the callback.
     */
    public static ReturnMap loadData(String... params) {
        // Local finals pin the context and fragment the callback will use, so a later constructor
        // call cannot redirect this response.
        final Context ctx = FBMiddleTask.ctx;
        final Fragment fragment = FBMiddleTask.fragment;
        String uri = Constants.BASE_URL_MVC_GETDATA + controller + "?";
        Map<String, String> mParams = new HashMap<>();

        final HttpParams setparams = new HttpParams();
        setparams.put("page", params[0]);
        setparams.put("rows", params[1]);
        setparams.put("token", params[2]);
        setparams.put("commentType", params[3]);
        setparams.put("_time", System.currentTimeMillis());
        // The sign is computed from the map once _time is in it, so it covers every parameter put
        // before this line but none added later.
        setparams.put("sign", Util.fillParams(setparams.urlParamsMap));
        OkGo.<String>post(uri).params(setparams).tag(ctx)// 请求的 tag, 主要用于取消对应的请求
                .execute(new StringDialogCallback((Activity) ctx) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String temp = response.body().toString();
                        // 去掉 JSON 前面的多余字符
                        while (!temp.startsWith("{") && !temp.startsWith("[")) {
                            // Example: for the body ab{"code":200} the first "{" is at index 2, so
                            // the substring keeps {"code":200} and the loop ends. A body with no
                            // "{" that does not start with "[" gets an error toast instead.
                            if (temp.indexOf("{") < 0) {
                                Util.showErrorToast(MyApplication.instance);
                                return;
                            }
                            temp = temp.substring(temp.indexOf("{"));
                        }
                        ReturnMap returnMap = JSONObject.parseObject(temp, ReturnMap.class);
                        if (returnMap.getCode() == 200) {
                            // A 200 reply is used only when the fragment is an FBMiddleFragment;
                            // otherwise nothing happens.
                            if (fragment instanceof FBMiddleFragment) {
                                ((FBMiddleFragment) fragment).reloadData(returnMap);
                                return;
                            }
                        } else {
                            String msg = returnMap.getMsg();
                            // These two codes call Util.clearSHA, open LoginActivity and toast the
                            // server message. 4005 and 40005 only toast the message, and any other
                            // code gets the generic error toast.
                            if (returnMap.getCode() == 4001 || returnMap.getCode() == 4004) {
                                Util.clearSHA(ctx);
                                Intent intent = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(intent);
                                Util.showToast(MyApplication.instance, msg);
                            } else if (returnMap.getCode() == 4005 || returnMap.getCode() == 40005) {
                                Util.showToast(MyApplication.instance, msg);
                            } else {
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

    /**
     * Wraps a message in a ReturnMap with code -1, which the 200 check in onSuccess does not
     * accept as success.
     */
    public static ReturnMap makeErrorJsonMVC(String message) {
        ReturnMap returnMap = new ReturnMap();
        returnMap.setCode(-1);
        returnMap.setMsg(message);
        return returnMap;
    }


}
