package com.bramevia.malls.business.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the app's runtime permissions in one request. The answer comes to the activity's
 * onRequestPermissionsResult.
 */
public class PermissionUtils {

    /**
     * Request code of a single permission = its position here + 1 (1 GET_ACCOUNTS ... 8
     * WRITE_EXTERNAL_STORAGE).
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final int CODE_MULTI_PERMISSION = 100;

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /**
     * Requests the permissions not granted yet. With all of them granted, grant hears
     * CODE_MULTI_PERMISSION.
     */
    public static void requestMultiPermissions(Activity activity, PermissionGrant grant) {
        List<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            grant.onPermissionGranted(CODE_MULTI_PERMISSION);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), CODE_MULTI_PERMISSION);
        }
    }
}
