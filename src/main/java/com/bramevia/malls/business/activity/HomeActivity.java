/*
 * Hosts the main screen: a bottom bar of three tabs (home, shop, me) that swaps fragments inside
 * frame_main through FragmentUtil, plus a badge count on the me tab. onCreate requests
 * permissions, binds views, starts a version check, registers a receiver whose broadcasts refresh
 * the badge, builds the tabs and starts a job scheduler. Network work goes through task classes
 * that are constructed and then fired through their static loadData. The public reload*,
 * initFragment and setNum methods take ReturnMap or Update results and update the UI or open
 * result screens. Scan results in onActivityResult are routed by prefix to group-order or
 * self-order lookups, and other request codes go to the Umeng share SDK.
 */
package com.bramevia.malls.business.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.GroupShoppingScanResuly;
import com.bramevia.malls.business.entity.JiaoBiao;
import com.bramevia.malls.business.entity.SelfOrder;
import com.bramevia.malls.business.entity.User;
import com.bramevia.malls.business.fargment.FragmentUtil;
import com.bramevia.malls.business.fargment.MainHomeFragment;
import com.bramevia.malls.business.fargment.MainShopFragment;
import com.bramevia.malls.business.fargment.MeFragment;
import com.bramevia.malls.business.task.ActivityTask2;
import com.bramevia.malls.business.task.FragmentTask;
import com.bramevia.malls.business.task.LoginTask;
import com.bramevia.malls.business.task.MyOrderListTask;
import com.bramevia.malls.business.task.SelfOrderTask;
import com.bramevia.malls.business.update.AllDialogShowStrategy;
import com.bramevia.malls.business.update.OkhttpDownloadWorker;
import com.bramevia.malls.business.update.ToastCallback;
import com.bramevia.malls.business.utils.AppUpdate;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.IRequestPermissionsResult;
import com.bramevia.malls.business.utils.JobSchedulerManager;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.PermissionUtils;
import com.bramevia.malls.business.utils.RequestPermissionsResultSetApp;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.niorgai.StatusBarCompat;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;

public class HomeActivity extends FragmentActivity {

    @BindView(R.id.btHome)
    public LinearLayout btHome;
    /**
     * Badge on the me tab; it is hidden whenever the count is zero or negative (see setNum and
     * reloadNuumData).
     */
    @BindView(R.id.meTotalNum)
    public TextView meTotalNum;


    /**
     * Made visible by showMainUI only after the tabs and fragments have been built.
     */
    @BindView(R.id.panelBottom)
    public LinearLayout panelBottom;



    /**
     * Time in ms of the last back press that showed the exit hint. Starting at 0 means the first
     * press always shows the hint, since the current time is far past 2000 ms.
     */
    private long exitTime = 0;

    /**
     * Every showMainUI call appends mainHomeFragment and mainShopFragment and nothing clears the
     * list, so a second call through reloadLoginData leaves four entries; meFragment is never
     * added.
     */
    public List<Fragment> fragmentList = new ArrayList<>();

    private Intent onHomeIntent;

    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired,
     * because unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private MyReceiver myReceiver;
    private JobSchedulerManager mJobManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // mPermissionGrant receives the granted request codes; overall results come back through
        // onRequestPermissionsResult.
        PermissionUtils.requestMultiPermissions(this, mPermissionGrant);


        setContentView(R.layout.act_home);

        // Must follow setContentView so the @BindView fields and @OnClick handlers find their
        // views; showMainUI below needs btHome and panelBottom already bound.
        ButterKnife.bind(this);

        // From API 23 on, checkUpdate queries for a new version unconditionally. Older versions
        // use checkUpdate2, which queries only if write-storage permission is already granted.
        if(android.os.Build.VERSION.SDK_INT > 22) {
            checkUpdate();
        } else {
            checkUpdate2();
        }

        // Each BROADCAST_RECEIVE_TICK_SUCCESS broadcast re-runs initNumData to refresh the badge.
        myReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter(Constants.BROADCAST_RECEIVE_TICK_SUCCESS);
        registerReceiver(myReceiver, filter);

        StatusBarCompat.translucentStatusBar(this, true);

        Util.readFromSHA(MyApplication.instance, "isweixinlogin", "");


        // Tabs are built before the badge count is requested; reloadLoginData repeats both steps
        // after a re-login.
        showMainUI();
        initNumData();


