/*
 * Builds signed POST requests for a server action picked by an enum, then hands the parsed reply
 * to the screen that asked for it. A caller first constructs the class with a context, a fragment
 * and a request kind, which land in static fields, then calls the static loadData with positional
 * string arguments. loadData maps the kind to a path and parameter names, copies the static fields
 * into locals, and posts the request. On code 200 the callback passes the parsed ReturnMap to the
 * matching fragment or activity; other codes show toasts or send the user to login.
 */
package com.bramevia.malls.business.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.activity.BarCodeActivity;
import com.bramevia.malls.business.activity.GroupShopShareActivity;
import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.IfreshBoxBuyActivity;
import com.bramevia.malls.business.activity.IfreshBoxLiGuiActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.activity.ShopCarActivity;
import com.bramevia.malls.business.activity.ShopKCActivity;
import com.bramevia.malls.business.activity.ShopLocationActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.StoreMainEntity;
import com.bramevia.malls.business.fargment.EMYDZFragment;
import com.bramevia.malls.business.fargment.GSWLQFragment;
import com.bramevia.malls.business.fargment.GSYLQFragment;
import com.bramevia.malls.business.fargment.MainHomeFragment;
import com.bramevia.malls.business.fargment.MainOrderFragment;
import com.bramevia.malls.business.fargment.MeFragment;
import com.bramevia.malls.business.fargment.NewsJYWLFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentTask3 {

    /**
     * Shared by every instance; a later constructor call replaces the value for any loadData call
     * made after it.
     */
    public static Fragment fragment;
    public static Context ctx;
    public static FragmentType3 methodType;

    /**
     * Set by loadData to the server path for the current kind; it holds the previous path until a
     * branch below overwrites it.
     */
    public static String method;

    /**
     * This writes shared static fields. loadData copies them when the request is sent, and the
     * response callback uses those copies.
     */
    public FragmentTask3(Context ctx, Fragment fragment, FragmentType3 ft) {
        FragmentTask3.ctx = ctx;
        FragmentTask3.fragment = fragment;
        // Nothing is sent here; the request only goes out when loadData is called afterwards.
        FragmentTask3.methodType = ft;
    }

    /**
     * Arguments are read by position and must match the order each branch expects, e.g.
     * self_orderindex needs (page, status); too few arguments throws
     * ArrayIndexOutOfBoundsException. The reply is delivered only through the callback, and the
     * return value is always null.
     */
    public static ReturnMap loadData(String... args) {
        Map<String, String> map = new HashMap<String, String>();
        HttpParams params = new HttpParams();
        // 微信绑定
        if (methodType == FragmentType3.wx_authwxAuthoBind) {
            method = "wx_auth/wxAuthoBind";

            // For binding, args[0] is the user id and args[1] the value sent as userString.
            params.put("user_id", args[0]);
            params.put("userString", args[1]);
        }
        // 微信登录
        else if (methodType == FragmentType3.wx_authwxAuthoLogin) {
            method = "wx_auth/wxAuthoLogin";

            // Login takes the openid first and the unionid second.
            params.put("openid", args[0]);
            params.put("unionid", args[1]);
        }
        // 加载用户信息
        else if (methodType == FragmentType3.usersindex) {
            method = "users/index";
        }
        // 加载二维码
        else if (methodType == FragmentType3.usersQRCode) {
            method = "users/QRCode";
        }
        // 首页数据
        else if (methodType == FragmentType3.indexindex) {
            method = "index/index";
            params.put("shop_id", args[0]);
        }
        // 门店列表
        else if (methodType == FragmentType3.indexgetStore) {
            method = "index/getStore";
        }
        // 加载订单
        else if (methodType == FragmentType3.self_orderindex) {
            method = "self_order/index";
            params.put("page", args[0]);
            params.put("status", args[1]);
        }
        // 设置门店
        else if (methodType == FragmentType3.indexsetStore) {
            method = "index/setStore";
            params.put("store_id", args[0]);
        }
        // 获取门店信息
        else if (methodType == FragmentType3.usersgetStoreInfo) {
            method = "users/getStoreInfo";
            params.put("id", args[0]);
        } else if (methodType == FragmentType3.Fridgeindex) {
            method = "Fridge/index";
            params.put("id", args[0]);
        } else if (methodType == FragmentType3.group_activityindex) {
            method = "group_activity/index";
            params.put("type", args[0]);
            params.put("page", args[1]);
        } else if (methodType == FragmentType3.wx_authwxAuthoUnBind) {
            method = "wx_auth/wxAuthoUnBind";
            params.put("user_id", args[0]);
        } else if (methodType == FragmentType3.rebaterebateAccountDetail) {
            method = "rebate/rebateAccountDetail";
            params.put("type", args[0]);
            params.put("p", args[1]);
        } else if (methodType == FragmentType3.orderorder_list) {
            method = "order/getShopOrders";
            params.put("page", args[0]);
            params.put("rows", args[1]);
            params.put("type", args[2]);
            params.put("status", args[3]);
            params.put("begin_time", args[4]);
            params.put("end_time", args[5]);
            params.put("shop_id", args[6]);
            params.put("source_channel", args[7]);
        } else if (methodType == FragmentType3.orderget_vend_order) {
            method = "order/get_vend_order";
            params.put("page", args[0]);
            params.put("rows", args[1]);
            params.put("type", args[2]);
            params.put("status", args[3]);
            params.put("begin_time", args[4]);
            params.put("end_time", args[5]);
            params.put("shop_id", args[6]);
            params.put("source_channel", args[7]);
        } else if (methodType == FragmentType3.messagemessageList) {
            method = "message/messageList";
            params.put("category", args[0]);
            params.put("page", args[1]);
        }
        // These locals pin the caller's values at send time. The callback runs later and reads
        // these copies, so a new constructor call in between cannot redirect the reply to another
        // screen.
        final Context ctx = FragmentTask3.ctx;
        final Fragment fragment = FragmentTask3.fragment;
        final FragmentType3 methodType = FragmentTask3.methodType;
        final String method = FragmentTask3.method;
        // The parameters are posted in the body, so the trailing "?" adds no query string of its
        // own.
        String url = Constants.BASE_URL_MVC_GETDATA + method + "?";
        // A token is added only when a user is logged in and the token's string form is non-empty;
        // otherwise the request goes out unauthenticated.
        if (MyApplication.currentUser != null && MyApplication.currentUser.getToken() != null
                && !TextUtils.isEmpty(MyApplication.currentUser.getToken() + "")) {
            params.put("token", MyApplication.currentUser.getToken() + "");
        }
        // The timestamp is added before the signature, so it is included in what sign is computed
        // from.
        params.put("_time", System.currentTimeMillis());
        // sign is computed from the parameter map as it stands at this point, so it must stay the
        // last parameter added.
        params.put("sign", Util.fillParams(params.urlParamsMap));

        // The context is cast to Activity for the progress dialog callback, so a non-Activity
        // context throws ClassCastException here. Tagging with ctx groups the request under that
        // context in OkGo.
        OkGo.<String>post(url).params(params).tag(ctx).execute(new StringDialogCallback((Activity) ctx, false) {
            @Override
            public void onSuccess(Response<String> response) {
                String resultJsonInfo = response.body().toString();
                String jsonInfo = "";
                // Any leading text before the first "{" is dropped, so "abc{\"code\":200}" becomes
                // "{\"code\":200}". A body with no "{" at all shows the generic error toast.
                if (!resultJsonInfo.startsWith("{") && !resultJsonInfo.startsWith("[")) {
                    if (resultJsonInfo.indexOf("{") < 0) {
                        Util.showErrorToast(MyApplication.instance);
                        return;
                    }
                    jsonInfo = resultJsonInfo.substring(resultJsonInfo.indexOf("{"));
                } else {
                    jsonInfo = resultJsonInfo;
                }
                // Code 200 means success for every kind; any other code goes to the error branch
                // further down.
                ReturnMap returnMap = JSONObject.parseObject(jsonInfo, ReturnMap.class);
                if (returnMap.getCode() == 200) {
                    // 微信绑定
                    if (methodType == FragmentType3.wx_authwxAuthoBind) {
                        if (fragment instanceof MeFragment) {
                            ((MeFragment) fragment).initBDWX(returnMap);
                        }
                    }
                    // 微信登录
                    else if (methodType == FragmentType3.wx_authwxAuthoLogin) {
                        // Login replies go to whichever of the two activities started the request;
                        // any other context ignores the reply.
                        if (ctx instanceof LoginActivity) {
                            ((LoginActivity) ctx).reloadData(returnMap);
                        } else if (ctx instanceof HomeActivity) {
                            ((HomeActivity) ctx).reloadLoginData(returnMap);
                        }
                    }
                    // 加载用户信息
                    else if (methodType == FragmentType3.usersindex) {
                        ((MeFragment) fragment).reloadData(returnMap);
                    }
                    // 加载二维码
                    else if (methodType == FragmentType3.usersQRCode) {
                        ((BarCodeActivity) ctx).reloadData(returnMap);
                    }
                    // 首页数据
                    else if (methodType == FragmentType3.indexindex) {
                        // These two checks are independent, so home-page data can reach a fragment
                        // and an activity from one reply.
                        if (fragment instanceof MainHomeFragment) {
                            ((MainHomeFragment) fragment).reloadData(returnMap);
                        }
                        if (ctx instanceof ShopKCActivity) {
                            ((ShopKCActivity) ctx).reloadData(returnMap);
                        }
                    }
                    // 加载订单
                    else if (methodType == FragmentType3.self_orderindex) {
                        ((MainOrderFragment) fragment).reloadSOData(returnMap);
                    }
                    // 设置门店
                    else if (methodType == FragmentType3.indexsetStore) {
                        ((HomeActivity) ctx).initFragment(returnMap);
                    }
                    // 获取门店信息
                    else if (methodType == FragmentType3.usersgetStoreInfo) {
                        ((ShopLocationActivity) ctx).reloadShop(returnMap);
                    }
                    // 查看柜子货物
                    else if (methodType == FragmentType3.Fridgeindex) {
                        ((ShopKCActivity) ctx).reloadData(returnMap);
                    }
                    // 团列表
                    else if (methodType == FragmentType3.group_activityindex) {
                        // The checks run in order and only the first match is called; the fragment
                        // is tested before the activity context.
                        if (fragment instanceof GSWLQFragment) {
                            ((GSWLQFragment) fragment).reloadData(returnMap);
                        } else if (fragment instanceof GSYLQFragment) {
                            ((GSYLQFragment) fragment).reloadData(returnMap);
                        } else if (fragment instanceof MainHomeFragment) {
                            ((MainHomeFragment) fragment).reloadPOPData(returnMap);
                        } else if (ctx instanceof GroupShopShareActivity) {
                            ((GroupShopShareActivity) ctx).reloadProductData(returnMap);
                        }
                    }
                    // 门店列表
                    else if (methodType == FragmentType3.indexgetStore) {
                        // If the list cannot be read, the shared store lists keep their previous
                        // contents.
                        List<StoreMainEntity> objList = JsonUtilMVC.getListFromJson(returnMap, StoreMainEntity.class);
                        if (null != objList) {
                            MyApplication.storeMainEntities = objList;
                            // This refills the real-store list in place before the entry below is
                            // appended, so that entry shows only in storeMainEntities.
                            MyApplication.storeMainEntitiesreal.clear();
                            MyApplication.storeMainEntitiesreal.addAll(objList);

                            // An extra entry with id "0" and a label meaning all stores is added
                            // after the real-store list is filled, so it appears only in
                            // storeMainEntities.
                            StoreMainEntity sme = new StoreMainEntity();
                            sme.setId("0");
                            sme.setStore_name("全部门店");
                            MyApplication.storeMainEntities.add(sme);
                        }
                    }
                    // 微信取消绑定
                    else if (methodType == FragmentType3.wx_authwxAuthoUnBind) {
                        // A successful unbind only shows the server message; no screen is told to
                        // refresh.
                        String errMsg = returnMap.getMsg();
                        Util.showToast(MyApplication.instance, errMsg);
                    }
                    // 返利明细
                    else if (methodType == FragmentType3.rebaterebateAccountDetail) {
                        // Rebate detail replies go only to EMYDZFragment; any other caller gets no
                        // update.
                        if (fragment instanceof EMYDZFragment) {
                            ((EMYDZFragment) fragment).reloadList(returnMap);
                        }
                    }
                    // 冰鲜柜购买入口
                    else if (methodType == FragmentType3.orderorder_list) {
                        if (ctx instanceof IfreshBoxBuyActivity) {
                            ((IfreshBoxBuyActivity) ctx).reloadOrderList(returnMap);
                        }
                    }
                    // 冰鲜柜售货订单
                    else if (methodType == FragmentType3.orderget_vend_order) {
                        if (ctx instanceof IfreshBoxLiGuiActivity) {
                            ((IfreshBoxLiGuiActivity) ctx).reloadOrderList(returnMap);
                        }
                    } else if (methodType == FragmentType3.messagemessageList) {
                        if (fragment instanceof NewsJYWLFragment) {
                            ((NewsJYWLFragment) fragment).reloadList(returnMap);
                        }
                    }
                } else {
                    // The server message is read once and reused by the toasts below for the codes
                    // that show it.
                    String errMsg = returnMap.getMsg();
                    if (ctx instanceof ShopCarActivity
                            && method.equals("cart/del")) {
                        ((ShopCarActivity) ctx).delgoodInfoFalied();
                    }
                    // Codes 4001 and 4004 show the server message, clear stored data through
                    // Util.clearSHA and open the login screen.
                    if (returnMap.getCode() == 4001 || returnMap.getCode() == 4004) {
                        Util.showToast(MyApplication.instance, errMsg);
                        Util.clearSHA(ctx);
                        Intent intent = new Intent(ctx, LoginActivity.class);
                        ctx.startActivity(intent);
                    } else if (returnMap.getCode() == 4005 || returnMap.getCode() == 40000) {
                        Util.showToast(MyApplication.instance, errMsg);
                    } else if (returnMap.getCode() == 40001) {
                        // Code 40001 shows a fixed message instead of the server's text.
                        Util.showToast(MyApplication.instance, "该用户没有门店！不可查看订单！");
                    } else {
                        // Any other non-200 code shows only the generic error toast.
                        Util.showErrorToast(MyApplication.instance);
                        return;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network or parsing failures reported by OkGo show the generic error toast, and
                // no screen receives a ReturnMap.
                Util.showErrorToast(MyApplication.instance);
                if (ctx instanceof ShopCarActivity
                        && method.equals("cart/del")) {
                    ((ShopCarActivity) ctx).delgoodInfoFalied();
                }
            }
        });
        return null;
    }

    /**
     * Builds a local failure result with code -1 and the given message; it sends nothing and never
     * goes through loadData.
     */
    public static ReturnMap makeErrorJsonMVC(String errorMsg) {
        ReturnMap returnMap = new ReturnMap();
        returnMap.setCode(-1);
        returnMap.setMsg(errorMsg);
        return returnMap;
    }

    /**
     * Each value selects one path and its parameter list in loadData, and one branch in the
     * success callback. Most names are the server path with its slash removed, e.g. usersindex
     * posts to users/index.
     */
    public enum FragmentType3 {
        wx_authwxAuthoBind,
        wx_authwxAuthoLogin,
        usersindex,
        usersQRCode,
        indexindex,
        indexgetStore,
        self_orderindex,
        indexsetStore,
        usersgetStoreInfo,
        Fridgeindex,
        group_activityindex,
        wx_authwxAuthoUnBind,
        rebaterebateAccountDetail,
        orderorder_list,
        orderget_vend_order,
        messagemessageList;
    }
}
