// Stand-in for UMeng's UMShareConfig. The stand-in always signs in before it hands out the user's
// information, so there is nothing to configure.
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
