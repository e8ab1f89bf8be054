/*
 * Forwards to the Activity; androidx also serves pre-23 platforms.
 */
package androidx.core.app;

import android.app.Activity;

// Stand-in for androidx.core's ActivityCompat: the platform calls (API 23+).
public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
