package com.bramevia.malls.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.core.content.FileProvider;

import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.utils.Constants;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import com.lzy.okgo.OkGo;
import okhttp3.Dispatcher;
import butterknife.internal.DebouncingOnClickListener;

/** Runs the app under Robolectric, its host here, against a fresh backend replacement on loopback. */
public final class AppHost {
    private static BackendServer server;
    private static Application providersOf;

    private AppHost() {
    }

    /**
     * Starts a fresh backend (the seed data, no earlier changes) and points the app at it. Also lets ButterKnife take
     * clicks again (its click guard waits for a main-looper message that Robolectric drops at the end of a test) and
     * empties FileProvider's cache, which keeps the folders of an earlier test's app.
     */
    public static BackendServer startBackend() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        dropLastTestsAnswers();
        MyApplication.currentUser = null; // a new process would start without one, nor a store cache
        MyApplication.storeMainEntities = new ArrayList<>();
        MyApplication.storeMainEntitiesreal = new ArrayList<>();
        if (server != null) {
            server.stop();
        }
        server = BackendServer.start(0);
        Constants.BASE_URL_MVC_GETDATA = server.baseUrl();
        return server;
    }

    /**
     * Ends the requests an earlier test left under way and runs off what they posted to the main looper: they belong
     * to that test's screens, which are gone, so what they throw is dropped.
     */
    private static void dropLastTestsAnswers() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        calls.cancelAll();
        long end = System.currentTimeMillis() + 5000;
        while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        for (int i = 0; i < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            try {
                idle();
            } catch (RuntimeException stale) {
                // an answer for a screen of the earlier test
            }
        }
    }

    /** Launches the activity that the manifest names as the launcher. */
    public static Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        return start(launcher, main);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        createProviders();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Creates the manifest's content providers once per application, as Android does at start and Robolectric doesn't. */
    private static void createProviders() {
        Application app = RuntimeEnvironment.getApplication();
        if (providersOf == app) {
            return;
        }
        providersOf = app;
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that {@code from} asked for last, as Android would. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) { // the system's, such as the permission request
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (a backend answer has arrived), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown view with this id in the newest window that has one (an activity's or a pop-up's), or null. */
    public static View windowView(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] roots = windows.getViewRootNames();
        for (int i = roots.length - 1; i >= 0; i--) {
            View view = windows.getRootView(roots[i]).findViewById(id);
            Context owner = owner(view == null ? null : view.getContext());
            if (view != null && view.isShown() && !(owner instanceof Activity && ((Activity) owner).isFinishing())) {
                return view;
            }
        }
        return null;
    }

    /** From the launcher: agrees to the privacy pop-up and returns the login screen that follows. */
    public static Activity toLogin() throws ClassNotFoundException {
        Activity splash = launch();
        windowView(R.id.tvsmpqr).performClick();
        idle();
        return follow(splash);
    }

    /** The activity (or other base context) behind a view's context. */
    public static Context owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** From the launcher: logs the seed's merchant in and returns the home screen once its dashboard has loaded. */
    public static HomeActivity toHome() throws ClassNotFoundException {
        LoginActivity login = (LoginActivity) toLogin();
        login.edtUcode.setText("13800000000");
        login.edtPassword.setText("123456");
        login.btLogin.performClick();
        waitFor(login::isFinishing);
        HomeActivity home = (HomeActivity) follow(login);
        TextView earnings = home.findViewById(R.id.tv_ljsy);
        waitFor(() -> !"¥0".contentEquals(earnings.getText())); // index/index has answered
        settle();
        versionChecked();
        return home;
    }

    /**
     * Lets the app run until no request is under way and the main looper is idle. The task classes keep their
     * receiver in static fields, so a person's next tap comes after the screen's requests have answered.
     */
    public static void settle() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Lets the home screen's version check, which answers from a thread of its own, show its result (the newest
     * version's toast or the update dialog), so that it comes before the next step's toasts.
     */
    public static void versionChecked() {
        waitFor(() -> ShadowToast.showedToast("该版本已经是最新版本！") || ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    /** Taps a view of the activity and lets the main looper run, so ButterKnife takes the next tap too. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps a view of the activity and returns the activity that it started. */
    public static Activity open(Activity from, int id) throws ClassNotFoundException {
        click(from, id);
        return follow(from);
    }

    /** Answers the latest alert dialog with its positive button. */
    public static void confirmAlert() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts a person sees in a view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the view tree to target/screens/NAME.png; returns null where Robolectric cannot draw. */
    public static File snapshot(View root, String name) {
        try {
            int w = root.getWidth() > 0 ? root.getWidth() : 480;
            int h = root.getHeight() > 0 ? root.getHeight() : 800;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (Throwable e) {
            return null;
        }
    }
}
