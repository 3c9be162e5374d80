/*
 * A Runnable that reports the current grant state of a list of permissions back to an activity.
 * When run, it asks PackageManager about each permission for the activity's own package. It
 * delivers the results through onRequestPermissionsResult, which requires the activity to
 * implement ActivityBootstrap.OnRequestPermissionsResultCallback; otherwise the cast throws
 * ClassCastException.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import app.settings.ActivityBootstrap;

public class PermissionResultCallback implements Runnable{

    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public PermissionResultCallback(String[] permissions, Activity activity, int requestCode){
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        // Each slot lines up with the permission at the same index and holds PERMISSION_GRANTED or
        // PERMISSION_DENIED. An empty array still triggers the callback, with no results.
        final int[] grantResults = new int[permissions.length];

        PackageManager packageManager = activity.getPackageManager();
        String packageName = activity.getPackageName();

        final int permissionCount = permissions.length;
        for (int i = 0; i < permissionCount; i++) {
            grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
        }

        ((ActivityBootstrap.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
