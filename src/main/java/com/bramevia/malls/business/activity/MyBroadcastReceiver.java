/*
 * Handles four broadcast actions in one receiver. When system dialogs close, it shows toasts that
 * depend on the reason extra. After boot, it fetches network time on a new thread and opens
 * LoginActivity only within a set hour range. The custom APK-download action and DownloadManager's
 * completion broadcast both record a download id and then check that download's status. A
 * successful download leads to installAPK, which opens the package installer for a fixed file on
 * external storage.
 */
package com.bramevia.malls.business.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;

import java.io.File;

public class MyBroadcastReceiver extends BroadcastReceiver {
    public static String TAG = "----->MyBroadcastReceiver";
    /**
     * Looked up the first time onReceive runs on this instance, then reused by
     * checkDownloadStatus.
     */
    DownloadManager downloadManager = null;
    static final String action_boot = "android.intent.action.BOOT_COMPLETED";
    static final String action_apkdown = "com.bramevia.ifreshpos.APKDownloadService";
    public static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    public static final String SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions";
    public static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
    public static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    public static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";

    /**
     * Static, so an id stored while handling one broadcast is still there when a later broadcast
     * arrives.
     */
    private static long requestId;
    private String newVersion;

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.e(TAG, "intent.getAction()" + intent.getAction());
        String action = intent.getAction();
        if (downloadManager == null) {
            downloadManager=(DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // 收到了广播事件
            Toast.makeText(context, "1短按Home键", Toast.LENGTH_SHORT).show();
            Log.i(TAG, "Home intent.getAction()" + intent.getAction());
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            // Reasons other than the home key and recent apps produce only the first toast.
            if (reason != null) {
                if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                    // 短按home键
                    Toast.makeText(context, "短按Home键", Toast.LENGTH_SHORT).show();
                } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                    Toast.makeText(context, "RECENT_APPS", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (intent.getAction().equals(action_boot)) {

            new Thread(new Runnable() {
                @Override
                public void run() {

                    // Network time is read off the main thread. The text before the first colon is
                    // parsed as the hour, and only hours 7 through 17 open the login screen. For
                    // example, "14:30" gives 14 and opens it, while "18:05" gives 18 and does not.
                    String netTime = Util.getNetTime(context, Constants.NET_TIME_URL);
                    String[] strings_currenttime = netTime.split(":");
                    String currenttimestring = strings_currenttime[0];
                    int currenttime = Integer.valueOf(currenttimestring);
                    if (currenttime > 6 && currenttime < 18) {
                        Intent dialogIntent = new Intent(context, LoginActivity.class);
                        // A receiver's context is not an Activity, so starting an activity from it
                        // needs NEW_TASK.
                        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(dialogIntent);
                    }
                }
            }).start();
            Log.i(TAG, "----app ifreshPOS is started----");
        } else if (intent.getAction().equals(action_apkdown)) {
            // Both extras are read through toString, so the id can arrive as any value whose text
            // parses as a long.
            requestId = Long.parseLong(intent.getExtras().get("requestId").toString());
            newVersion = intent.getExtras().get("version").toString();
            Log.i(TAG, "----action_apkdown:com.bramevia.ifreshpos.APKDownloadService");
            checkDownloadStatus(context);
        }
        else if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {//下载完成 listener
            Log.i(TAG, "---DownloadManager.ACTION_DOWNLOAD_COMPLETE="+DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // If the broadcast carries no download-id extra, the previously stored requestId is
            // kept.
            requestId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, requestId);
            checkDownloadStatus(context);
        }
    }

    private void checkDownloadStatus(Context context){

        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(requestId);
        // The query filters on the one stored id, so the cursor holds at most one row. If there is
        // no row, the cursor is only closed.
        Cursor c =downloadManager.query(query);
        if(c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                // The paused and pending cases have no break, so they fall through and also log
                // the running message before the switch ends.
                case DownloadManager.STATUS_PAUSED:
                    Log.i(TAG,">>>APP下载暂停");
                case DownloadManager.STATUS_PENDING:
                    Log.i(TAG, ">>>APP下载延迟");
                case DownloadManager.STATUS_RUNNING:
                    //正在下载，不做任何事情
                    Log.i(TAG,">>>APP正在下载");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                //完成
                    Log.i(TAG,">>>APP下载完成");
                    // The install path is fixed rather than read from the cursor, so the download
                    // must have been saved under this name in the external storage root.
                    String apklocalurl= Environment.getExternalStorageDirectory().getAbsolutePath() +"/ifreshbusiness.apk";
                    Log.i(TAG, "apklocalurl=" + apklocalurl);
                    installAPK(apklocalurl,context);
                    break;
                case DownloadManager.STATUS_FAILED:
                    Log.i(TAG,">>>APP下载失败");
                    break;
            }
        }
        c.close();
    }

    /**
     * 安装应用 apkFile为apk文件路径
     */
    public static void installAPK(String apkFile,Context mContext) {
        File file = new File(apkFile);
        // If the file is missing, the method returns without doing anything.
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Below Android N a plain file URI is passed. From N on, a FileProvider content URI is
        // used and read permission is granted with it, because file URIs cannot be shared with
        // other apps on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.bramevia.malls.business.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri,"application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);

    }
}
