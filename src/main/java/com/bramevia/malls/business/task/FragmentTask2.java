/*
 * Sends signed POST requests for a second set of screens, chosen by the static FragmentType2. The
 * constructor stores the context, fragment and type in static fields. loadData copies them into
 * locals, picks the path and parameters, adds the token, a timestamp and a sign, and posts without
 * the dialog flag FragmentTask passes. Its callback first calls release, which clears the static
 * context and fragment if they still belong to this request. It then strips any text before the
 * JSON, parses the reply, and sends a code-200 result to the matching receiver or the shared store
 * lists. Other codes lead to a toast or the login screen.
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
import com.bramevia.malls.business.activity.EarnMoneyActivity;
import com.bramevia.malls.business.activity.GroupShoppingActivity;
import com.bramevia.malls.business.activity.IceboxPromotionActivity;
import com.bramevia.malls.business.activity.IfreshBoxBuyActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.activity.ShopCarActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.StoreMainEntity;
import com.bramevia.malls.business.fargment.MainHomeFragment;
import com.bramevia.malls.business.fargment.MeFragment;
import com.bramevia.malls.business.fargment.NewsPTXXFragment;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.StringDialogCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are static, so each constructor call overwrites them for all callers. loadData copies
 * methodType, method, fragment and ctx for its callbacks when the request is sent.
 */
public class FragmentTask2 {
    public static Context ctx;// 上下文
    public static Fragment fragment;
    public static FragmentType2 methodType;
    /**
     * Written by each loadData call; the callbacks read their own captured copy in callMethod
     * instead.
     */
    public static String method;

    /**
     * Only six of these values get a path in loadData: indexgetStore, usersgetCornerMark,
     * rebaterebateStatement, shopindex, group_activitygetGoodsCategoryTree and messagemessageList.
     */
    public enum FragmentType2 {
        wx_authwxAuthoBind, wx_authwxAuthoLogin, usersindex, usersQRCode, indexindex, indexgetStore,usersgetCornerMark,rebaterebateStatement,shopindex,group_activitygetGoodsCategoryTree,messagemessageList
    }

    /**
     * Writes the static fields, so the latest construction decides what the next loadData sends
     * and to whom.
     */
    public FragmentTask2(Context context, Fragment fragment, FragmentType2 fragmentType) {
        this.ctx = context;
        this.fragment = fragment;
        this.methodType = fragmentType;

    }

