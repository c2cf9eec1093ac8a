/*
 * Robolectric tests for the QR code and poster sharing, the version offer and check, the settings
 * and service screens, and the three map pickers. They also cover the boot and download-complete
 * receivers, the group-buy push screen, and screens started directly with their extras. The
 * backend is restarted before each test. After each test, the seed property is cleared and the
 * default time zone is put back, because the update test and boot change them. fromMe reaches a
 * Me-tab tile, tap sends a down and up pair at a point, and picked checks that a picker finished
 * with RESULT_OK and returns its result.
 */
package com.bramevia.malls.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bramevia.malls.business.activity.AboutActivity;
import com.bramevia.malls.business.activity.BaiduMapSelActivity;
import com.bramevia.malls.business.activity.BaiduMapSelCheckActivityNew;
import com.bramevia.malls.business.activity.BarCodeActivity;
import com.bramevia.malls.business.activity.ConnectServiceActivity;
import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.activity.SettingActivity;
import com.bramevia.malls.business.activity.SplashActivity;
import com.bramevia.malls.business.activity.GroupShoppingActivityUPush;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import com.alibaba.fastjson.JSON;
import com.bramevia.malls.business.activity.BaiduMapSelCheckActivity;
import com.bramevia.malls.business.activity.CollapsingToolbarActivity;
import com.bramevia.malls.business.activity.CreateShareImg;
import com.bramevia.malls.business.activity.GroupOrderDetailYJTXActivity;
import com.bramevia.malls.business.activity.MainWebViewActivity;
import com.bramevia.malls.business.activity.MyBroadcastReceiver;
import com.bramevia.malls.business.activity.OrderDetailActivityIB;
import com.bramevia.malls.business.activity.SPShopListActivity;
import com.bramevia.malls.business.activity.ShopCarNoneActivity;
import com.bramevia.malls.business.entity.GroupShopDetail;
import com.bramevia.malls.business.entity.OrderListItem;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.TimeZone;

