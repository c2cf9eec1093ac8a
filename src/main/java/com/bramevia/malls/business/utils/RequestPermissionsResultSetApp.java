/*
 * A shared, stateless checker that turns the grant results of one permission request into a single
 * yes or no.
 */
package com.bramevia.malls.business.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Tells whether every permission of a request was granted.
 */
public class RequestPermissionsResultSetApp implements IRequestPermissionsResult {

    private static final RequestPermissionsResultSetApp INSTANCE = new RequestPermissionsResultSetApp();

    public static RequestPermissionsResultSetApp getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean doRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        // An empty array, which Android delivers when a request is interrupted, counts as not
        // granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
