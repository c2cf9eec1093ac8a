/*
 * Rescales an activity's display metrics so that layouts sized in dp fit a fixed design width or
 * height. setDensity must run first, with the Application. It caches the application's
 * DisplayMetrics, the status bar height and the original density and font scale in static fields.
 * setDefault and setOrientation read that cache and overwrite density, scaledDensity and
 * densityDpi on the given activity's resources. A configuration callback keeps the cached font
 * scale current after the font size changes.
 */
package com.bramevia.malls.business.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 作用：兼容像素密度
 */

public class Density {
    /**
     * 当前设备的屏幕像素密度
     */
    private static float appDensity;

    /**
     * 字体缩放比例
     */
    private static float appScaledDensity;

    /**
     * Only HEIGHT is ever compared; any other orientation string, WIDTH included, picks the width
     * branch.
     */
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    /**
     * Cached by setDensity and read by both setAppOrientation overloads, which throw
     * NullPointerException if setDensity has not run yet.
     */
    private static DisplayMetrics appDisplayMetrics;
    private static int barHeight;
    private static float mWidth;

    public static void setDensity(@NonNull final Application application) {
        //获取application的DisplayMetrics
        appDisplayMetrics = application.getResources().getDisplayMetrics();
        // Re-read on every call, while the density values below are captured only on the first
        // call.
        barHeight = getStatusBarHeight(application);
        // appDensity stays 0 until it is first set, so the callback is registered only once even
        // if setDensity runs again.
        if (appDensity == 0) {
            //初始化的时候赋值
            appDensity = appDisplayMetrics.density;
            appScaledDensity = appDisplayMetrics.scaledDensity;

            //添加字体变化的监听
            application.registerComponentCallbacks(new ComponentCallbacks() {

                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    //字体改变后,将appScaledDensity重新赋值
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Re-reads from the application's resources, so the font-scale ratio used
                        // in setAppOrientation follows the system setting.
                        appScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
    }

    /**
     * 通过系统资源获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform has no such dimen, which leaves the height at
        // 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 根据资源ID获取响应的尺寸值
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Always takes the width branch with a caller-given design width; e.g. 1080 px wide / 375
     * gives density 2.88.
     */
    public static void setDefault(Activity activity, float widthOrheight) {
        setAppOrientation(activity, WIDTH, widthOrheight);
    }

    public static void setOrientation(Activity activity, String orientation) {
        setAppOrientation(activity, orientation);
    }

    /**
     * Fixed design of 750 wide or 667 tall; e.g. 1080 px wide gives 1.44, and 1920 px tall minus a
     * 72 px bar gives 1848 / 667 ≈ 2.77.
     */
    private static void setAppOrientation(@Nullable Activity activity, String orientation) {
        float targetDensity = 0;

        if (orientation.equals(HEIGHT)) {
            //用实际的像素高度（减去状态栏高度）除以667
            targetDensity = (float) (appDisplayMetrics.heightPixels - barHeight) / 667;
        } else {
            //用实际的像素宽度除以750
            targetDensity = (float) appDisplayMetrics.widthPixels / 750;
        }

        //计算出代码里更改后的字体大小
        float targetScaledDensity = targetDensity * (appScaledDensity / appDensity);
        //根据上面得出的density转换成像素密度
        int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

        /**
         * 最后在这里将修改过后的值赋给系统参数
         * 只修改Activity的density值
         */
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        //px = density * dp;
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        //像素密度
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    /**
     * Same steps as the two-argument overload, except that the width branch divides by
     * widthOrheight instead of 750; the height branch still uses 667.
     */
    private static void setAppOrientation(@Nullable Activity activity, String orientation, float widthOrheight) {
        float targetDensity = 0;

        if (orientation.equals(HEIGHT)) {
            //用实际的像素高度（减去状态栏高度）除以667
            targetDensity = (float) (appDisplayMetrics.heightPixels - barHeight) / 667;
        } else {
            //用实际的像素宽度除以widthOrheight
            targetDensity = (float) appDisplayMetrics.widthPixels / widthOrheight;
        }

        //计算出代码里更改后的字体大小
        float targetScaledDensity = targetDensity * (appScaledDensity / appDensity);
        //根据上面得出的density转换成像素密度
        int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

        /**
         * 最后在这里将修改过后的值赋给系统参数
         * 只修改Activity的density值
         */
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        //px = density * dp;
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        //像素密度
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
