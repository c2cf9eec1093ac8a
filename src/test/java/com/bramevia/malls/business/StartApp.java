package com.bramevia.malls.business;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start: `mvn -B -q test -Dtest=StartApp`. Starts the backend replacement on loopback, launches the
 * manifest's launcher activity under Robolectric and prints which screen shows with its visible texts, then agrees to
 * the privacy pop-up and shows the screen that follows. Screens are saved as PNG files under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + AppHost.startBackend().baseUrl());
        Activity launcher = AppHost.launch();
        View agree = show(launcher, "1-launcher");
        if (agree != null) {
            agree.performClick();
            AppHost.idle();
            show(AppHost.follow(launcher), "2-after-agreeing");
        }
    }

    /** Prints the screen and every window over it; returns the privacy pop-up's agree button if it shows. */
    private static View show(Activity activity, String name) {
        System.out.println("screen: " + activity.getClass().getSimpleName());
        View agree = null;
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        int n = 0;
        for (String root : windows.getViewRootNames()) {
            View view = windows.getRootView(root);
            if (view != activity.getWindow().getDecorView() && AppHost.owner(view.getContext()) != activity) {
                continue;
            }
            System.out.println("  window " + root + ": " + AppHost.texts(view));
            File png = AppHost.snapshot(view, name + "-" + n++);
            if (png != null) {
                System.out.println("  picture: " + png.getPath());
            }
            View button = view.findViewById(R.id.tvsmpqr);
            if (button != null && button.isShown()) {
                agree = button;
            }
        }
        return agree;
    }
}
