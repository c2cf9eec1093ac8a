/*
 * Posts a signed, paged order query to the endpoint named by controller and passes a successful
 * result to an OLFinishGroupFragment. The constructor writes context, fragment and endpoint into
 * static fields that loadData reads, so an instance must be constructed before each call, and the
 * most recent constructor wins. loadData returns null straight away, and the outcome arrives only
 * through the callback. The callback trims the body to JSON, parses it into a ReturnMap, and then
 * reloads the fragment, sends the user to login, or shows a toast.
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
import com.bramevia.malls.business.fargment.orderlist.OLFinishGroupFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.Map;

public class GroupOrderFinishTask {

    /**
     * Shared by every instance. It must be an Activity, because loadData casts it for the dialog
     * callback and also uses it as the request tag.
     */
    public static Context ctx;
    public static Fragment fragment;
    public static String controller;

    public  GroupOrderFinishTask(Context context, Fragment ft,String type) {
        this.ctx = context;
        this.fragment = ft;
        this.controller = type;
    }

    /**
     * Expects at least four arguments in this order: page, rows, token, status. Fewer throws
     * ArrayIndexOutOfBoundsException at the first missing index.
     */
    public static ReturnMap loadData(String... parems) {
        // Copies the statics into locals so the callback keeps this call's context and fragment
        // even if another constructor runs before the response arrives.
        final Context ctx = GroupOrderFinishTask.ctx;
        final Fragment fragment = GroupOrderFinishTask.fragment;
        String requestUrl = Constants.BASE_URL_MVC_GETDATA + controller+"?";
        Map<String, Object> hMap = new HashMap<>();


        HttpParams params = new HttpParams();
        params.put("page", parems[0]);
        params.put("rows", parems[1]);
        params.put("token", parems[2]);
        params.put("status", parems[3]);
        params.put("_time", System.currentTimeMillis());
        // The signature is computed over page, rows, token, status and _time before sign is added,
        // so sign is not part of its own input.
        String sign = Util.fillParams(params.urlParamsMap);
        params.put("sign", sign);

        // The cast throws ClassCastException when ctx is not an Activity.
        OkGo.getInstance().<String>post(requestUrl).params(params).tag(ctx).execute(new StringDialogCallback((Activity) ctx) {

            @Override
            public void onSuccess(Response<String> response) {
                //用alibaba的fastjson转换json对象
                String str = response.body().toString();
                //做了字符串兼容处理
                int posJson = str.indexOf("{");
                // Strips any text before the first '{'. With no '{' at all, an error toast is
                // shown instead.
                if (!str.startsWith("{") && !str.startsWith("[")) {
                    if (posJson < 0) {
                        Util.showErrorToast(MyApplication.instance);
                        return;
                    }
                    // Example: the body ab{"code":200} gives posJson 2 and becomes {"code":200}. A
                    // body starting with '[' skips this block and is parsed as is.
                    str = str.substring(posJson);
                }

                ReturnMap returnMap = JSONObject.parseObject(str, ReturnMap.class);

                //如果json处理出现错误则给出错误提示
                if (returnMap.getCode() == 200) {
                    // A success with any other fragment type, or with a null fragment, updates
                    // nothing.
                    if (fragment instanceof OLFinishGroupFragment) {
                        ((OLFinishGroupFragment) fragment).reloadData(returnMap);
                    }

                } else {

                    String msg = returnMap.getMsg();


                    // Codes 4001 and 4004 end the session, and 4005 and 40005 only show the server
                    // message. Every other non-200 code shows the generic error instead of the
                    // message.
                    if (returnMap.getCode() == 4001 || returnMap.getCode() == 4004) {
                        //退出登录 清除session
                        Util.clearSHA(ctx);
                        //跳转到登录
                        Intent intent = new Intent(ctx, LoginActivity.class);
                        ctx.startActivity(intent);
                        Util.showToast(MyApplication.instance, msg);
                    } else if(returnMap.getCode() == 4005 || returnMap.getCode() == 40005){
                        Util.showToast(MyApplication.instance, msg);
                    }else {
                        Util.showErrorToast(MyApplication.instance);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network or HTTP failures only show the generic error, and the fragment is left
                // as it was.
                Util.showErrorToast(MyApplication.instance);
            }
        });

        return null;
    }

    /**
     * Wraps a message in a ReturnMap with code -1. loadData does not call it.
     */
    public static ReturnMap makeErrorJsonMVC(String msg) {
        ReturnMap errorResponse = new ReturnMap();
        errorResponse.setCode(-1);
        errorResponse.setMsg(msg);
        return errorResponse;
    }
}
