/*
 * Performs single order actions: it chooses request parameters by the endpoint string in method,
 * adds the current user's token, signs, and posts. On code 200 the callback dispatches on both the
 * stored context's type and the method. It either toasts and refreshes an OrderListActivity, shows
 * payment, or forwards pickup, check or shipping results to the matching screen. Context, fragment
 * and method are static fields set by the constructor and copied into locals at call time.
 * loadData returns null, and the results exist only in the callback.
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
import com.bramevia.malls.business.activity.GroupOrderListActivity;
import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.activity.OrderListActivity;
import com.bramevia.malls.business.activity.ScanResultActivityGroupShop;
import com.bramevia.malls.business.activity.ShopCarActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.fargment.orderlist.OLToReceiveFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.Map;

public class MyOrderListTask {

    /**
     * Shared by all instances and cast to Activity in loadData, so it must be one.
     */
    public static Context ctx;
    public static Fragment fragment;
    public static String method;

    public  MyOrderListTask(Context context, Fragment ft,String method) {
        this.ctx = context;
        this.fragment = ft;
        this.method = method;
    }

    /**
     * The meaning of parems depends on method. Most actions read only index 0, while order/pay and
     * group_activity/shipping also need index 1.
     */
    public static ReturnMap loadData(String... parems) {
        // These locals freeze the context, fragment and method for this request, so the callback
        // is unaffected if another constructor runs before the response.
        final Context reqCtx = ctx;
        final Fragment reqFragment = fragment;
        final String reqMethod = method;
        String requestUrl = Constants.BASE_URL_MVC_GETDATA + method +"?";
        Map<String, Object> hMap = new HashMap<>();
        HttpParams params = new HttpParams();

        // Each action sends either order_id, order_sn or code as its key field. A method matching
        // none of these branches sends only token, _time and sign.
        if(method.equals("order/close")){
            params.put("order_id", parems[0]);
        }else if(method.equals("order/refund")){
            params.put("order_id", parems[0]);
        }else if(method.equals("order/pay")){
            params.put("order_id", parems[0]);
            params.put("type", parems[1]);
        }else if(method.equals("order/shipping")){
            params.put("order_id", parems[0]);
        }else if(method.equals("group_activity/pickupCheck")){
            params.put("order_sn", parems[0]);
        }else if(method.equals("group_activity/pickup")){
            params.put("code", parems[0]);
        }else if(method.equals("group_activity/shipping")){
            params.put("code", parems[0]);
            params.put("id", parems[1]);
        }

        // The token comes from MyApplication.currentUser instead of an argument, so currentUser
        // must be non-null here or a NullPointerException is thrown.
        params.put("token", MyApplication.currentUser.getToken()+"");
        params.put("_time", System.currentTimeMillis());
        // The signature covers the action parameters plus token and _time; sign is added
        // afterwards.
        String sign = Util.fillParams(params.urlParamsMap);
        params.put("sign", sign);

        OkGo.getInstance().<String>post(requestUrl).params(params).tag(ctx).execute(new StringDialogCallback((Activity) ctx) {

            @Override
            public void onSuccess(Response<String> response) {
                //用alibaba的fastjson转换json对象
                String str = response.body().toString();
                //做了字符串兼容处理
                int posJson = str.indexOf("{");
                // Strips text before the first '{'. A body with no '{' shows the generic error.
                if(!str.startsWith("{") && !str.startsWith("[")){
                    if (posJson < 0) {
                        Util.showErrorToast(MyApplication.instance);
                        return;
                    }
                    // Example: "ab{"code":200}" has posJson 2 and is cut to {"code":200}.
                    str = str.substring(posJson);
                }

                ReturnMap returnMap = JSONObject.parseObject(str,ReturnMap.class);

                //如果json处理出现错误则给出错误提示
                if(returnMap.getCode() == 200){
                    // For order actions, refund, close and shipping each toast and rebuild the
                    // list's fragments, while pay passes the ReturnMap to showPay without a toast.
                    if(reqCtx instanceof OrderListActivity){
                        if(reqMethod.equals("order/refund")){
                            Util.showToast(MyApplication.instance, "退款申请成功！");
                            ((OrderListActivity)reqCtx).initFragment();
                        }else if(reqMethod.equals("order/close")){
                            Util.showToast(MyApplication.instance, "订单关闭成功！");
                            ((OrderListActivity)reqCtx).initFragment();
                        }else if(reqMethod.equals("order/pay")){
                            ((OrderListActivity)reqCtx).showPay(returnMap);
                        }else if(reqMethod.equals("order/shipping")){
                            Util.showToast(MyApplication.instance, "确认收货完成！");
                            ((OrderListActivity)reqCtx).initFragment();
                        }
                    }
                    // These checks are separate ifs, not else-ifs, so the pickup result is
                    // forwarded to whichever of the three activity types reqCtx happens to be.
                    if(reqMethod.equals("group_activity/pickup")){
                        if(reqCtx instanceof HomeActivity){
                            ((HomeActivity)reqCtx).reloadGSData(returnMap);
                        }
                        if(reqCtx instanceof OrderListActivity){
                            ((OrderListActivity)reqCtx).reloadGSData(returnMap);
                        }
                        if(reqCtx instanceof GroupOrderListActivity) {
                            ((GroupOrderListActivity) reqCtx).reloadGSData(returnMap);
                        }
                    }


                    // The check result is delivered only when the scan screen issued the request.
                    if(reqMethod.equals("group_activity/pickupCheck") && reqCtx instanceof ScanResultActivityGroupShop){
                        ((ScanResultActivityGroupShop)reqCtx).reloadSubmitData(returnMap);
                    }

                    // Group shipping success goes through the stored fragment, not the activity,
                    // and needs it to be an OLToReceiveFragment.
                    if(reqMethod.equals("group_activity/shipping")){
                        if(reqFragment instanceof OLToReceiveFragment){
                            Util.showToast(MyApplication.instance, "确认收货完成！");
                            ((OLToReceiveFragment)reqFragment).initFragment();
                        }
                    }


                }else{
                    String msg = returnMap.getMsg();

                    // 40001 joins 4001 and 4004 as a logout code here, and the session is cleared
                    // using the captured context.
                    if (returnMap.getCode() == 4001 || returnMap.getCode() == 4004 || returnMap.getCode() == 40001) {
                        //退出登录 清除session
                        Util.clearSHA(reqCtx);
                        //跳转到登录
                        Intent intent = new Intent(reqCtx, LoginActivity.class);
                        reqCtx.startActivity(intent);
                        Util.showToast(MyApplication.instance, msg);
                    } else if(returnMap.getCode() == 40005 || returnMap.getCode() == 40000){
                        Util.showToast(MyApplication.instance, msg);
                        if(reqCtx instanceof  OrderListActivity) {
                            ((OrderListActivity) reqCtx).initFragment();
                        }
                    }else {
                        Util.showErrorToast(MyApplication.instance);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                Util.showErrorToast(MyApplication.instance);
                // cart/del builds no action parameters above, so it posts only token, _time and
                // sign. On failure the cart screen is also notified so it can react.
                if (reqCtx instanceof ShopCarActivity && reqMethod.equals("cart/del")) {
                    ((ShopCarActivity) reqCtx).delgoodInfoFalied();
                }
            }
        });

        return null;
    }

    /**
     * Creates a ReturnMap with code -1 and msg; loadData does not call it.
     */
    public static ReturnMap makeErrorJsonMVC(String msg){
        ReturnMap errorResponse = new ReturnMap();
        errorResponse.setCode(-1);
        errorResponse.setMsg(msg);
        return errorResponse;
    }
}
