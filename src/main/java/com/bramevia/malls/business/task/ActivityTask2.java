/*
 * Sends one signed POST request per call to the store-management backend and routes the parsed
 * reply to the screen that asked for it. A caller first constructs ActivityTask2, which only
 * writes the shared static context, fragment and request type, then calls the static loadData with
 * positional string arguments whose count and order depend on that type. loadData picks the
 * endpoint path and parameters, adds the user token, a timestamp and a signature, and posts
 * asynchronously through OkGo. On a 200 reply the callback hands the ReturnMap to a reload method
 * chosen by the type and the runtime class of the context or fragment; other codes show toasts or
 * send the user to login.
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
import com.bramevia.malls.business.activity.FeedBackActivity;
import com.bramevia.malls.business.activity.GroupShopCheckAddActivity;
import com.bramevia.malls.business.activity.GroupShopDetailActivity;
import com.bramevia.malls.business.activity.GroupShopResultActivity;
import com.bramevia.malls.business.activity.GroupShopShareActivity;
import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.activity.MyShopActivity;
import com.bramevia.malls.business.activity.ShopCarActivity;
import com.bramevia.malls.business.activity.ShopKCActivity;
import com.bramevia.malls.business.activity.ShopLocationActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.StoreMainEntity;
import com.bramevia.malls.business.fargment.GSWLQFragment;
import com.bramevia.malls.business.fargment.GSYLQFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.bramevia.malls.business.task.ActivityTask2.ActivityType2.*;

/**
 * All state lives in static fields shared by every caller, so only one request setup exists at a
 * time; an instance carries nothing of its own.
 */
public class ActivityTask2 {
    /**
     * Read when the request is built. loadData keeps its own copy, so a task constructed while a
     * request is in flight does not change how that response is dispatched.
     */
    public static ActivityType2 methodType;

    /**
     * Each constant selects one branch in the request builder and one in the reply dispatcher of
     * loadData; a new constant needs a branch in both, otherwise its request goes to whatever path
     * method still holds and its reply is not handed to any screen.
     */
    public enum ActivityType2 {
        usersgetOrderComment, // 体验评论列表
        indexgetStore, // 店铺列表
        indexget_equipment, // 设备列表
        userseditStoreInfo,// 编辑店铺信息
        group_activityindex, // 拼团活动列表
        group_activitydetail, // 拼团活动详情
        group_activitygetAddress, // 拼团自提的详细信息
        group_activityreceive, // 拼团自提信息提交
        group_activityshare,    //分享拼团活动接口
        group_activityorderUser, // 获取已参加拼团的用户信息
        usersgetCornerMark, // 获取层级提示
    }

    /**
     * Must be an Activity when loadData runs, because the callback casts it to Activity; it is
     * also the OkGo request tag and the receiver tested with instanceof on success.
     */
    public static Context ctx;
    /**
     * Only consulted for group_activityindex replies, so it may be null for every other type.
     */
    public static Fragment fragment;
    /**
     * Endpoint path set by the latest loadData call; a type that matches no branch leaves the
     * previous value in place.
     */
    public static String method;

    /**
     * Writes the three shared static fields rather than instance state, so the most recently
     * constructed task decides what the next loadData call sends.
     */
    public ActivityTask2(Context ctx, Fragment fragment, ActivityType2 methodType) {
        this.ctx = ctx;
        this.fragment = fragment;
        this.methodType = methodType;
    }


