// Replacement for the 7moor demo module's com.m7.imkfsdk.utils.PermissionUtils (vendor code no registry serves):
// checks runtime permissions, asks for the missing ones and hands the outcome to a listener.
package com.m7.imkfsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    private static int mRequestCode = -1;
    private static OnPermissionListener mOnPermissionListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);
    }

    /**
     * Asks the activity for the permissions that are not granted yet; when all are granted already the
     * listener hears so at once. The answer comes through onRequestPermissionsResult.
     */
    public static void requestPermissions(Context context, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        if (!(context instanceof Activity)) {
            throw new RuntimeException("Context must be an Activity");
        }
        mOnPermissionListener = listener;
        List<String> deniedPermissions = getDeniedPermissions(context, permissions);
        if (deniedPermissions.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRequestCode = requestCode;
            ((Activity) context).requestPermissions(deniedPermissions.toArray(new String[0]), requestCode);
        } else if (mOnPermissionListener != null) {
            mOnPermissionListener.onPermissionGranted();
        }
    }

    /** Hands the answer of the permission request to the listener given in requestPermissions. */
    public static void onRequestPermissionsResult(Context context, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        if (mRequestCode != -1 && requestCode == mRequestCode) {
            if (mOnPermissionListener != null) {
                List<String> denied = new ArrayList<>();
                for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        denied.add(permissions[i]);
                    }
                }
                if (denied.size() > 0) {
                    mOnPermissionListener.onPermissionDenied(denied.toArray(new String[0]));
                } else {
                    mOnPermissionListener.onPermissionGranted();
                }
            }
            mRequestCode = -1;
        }
    }

    /** True when any of the permissions is not granted (so it has to be asked for). */
    public static boolean hasAlwaysDeniedPermission(Context context, String... deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!checkPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static List<String> getDeniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
