// Stand-in for UMeng's UMShareAPI (third-party sign-in). WeChat counts as installed; getting the
// user's information completes on the main thread with the identity in
// stubs/com/umeng/socialize/identity.properties (read from the working directory), each value
// replaceable by a system property (malls.wx.openid, malls.wx.unionid, malls.wx.name,
// malls.wx.gender, malls.wx.iconurl).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class UMShareAPI {
    private static final String IDENTITY_FILE = "stubs/com/umeng/socialize/identity.properties";
    private static final int ACTION_GET_INFO = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /** The stand-in answers at once, so no platform screen returns a result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isInstall(null, platform)) {
                    listener.onError(platform, ACTION_GET_INFO, new IllegalStateException(platform + " is not installed"));
                    return;
                }
                Properties file = new Properties();
                try (Reader in = new InputStreamReader(new FileInputStream(IDENTITY_FILE), "UTF-8")) {
                    file.load(in);
                } catch (IOException e) {
                    listener.onError(platform, ACTION_GET_INFO, e);
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("openid", System.getProperty("malls.wx.openid", file.getProperty("openid")));
                data.put("unionid", System.getProperty("malls.wx.unionid", file.getProperty("unionid")));
                data.put("screen_name", System.getProperty("malls.wx.name", file.getProperty("name")));
                data.put("gender", System.getProperty("malls.wx.gender", file.getProperty("gender")));
                data.put("profile_image_url", System.getProperty("malls.wx.iconurl", file.getProperty("iconurl")));
                listener.onComplete(platform, ACTION_GET_INFO, data);
            }
        });
    }
}