    /**
     * Returns null every time; the server result reaches the caller only through the reload
     * methods invoked from the callback. The strings array is read by position, so passing fewer
     * arguments than the chosen type reads throws ArrayIndexOutOfBoundsException before any
     * request is sent.
     */
    public static ReturnMap loadData(String... strings) {
        final ActivityType2 methodType = ActivityTask2.methodType;
        final Context ctx = ActivityTask2.ctx;
        final Fragment fragment = ActivityTask2.fragment;
        Map<String, String> params = new HashMap<>();
        HttpParams httpParams = new HttpParams();

        // Reads two arguments: the user id, then the value sent as userString.
        if (methodType == usersgetOrderComment) {//评论
            method = "users/getOrderComment";
            httpParams.put("user_id", strings[0]);//用户id
            httpParams.put("userString", strings[1]);
        } else if (methodType == indexgetStore) {//店铺
            method = "index/getStore";
        } else if (methodType == group_activityorderUser) {//群盟
            method = "group_activity/orderUser";
            httpParams.put("id", strings[0]);
            httpParams.put("page", strings[1]);
        } else if (methodType == usersgetCornerMark) {//层级提示
            method = "users/getCornerMark";
        } else if (methodType == indexget_equipment) {//设备列表
            // Reads one argument, the store code.
            httpParams.put("store_code", strings[0]);
            method = "index/get_equipment";
        } else if (methodType == userseditStoreInfo) {//编辑店铺信息
            httpParams.put("id", strings[0]);
            httpParams.put("address", strings[1]);
            httpParams.put("longitude_latitude", strings[2]);
            httpParams.put("consignee", strings[3]);
            httpParams.put("mobile", strings[4]);
            httpParams.put("business_hours", strings[5]);
            httpParams.put("monday", strings[6]);
            httpParams.put("tuesday", strings[7]);
            httpParams.put("wednesday", strings[8]);
            httpParams.put("thursday", strings[9]);
            httpParams.put("friday", strings[10]);
            httpParams.put("saturday", strings[11]);
            httpParams.put("sunday", strings[12]);
            method = "users/editStoreInfo";
        } else if (methodType == group_activityindex) {//群盟活动列表
            method = "group_activity/index";
            httpParams.put("type", strings[0]);
        } else if (methodType == group_activitydetail) {//群盟活动详情
            method = "group_activity/detail";
            httpParams.put("id", strings[0]);
        } else if (methodType == group_activitygetAddress) {//群盟拼团自提详情
            method = "group_activity/getAddress";
        } else if (methodType == group_activityreceive) {//群盟拼团自提确认接口
            method = "group_activity/receive";
            httpParams.put("id", strings[0]);
            httpParams.put("address_id", strings[1]);
            httpParams.put("address", strings[2]);
            httpParams.put("consignee", strings[3]);
            httpParams.put("mobile", strings[4]);
            httpParams.put("longitude", strings[5]);
            httpParams.put("latitude", strings[6]);
        } else if (methodType == group_activityshare) {//群盟活动分享接口
            method = "group_activity/share";
            httpParams.put("id", strings[0]);
        }


        // The path ends in "?" while the parameters themselves are handed to OkGo through params
        // below.
        String url = Constants.BASE_URL_MVC_GETDATA + method + "?";
        if (MyApplication.currentUser != null) {
            // The token is added only when it is non-null and non-empty, so a logged-out request
            // carries no token field at all.
            if (MyApplication.currentUser.getToken() != null && !TextUtils.isEmpty(MyApplication.currentUser.getToken() + "")) {
                httpParams.put("token", MyApplication.currentUser.getToken() + "");
            }
        }

        // Millisecond timestamp; because it is part of the signature input, two otherwise
        // identical requests get different signs.
        httpParams.put("_time", System.currentTimeMillis());
        // Signs every parameter put so far, token and _time included; sign itself must be added
        // after this call, and any parameter put later would not be covered by it.
        String simpleToEncode = Util.fillParams(httpParams.urlParamsMap);
        httpParams.put("sign", simpleToEncode);

        // tag(ctx) lets pending requests be cancelled through OkGo by their context.
        OkGo.getInstance()
                .<String>post(url)
                .params(httpParams)
                .tag(ctx)
                .execute(new StringDialogCallback((Activity) ctx, false) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body().toString();
                        // Drops any text in front of the JSON. For example, "xx{"code":200}"
                        // becomes "{"code":200}". A body containing no "{" is reported as an
                        // error.
                        if (!s.startsWith("{") && !s.startsWith("[")) {
                            int start = s.indexOf("{");
                            if (start < 0) {
                                Util.showErrorToast(MyApplication.instance);
                                return;
                            }
                            s = s.substring(start);
                        }
                        // fastjson maps the reply onto ReturnMap; only its code and msg are read
                        // here, and the whole object is passed on to the screen.
                        ReturnMap returnMap = JSONObject.parseObject(
                                s, ReturnMap.class);

                        // Only code 200 counts as success; each type then acts only when the
                        // context or fragment has the expected class, otherwise the reply is
                        // dropped without any message.
                        if (returnMap.getCode() == 200) {
                            if (methodType == usersgetOrderComment) {//评论
                                if (ctx instanceof FeedBackActivity) {
                                    ((FeedBackActivity) ctx).reloadData(returnMap);
                                }
                            } else if (methodType == indexgetStore) {
                                if (ctx instanceof ShopLocationActivity) {
                                    // The parsed list is stored app-wide in two forms. With 3
                                    // stores, storeMainEntitiesreal ends with those 3, while
                                    // storeMainEntities, the very list that was parsed, gets a
                                    // fourth entry with id "0" named 全部门店 appended last. The copy
                                    // must run before that append, or the extra entry would land
                                    // in storeMainEntitiesreal too. reloadData is called even when
                                    // parsing yields null.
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
                                    ((ShopLocationActivity) ctx).reloadData(returnMap);
                                } else if (ctx instanceof MyShopActivity) {
                                    // Same list handling as for ShopLocationActivity, but the
                                    // reply goes to reloadSuccessData.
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
                                    ((MyShopActivity) ctx).reloadSuccessData(returnMap);
                                }

                            } else if (methodType == userseditStoreInfo) {//管家编辑开店信息
                                if (ctx instanceof ShopLocationActivity) {
                                    ((ShopLocationActivity) ctx).reloadEditData(returnMap);
                                }
                            } else if (methodType == usersgetCornerMark) {//层级提示
                                if (ctx instanceof HomeActivity) {
                                    ((HomeActivity) ctx).reloadNuumData(returnMap);
                                }
                            } else if (methodType == indexget_equipment) {//设备列表
                                if (ctx instanceof ShopKCActivity) {
                                    ((ShopKCActivity) ctx).reloadData(returnMap);
                                }
                            } else if (methodType == group_activityindex) {
                                // Tested against the fragment, not ctx; the fragment classes are
                                // checked in this order and only the first match is notified.
                                if (fragment instanceof GSWLQFragment) {//未领取
                                    ((GSWLQFragment) fragment).reloadData(returnMap);
                                } else if (fragment instanceof GSYLQFragment) {//已领取
                                    ((GSYLQFragment) fragment).reloadData(returnMap);
                                }
                            } else if (methodType == group_activitydetail) {
                                if (ctx instanceof GroupShopDetailActivity) {
                                    ((GroupShopDetailActivity) ctx).reloadData(returnMap);
                                }
                            } else if (methodType == group_activitygetAddress) {
                                if (ctx instanceof GroupShopCheckAddActivity) {
                                    ((GroupShopCheckAddActivity) ctx).reloadData(returnMap);
                                }
                            } else if (methodType == group_activityreceive) {//拼团自提信息提交结果
                                if (ctx instanceof GroupShopCheckAddActivity) {
                                    ((GroupShopCheckAddActivity) ctx).reloadSuccessData(returnMap);
                                }
                            } else if (methodType == group_activityshare) {//分享拼团活动接口
                                if (ctx instanceof GroupShopShareActivity) {
                                    ((GroupShopShareActivity) ctx).reloadData(returnMap);
                                }
                            } else if (methodType == group_activityorderUser) {
                                if (ctx instanceof GroupShopResultActivity) {
                                    ((GroupShopResultActivity) ctx).reloadOrdersData(returnMap);
                                }
                            }
                        } else {
                            // The server message is shown only for the login codes and 4005/40005.
                            String message = returnMap.getMsg();

                            if (ctx instanceof ShopCarActivity) {
                                // Reads the shared static method when the reply arrives, so it
                                // holds the endpoint of the most recent loadData call, which is
                                // not necessarily this request's.
                                if (method.equals("cart/del")) {
                                    ((ShopCarActivity) ctx).delgoodInfoFalied();
                                }
                            }
                            // Codes 4001, 4004 and 40001 clear stored data through Util.clearSHA,
                            // open LoginActivity and then show the server message.
                            if (returnMap.getCode() == 4001 || returnMap.getCode() == 4004 || returnMap.getCode() == 40001) {
                                Util.clearSHA(ctx);
                                Intent i = null;
                                i = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(i);
                                Util.showToast(MyApplication.instance, message);
                            } else if (returnMap.getCode() == 4005 || returnMap.getCode() == 40005) {
                                Util.showToast(MyApplication.instance, message);
                            } else {
                                // Every other non-200 code gets the generic error toast; the
                                // server message is not shown.
                                Util.showErrorToast(MyApplication.instance);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures only show the generic toast; no screen is
                        // notified.
                        Util.showErrorToast(MyApplication.instance);
                    }
                });
        return null;
    }

    /**
     * Builds a failure ReturnMap locally with code -1, which is neither 200 nor any code
     * loadData's callback treats specially.
     */
    public static ReturnMap makeErrorJsonMVC(String msg) {
        ReturnMap returnMap = new ReturnMap();
        returnMap.setCode(-1);
        returnMap.setMsg(msg);
        return returnMap;
    }
}
