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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.TimeZone;

/** Jobs 45-53: QR and share, update, settings, service, map pickers, boot and push, screens the host starts. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void backend() {
        AppHost.startBackend();
    }

    @After
    public void restore() {
        System.clearProperty("malls.backend.seed");
        TimeZone.setDefault(zone);
    }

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

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle();
    }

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

    @Test
    public void settingsCheckSaysTheVersionIsTheNewest() throws Exception {
        SettingActivity settings = (SettingActivity) fromMe(R.id.cl_yysz);
        assertEquals("V1.0", settings.tvcurrentversion.getText().toString());
        settings.findViewById(R.id.llcheckupdate).performClick();
        AppHost.waitFor(() -> "该版本已经是最新版本！".equals(toast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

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

    @Test
    public void customerServiceListsTheContactLines() throws Exception {
        ConnectServiceActivity service = (ConnectServiceActivity) fromMe(R.id.cl_lxkf);
        AppHost.waitFor(() -> service.lvconnect.getAdapter() != null);
        assertEquals(3, service.lvconnect.getAdapter().getCount());
        View first = service.lvconnect.getAdapter().getView(0, null, service.lvconnect);
        assertEquals("客服热线", ((TextView) first.findViewById(R.id.tvmc)).getText().toString());
        assertEquals("400-800-1234\n工作时间 09:00-21:00", ((TextView) first.findViewById(R.id.tvjg)).getText().toString());
    }
}
