/*
 * Sends one signed POST request for a chosen action and hands the parsed reply to the screen that
 * asked for it. A caller constructs FragmentTask4 to store the context, fragment and action in
 * static fields, then calls the static loadData with that action's string arguments. loadData maps
 * the action to an endpoint path and form fields, adds the user's token when there is one, a
 * timestamp and a sign, and posts through OkGo. The callback copies the static fields, parses the
 * body into a ReturnMap, and on code 200 calls a reload method on the matching target; other codes
 * show toasts or open LoginActivity.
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
import com.bramevia.malls.business.activity.EarnMoneyActivity;
import com.bramevia.malls.business.activity.GroupShopShareActivity;
import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.activity.NewsNotifyActivity;
import com.bramevia.malls.business.activity.ShopCarActivity;
import com.bramevia.malls.business.activity.ShopKCActivity;
import com.bramevia.malls.business.activity.ShopLocationActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.StoreMainEntity;
import com.bramevia.malls.business.fargment.EMWDZFragment;
import com.bramevia.malls.business.fargment.GSWLQFragment;
import com.bramevia.malls.business.fargment.GSYLQFragment;
import com.bramevia.malls.business.fargment.MainHomeFragment;
import com.bramevia.malls.business.fargment.MainOrderFragment;
import com.bramevia.malls.business.fargment.MeFragment;
import com.bramevia.malls.business.fargment.NewsJYWLFragment;
import com.bramevia.malls.business.fargment.NewsPTXXFragment;
import com.bramevia.malls.business.fargment.NewsTZGGFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state of its own; an instance exists only so its constructor can set the
 * static fields that loadData reads.
 */
public class FragmentTask4 {

    /**
     * These fields are static, so every instance shares them. Construct right before calling
     * loadData, because loadData and its callbacks use whatever these hold when it is called.
     */
    public static Context ctx;
    public static Fragment fragment;
    public static FragmentType4 methodType;
    public static String method;

    /**
     * Overwrites the shared statics, so constructing a second task before calling loadData
     * replaces the first task's context, fragment and action.
     */
    public FragmentTask4(Context context, Fragment f, FragmentType4 type4) {
        ctx = context;
        fragment = f;
        methodType = type4;
    }

    /**
     * Each constant selects one branch in loadData, which fixes the endpoint path and which param
     * indexes are read. It also selects one branch in onSuccess, which decides who receives the
     * reply.
     */
    public enum FragmentType4 {
        wx_authwxAuthoBind, //微信绑定
        wx_authwxAuthoLogin,//微信登录
        usersindex,//用户首页
        usersQRCode,//二维码
        indexindex,//获取首页
        indexgetStore,//获取所有门店信息
        self_orderindex,//获取订单列表
        indexsetStore,//切换当前门店
        /**
         * Sends param[0] as id to users/getStoreInfo; on success the reply goes to
         * ShopLocationActivity.reloadShop.
         */
        usersgetStoreInfo,
        Fridgeindex,//获取商品库存
        group_activityindex,//获取拼团列表
        wx_authwxAuthoUnBind,//微信解绑
        rebaterebateAccountDetail,//获取收益列表
        messagesetMessageSee,//设置消息已读
    }

