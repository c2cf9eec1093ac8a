/*
 * Sends signed POST requests for many screens through one entry point, with the endpoint chosen by
 * the static FragmentType. A constructor stores the context, fragment, type and dialog flag in
 * static fields. loadData maps the type to a path and its parameters, adds the token, a timestamp
 * and a sign, and posts. The anonymous callback copies the static values when it is created,
 * strips any text before the JSON, and parses the reply. On code 200 it hands the reply to the
 * matching activity or fragment, or fills the shared store lists. On other codes it reacts by
 * code.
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
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.activity.ShopCarActivity;
import com.bramevia.malls.business.activity.ShopKCActivity;
import com.bramevia.malls.business.activity.ShopLocationActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.StoreMainEntity;
import com.bramevia.malls.business.fargment.GSWLQFragment;
import com.bramevia.malls.business.fargment.GSYLQFragment;
import com.bramevia.malls.business.fargment.MainHomeFragment;
import com.bramevia.malls.business.fargment.MainOrderFragment;
import com.bramevia.malls.business.fargment.MeFragment;
import com.bramevia.malls.business.fargment.NewsTZGGFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are static, so each constructor call overwrites them for all callers. The callbacks use
 * the methodType, method, fragment and ctx values captured when the request was sent.
 */
public class FragmentTask {
    /**
     * Also serves as the request tag, so requests can be cancelled per context; it must be an
     * Activity when loadData runs.
     */
    public static Context ctx;// 上下文
    public static Fragment fragment;
    /**
     * Selects both the request path and which receiver gets the reply.
     */
    public static FragmentType methodType;
    /**
     * Set by loadData from methodType, not by the constructors.
     */
    public static String method;
    //是否显示加载框
    public static boolean isShow = true;

    /**
     * Each value joins a controller and an action, and loadData turns it into a path such as
     * users/index.
     */
    public enum FragmentType {
        wx_authwxAuthoBind, wx_authwxAuthoLogin, usersindex, usersQRCode, indexindex, indexgetStore, self_orderindex, indexsetStore, usersgetStoreInfo, Fridgeindex,group_activityindex,wx_authwxAuthoUnBind,messagemessageList
    }

    /**
     * Also resets isShow to true, so a false set by the other constructor does not carry over to
     * the next request.
     */
    public FragmentTask(Context context, Fragment fragment, FragmentType fragmentType) {
        this.ctx = context;
        this.fragment = fragment;
        this.methodType = fragmentType;
        this.isShow = true;
    }

    /**
     * show must not be null, because storing it in the boolean field unboxes it and a null throws
     * NullPointerException.
     */
    public FragmentTask(Context context, Fragment fragment, FragmentType fragmentType, Boolean show) {
        this.ctx = context;
        this.fragment = fragment;
        this.methodType = fragmentType;
        this.isShow = show;
    }