/** QR and share, update, settings, service, map pickers, boot and push, screens the host starts. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {
    /**
     * Taken when the test instance is built, before boot can change the default zone. restore puts
     * it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void backend() {
        AppHost.startBackend();
    }

    /**
     * Clears the seed file override and the time zone change, so that tests which fail midway do
     * not leak them into later tests.
     */
    @After
    public void restore() {
        System.clearProperty("malls.backend.seed");
        TimeZone.setDefault(zone);
    }

    /**
     * Goes home, switches to the Me tab, clicks the given tile and returns the activity that the
     * click started.
     */
    private static Activity fromMe(int tile) throws Exception {
        HomeActivity home = AppHost.toHome();
        home.findViewById(R.id.btMe).performClick();
        AppHost.idle();
        home.findViewById(tile).performClick();
        AppHost.idle();
        return AppHost.follow(home);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * A down at (x, y), then an up at the same point 50 ms later, followed by an idle so that
     * click handlers run.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle();
    }

    /**
     * The QR image is drawn more than 100 px wide. Sharing saves a poster PNG and shares it to
     * WEIXIN. The new share is read at index "before", so shares recorded by earlier tests are
     * skipped.
     */
    @Test
    public void myQrCodeIsDrawnAndThePosterSavedAndShared() throws Exception {
        BarCodeActivity qr = (BarCodeActivity) fromMe(R.id.cl_wdewm);
        AppHost.waitFor(() -> qr.ivbarcode.getDrawable() != null);
        assertTrue(((BitmapDrawable) qr.ivbarcode.getDrawable()).getBitmap().getWidth() > 100);
        int before = ShareAction.SHARED.size();
        qr.tv_fenxiang.performClick();
        AppHost.waitFor(() -> "分享成功".equals(toast()));
        ShareAction shared = ShareAction.SHARED.get(before);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        File png = (File) ((UMImage) shared.getMedia()).getSource();
        assertTrue(png.getPath().contains("/SampleShopBusiness/images/") && png.length() > 0);
    }

    /**
     * The backend seed is copied with version_id 1 raised to 2 and version 1.0.0 raised to 1.1.0.
     * The replacements need the exact spacing and trailing comma shown; if the seed is formatted
     * differently, nothing changes and the wait for a dialog times out.
     */
    @Test
    public void homeOffersANewerVersionThroughTheUpdateDialog() throws Exception {
        String seed = new String(Files.readAllBytes(new File("stubs/backend/seed.json").toPath()), StandardCharsets.UTF_8)
                .replace("\"version_id\": 1,", "\"version_id\": 2,").replace("\"version\": \"1.0.0\"", "\"version\": \"1.1.0\"");
        File newer = new File("target/seed-newer-version.json");
        Files.write(newer.toPath(), seed.getBytes(StandardCharsets.UTF_8));
        System.setProperty("malls.backend.seed", newer.getPath()); // the backend offers version 2 (1.1.0)
        AppHost.startBackend();
        AppHost.toHome();
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1.0", shadowOf(offer).getTitle().toString());
        assertTrue(shadowOf(offer).getMessage().toString().contains("优化拼团核销体验"));
    }

    /**
     * The installed version shows as "V1.0". Checking for updates against the normal seed only
     * raises the "newest" toast, and no alert dialog opens.
     */
    @Test
    public void settingsCheckSaysTheVersionIsTheNewest() throws Exception {
        SettingActivity settings = (SettingActivity) fromMe(R.id.cl_yysz);
        assertEquals("V1.0", settings.tvcurrentversion.getText().toString());
        settings.findViewById(R.id.llcheckupdate).performClick();
        AppHost.waitFor(() -> "该版本已经是最新版本！".equals(toast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * The saved login under "muser" is present before clearing. Confirming the dialog's positive
     * button clears the cache and that key, and the About screen then shows the same version.
     */
    @Test
    public void settingsClearTheCacheAfterConfirmingAndShowAbout() throws Exception {
        SettingActivity settings = (SettingActivity) fromMe(R.id.cl_yysz);
        assertTrue(Util.readFromSHA(settings, "muser", "").length() > 0);
        settings.findViewById(R.id.llclearcashe).performClick();
        AppHost.idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认清除缓存？", shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("缓存清除完成！", toast());
        assertEquals("", Util.readFromSHA(settings, "muser", "")); // the saved login goes too
        settings.findViewById(R.id.llaboutus).performClick();
        AppHost.idle();
        AboutActivity about = (AboutActivity) AppHost.follow(settings);
        assertEquals("版本号：V1.0", ((TextView) about.findViewById(R.id.tvversion)).getText().toString());
    }

    /**
     * The service list holds three lines. The first shows its name, and its number and hours on
     * two lines.
     */
    @Test
    public void customerServiceListsTheContactLines() throws Exception {
        ConnectServiceActivity service = (ConnectServiceActivity) fromMe(R.id.cl_lxkf);
        AppHost.waitFor(() -> service.lvconnect.getAdapter() != null);
        assertEquals(3, service.lvconnect.getAdapter().getCount());
        View first = service.lvconnect.getAdapter().getView(0, null, service.lvconnect);
        assertEquals("客服热线", ((TextView) first.findViewById(R.id.tvmc)).getText().toString());
        assertEquals("400-800-1234\n工作时间 09:00-21:00", ((TextView) first.findViewById(R.id.tvjg)).getText().toString());
    }

    /**
     * Fails unless the picker has finished with RESULT_OK, then returns the Intent it set.
     */
    private static Intent picked(Activity picker) {
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void storeLocationIsPickedOnTheMapBySearchAndByMyLocation() throws Exception {
        // One idle lets the location fix arrive before the picker starts.
        AppHost.idle(); // the location fix
        BaiduMapSelActivity map = AppHost.start(BaiduMapSelActivity.class, new Intent()); // as ShopLocationActivity opens it
        map.findViewById(R.id.tvlocation).performClick();
        AppHost.idle();
        // Tapping the map centre reverse-geocodes that point and toasts its place name.
        tap(map.mapView, map.mapView.getWidth() / 2f, map.mapView.getHeight() / 2f);
        AppHost.waitFor(() -> toast() != null && toast().endsWith("新浦公园"));
        // Setting the text alone starts the search; no button is clicked. "找到结果" reports the
        // results.
        map.etMLCityPoi.setText("公园");
        AppHost.waitFor(() -> "找到结果".equals(toast()));
        ListView found = map.lvSearchPoi;
        assertEquals(3, found.getAdapter().getCount());
        // Picking the second of three results hides the list. Committing returns that place's
        // name, its province-city-district line and its latitude.
        found.performItemClick(found.getAdapter().getView(1, null, found), 1, 1);
        AppHost.idle();
        assertEquals(View.GONE, found.getVisibility());
        map.findViewById(R.id.tvcommit).performClick();
        Intent result = picked(map);
        assertEquals("龙河公园", result.getStringExtra("result"));
        assertEquals("江苏省 连云港市 海州区", result.getStringExtra("location"));
        assertEquals(34.5889, result.getDoubleExtra("lat", 0), 1e-6);
    }

    /**
     * The screen is destroyed before its search answers. The late answer must not show a toast or
     * crash the app.
     */
    @Test
    public void leavingTheStoreMapBeforeTheSearchAnswersKeepsTheAppRunning() {
        AppHost.idle(); // the location fix
        org.robolectric.android.controller.ActivityController<BaiduMapSelActivity> screen =
                org.robolectric.Robolectric.buildActivity(BaiduMapSelActivity.class, new Intent()).setup();
        screen.get().etMLCityPoi.setText("公园");
        screen.pause().stop().destroy(); // back, before the search answers
        AppHost.idle(); // the answer arrives
        assertNull(toast());
    }

    /**
     * The nearby list fills around the map centre with more than one place. Searching "医院" narrows
     * it to 2 entries, and committing returns a name containing that word with a latitude above
     * 34.
     */
    @Test
    public void pickupPointIsPickedNearTheMapCentreOrBySearch() throws Exception {
        AppHost.idle();
        BaiduMapSelCheckActivityNew map = AppHost.start(BaiduMapSelCheckActivityNew.class,
                new Intent().putExtra("city", "连云港市")); // as GroupShopCheckAddActivity opens it
        ListView near = map.findViewById(R.id.lv_usercenter_edit_selete_job_address_news);
        AppHost.waitFor(() -> near.getAdapter() != null && near.getAdapter().getCount() > 1);
        ((TextView) map.findViewById(R.id.et_usercenter_edit_selete_job_address_search_input)).setText("医院");
        map.findViewById(R.id.iv_usercenter_edit_selete_job_address_search_icon).performClick();
        AppHost.waitFor(() -> near.getAdapter().getCount() == 2);
        map.findViewById(R.id.tvcommit).performClick();
        Intent result = picked(map);
        assertTrue(result.getStringExtra("result").contains("医院"));
        assertTrue(result.getDoubleExtra("lat", 0) > 34);
    }

    /**
     * With no place within 2 km, the nearby list gets no adapter at all. Committing returns "当前位置"
     * at the device's own latitude of 34.65.
     */
    @Test
    public void pickupPointWithNoPlaceNearbyIsTheCurrentLocation() throws Exception {
        System.setProperty("malls.location.lat", "34.6500"); // between the town's two districts, no place within 2 km
        System.setProperty("malls.location.lng", "119.2800");
        try {
            BaiduMapSelCheckActivityNew map = AppHost.start(BaiduMapSelCheckActivityNew.class,
                    new Intent().putExtra("city", "连云港市"));
            ListView near = map.findViewById(R.id.lv_usercenter_edit_selete_job_address_news);
            assertNull(near.getAdapter());
            map.findViewById(R.id.tvcommit).performClick();
            Intent result = picked(map);
            assertEquals("当前位置", result.getStringExtra("result"));
            assertEquals(34.65, result.getDoubleExtra("lat", 0), 1e-6);
        } finally {
            System.clearProperty("malls.location.lat");
            System.clearProperty("malls.location.lng");
        }
    }

    /**
     * Sets the default zone so that the local hour equals localHour. The offset is localHour minus
     * the current UTC hour; for example, 20 with UTC at 13 gives "GMT+7", and 12 with UTC at 20
     * gives "GMT-8", since %+d always writes a sign. It then sends BOOT_COMPLETED to the
     * application.
     */
    private static void boot(int localHour) {
        int utc = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        int offset = localHour - utc;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
        Constants.NET_TIME_URL = Constants.BASE_URL_MVC_GETDATA; // the Date header of this machine's backend
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    }

    /**
     * At 20:00 local time, nothing has started 1.5 s after boot. At 12:00, the login screen starts
     * from the application context, so it carries FLAG_ACTIVITY_NEW_TASK.
     */
    @Test
    public void afterBootTheLoginOpensOnlyWithinItsHours() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boot(20);
        Thread.sleep(1500);
        AppHost.idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        boot(12);
        AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * A two-byte file stands for the downloaded APK at the path the receiver expects. The first
     * broadcast arrives while the request is still running and starts nothing. Once the status is
     * set to STATUS_SUCCESSFUL and ACTION_DOWNLOAD_COMPLETE names the same id, the installer opens
     * the file through the app's content provider with new-task and read-grant flags.
     */
    @Test
    public void finishedUpdateDownloadOpensTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);
        long id = downloads.enqueue(new DownloadManager.Request(Uri.parse(Constants.BASE_URL_MVC_GETDATA + "download/app-release.apk")));
        File apk = new File(Environment.getExternalStorageDirectory(), "ifreshbusiness.apk");
        Files.write(apk.toPath(), new byte[]{'P', 'K'});
        app.sendBroadcast(new Intent("com.bramevia.ifreshpos.APKDownloadService").putExtra("requestId", id).putExtra("version", "1.1.0"));
        AppHost.idle();
        assertNull(shadowOf(app).getNextStartedActivity()); // still running
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppHost.idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.bramevia.malls.business.provider/external/ifreshbusiness.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * The push body is the JSON answer of a group-buy detail. The screen shows success_number
     * followed by unit and "成团", shows the market price after "¥", and starts SplashActivity.
     */
    @Test
    public void groupBuyPushShowsTheActivityAndStartsTheApp() {
        String body = "{\"code\":200,\"msg\":\"\",\"data\":{\"goods_name\":\"阳光玫瑰青提2斤装\",\"spu\":\"2斤/盒\",\"unit\":\"盒\","
                + "\"success_number\":\"10\",\"price\":\"39.90\",\"market_price\":\"59.90\"}}";
        GroupShoppingActivityUPush push = AppHost.start(GroupShoppingActivityUPush.class, new Intent().putExtra("body", body));
        assertEquals("阳光玫瑰青提2斤装", ((TextView) push.findViewById(R.id.tvgsnamer)).getText().toString());
        assertEquals("10盒成团", ((TextView) push.findViewById(R.id.tvctslr)).getText().toString());
        assertEquals("¥59.90", ((TextView) push.findViewById(R.id.tvptjr)).getText().toString());
        assertEquals(SplashActivity.class.getName(), shadowOf(push).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Without a "url" extra, the web screen loads MainWebViewActivity.LOAD_URL; with one, it loads
     * that URL.
     */
    @Test
    public void hostStartsTheWebViewAndTheSampleScreens() {
        MainWebViewActivity web = AppHost.start(MainWebViewActivity.class, new Intent());
        assertEquals(MainWebViewActivity.LOAD_URL, shadowOf(web.webView).getLastLoadedUrl());
        String page = Constants.BASE_URL_MVC_GETDATA + "img/head1.png";
        web = AppHost.start(MainWebViewActivity.class, new Intent().putExtra("url", page));
        assertEquals(page, shadowOf(web.webView).getLastLoadedUrl());
        CollapsingToolbarActivity sample = AppHost.start(CollapsingToolbarActivity.class, new Intent());
        assertEquals(sample.getString(R.string.drawer_item_collapsing_toolbar_drawer),
                ((com.google.android.material.appbar.CollapsingToolbarLayout) sample.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
        assertTrue(AppHost.start(SPShopListActivity.class, new Intent()).findViewById(R.id.empty_lstv) != null);
        assertTrue(AppHost.start(ShopCarNoneActivity.class, new Intent()).findViewById(R.id.lltitle).isShown());
    }

    /**
     * The order item travels as an extra. pay_status "1" reads "已支付", and count_goods_num 2 gives
     * "共2件商品". The home flow runs before the group order screen starts, and that screen's receiver
     * fields then fill from the backend's answer for id 3001.
     */
    @Test
    public void hostStartsTheOrderDetailScreensWithTheirExtras() throws Exception {
        OrderListItem item = JSON.parseObject("{\"order_sn\":\"IB202405010001\",\"total_amount\":\"13.00\",\"count_goods_num\":\"2\","
                + "\"pay_status\":\"1\",\"pay_time_str\":\"2024-05-01 10:00\",\"order_goods\":[{\"goods_name\":\"伊利安慕希酸奶205g\","
                + "\"goods_price\":\"6.50\",\"goods_num\":\"2\",\"final_price\":\"13.00\",\"goods\":{\"original_img\":\""
                + Constants.BASE_URL_MVC_GETDATA + "img/g1005.png\"}}]}", OrderListItem.class);
        OrderDetailActivityIB ib = AppHost.start(OrderDetailActivityIB.class, new Intent().putExtra("orderListItem", item));
        assertEquals("已支付", ((TextView) ib.findViewById(R.id.tvzt)).getText().toString());
        assertEquals("IB202405010001", ((TextView) ib.findViewById(R.id.tvddbh)).getText().toString());
        assertEquals("共2件商品", ((TextView) ib.findViewById(R.id.tvshoptotal)).getText().toString());
        AppHost.toHome();
        GroupOrderDetailYJTXActivity group = AppHost.start(GroupOrderDetailYJTXActivity.class, new Intent().putExtra("id", "3001"));
        TextView receiver = group.findViewById(R.id.tvreceiver);
        AppHost.waitFor(() -> "王建国".contentEquals(receiver.getText()));
        assertEquals("13800000000", ((TextView) group.findViewById(R.id.tvreceiverphone)).getText().toString());
    }

    /**
     * The poster screen writes and shows the poster, then shares a PNG whose name starts with the
     * goods name. The older map picker commits with the name of the location held in
     * MyApplication.mLocationBean.
     */
    @Test
    public void hostStartsTheGroupPosterAndTheOldMapPicker() {
        GroupShopDetail detail = JSON.parseObject("{\"id\":\"201\",\"goods_name\":\"阳光玫瑰青提2斤装\",\"spu\":\"2斤\",\"unit\":\"盒\","
                + "\"success_number\":\"10\",\"price\":\"39.90\",\"market_price\":\"59.90\"}", GroupShopDetail.class);
        CreateShareImg poster = AppHost.start(CreateShareImg.class, new Intent().putExtra("groupShopDetail", detail));
        View save = poster.findViewById(R.id.scale_image_save);
        AppHost.waitFor(() -> save.getVisibility() == View.GONE); // the poster is written and shown
        int before = ShareAction.SHARED.size();
        poster.findViewById(R.id.llshare).performClick();
        AppHost.waitFor(() -> "分享成功".equals(toast()));
        File png = (File) ((UMImage) ShareAction.SHARED.get(before).getMedia()).getSource();
        assertTrue(png.getName().startsWith("阳光玫瑰青提2斤装") && png.length() > 0);
        AppHost.idle();
        BaiduMapSelCheckActivity old = AppHost.start(BaiduMapSelCheckActivity.class, new Intent().putExtra("city", "连云港市"));
        old.findViewById(R.id.tvcommit).performClick();
        assertEquals(MyApplication.mLocationBean.getLocName(), picked(old).getStringExtra("result"));
    }
}
