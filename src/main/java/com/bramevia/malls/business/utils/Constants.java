package com.bramevia.malls.business.utils;

import com.baidu.location.BDLocation;

public class Constants {

    /**
     * Base of every request, ending in "/". The setting malls.backend.url points it at the backend.
     */
    public static String BASE_URL_MVC_GETDATA = System.getProperty("malls.backend.url", "http://127.0.0.1:8360/");

    /**
     * Where the boot receiver reads the network time (the Date header). The setting malls.time.url points it
     * at this machine.
     */
    public static String NET_TIME_URL = System.getProperty("malls.time.url", "http://127.0.0.1:8360/");

    /**
     * Secret appended to the request signature (Util.fillParams).
     */
    public static final String SIGN_KEY = "mall-business";

    /**
     * SharedPreferences file of the app.
     */
    public static final String SHA_KEY = "malls_business";

    public static final String TAG = "malls_business";

    /**
     * When true, login is switched off.
     */
    public static final boolean IS_DEBUG = false;

    public static final String BROADCAST_RECEIVE_TICK_SUCCESS = "com.bramevia.malls.business.RECEIVE_TICK_SUCCESS";
    public static final String BROADCAST_UPDATE_DATA = "com.bramevia.malls.business.UPDATE_DATA";
    public static final String BROADCAST_CLOSE_ACT = "com.bramevia.malls.business.CLOSE_ACT";
    public static final String BROADCAST_UPDATE_SUCCESS = "com.bramevia.malls.business.UPDATE_SUCCESS";
    public static final String BROADCAST_LOGIN_SUCCESS = "com.bramevia.malls.business.LOGIN_SUCCESS";
    public static final String BROADCAST_UPDATE_SHOP_INFO = "com.bramevia.malls.business.UPDATE_SHOP_INFO";
    public static final String BROADCAST_UPDATE_FEEDBACK = "com.bramevia.malls.business.UPDATE_FEEDBACK";
    public static final String PAY_SUCCESS = "com.bramevia.malls.business.PAY_SUCCESS";

    /**
     * Where the map screens centre first.
     */
    public static BDLocation currentLocation;
}
