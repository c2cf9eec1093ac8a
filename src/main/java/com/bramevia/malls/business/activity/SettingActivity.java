/*
 * Settings screen with four clickable rows: change password, about, clear cache and check for
 * updates. The update check branches on API level. Both paths cache the Wi-Fi MAC in preferences
 * when none is stored, refresh the version fields and call AppUpdate.getNewVersion with the
 * version code and the current user's token. reloadUpdateData receives an Update and runs the
 * update plugin with a parser that returns that object directly, reporting through the
 * ToastCallback created in initWidget.
 */
package com.bramevia.malls.business.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.update.AllDialogShowStrategy;
import com.bramevia.malls.business.update.OkhttpDownloadWorker;
import com.bramevia.malls.business.update.ToastCallback;
import com.bramevia.malls.business.utils.AppUpdate;
import com.bramevia.malls.business.utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;

public class SettingActivity extends BaseActivity {

    @OnClick({R.id.llxgmm, R.id.llcheckupdate, R.id.llclearcashe, R.id.llaboutus})
    public void onClick(View view) {

        // One handler serves all four rows, dispatched by view id.
        switch (view.getId()) {
            case R.id.llxgmm:
                Intent intent = new Intent(this, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.llaboutus:
                Intent intent3 = new Intent(this, AboutActivity.class);
                startActivity(intent3);
                break;
            case R.id.llclearcashe:

                // The cache is cleared only after the user confirms; cancel does nothing.
                AlertView alertView = new AlertView("确认清除缓存？", null,
                        "取消",
                        new String[]{"确定"},
                        null,
                        mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Any button other than cancel clears the cache and the preferences
                        // through Util.clearSHA, then confirms with a toast.
                        if (position != AlertView.CANCELPOSITION) {
                                Util.clearAllCache();
                            Util.clearSHA(SettingActivity.this);
                            Util.showToast(MyApplication.instance, "缓存清除完成！");
                        }
                    }
                });
                alertView.show();
                break;
            case R.id.llcheckupdate:
                // API 23 and above go to checkUpdate; older versions go to checkUpdate2, which
                // proceeds only when WRITE_EXTERNAL_STORAGE is granted.
                if (Build.VERSION.SDK_INT > 22) {
                    checkUpdate();
                } else {
                    checkUpdate2();
                }
                break;
        }


    }


    /**
     * Defaults that initWidget and each update check overwrite with the installed package's
     * values.
     */
    String curVersion = "1.0.0";
    int curVersionCode = 0;

    /**
     * Called only on API 23 and above, matching the branch in onClick.
     */
    @TargetApi(23)
    private void checkUpdate() {
        // The default passed to readFromSHA is compared against, so the MAC is looked up and
        // stored only when nothing was saved before.
        String macSHa = Util.readFromSHA(this, "wifiMac", "000000000000");
        if (macSHa.equals("000000000000")) {
            String mac = Util.getWifiMac2(this);
            Log.i("TAG", "mac=" + mac);
            Util.writeToSHA(this, new String[]{"wifiMac"}, new String[]{mac});
        }
        try {
            TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        curVersion = Util.getVersion(this);
        curVersionCode = Util.getVersionCode(this);
        // try-with-resources closes the asset stream; if the "config" asset cannot be read, the
        // IOException is printed and the check still goes ahead.
        try (InputStream inputStream = MyApplication.instance.getAssets().open("config")) {
            Properties props = new Properties();
            props.load(inputStream);
            String appKey = (String) props.get("versionCode");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The version code is sent as a decimal string, so 12 becomes "12".
        AppUpdate.getNewVersion(this, "1", "" + curVersionCode, "", MyApplication.currentUser.getToken());
    }

    private void checkUpdate2() {
        String macSHa = Util.readFromSHA(this, "wifiMac", "000000000000");
        if (macSHa.equals("000000000000")) {
            String mac = Util.getWifiMac2(this);
            Log.i("TAG", "mac=" + mac);
            Util.writeToSHA(this, new String[]{"wifiMac"}, new String[]{mac});
        }

        curVersion = Util.getVersion(this);
        curVersionCode = Util.getVersionCode(this);

        // Without the permission, this method makes no version request and shows no message.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            AppUpdate.getNewVersion(this, "1", "" + curVersionCode, "", MyApplication.currentUser.getToken());
        }

    }

    @BindView(R.id.lltitle)
    public LinearLayout lltitle;
    @BindView(R.id.tvcurrentversion)
    public TextView tvcurrentversion;


    @Override
    protected int getLayoutId() {
        return R.layout.act_setting;
    }
    UpdateBuilder daemonTask;

    @Override
    protected void initWidget() {
        super.initWidget();

        curVersion = Util.getVersion(this);
        curVersionCode = Util.getVersionCode(this);
        tvcurrentversion.setText("V" + curVersion);
        Util.setTitleMarginLL(this, lltitle);
        // Must run before reloadUpdateData, which passes this callback to the update builder.
        callback=new ToastCallback(SettingActivity.this);
    }

    ToastCallback callback;
    /**
     * Runs the update plugin with an Update that has already been fetched: the parser ignores the
     * HTTP response and returns mmmupdate, so what the plugin shows comes from that object alone.
     */
    public void reloadUpdateData(final Update mmmupdate) {

        UpdateBuilder callbackBuilder = UpdateBuilder.create();
        callbackBuilder.setDownloadCallback(callback);
        callbackBuilder.setCheckCallback(callback);
        UpdateBuilder updateBuilder = UpdateBuilder.create(UpdateConfig.createConfig()
                .setUrl("https://www.baidu.com")
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String httpResponse) throws Exception {
                        return mmmupdate;
                    }
                }));
        // AllDialogShowStrategy controls which prompts appear; OkhttpDownloadWorker performs the
        // download and callback receives check and download events.
        updateBuilder.setUpdateStrategy(new AllDialogShowStrategy());
        updateBuilder.setDownloadWorker(OkhttpDownloadWorker.class);
        updateBuilder.setDownloadCallback(callback);
        updateBuilder.setCheckCallback(callback);
        // Starts the check, which leads to the parser above and then the dialogs.
        updateBuilder.check();
    }


}
