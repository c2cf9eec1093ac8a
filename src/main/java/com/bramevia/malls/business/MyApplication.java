/*
 * Starts app-wide services when the process starts and keeps static state that screens read and
 * write directly: the logged-in user, store lists, a shop id, an image list and the latest
 * location fix. onCreate sets instance, initializes Fresco, registers lifecycle callbacks that
 * keep the activities list in step with created and destroyed activities, and starts a Baidu
 * LocationClient whose listener replaces mLocationBean on each fix. exit() walks that list to
 * finish each open activity.
 */
package com.bramevia.malls.business;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bramevia.malls.business.entity.LocationBean;
import com.bramevia.malls.business.entity.StoreMainEntity;
import com.bramevia.malls.business.entity.User;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the session (user, token, stores) for the whole app and the last known location that the
 * map pickers start from.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate, so it is null until the process has created the application object.
     */
    public static MyApplication instance;

    public static User currentUser;
    /**
     * Sent as device_token at login. No push service registers here, so it stays empty.
     */
    public static String deviceToken = "";
    public static List<StoreMainEntity> storeMainEntities = new ArrayList<>();
    public static List<StoreMainEntity> storeMainEntitiesreal = new ArrayList<>();
    public static String shopId;
    /**
     * Null until the first location callback arrives; each later fix replaces it with a new object
     * rather than updating the old one.
     */
    public static LocationBean mLocationBean;
    public static List<String> images = new ArrayList<>();

    public static final String pluginWeixinAppid = "wx_app_id";
    public static final String pluginWeixinSecret = "wx_app_secret";
    public static final String pluginQQAppid = "qq_app_id";
    public static final String pluginQQSecret = "qq_app_secret";

    /**
     * Activities between their onActivityCreated and onActivityDestroyed callbacks, in creation
     * order; read only by exit().
     */
    private final List<Activity> activities = new ArrayList<>();

    private final ActivityLifecycleCallbacks activityCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // SimpleDraweeView (banner images, goods rows) needs Fresco set up before it is inflated.
        Fresco.initialize(this);
        registerActivityLifecycleCallbacks(activityCallbacks);

        LocationClient locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix is skipped, so mLocationBean keeps the previous fix, or stays null if
                // none came yet.
                if (location == null) {
                    return;
                }
                LocationBean locationBean = new LocationBean();
                locationBean.setProvince(location.getProvince());
                locationBean.setCity(location.getCity());
                locationBean.setDistrict(location.getDistrict());
                locationBean.setStreet(location.getStreet());
                // locName is filled from the street as well, not from a separate place-name field.
                locationBean.setLocName(location.getStreet());
                locationBean.setLatitude(location.getLatitude());
                locationBean.setLongitude(location.getLongitude());
                mLocationBean = locationBean;
            }
        });
        // The map pickers search places in the city of this fix, so it must carry the address.
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        // The option is set before start() so the very first request already asks for address
        // fields.
        locationClient.start();
    }

    /**
     * Closes every activity still open, before the process ends.
     */
    public void exit() {
        // Loops over a copy so the activities list can change during the loop, for example through
        // onActivityDestroyed, without a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared at once; destroy callbacks that arrive afterwards then find nothing to remove.
        activities.clear();
    }
}
