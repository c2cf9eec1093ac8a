/*
 * Callback for handling the results of a runtime permission request on an activity.
 */
package com.bramevia.malls.business.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * 申请权限后的回调
 */
public interface IRequestPermissionsResult {
    boolean doRequestPermissionsResult(Activity activity, @NonNull String[] permissions, @NonNull int[] grantResults);
}
