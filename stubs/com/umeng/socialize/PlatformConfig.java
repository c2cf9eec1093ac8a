// Stand-in for UMeng's PlatformConfig. The stand-in reaches no platform, so it needs no app keys.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