    /**
     * Always returns null; the reply reaches the screen only through the callback, after the
     * request completes. param must hold at least as many entries as the chosen branch reads (five
     * for group_activityindex), or an ArrayIndexOutOfBoundsException is thrown before anything is
     * sent. The chain has a branch for every FragmentType4 constant. If methodType is null, no
     * branch runs and method keeps the path set by the previous call.
     */
    public static ReturnMap loadData(String... param) {
        String url, url1;
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpParams httpParams = new HttpParams();
        if (methodType == FragmentType4.wx_authwxAuthoBind) {
            method = "wx_auth/wxAuthoBind";
            httpParams.put("user_id", param[0]);
            httpParams.put("userString", param[1]);
        } else if (methodType == FragmentType4.wx_authwxAuthoLogin) {
            method = "wx_auth/wxAuthoLogin";
            httpParams.put("openid", param[0]);
            httpParams.put("unionid", param[1]);
            // device_token is taken from MyApplication rather than from param, so only two
            // arguments are read for this action.
            httpParams.put("device_token", MyApplication.deviceToken);
        } else if (methodType == FragmentType4.usersindex) {
            method = "users/index";
        } else if (methodType == FragmentType4.usersQRCode) {
            method = "users/QRCode";
        } else if (methodType == FragmentType4.indexindex) {
            method = "index/index";
            httpParams.put("shop_id", param[0]);
        } else if (methodType == FragmentType4.indexgetStore) {
            method = "index/getStore";
        } else if (methodType == FragmentType4.self_orderindex) {
            method = "self_order/index";
            httpParams.put("page", param[0]);
            httpParams.put("status", param[1]);
        } else if (methodType == FragmentType4.indexsetStore) {
            method = "index/setStore";
            httpParams.put("store_id", param[0]);
        } else if (methodType == FragmentType4.usersgetStoreInfo) {
            method = "users/getStoreInfo";
            httpParams.put("id", param[0]);
        } else if (methodType == FragmentType4.Fridgeindex) {
            method = "Fridge/index";
            httpParams.put("id", param[0]);
        } else if (methodType == FragmentType4.group_activityindex) {
            method = "group_activity/index";
            httpParams.put("type", param[0]);
            httpParams.put("page", param[1]);
            httpParams.put("category", param[2]);
            httpParams.put("goods_name", param[3]);
            httpParams.put("way", param[4]);
        } else if (methodType == FragmentType4.wx_authwxAuthoUnBind) {
            method = "wx_auth/wxAuthoUnBind";
            httpParams.put("user_id", param[0]);
        } else if (methodType == FragmentType4.rebaterebateAccountDetail) {
            method = "rebate/rebateAccountDetail";
            httpParams.put("type", param[0]);
            httpParams.put("p", param[1]);
        } else if (methodType == FragmentType4.messagesetMessageSee) {
            method = "message/setMessageSee";
            httpParams.put("rec_id", param[0]);
        }
        // For indexindex this gives BASE_URL_MVC_GETDATA + "index/index". url1 only appends "?";
        // the fields themselves travel through params().
        url = Constants.BASE_URL_MVC_GETDATA + method;
        url1 = url + "?";
        if (MyApplication.currentUser != null) {
            // getToken() is turned into a string before the emptiness check. The token field is
            // added only when a user is set, the token is non-null and its text is non-empty;
            // otherwise the request goes out without it.
            if (MyApplication.currentUser.getToken() != null && !TextUtils.isEmpty(MyApplication.currentUser.getToken() + "")) {
                httpParams.put("token", MyApplication.currentUser.getToken() + "");
            }
        }

        // token (when present) and _time are added before the sign is computed, so both are part
        // of its input. The sign is added last and is not part of its own input.
        httpParams.put("_time", System.currentTimeMillis());
        String sign = Util.fillParams(httpParams.urlParamsMap);
        httpParams.put("sign", sign);
        // The request is tagged with ctx so OkGo can cancel it by that tag. ctx is cast to
        // Activity for StringDialogCallback, so a Context that is not an Activity throws
        // ClassCastException here.
        OkGo.<String>post(url1)
                .params(httpParams)
                .tag(ctx)
                .execute(new StringDialogCallback((Activity) ctx) {
                    // These fields copy the statics when the callback is created inside loadData.
                    // A later constructor call therefore cannot change where this reply goes or
                    // which path it is compared against.
                    private final Context ctx = FragmentTask4.ctx;
                    private final Fragment fragment = FragmentTask4.fragment;
                    private final FragmentType4 methodType = FragmentTask4.methodType;
                    private final String method = FragmentTask4.method;
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        // Drops any text before the first "{" so the body parses as JSON. A body
                        // with no "{" shows the generic error toast.
                        if (!result.startsWith("{") && !result.startsWith("[")) {
                            int start = result.indexOf("{");
                            if (start < 0) {
                                Util.showErrorToast(MyApplication.instance);
                                return;
                            }
                            result = result.substring(start);
                        }
                        // A code of 200 counts as success; every other code takes the error branch
                        // further down.
                        ReturnMap returnMap = JSONObject.parseObject(result, ReturnMap.class);
                        if (returnMap.getCode() == 200) {
                            // Some branches cast without an instanceof check: usersindex,
                            // usersQRCode, self_orderindex, usersgetStoreInfo and Fridgeindex. For
                            // these, the caller must have passed exactly that fragment or activity
                            // type, or a ClassCastException is thrown. Branches with checks drop
                            // the reply silently when no target matches.
                            if (methodType == FragmentType4.wx_authwxAuthoBind) {
                                if (fragment instanceof MeFragment) {
                                    ((MeFragment) fragment).initBDWX(returnMap);
                                }
                            } else if (methodType == FragmentType4.wx_authwxAuthoLogin) {
                                if (ctx instanceof LoginActivity) {
                                    ((LoginActivity) ctx).reloadData(returnMap);
                                } else if (ctx instanceof HomeActivity) {
                                    ((HomeActivity) ctx).reloadLoginData(returnMap);
                                }
                            } else if (methodType == FragmentType4.usersindex) {
                                ((MeFragment) fragment).reloadData(returnMap);
                            } else if (methodType == FragmentType4.usersQRCode) {
                                ((BarCodeActivity) ctx).reloadData(returnMap);
                            } else if (methodType == FragmentType4.indexindex) {
                                // Both checks run independently, so one reply can reach a
                                // MainHomeFragment and a ShopKCActivity in the same call.
                                if (fragment instanceof MainHomeFragment) {
                                    ((MainHomeFragment) fragment).reloadData(returnMap);
                                }
                                if (ctx instanceof ShopKCActivity) {
                                    ((ShopKCActivity) ctx).reloadData(returnMap);
                                }
                            } else if (methodType == FragmentType4.self_orderindex) {
                                ((MainOrderFragment) fragment).reloadSOData(returnMap);
                            } else if (methodType == FragmentType4.indexsetStore) {
                                if (ctx instanceof HomeActivity) {
                                    ((HomeActivity) ctx).initFragment(returnMap);
                                }
                            } else if (methodType == FragmentType4.usersgetStoreInfo) {
                                ((ShopLocationActivity) ctx).reloadShop(returnMap);
                            } else if (methodType == FragmentType4.Fridgeindex) {
                                ((ShopKCActivity) ctx).reloadData(returnMap);
                            } else if (methodType == FragmentType4.group_activityindex) {
                                // The first matching target wins, with fragments checked before
                                // activities, so a reply is delivered at most once.
                                if (fragment instanceof GSWLQFragment) {
                                    ((GSWLQFragment) fragment).reloadData(returnMap);
                                } else if (fragment instanceof GSYLQFragment) {
                                    ((GSYLQFragment) fragment).reloadData(returnMap);
                                } else if (fragment instanceof EMWDZFragment) {
                                    ((EMWDZFragment) fragment).reloadData(returnMap);
                                } else if (ctx instanceof GroupShopShareActivity) {
                                    ((GroupShopShareActivity) ctx).reloadProductData(returnMap);
                                } else if (ctx instanceof EarnMoneyActivity) {

                                }
                            } else if (methodType == FragmentType4.indexgetStore) {
                                // The parsed list becomes MyApplication.storeMainEntities and is
                                // also copied into storeMainEntitiesreal. After that, an extra
                                // entry with id "0" is appended to the first list only. Example:
                                // three stores from the server give four entries in
                                // storeMainEntities and three in storeMainEntitiesreal. A null
                                // list leaves both lists untouched.
                                List<StoreMainEntity> storeMainEntities = JsonUtilMVC.getListFromJson(returnMap, StoreMainEntity.class);
                                if (storeMainEntities != null) {
                                    MyApplication.storeMainEntities = storeMainEntities;
                                    MyApplication.storeMainEntitiesreal.clear();
                                    MyApplication.storeMainEntitiesreal.addAll(storeMainEntities);

                                    StoreMainEntity storeMainEntity = new StoreMainEntity();
                                    storeMainEntity.setId("0");
                                    storeMainEntity.setStore_name("全部门店");
                                    MyApplication.storeMainEntities.add(storeMainEntity);
                                }
                            } else if (methodType == FragmentType4.wx_authwxAuthoUnBind) {
                                String msg = returnMap.getMsg();
                                Util.showToast(MyApplication.instance, msg);
                            } else if (methodType == FragmentType4.messagesetMessageSee) {
                                if (ctx instanceof NewsNotifyActivity) {
                                    ((NewsNotifyActivity) ctx).getNumData();
                                }
                            } else if (methodType == FragmentType4.rebaterebateAccountDetail) {
                                if (fragment instanceof EMWDZFragment) {
                                    ((EMWDZFragment) fragment).reloadList(returnMap);
                                } else if (fragment instanceof NewsTZGGFragment) {
                                    ((NewsTZGGFragment) fragment).reloadList(returnMap);
                                } else if (fragment instanceof NewsPTXXFragment) {
                                    ((NewsPTXXFragment) fragment).reloadList(returnMap);
                                } else if (fragment instanceof NewsJYWLFragment) {
                                    ((NewsJYWLFragment) fragment).reloadList(returnMap);
                                }
                            }
                        } else {
                            String msg = returnMap.getMsg();
                            if (ctx instanceof ShopCarActivity && method.equals("cart/del")) {
                                ((ShopCarActivity) ctx).delgoodInfoFalied();
                            }
                            // Codes 4001 and 4004 call Util.clearSHA, open LoginActivity and show
                            // the server message. Codes 4005 and 40000 only show the message.
                            // Every other non-200 code shows the generic error toast without the
                            // message.
                            if (returnMap.getCode() == 4001 || returnMap.getCode() == 4004) {
                                Util.clearSHA(ctx);
                                Intent intent = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(intent);
                                Util.showToast(MyApplication.instance, msg);
                            } else if (returnMap.getCode() == 4005) {
                                Util.showToast(MyApplication.instance, msg);
                            } else if (returnMap.getCode() == 40000) {
                                Util.showToast(MyApplication.instance, msg);
                            } else {
                                Util.showErrorToast(MyApplication.instance);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport failures show the generic error toast and call no reload
                        // method, so the screen keeps its previous data.
                        Util.showErrorToast(MyApplication.instance);
                        if (ctx instanceof ShopCarActivity && method.equals("cart/del")) {
                            ((ShopCarActivity) ctx).delgoodInfoFalied();
                        }
                    }
                });
        return null;
    }

    /**
     * Builds a local failure result with code -1 and the given message; nothing is sent over the
     * network.
     */
    public static ReturnMap makeErrorJsonMVC(String msg) {
        ReturnMap returnMap = new ReturnMap();
        returnMap.setCode(-1);
        returnMap.setMsg(msg);
        return returnMap;
    }
}