    /**
     * rebaterebateStatement takes type and p, shopindex takes lat and lng, and messagemessageList
     * takes category and page; the other mapped types take no params. A type with no branch leaves
     * method at its previous value. ctx must be an Activity for the cast below. Always returns
     * null.
     */
    public static ReturnMap loadData(String... params) {
        // These locals are captured by the callback, so release clearing the statics later does
        // not affect where this reply goes.
        final Context ctx = FragmentTask2.ctx;
        final Fragment fragment = FragmentTask2.fragment;
        final FragmentType2 methodType = FragmentTask2.methodType;
        Map<String, String> mParams = new HashMap<>();

        final HttpParams setparams = new HttpParams();

         if (methodType == FragmentType2.indexgetStore) {
            method = "index/getStore";
        } else if (methodType == FragmentType2.usersgetCornerMark) {
            method = "users/getCornerMark";
        } else if (methodType == FragmentType2.rebaterebateStatement) {
            method = "rebate/rebateStatement";
            setparams.put("type",params[0]);
             setparams.put("p",params[1]);
        } else if (methodType == FragmentType2.shopindex) {
             method = "shop/index";
             setparams.put("lat",params[0]);
             setparams.put("lng",params[1]);
         } else if (methodType == FragmentType2.group_activitygetGoodsCategoryTree) {
             method = "group_activity/getGoodsCategoryTree";
         } else if (methodType == FragmentType2.messagemessageList) {
             method = "message/messageList";
             setparams.put("category", params[0]);
             setparams.put("page", params[1]);
         }

        // method is static and can change before the reply arrives, so the callback compares
        // against this copy.
        final String callMethod = method;
        String uri = Constants.BASE_URL_MVC_GETDATA + method + "?";
        // A token is added only for a logged-in user with a non-empty token string.
        if (MyApplication.currentUser != null && MyApplication.currentUser.getToken() != null && !TextUtils.isEmpty(MyApplication.currentUser.getToken() + ""))
            setparams.put("token", MyApplication.currentUser.getToken() + "");
        //添加当前时间参数
        setparams.put("_time", System.currentTimeMillis());
        // The sign covers every parameter put before it, including token and _time.
        setparams.put("sign", Util.fillParams(setparams.urlParamsMap));
        OkGo.getInstance().post(uri).params(setparams).tag(ctx)
                .execute(new StringDialogCallback((Activity) ctx, false) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Runs before any parsing, so the statics are released even when the body
                        // turns out to be unusable.
                        release(ctx);
                        String temp = response.body().toString();
                        // 去掉 JSON 前面的多余字符
                        while (!temp.startsWith("{") && !temp.startsWith("[")) {
                            // Example: for the body ok{"code":200} the text is cut at index 2,
                            // leaving {"code":200}. A body with no "{" that does not start with
                            // "[" ends here with an error toast.
                            if (temp.indexOf("{") < 0) {
                                Util.showErrorToast(MyApplication.instance);
                                return;
                            }
                            temp = temp.substring(temp.indexOf("{"));
                        }
                        ReturnMap returnMap = JSONObject.parseObject(temp, ReturnMap.class);
                        // The type checks are separate if statements, but each type matches at
                        // most one, so one reply reaches at most one kind of handler; receivers of
                        // the wrong class are skipped.
                        if (returnMap.getCode() == 200) {
                            if (methodType == FragmentType2.indexgetStore) {
                                List<StoreMainEntity> storeMainEntitiesTempList = JsonUtilMVC.getListFromJson(returnMap, StoreMainEntity.class);
                                if (null != storeMainEntitiesTempList) {
                                    // storeMainEntities takes the parsed list and
                                    // storeMainEntitiesreal a copy of its elements. The extra
                                    // entry with id "0" is then appended only to
                                    // storeMainEntities, so 5 stores give 6 entries and 5 entries.
                                    MyApplication.storeMainEntities = storeMainEntitiesTempList;
                                    MyApplication.storeMainEntitiesreal.clear();
                                    MyApplication.storeMainEntitiesreal.addAll(storeMainEntitiesTempList);
                                    StoreMainEntity s = new StoreMainEntity();
                                    s.setId("0");
                                    s.setStore_name("全部门店");
                                    MyApplication.storeMainEntities.add(s);

                                }
                            }
                            if (methodType == FragmentType2.usersgetCornerMark) {
                                if (fragment instanceof MeFragment)
                                    ((MeFragment) fragment).reloadJiaoBiaoData(returnMap);
                            }
                            if (methodType == FragmentType2.rebaterebateStatement) {
                                //预期收益
                                if (ctx instanceof EarnMoneyActivity)
                                    ((EarnMoneyActivity) ctx).reloadBB(returnMap);
                            }
                            if (methodType == FragmentType2.shopindex) {
                                if (ctx instanceof IfreshBoxBuyActivity)
                                    ((IfreshBoxBuyActivity) ctx).initShopList(returnMap);
                            }
                            // Both activity checks run, and the classify data goes to whichever
                            // one the context is.
                            if (methodType == FragmentType2.group_activitygetGoodsCategoryTree) {
                                //合买
                                if (ctx instanceof GroupShoppingActivity)
                                    ((GroupShoppingActivity) ctx).initClassify(returnMap);
                                //冰柜促销
                                if (ctx instanceof IceboxPromotionActivity)
                                    ((IceboxPromotionActivity) ctx).initClassify(returnMap);
                            }else if (methodType == FragmentType2.messagemessageList) {
                                if (fragment instanceof NewsPTXXFragment) {
                                    ((NewsPTXXFragment) fragment).reloadList(returnMap);
                                }
                            }
                        } else {
                            String msg = returnMap.getMsg();
                            if (ctx instanceof ShopCarActivity && callMethod.equals("cart/del")) {
                                ((ShopCarActivity) ctx).delgoodInfoFalied();
                            }
                            // On a failed store load the home fragment still gets shopRefresh,
                            // whatever the code.
                            if (methodType == FragmentType2.indexgetStore && fragment instanceof MainHomeFragment) {
                                ((MainHomeFragment) fragment).shopRefresh();
                            }
                            // The message is toasted before Util.clearSHA and LoginActivity start.
                            // 4005 and 40005 only toast the message, and other codes show the
                            // generic error toast.
                            if (returnMap.getCode() == 4001 || returnMap.getCode() == 4004 || returnMap.getCode() == 40001) {
                                Util.showToast(MyApplication.instance, msg);
                                Util.clearSHA(ctx);
                                Intent intent = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(intent);
                            } else if (returnMap.getCode() == 4005 || returnMap.getCode() == 40005) {
                                Util.showToast(MyApplication.instance, msg);
                            } else {
                                Util.showErrorToast(MyApplication.instance);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures release the statics too, then show the generic toast and notify
                        // the cart screen when the path matches.
                        release(ctx);
                        Util.showErrorToast(MyApplication.instance);
                        if (ctx instanceof ShopCarActivity && callMethod.equals("cart/del")) {
                            ((ShopCarActivity) ctx).delgoodInfoFalied();
                        }
                    }
                });
        return null;
    }

    /**
     * Compares by reference and clears only when the statics still hold this request's context. If
     * a newer constructor call has set another context, its values are kept. ctx and fragment are
     * cleared together; methodType and method stay.
     */
    private static void release(Context context) {
        if (FragmentTask2.ctx == context) {
            FragmentTask2.ctx = null;
            FragmentTask2.fragment = null;
        }
    }

    /**
     * Wraps a message in a ReturnMap with code -1, a value onSuccess treats as failure.
     */
    public static ReturnMap makeErrorJsonMVC(String message) {
        ReturnMap returnMap = new ReturnMap();
        returnMap.setCode(-1);
        returnMap.setMsg(message);
        return returnMap;
    }


}
