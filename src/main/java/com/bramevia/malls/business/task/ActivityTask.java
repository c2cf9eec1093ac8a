/*
 * Sends signed POST requests to the server's API and hands each parsed reply to the screen that
 * asked for it. A caller first constructs an ActivityTask, which stores its context, fragment and
 * ActivityType in static fields, and then calls the static loadData with positional string
 * arguments. loadData picks the endpoint path and parameter names from the type, adds the login
 * token, a timestamp and a signature, and posts through OkGo. On a reply, the body is parsed into
 * a ReturnMap and, for code 200, routed by type and by the runtime class of the stored context or
 * fragment to one reload method. Other codes lead to a login redirect, a message toast or a
 * generic error toast. Because the fields are static, the constructor and loadData must run in
 * that order with no other task constructed in between.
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
import com.lzy.okgo.request.PostRequest;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.activity.ChangePasswordActivity;
import com.bramevia.malls.business.activity.ConnectServiceActivity;
import com.bramevia.malls.business.activity.EarnMoneyActivity;
import com.bramevia.malls.business.activity.FeedBackActivity;
import com.bramevia.malls.business.activity.ForgetActivity;
import com.bramevia.malls.business.activity.GroupOrderDetailYJTXActivity;
import com.bramevia.malls.business.activity.GroupShopCheckAddActivity;
import com.bramevia.malls.business.activity.GroupShopDetailActivity;
import com.bramevia.malls.business.activity.GroupShopResultActivity;
import com.bramevia.malls.business.activity.GroupShopShareActivity;
import com.bramevia.malls.business.activity.GroupShopSuccessActivity;
import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.activity.MyShopActivity;
import com.bramevia.malls.business.activity.NewsNotifyActivity;
import com.bramevia.malls.business.activity.ScanResultActivityGroupShop;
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

import java.net.HttpURLConnection;
import java.util.List;

/**
 * Activity和Fragment共用的网络请求任务,按methodType分发结果
 *
 */

public class ActivityTask {
    private boolean isShow = true;
    /**
     * Fragment that receives group_activityindex and group_activitydelGroup replies. It is only
     * read by the callback through the copy loadData takes, so an Activity-only caller may pass
     * null.
     */
    public static Fragment fragment;
    /**
     * Context used as the OkGo tag, as the dialog owner and as the receiver of most replies.
     * loadData casts it to Activity, so it must be an Activity or the call throws
     * ClassCastException before any request is sent.
     */
    public static Context ctx;
    /**
     * Selects both the request branch in loadData and the reply branch in onSuccess, so one value
     * decides the endpoint, the argument layout and who receives the result.
     */
    public static ActivityType methodType;
    /**
     * Endpoint path relative to Constants.BASE_URL_MVC_GETDATA. It is set inside loadData and,
     * unlike the other fields, is read directly by the callbacks rather than through a local copy.
     */
    public static String method;

    /**
     * Writes the static fields that loadData and its response callback read, so the latest
     * constructed task decides the context, fragment and type for every later call. loadData
     * copies these fields when the request is sent, and its callback uses those copies.
     */
    public ActivityTask(Context ctx, Fragment fragment, ActivityType methodType) {
        this.ctx = ctx;
        this.fragment = fragment;
        this.methodType = methodType;
    }

    /**
     * Each constant has exactly one request branch in loadData and one reply branch in onSuccess.
     * Adding a constant means adding both, or the request has no path of its own and the reply
     * goes nowhere.
     */
    public enum ActivityType {
        usersgetOrderComment, indexgetStore, indexget_equipment, userseditStoreInfo, group_activityindex, group_activitydetail, group_activitygetAddress, group_activityreceive,
        group_activityshare, group_activityorder, group_activitypickupCheck, group_activityorderUser, group_activitydelGroup, usersgetCornerMark,userspassword,usersgetCode,
        userssetPwd,usercontact,rebatestatistics,messageindex

    }