        // Must be set before reloadUpdateData runs, which hands it to the update builder as both
        // download and check callback.
        callback = new ToastCallback(this);


        mJobManager = JobSchedulerManager.getJobSchedulerInstance(this);
        mJobManager.startJobScheduler();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The shared IRequestPermissionsResult instance judges the result. Success shows a toast
        // asking the user to repeat the action; otherwise a toast asks for the permissions.
        if (requestPermissionsResult.doRequestPermissionsResult(HomeActivity.this, permissions, grantResults)) {
            Toast toast=Toast.makeText(HomeActivity.this, "授权成功，请重新点击刚才的操作！", Toast.LENGTH_LONG);
            toast.show();

        }else  {
            Toast toast=Toast.makeText(HomeActivity.this, "请给APP授权，否则功能无法正常使用！", Toast.LENGTH_LONG);
            toast.show();

        }
    }

    private void initNumData() {
        // The task instance is not kept; it is constructed for its effect, and the static loadData
        // call must come after construction. The same order is used for every task in this class.
        new ActivityTask2(this, null,
                ActivityTask2.ActivityType2.usersgetCornerMark);
        ActivityTask2.loadData();
    }


    /**
     * Set by loginWithWeiXin before authorization starts so thirdLoginWithMap can pick the login
     * type; null until then.
     */
    private SHARE_MEDIA platform;
    private UMShareAPI mShareAPI;

    public void loginWithWeiXin() {
        platform = SHARE_MEDIA.WEIXIN;
        // If the WEIXIN client is missing, only a toast is shown and no authorization starts;
        // otherwise the result arrives in umAuthListener.
        mShareAPI = UMShareAPI.get(this);
        boolean isInstall = mShareAPI.isInstall(HomeActivity.this, platform);
        if (isInstall) {
            mShareAPI.getPlatformInfo(HomeActivity.this, platform, umAuthListener);
        } else {
            Toast.makeText(this, "请先安装微信!", Toast.LENGTH_LONG).show();
        }
    }

    // 回调对象
    private UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            Util.showToast(HomeActivity.this, "授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The platform's profile map goes straight to thirdLoginWithMap, which sends the
            // server login.
            thirdLoginWithMap(data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Util.showToast(HomeActivity.this, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Util.showToast(HomeActivity.this, "取消授权");
        }

    };

    public void toReLogin() {
        // Logs in again with the userName and password stored in shared preferences, using "" as
        // the fallback for each.
        new LoginTask(this, null, "users/login");
        LoginTask.loadData(Util.readFromSHA(HomeActivity.this,
                "userName", ""), Util.readFromSHA(HomeActivity.this,
                "password", ""));
    }

    /**
     * Of the profile fields, only openid and unionid reach the server, through the
     * wx_authwxAuthoLogin task. A key missing from the map is passed on as null.
     */
    public void thirdLoginWithMap(Map<String, String> map) {
        String geder, nickname, icon, unionid, openid;
        nickname = map.get("screen_name");
        geder = map.get("gender");
        icon = map.get("profile_image_url");
        openid = map.get("openid");
        // "gender" must be present: getGenderByCn switches on it, and a switch on a null String
        // throws NullPointerException.
        geder = getGenderByCn(geder);
        String type = "";
        if (platform == SHARE_MEDIA.QQ) {
            type = "qq";
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            type = "wx";
        }


        unionid = map.get("unionid");
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);


        new FragmentTask(HomeActivity.this, null,
                FragmentTask.FragmentType.wx_authwxAuthoLogin);
        FragmentTask.loadData(openid, unionid);
    }

    /**
     * 性别 转换
     */
    public String getGenderByCn(String gender) {

        // The Chinese words for male and female become "1" and "2". Any other value, such as an
        // already numeric "1", is returned unchanged.
        switch (gender) {
            case "男":
                return "1";
            case "女":
                return "2";

        }
        return gender;
    }


    /**
     * Both are overwritten by checkUpdate and checkUpdate2; curVersionCode is sent to the version
     * query as a string.
     */
    String curVersion = "1.0.0";
    int curVersionCode = 0;

    @TargetApi(Build.VERSION_CODES.M)
    private void checkUpdate() {
        // The MAC is cached once. The stored value is compared with the same default passed to
        // readFromSHA, and only while they match is the MAC read and written back.
        String mac_sha = Util.readFromSHA(this,
                "wifiMac", "000000000000");
        if (mac_sha.equals("000000000000")) {
            String wifiMac = Util.getWifiMac2(this);
            Log.i("TAG", "mac=" + wifiMac);
            Util.writeToSHA(
                    HomeActivity.this,
                    new String[]{"wifiMac"},
                    new String[]{wifiMac});

        }
        String strTest = "";

        TelephonyManager mTelephonyManager = null;

        try {
            mTelephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        curVersion = Util.getVersion(this);
        curVersionCode = Util.getVersionCode(this);
        AssetManager assetManager = MyApplication.instance.getAssets();

        // try-with-resources closes the asset stream even if load fails. An IOException, for
        // example from a missing config asset, is only logged, and the update check still runs.
        try (InputStream inputStream = assetManager.open("config")) {
            Properties props = new Properties();
            props.load(inputStream);
            String Version1 = (String) props.get("versionCode");

        } catch (IOException e) {
            e.printStackTrace();
        }

        // MyApplication.currentUser must be non-null here, since its token is read for the query.
        AppUpdate.getNewVersion
                (this, "1", curVersionCode + "", strTest, MyApplication.currentUser.getToken());
    }

    private void checkUpdate2() {
        String mac_sha = Util.readFromSHA(this,
                "wifiMac", "000000000000");
        if (mac_sha.equals("000000000000")) {
            String wifiMac = Util.getWifiMac2(this);
            Log.i("TAG", "mac=" + wifiMac);
            Util.writeToSHA(
                    HomeActivity.this,
                    new String[]{"wifiMac"},
                    new String[]{wifiMac});

        }
        String strTest = "";

        curVersion = Util.getVersion(this);
        curVersionCode = Util.getVersionCode(this);
        // Without the permission no version query is sent, and nothing here retries it later.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            AppUpdate.getNewVersion
                    (this, "1", curVersionCode + "", strTest, MyApplication.currentUser.getToken());
        }

    }



    /**
     * map.getData() must be a fastjson JSONObject with a "token" string and a "user" object. The
     * parsed User gets the token and replaces MyApplication.currentUser, and then the tabs and
     * badge are rebuilt.
     */
    public void reloadLoginData(ReturnMap map) {
        JSONObject jsonObject = ((JSONObject) (map.getData()));
        String token = jsonObject.getString("token");
        System.out.println("guji token");
        JSONObject o = jsonObject.getJSONObject("user");
        User user = JsonUtilMVC.getSingleObjectFromJson(o, User.class);
        user.setToken(token);
        MyApplication.currentUser = user;
        MyApplication.currentUser.setToken(token);
        showMainUI();
        initNumData();
    }

    /**
     * Each call resets "lastWarnTime" to 0 in preferences, creates fresh fragments and a new
     * FragmentUtil, shows index 0 and highlights btHome.
     */
    public void showMainUI() {

        Util.writeToSHA(MyApplication.instance, "lastWarnTime", 0L);


        mainHomeFragment = new MainHomeFragment();
        mainShopFragment = new MainShopFragment();
        meFragment = new MeFragment();


        fragmentList.add(mainHomeFragment);
        fragmentList.add(mainShopFragment);
        // The index order (0 home, 1 shop, 2 me) must match the indices in onBtnClick and the
        // child order of the bottom bar used by setTabStates.
        fragmentUtil = new FragmentUtil(R.id.frame_main, new Fragment[]{mainHomeFragment, mainShopFragment, meFragment});
        fragmentUtil.showFragment(this, 0);
        setTabStates(btHome);
        panelBottom.setVisibility(View.VISIBLE);
    }


    private MainHomeFragment mainHomeFragment;

    private MainShopFragment mainShopFragment;

    private MeFragment meFragment;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫码结果
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                // A cancelled scan gives null contents, so it only shows a toast.
                if (scanResult.getContents() == null) {
                    Toast.makeText(this, "内容为空", Toast.LENGTH_LONG).show();
                } else {
                    String scannerResuly = scanResult.getContents();

                    // 88 开头为拼团订单
                    if (scannerResuly.startsWith("88")) {
                        getGroupOrderData(scannerResuly);
                    } else {
                        // Any code without the 88 prefix, e.g. "1234567", is looked up as a self
                        // order.
                        getData(scannerResuly);
                    }
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            // umeng分享相关
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * 拼团订单扫描结果
     * @param result
     */

    private void getGroupOrderData(String result) {

        // The scanned code is sent to group_activity/pickup as is.
        new MyOrderListTask(this, null, "group_activity/pickup");
        MyOrderListTask.loadData(result);
    }
    /*
     * 普通订单扫描结果
     */

    private void getData(String result) {
        new SelfOrderTask(HomeActivity.this, null, "self_order/getOrder");
        // Concatenating with "" turns a null token into the string "null". A null currentUser
        // still throws before that.
        SelfOrderTask.loadData(result, MyApplication.currentUser.getToken() +
                "");

    }

    private FragmentUtil fragmentUtil;


    /**
     * v must be a direct child of a LinearLayout. Each sibling's index picks its entry in
     * menuImages and menuSelImages, so the bar must hold at most three children in home, shop, me
     * order.
     */
    private void setTabStates(View v) {
        LinearLayout containerView = (LinearLayout) v.getParent();
        int cCount = containerView.getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = containerView.getChildAt(i);
            setMenuItemState(child, i, child == v ? true : false);
        }
    }

    private int[] menuImages = new int[]{R.drawable.index, R.drawable.stock, R.drawable.mine};
    private int[] menuSelImages = new int[]{R.drawable.index_on, R.drawable.stock_on, R.drawable.mine_on};

    /**
     * Each tab item is a LinearLayout whose child 0 is a FrameLayout wrapping the icon ImageView
     * and whose child 1 is the label. A selected tab gets the _on icon and the highlight colour;
     * the others get the plain icon and grey-toned text.
     */
    private void setMenuItemState(View v, int pos, boolean isSel) {
        LinearLayout ll = (LinearLayout) v;
        FrameLayout frameLayout = (FrameLayout) ll.getChildAt(0);
        ImageView iv = (ImageView) frameLayout.getChildAt(0);
        TextView tv = (TextView) ll.getChildAt(1);
        if (isSel) {
            iv.setImageResource(menuSelImages[pos]);
            tv.setTextColor(Color.parseColor("#1C7CF4"));
        } else {
            iv.setImageResource(menuImages[pos]);
            tv.setTextColor(Color.parseColor("#999999"));
        }
    }

    @OnClick({R.id.btHome, R.id.btShop, R.id.btMe})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.btHome:	//首页
                setTabStates(v);
                fragmentUtil.showFragment(this, 0);
                break;
            case R.id.btMe: //我
                setTabStates(v);
                fragmentUtil.showFragment(this, 2);
                break;
            case R.id.btShop://商品
                setTabStates(v);
                fragmentUtil.showFragment(this, 0, 1);
                break;


        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for back, so the default back handling never runs and exit() alone
        // decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 再点击退出系统
    public void exit() {
        // The first press at time T shows the hint and stores T. A second press at T+1500 ms is
        // within 2000 ms and quits, while one at T+2500 ms shows the hint again and restarts the
        // window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // The application's exit and onTerminate are called directly and this activity is
            // finished, then System.exit(0) ends the process.
            MyApplication.instance.exit();
            finish();
            // 退出程序
            MyApplication.instance.onTerminate();
            System.exit(0);
        }
    }

    public void reloadSelfOrderData(ReturnMap map) {

        // The whole map is parsed into a SelfOrder and passed to ScanResultActivity as the
        // "selfOrder" extra, which requires SelfOrder to be Parcelable or Serializable.
        SelfOrder selfOrder = JsonUtilMVC.getSingleObjectFromJson(map, SelfOrder.class);

        Intent intent = new Intent(HomeActivity.this, ScanResultActivity.class);
        intent.putExtra("selfOrder", selfOrder);

        startActivity(intent);

    }

    UpdateBuilder daemonTask;
    ToastCallback callback;


    /**
     * The UpdateParser ignores the fetched source and always returns the given update. check() on
     * builder1 therefore presents exactly that update with AllDialogShowStrategy and downloads it
     * through OkhttpDownloadWorker, reporting to callback.
     */
    public void reloadUpdateData(Update update) {

        UpdateBuilder builder = UpdateBuilder.create();

        builder.setDownloadCallback(callback);
        builder.setCheckCallback(callback);

        UpdateConfig config = UpdateConfig.createConfig()
                .setUrl("https://www.baidu.com")
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String source) throws Exception {
                        return update;
                    }
                });

        UpdateBuilder builder1 = UpdateBuilder.create(config);
        builder1.setUpdateStrategy(new AllDialogShowStrategy());
        builder1.setDownloadWorker(OkhttpDownloadWorker.class);
        builder1.setDownloadCallback(callback);
        builder1.setCheckCallback(callback);
        builder1.check();
    }

    /**
     * Shows a toast naming the granted permission for request codes 1 to 8; any other code is
     * ignored.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant =
            new PermissionUtils.PermissionGrant() {

                @Override
                public void onPermissionGranted(int requestCode) {
                    switch (requestCode) {
                        case 1:
                            Util.showToast(HomeActivity.this, "Result Permission Grant CODE_GET_ACCOUNTS");
                            break;
                        case 2:
                            Util.showToast(HomeActivity.this, "Result Permission Grant CODE_READ_PHONE_STATE");
                            break;
                        case 3:
                            Util.showToast(HomeActivity.this, "Result Permission Grant CODE_CALL_PHONE");
                            break;
                        case 4:
                            Util.showToast(HomeActivity.this, "Result Permission Grant CODE_CAMERA");
                            break;
                        case 5:
                            Util.showToast(HomeActivity.this, "Result Permission Grant CODE_ACCESS_FINE_LOCATION");
                            break;
                        case 6:
                            Util.showToast(HomeActivity.this, "Result Permission Grant CODE_ACCESS_COARSE_LOCATION");
                            break;
                        case 7:
                            Util.showToast(HomeActivity.this, "Result Permission Grant CODE_READ_EXTERNAL_STORAGE");
                            break;
                        case 8:
                            Util.showToast(HomeActivity.this, "Result Permission Grant CODE_WRITE_EXTERNAL_STORAGE");
                            break;
                    }
                }
            };

    /**
     * Shared instance that onRequestPermissionsResult uses to judge each permission result.
     */
    IRequestPermissionsResult requestPermissionsResult = RequestPermissionsResultSetApp.getInstance();

    public void initFragment(ReturnMap map) {


        // The map is not read; this only triggers a re-login with the stored credentials.
        toReLogin();


    }

    public void reloadGSData(ReturnMap map) {
        // A non-empty list opens ScanResultActivityGroupShop with the list as the "gs" extra. The
        // cast needs the parser to return an ArrayList of Parcelable items, or it throws
        // ClassCastException. A null or empty list shows a toast saying the pickup code is wrong
        // or already used.
        List<GroupShoppingScanResuly> list = JsonUtilMVC.getListFromJson(map, GroupShoppingScanResuly.class);

        if (list != null && list.size() > 0) {


            Intent intent = new Intent(HomeActivity.this, ScanResultActivityGroupShop.class);
            intent.putParcelableArrayListExtra("gs", (ArrayList<? extends Parcelable>) list);

            startActivity(intent);
            return;

        }else {
            Util.showToast(this, "自提码错误或已经核销!请重试!");
            return;
        }


    }

    /**
     * 设置通知的数量
     * @param size
     */


    public void setNum(int size) {
        // Counts above 99 show "99+", so 150 shows "99+" and 7 shows "7". Zero or a negative count
        // hides the badge.
        if (size > 0) {
            meTotalNum.setVisibility(View.VISIBLE);
            if (size > 99) {
                meTotalNum.setText("99+");
            } else {
                meTotalNum.setText("" + size);
            }
        } else {
            meTotalNum.setVisibility(View.GONE);
        }
    }

    public void reloadNuumData(ReturnMap returnMap) {

        // The badge total is the order count plus the group count, so "3" and "4" give 7, with no
        // 99+ cap as in setNum. A null or non-numeric count throws NumberFormatException; it is
        // caught and logged, and the badge stays unchanged.
        JiaoBiao jiaoBiao = JsonUtilMVC.getSingleObjectFromJson(returnMap, JiaoBiao.class);
        try {
            int size = Integer.parseInt(jiaoBiao.getOrder()) + Integer.parseInt(jiaoBiao.getGroup());
            if (size > 0) {
                meTotalNum.setVisibility(View.VISIBLE);

                    meTotalNum.setText(size + "");

            } else {
                meTotalNum.setVisibility(View.GONE);
            }

        }catch (Exception e)  {
            e.printStackTrace();
        }



    }

    /**
     * A non-static inner class, so it can call initNumData on this activity whenever the
     * registered broadcast arrives.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            initNumData();
        }
    }
}