    /**
     * The params each type needs, in order: Bind takes user_id and userString; Login takes openid
     * and unionid; indexindex takes shop_id; self_orderindex takes page, status, begin_time and
     * end_time; indexsetStore, usersgetStoreInfo and Fridgeindex take one id; group_activityindex
     * takes type and page; UnBind takes user_id; messagemessageList takes category and page. Fewer
     * params throw ArrayIndexOutOfBoundsException. The method always returns null, and results
     * arrive through the callback.
     */
    public static ReturnMap loadData(String... params) {
        Map<String, String> mParams = new HashMap<>();

        final HttpParams setparams = new HttpParams();
        if (methodType == FragmentType.wx_authwxAuthoBind) {
            method = "wx_auth/wxAuthoBind";
            setparams.put("user_id", params[0]);
            setparams.put("userString", params[1]);
        } else if (methodType == FragmentType.wx_authwxAuthoLogin) {
            method = "wx_auth/wxAuthoLogin";
            setparams.put("openid", params[0]);
            setparams.put("unionid", params[1]);
            // The login request also sends the device token held by MyApplication, read at send
            // time.
            setparams.put("device_token", MyApplication.deviceToken);
        } else if (methodType == FragmentType.usersindex) {
            method = "users/index";
        } else if (methodType == FragmentType.usersQRCode) {
            method = "users/QRCode";
        } else if (methodType == FragmentType.indexindex) {
            method = "index/index";
            setparams.put("shop_id", params[0]);//shop_id
        } else if (methodType == FragmentType.indexgetStore) {
            method = "index/getStore";
        } else if (methodType == FragmentType.self_orderindex) {
            method = "self_order/index";
            setparams.put("page", params[0]);
            setparams.put("status", params[1]);
            setparams.put("begin_time", params[2]);
            setparams.put("end_time", params[3]);
        } else if (methodType == FragmentType.indexsetStore) {
            method = "index/setStore";
            setparams.put("store_id", params[0]);
        } else if (methodType == FragmentType.usersgetStoreInfo) {
            method = "users/getStoreInfo";
            setparams.put("id", params[0]);
        } else if (methodType == FragmentType.Fridgeindex) {
            method = "Fridge/index";
            setparams.put("id", params[0]);
        }else if (methodType == FragmentType.group_activityindex) {
            method = "group_activity/index";
            setparams.put("type", params[0]);
            setparams.put("page", params[1]);
        }else if (methodType == FragmentType.wx_authwxAuthoUnBind) {
            method = "wx_auth/wxAuthoUnBind";
            setparams.put("user_id", params[0]);
        }else if (methodType == FragmentType.messagemessageList) {
            method = "message/messageList";
            setparams.put("category", params[0]);
            setparams.put("page", params[1]);
        }
        // If methodType is null, no branch runs and method keeps whatever the previous call left
        // in it.
        String uri = Constants.BASE_URL_MVC_GETDATA + method + "?";
        // The token is added only when a user exists and the token, turned into a string, is
        // non-empty; for example a null token adds nothing, and the request is signed without it.
        if (MyApplication.currentUser != null && MyApplication.currentUser.getToken() != null && !TextUtils.isEmpty(MyApplication.currentUser.getToken() + ""))
            setparams.put("token", MyApplication.currentUser.getToken() + "");
        //添加当前时间参数
        setparams.put("_time", System.currentTimeMillis());
        // The sign is computed after token and _time are in the map, so it covers every parameter
        // sent.
        setparams.put("sign", Util.fillParams(setparams.urlParamsMap));
        OkGo.getInstance().post(uri).params(setparams).tag(ctx)
                .execute(new StringDialogCallback((Activity) ctx, isShow) {
                    // These initializers run when the callback object is built, before execute
                    // sends the request, so this response keeps the values it was sent with even
                    // if a new FragmentTask is constructed meanwhile.
                    private final Context ctx = FragmentTask.ctx;
                    private final Fragment fragment = FragmentTask.fragment;
                    private final FragmentType methodType = FragmentTask.methodType;
                    private final String method = FragmentTask.method;
                    @Override
                    public void onSuccess(Response<String> response) {
                        String temp = response.body().toString();
                        // 去掉 JSON 前面的多余字符
                        while (!temp.startsWith("{") && !temp.startsWith("[")) {
                            // Example: for the body xx{"code":200} the cut at index 2 leaves
                            // {"code":200}. A body that starts with "[" is kept as it is. A body
                            // with neither bracket first and no "{" ends in an error toast.
                            if (temp.indexOf("{") < 0) {
                                Util.showErrorToast(MyApplication.instance);
                                return;
                            }
                            temp = temp.substring(temp.indexOf("{"));
                        }
                        ReturnMap returnMap = JSONObject.parseObject(temp, ReturnMap.class);
                        if (returnMap.getCode() == 200) {
                            // Types that check instanceof skip a mismatched receiver. usersindex,
                            // usersQRCode, self_orderindex, usersgetStoreInfo and Fridgeindex cast
                            // directly, so for those the fragment or ctx must be the named class
                            // or a ClassCastException is thrown.
                            if (methodType == FragmentType.wx_authwxAuthoBind) {
                                if (fragment instanceof MeFragment)
                                    ((MeFragment) fragment).initBDWX(returnMap);
                            } else if (methodType == FragmentType.wx_authwxAuthoLogin) {
                                // The same login reply goes to LoginActivity or HomeActivity,
                                // whichever the context is.
                                if (ctx instanceof LoginActivity)
                                    ((LoginActivity) ctx).reloadData(returnMap);
                                else if (ctx instanceof HomeActivity)
                                    ((HomeActivity) ctx).reloadLoginData(returnMap);
                            } else if (methodType == FragmentType.usersindex) {
                                ((MeFragment) fragment).reloadData(returnMap);
                            } else if (methodType == FragmentType.usersQRCode) {
                                ((BarCodeActivity) ctx).reloadData(returnMap);
                            }else if (methodType == FragmentType.indexindex) {
                                // Both checks are independent, so a MainHomeFragment with a
                                // ShopKCActivity context would receive the reply twice.
                                if (fragment instanceof MainHomeFragment)
                                    ((MainHomeFragment) fragment).reloadData(returnMap);
                                if (ctx instanceof ShopKCActivity)
                                    ((ShopKCActivity) ctx).reloadData(returnMap);

                            } else if (methodType == FragmentType.self_orderindex) {
                                ((MainOrderFragment) fragment).reloadSOData(returnMap);
                            }  else if (methodType == FragmentType.indexsetStore) {
                                if (ctx instanceof HomeActivity)
                                    ((HomeActivity) ctx).initFragment(returnMap);
                            } else if (methodType == FragmentType.usersgetStoreInfo) {
                                ((ShopLocationActivity) ctx).reloadShop(returnMap);
                            } else if (methodType == FragmentType.Fridgeindex) {
                                ((ShopKCActivity) ctx).reloadData(returnMap);
                            } else if (methodType == FragmentType.group_activityindex) {
                                if (fragment instanceof GSWLQFragment)
                                    ((GSWLQFragment) fragment).reloadData(returnMap);
                                else if (fragment instanceof GSYLQFragment)
                                    ((GSYLQFragment) fragment).reloadData(returnMap);
                                else if (ctx instanceof GroupShopShareActivity)
                                    ((GroupShopShareActivity) ctx).reloadProductData(returnMap);
                            } else if (methodType == FragmentType.indexgetStore) {
                                // A null list leaves both shared store lists untouched.
                                List<StoreMainEntity> storeMainEntitiesTempList = JsonUtilMVC.getListFromJson(returnMap, StoreMainEntity.class);
                                if (null != storeMainEntitiesTempList) {
                                    // storeMainEntities takes the parsed list itself, while
                                    // storeMainEntitiesreal is cleared and gets a copy of its
                                    // elements. The extra entry with id "0" is added after the
                                    // copy, so only storeMainEntities holds it. For example, 3
                                    // stores give 4 entries in storeMainEntities and 3 in
                                    // storeMainEntitiesreal.
                                    MyApplication.storeMainEntities = storeMainEntitiesTempList;
                                    MyApplication.storeMainEntitiesreal.clear();
                                    MyApplication.storeMainEntitiesreal.addAll(storeMainEntitiesTempList);
                                    StoreMainEntity s = new StoreMainEntity();
                                    s.setId("0");
                                    s.setStore_name("全部门店");
                                    MyApplication.storeMainEntities.add(s);
                                }
                            } else if (methodType == FragmentType.wx_authwxAuthoUnBind) {
                                String msg = returnMap.getMsg();
                                Util.showToast(MyApplication.instance, msg);
                            }else if (methodType == FragmentType.messagemessageList) {
                                if (fragment instanceof NewsTZGGFragment) {
                                    ((NewsTZGGFragment) fragment).reloadList(returnMap);
                                }
                            }
                        } else {
                            String msg = returnMap.getMsg();
                            // Checked before the code branches, so the cart screen hears of the
                            // failure whatever the code is.
                            if (ctx instanceof ShopCarActivity && method.equals("cart/del")) {
                                ((ShopCarActivity) ctx).delgoodInfoFalied();
                            }
                            // These codes call Util.clearSHA, open LoginActivity from the captured
                            // context and toast the server message. 4005 and 40000 only toast the
                            // message, and every other code shows the generic error toast.
                            if (returnMap.getCode() == 4001 || returnMap.getCode() == 4004 || returnMap.getCode() == 40001) {
                                Util.clearSHA(ctx);
                                Intent intent = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(intent);
                                Util.showToast(MyApplication.instance, msg);
                            } else if (returnMap.getCode() == 4005 || returnMap.getCode() == 40000) {
                                Util.showToast(MyApplication.instance, msg);
                            } else {
                                Util.showErrorToast(MyApplication.instance);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or parse failures get only the generic toast, plus the same cart
                        // hook used for error codes.
                        Util.showErrorToast(MyApplication.instance);
                        if (ctx instanceof ShopCarActivity && method.equals("cart/del")) {
                            ((ShopCarActivity) ctx).delgoodInfoFalied();
                        }
                    }
                });
        return null;
    }

    /**
     * Wraps a message in a ReturnMap with code -1, which onSuccess would treat as a failure.
     */
    public static ReturnMap makeErrorJsonMVC(String message) {
        ReturnMap returnMap = new ReturnMap();
        returnMap.setCode(-1);
        returnMap.setMsg(message);
        return returnMap;
    }


}
