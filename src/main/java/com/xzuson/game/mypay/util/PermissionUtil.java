/*
 * Checks and requests runtime permissions for an activity. getDenyPermissions filters the given
 * names down to the ungranted ones, verifyPermissions is true when none are left, and
 * requestPermissions hands them to the system.
 */
package com.xzuson.game.mypay.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.Arrays;

public class PermissionUtil {

    public static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static boolean verifyPermissions(Activity activity, String[] permissions) {
        return getDenyPermissions(activity, permissions).length == 0;
    }

    public static String[] getDenyPermissions(Activity activity, String[] permissions) {
        // Keeps the input order and any duplicates; an empty input gives an empty array, so
        // verifyPermissions returns true.
        return Arrays.stream(permissions).filter(permission -> activity.checkSelfPermission(
                permission) != PackageManager.PERMISSION_GRANTED).toArray(String[]::new);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
