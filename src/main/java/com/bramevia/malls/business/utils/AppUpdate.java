/*
 * Asks a server for the newest app version and passes the result to the screen that asked, with
 * helpers for showing download progress. getNewVersion sends a signed POST, cuts any text before
 * the JSON body, parses it into a ReturnMap, and on code 200 turns the UpdateEntity into an Update
 * for HomeActivity or SettingActivity to handle. progressDia builds one shared ProgressDialog.
 * DownloadChangeObserver reads DownloadManager byte counts for lastDownloadId, moves the progress
 * bar and dismisses that dialog at 100 percent.
 */
package com.bramevia.malls.business.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.SettingActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.UpdateEntity;
import com.bramevia.malls.business.view.StringDialogCallback;


import org.lzh.framework.updatepluginlib.model.Update;

public class AppUpdate {
    protected static String TAG = "------>AppUpdate";

    /**
     * Read once when the class loads; the observer uses it to reach the DownloadManager service.
     */
    protected static Context appcontext = MyApplication.instance;

    /**
     * The observer's query is filtered to this one download's row.
     */
    private static long lastDownloadId;
    ProgressBar pb;
    /**
     * Shared by progressDia, which builds it only while it is null, and by the observer, which
     * dismisses it.
     */
    static ProgressDialog progressDialog = null;

    /**
     * args must hold platform type, version, data and token in that order, and fewer than four
     * throws ArrayIndexOutOfBoundsException; context is cast to Activity for the dialog callback,
     * so any other Context throws ClassCastException.
     */
    public static void getNewVersion(Context context, String... args) {
        String url = Constants.BASE_URL_MVC_GETDATA + "app_version/index?";

        HttpParams params = new HttpParams();
        params.put("platform_type", args[0]);
        params.put("version", args[1]);
        params.put("data", args[2]);
        params.put("token", args[3]);
        params.put("_time", System.currentTimeMillis());
        // The sign is computed from the map as it stands here, so it covers the four arguments and
        // _time; a parameter put after this line would not be signed.
        params.put("sign", Util.fillParams(params.urlParamsMap));

        OkGo.getInstance().<String>post(url)
                .params(params)
                .tag(context)
                .execute(new StringDialogCallback((Activity) context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body().toString();
                        //当返回数据中存在非法字符前的错误提示信息时去除
                        if(!json.startsWith("{") && !json.startsWith("[")){
                            if (json.indexOf("{") < 0) {
                                Util.showErrorToast(MyApplication.instance);
                                return;
                            }
                            json = json.substring(json.indexOf("{"));
                        }
                        ReturnMap returnMap = JSONObject.parseObject(json, ReturnMap.class);
                        // Any code other than 200 shows the server's msg instead of an update.
                        if (returnMap.getCode() == 200) {
                            // A context that is neither of these two activities gets no callback
                            // on success.
                            if(context instanceof HomeActivity){
                                UpdateEntity updateEntity = JsonUtilMVC.getSingleObjectFromJson(returnMap, UpdateEntity.class);
                                // Only 0 means optional; any other value, such as 1 or 2, marks
                                // the update as forced.
                                boolean isForced = updateEntity.getIs_force() == 0 ? false : true;

                                Update update = new Update();
                                update.setUpdateUrl(updateEntity.getUrl());
                                update.setVersionCode(updateEntity.getVersion_id());
                                update.setVersionName(updateEntity.getVersion());
                                update.setUpdateContent(updateEntity.getDescription());
                                update.setForced(isForced);
                                update.setIgnore(false);
                                ((HomeActivity) context).reloadUpdateData(update);
                            } else if(context instanceof SettingActivity){
                                // In settings a null or empty data object means no newer version,
                                // so the user is told the current one is already the latest.
                                if(returnMap.getData() == null || ((JSONObject)returnMap.getData()).size() == 0){
                                    Util.showToast(MyApplication.instance, "该版本已经是最新版本！");
                                    return;
                                }
                                UpdateEntity updateEntity = JsonUtilMVC.getSingleObjectFromJson(returnMap, UpdateEntity.class);
                                boolean isForced = updateEntity.getIs_force() == 0 ? false : true;

                                Update update = new Update();
                                update.setUpdateUrl(updateEntity.getUrl());
                                update.setVersionCode(updateEntity.getVersion_id());
                                update.setVersionName(updateEntity.getVersion());
                                update.setUpdateContent(updateEntity.getDescription());
                                update.setForced(isForced);
                                update.setIgnore(false);
                                ((SettingActivity)context).reloadUpdateData(update);
                            }
                        } else {
                            String strTip = returnMap.getMsg();
                            Util.showToast(MyApplication.instance, strTip);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Called for network failures and other request errors; the user sees the
                        // generic error toast.
                        Util.showErrorToast(MyApplication.instance);
                    }
                });
    }

    /**
     * 创建弹窗进度条
     * @param context
     * @param force_mode 0:提示下载不强制更新，1：强制更新
     */
    private static void progressDia(Context context, int force_mode, String version) {
        // force_mode 1 makes the dialog impossible to dismiss with back or an outside tap; any
        // other value keeps the default.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            ProgressBar pb = new ProgressBar(context);
            //设置进度条参数
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            //水平居中
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("发现新版本");
            progressDialog.setMessage("version：" + version);
            if(force_mode == 1){progressDialog.setCancelable(false);}
            progressDialog.setProgress(0);
            progressDialog.show();
        }
    }

    /**
     * Declared as an inner class, so it needs an AppUpdate instance, whose pb field it drives.
     */
    class DownloadChangeObserver extends ContentObserver {
        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(lastDownloadId);
            Cursor cursor = ((DownloadManager) appcontext.getSystemService(Context.DOWNLOAD_SERVICE)).query(query);
            // A null or empty cursor, such as after the download entry is removed, leaves the
            // progress untouched.
            if (cursor != null && cursor.moveToFirst()) {
                int totalColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int currentColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                int total = cursor.getInt(totalColumn);
                int current = cursor.getInt(currentColumn);
                // For example 2,500,000 of 10,000,000 bytes gives 0.25 × 100 = 25. A total of 0
                // with 0 downloaded gives NaN, which rounds to 0.
                int progress = Math.round(((float) current) / ((float) total) * 100);
                pb.setProgress(progress);
                Log.i("progress=", "" + progress);
                // Because of rounding, 995 of 1000 bytes (99.5) already counts as 100 and
                // dismisses the dialog.
                if (progress == 100) {
                    progressDialog.dismiss();
                }
            }
        }
    }

}