    /**
     * 按当前methodType发送网络请求,结果回调给对应的Activity或Fragment
     *
     * @param args
     */
    public static ReturnMap loadData(String... args) {
        // Local final copies pin the context, fragment and type as they were at send time. Another
        // ActivityTask constructed while this request is in flight changes the static fields but
        // not what this callback dispatches on.
        final Context ctx = ActivityTask.ctx;
        final Fragment fragment = ActivityTask.fragment;
        final ActivityType methodType = ActivityTask.methodType;
        HttpParams httpParams = new HttpParams();
        // Arguments are positional: this type needs args[0] and args[1]. Passing fewer values
        // throws ArrayIndexOutOfBoundsException before the request is built.
        if (methodType == ActivityType.usersgetOrderComment) {
            method = "users/getOrderComment";
            httpParams.put("user_id", args[0]);
            httpParams.put("userString", args[1]);
        }
        // No parameters beyond token, _time and sign, so loadData() can be called with no
        // arguments here.
        if (methodType == ActivityType.indexgetStore) {
            method = "index/getStore";

        }
        if (methodType == ActivityType.indexget_equipment) {
            httpParams.put("store_code", args[0]);
            method = "index/get_equipment";

        }
        // Needs thirteen arguments in this order: id, address, coordinates, consignee, mobile,
        // business hours, then Monday to Sunday in args[6] through args[12].
        if (methodType == ActivityType.userseditStoreInfo) {
            httpParams.put("id",args[0]);
            httpParams.put("address",args[1]);
            httpParams.put("longitude_latitude",args[2]);
            httpParams.put("consignee",args[3]);
            httpParams.put("mobile",args[4]);
            httpParams.put("business_hours",args[5]);
            httpParams.put("monday",args[6]);
            httpParams.put("tuesday",args[7]);
            httpParams.put("wednesday",args[8]);
            httpParams.put("thursday",args[9]);
            httpParams.put("friday",args[10]);
            httpParams.put("saturday",args[11]);
            httpParams.put("sunday",args[12]);
            method = "users/editStoreInfo";

        }
        // Needs five arguments: type, page, category, goods_name and way, in that order.
        if (methodType == ActivityType.group_activityindex) {
            method = "group_activity/index";
            httpParams.put("type", args[0]);
            httpParams.put("page", args[1]);
            httpParams.put("category", args[2]);
            httpParams.put("goods_name", args[3]);
            httpParams.put("way", args[4]);

        }
        if (methodType == ActivityType.group_activitydetail) {
            method = "group_activity/detail";
            httpParams.put("id", args[0]);

        }
        if (methodType == ActivityType.userspassword) {
            method = "users/password";
            httpParams.put("old_password", args[0]);
            httpParams.put("new_password", args[1]);

        }
        if (methodType == ActivityType.group_activitygetAddress) {
            method = "group_activity/getAddress";

        }
        if (methodType == ActivityType.group_activitydelGroup) {
            method = "group_activity/delGroup";
            httpParams.put("group_id",args[0]);

        }
        if (methodType == ActivityType.usersgetCornerMark) {
            method = "users/getCornerMark";
        }
        // Needs ten arguments: args[0] is the id, args[1] to args[4] the address fields, args[5]
        // and args[6] longitude and latitude, and args[7] to args[9] the province, city and area
        // ids.
        if (methodType == ActivityType.group_activityreceive) {
            method = "group_activity/receive";
            httpParams.put("id", args[0]);
            httpParams.put("address_id", args[1]);
            httpParams.put("address", args[2]);
            httpParams.put("consignee", args[3]);
            httpParams.put("mobile", args[4]);
            httpParams.put("longitude", args[5]);
            httpParams.put("latitude", args[6]);
            httpParams.put("province_id", args[7]);
            httpParams.put("city_id", args[8]);
            httpParams.put("area_id", args[9]);

        }
        if (methodType == ActivityType.group_activityshare) {
            method = "group_activity/share";
            httpParams.put("id", args[0]);

        }
        if (methodType == ActivityType.group_activityorder) {
            method = "group_activity/order";
            httpParams.put("id", args[0]);

        }
        if (methodType == ActivityType.group_activitypickupCheck) {
            method = "group_activity/pickupCheck";
            httpParams.put("order_sn", args[0]);

        }
        // args[1] is the page number, sent as a string like every other argument.
        if (methodType == ActivityType.group_activityorderUser) {
            method = "group_activity/orderUser";
            httpParams.put("id", args[0]);
            httpParams.put("page", args[1]);

        }

        if (methodType == ActivityType.usersgetCode) {
            method = "users/getCode";
            httpParams.put("mobile", args[0]);

        }
        // Needs three arguments: mobile, new password and the code obtained earlier through
        // usersgetCode.
        if (methodType == ActivityType.userssetPwd) {
            method = "users/setPwd";
            httpParams.put("mobile", args[0]);
            httpParams.put("password", args[1]);
            httpParams.put("code", args[2]);

        }
        if (methodType == ActivityType.usercontact) {
            method = "users/contact";

        }
        if (methodType == ActivityType.rebatestatistics) {
            method = "rebate/rebateStatistics";

        }
        if (methodType == ActivityType.messageindex) {
            method = "message/index";

        }



        // The trailing "?" only ends the URL; all parameters travel in the POST body through
        // params(httpParams).
        String url = Constants.BASE_URL_MVC_GETDATA + method + "?";

        // A token is added only for a logged-in user whose token is non-null and whose string form
        // is non-empty. Without one, the request goes out with just the endpoint parameters, _time
        // and sign.
        if (MyApplication.currentUser != null && MyApplication.currentUser.getToken() != null && !TextUtils.isEmpty(MyApplication.currentUser.getToken() + "")) {
            httpParams.put("token", MyApplication.currentUser.getToken() + "");
        }
        // Millisecond timestamp, so two otherwise identical requests still produce different
        // parameter maps and signatures.
        httpParams.put("_time", System.currentTimeMillis());
        // The signature is computed after token and _time are in the map, so both are covered by
        // it. sign itself is added last and is not part of its own input.
        httpParams.put("sign", Util.fillParams(httpParams.urlParamsMap));
        // Tagging the request with ctx groups it with that screen's other OkGo requests. The
        // context must be an Activity because of the cast passed to StringDialogCallback.
        OkGo.<String>post(url)
                .params(httpParams)
                .tag(ctx)
                .execute(new StringDialogCallback(((Activity) ctx), false) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The whole body is handled as text first so that leading non-JSON output
                        // can be stripped before parsing.
                        String resultBuffer = response.body().toString();
                        // Drops any text before the first "{". For example, "abc{\"code\":200}"
                        // becomes "{\"code\":200}". A body that starts with "[" is kept as it is.
                        // A body containing no "{" is reported as an error.
                        if (!resultBuffer.startsWith("{") && !resultBuffer.startsWith("[")) {
                            int start = resultBuffer.indexOf("{");
                            if (start < 0) {
                                Util.showErrorToast(MyApplication.instance);
                                return;
                            }
                            resultBuffer = resultBuffer.substring(start);
                        }
                        // A "[" body passes the check above but is parsed as a ReturnMap object
                        // here.
                        ReturnMap result = JSONObject.parseObject(resultBuffer, ReturnMap.class);
                        // Compares the code field inside the JSON body with 200, not the HTTP
                        // status; transport failures arrive in onError instead.
                        if (result.getCode() == HttpURLConnection.HTTP_OK) {
                            // In every branch below, the reply is delivered only if the stored
                            // context or fragment is of the expected class; otherwise a successful
                            // reply is dropped silently.
                            if (methodType == ActivityType.usersgetOrderComment) {
                                if (ctx instanceof FeedBackActivity) {
                                    ((FeedBackActivity) ctx).reloadData(result);
                                }
                            } else if (methodType == ActivityType.indexgetStore) {
                                if (ctx instanceof ShopLocationActivity) {
                                    List<StoreMainEntity> list = JsonUtilMVC.getListFromJson(result, StoreMainEntity.class);
                                    if (list != null) {
                                        // The global list becomes the parsed list itself, with an
                                        // extra entry of id "0" appended, while
                                        // storeMainEntitiesreal gets only the real stores. For
                                        // example, three stores give four entries here and three
                                        // in storeMainEntitiesreal. When the list is null, both
                                        // globals keep their old contents but the screen is still
                                        // reloaded.
                                        MyApplication.storeMainEntities = list;
                                        MyApplication.storeMainEntitiesreal.clear();
                                        MyApplication.storeMainEntitiesreal.addAll(list);
                                        StoreMainEntity store = new StoreMainEntity();
                                        store.setId("0");
                                        store.setStore_name("全部门店");
                                        MyApplication.storeMainEntities.add(store);
                                    }
                                    ((ShopLocationActivity) ctx).reloadData(result);
                                }else if (ctx instanceof MyShopActivity){
                                    // Same store-list update as for ShopLocationActivity; only the
                                    // reload method called afterwards differs.
                                    List<StoreMainEntity> list = JsonUtilMVC.getListFromJson(result, StoreMainEntity.class);
                                    if (list != null) {
                                        MyApplication.storeMainEntities = list;
                                        MyApplication.storeMainEntitiesreal.clear();
                                        MyApplication.storeMainEntitiesreal.addAll(list);
                                        StoreMainEntity store = new StoreMainEntity();
                                        store.setId("0");
                                        store.setStore_name("全部门店");
                                        MyApplication.storeMainEntities.add(store);
                                    }
                                    ((MyShopActivity) ctx).reloadSuccessData(result);
                                }
                            } else if (methodType == ActivityType.userseditStoreInfo) {
                                if (ctx instanceof ShopLocationActivity) {
                                    ((ShopLocationActivity) ctx).reloadEditData(result);
                                }
                            } else if (methodType == ActivityType.indexget_equipment) {
                                if (ctx instanceof ShopKCActivity) {
                                    ((ShopKCActivity) ctx).reloadData(result);
                                }
                            } else if (methodType == ActivityType.group_activityindex) {
                                // Delivered through the fragment rather than the context, so the
                                // caller must have passed the fragment to the constructor.
                                if (fragment instanceof GSWLQFragment) {
                                    ((GSWLQFragment) fragment).reloadData(result);
                                } else if (fragment instanceof GSYLQFragment) {
                                    ((GSYLQFragment) fragment).reloadData(result);
                                }
                            } else if (methodType == ActivityType.group_activitydetail) {
                                // These three checks are separate ifs, not else-ifs, so any check
                                // that matches is run. The detail reply can feed the detail
                                // screen, the order-detail screen or the check-add screen.
                                if (ctx instanceof GroupShopDetailActivity) {
                                    ((GroupShopDetailActivity) ctx).reloadData(result);
                                }
                                if (ctx instanceof GroupOrderDetailYJTXActivity) {
                                    ((GroupOrderDetailYJTXActivity) ctx).reloadGS(result);
                                }
                                if (ctx instanceof GroupShopCheckAddActivity) {
                                    ((GroupShopCheckAddActivity) ctx).reloadGPData(result);
                                }
                            } else if (methodType == ActivityType.group_activitygetAddress) {
                                // The same GroupShopCheckAddActivity receives three different
                                // replies (detail, address, receive) through three different
                                // reload methods, so the type decides which one runs.
                                if (ctx instanceof GroupShopCheckAddActivity) {
                                    ((GroupShopCheckAddActivity) ctx).reloadData(result);
                                }

                            } else if (methodType == ActivityType.group_activityreceive) {
                                if (ctx instanceof GroupShopCheckAddActivity) {
                                    ((GroupShopCheckAddActivity) ctx).reloadSuccessData(result);
                                }
                            } else if (methodType == ActivityType.group_activityshare) {
                                if (ctx instanceof GroupShopShareActivity) {
                                    ((GroupShopShareActivity) ctx).reloadData(result);
                                }
                            } else if (methodType == ActivityType.group_activityorder) {
                                // Only the first matching class is called, unlike the
                                // group_activitydetail branch.
                                if (ctx instanceof GroupShopResultActivity) {
                                    ((GroupShopResultActivity) ctx).reloadData(result);
                                } else if (ctx instanceof GroupOrderDetailYJTXActivity) {
                                    ((GroupOrderDetailYJTXActivity) ctx).reloadGS(result);
                                } else if (ctx instanceof GroupShopSuccessActivity) {
                                    ((GroupShopSuccessActivity) ctx).reloadData(result);
                                }
                            } else if (methodType == ActivityType.group_activitypickupCheck) {
                                if (ctx instanceof ScanResultActivityGroupShop) {
                                    ((ScanResultActivityGroupShop) ctx).reloadSubmitData(result);
                                }
                            } else if (methodType == ActivityType.group_activityorderUser) {
                                if (ctx instanceof GroupShopResultActivity) {
                                    ((GroupShopResultActivity) ctx).reloadOrdersData(result);
                                }

                            } else if (methodType == ActivityType.group_activitydelGroup) {
                                // The broadcast goes out before the fragment reloads, and only
                                // when the stored fragment is a GSYLQFragment. Any other caller
                                // gets neither the broadcast nor the reload.
                                if (fragment instanceof GSYLQFragment) {
                                    ctx.sendBroadcast(new Intent(Constants.BROADCAST_RECEIVE_TICK_SUCCESS));
                                    ((GSYLQFragment) fragment).reloadDelData(result);
                                }
                            } else if (methodType == ActivityType.usersgetCornerMark) {
                                if (ctx instanceof HomeActivity) {
                                    ((HomeActivity) ctx).reloadNuumData(result);
                                }
                            } else if (methodType == ActivityType.userspassword) {
                                if (ctx instanceof ChangePasswordActivity) {
                                    ((ChangePasswordActivity) ctx).reloadData(result);
                                }
                            } else if (methodType == ActivityType.usersgetCode) {
                                if (ctx instanceof ForgetActivity) {
                                    ((ForgetActivity) ctx).reloadMobileData(result);
                                }
                            } else if (methodType == ActivityType.userssetPwd) {
                                if (ctx instanceof ForgetActivity) {
                                    ((ForgetActivity) ctx).reloadData(result);
                                }
                            } else if (methodType == ActivityType.usercontact) {
                                if (ctx instanceof ConnectServiceActivity) {
                                    ((ConnectServiceActivity) ctx).reloadData(result);
                                }
                            } else if (methodType == ActivityType.rebatestatistics) {
                                if (ctx instanceof EarnMoneyActivity) {
                                    ((EarnMoneyActivity) ctx).reloadData(result);
                                }
                            } else if (methodType == ActivityType.messageindex) {
                                if (ctx instanceof NewsNotifyActivity) {
                                    ((NewsNotifyActivity) ctx).reloadData(result);
                                }
                            }
                        } else {
                            // Any code other than 200 reaches this path; the server message is
                            // kept for the toasts below.
                            String info = result.getMsg();
                            if (ctx instanceof ShopCarActivity && method.equals("cart/del")) {
                                ((ShopCarActivity) ctx).delgoodInfoFalied();
                            }
                            // Codes 4001 and 4004 call Util.clearSHA, open LoginActivity from the
                            // stored context and show the server message. The current screen is
                            // not finished here.
                            if (result.getCode() == 4001 || result.getCode() == 4004) {
                                Util.clearSHA(ctx);
                                Intent intent = new Intent(ctx, LoginActivity.class);
                                ctx.startActivity(intent);
                                Util.showToast(MyApplication.instance, info);

                            } else if (result.getCode() == 4005 || result.getCode() == 40000
                                    || result.getCode() == 40002 || result.getCode() == 40005) {
                                // Codes 4005, 40000, 40002 and 40005 show the server message as it
                                // is. For a detail request from GroupShopDetailActivity, that
                                // screen is also closed, so the user does not stay on an empty
                                // detail page.
                                Util.showToast(MyApplication.instance, info);
                                if (methodType == ActivityType.group_activitydetail) {
                                    if (ctx instanceof GroupShopDetailActivity) {
                                        ((GroupShopDetailActivity) ctx).finish();
                                    }
                                }
                                return;

                            } else {
                                // Every other non-200 code shows only the generic error toast, and
                                // the server message is not displayed.
                                Util.showErrorToast(MyApplication.instance);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Runs for network failures and for errors raised while handling the
                        // reply. The user sees the generic error toast and no reload method is
                        // called.
                        Util.showErrorToast(MyApplication.instance);
                        if (ctx instanceof ShopCarActivity && method.equals("cart/del")) {
                            ((ShopCarActivity) ctx).delgoodInfoFalied();
                        }
                    }
                });
        // The result is only ever delivered through the callbacks above, so the returned value is
        // always null.
        return null;

    }

    /**
     * Builds a ReturnMap locally without a request. Code -1 can never equal 200, so any check on
     * getCode() treats it as a failure that carries the given message.
     */
    public static ReturnMap makeErrorJsonMVC(String info) {
        ReturnMap result = new ReturnMap();
        result.setCode(-1);
        result.setMsg(info);
        return result;
    }
}
