/*
 * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for a permission, checked against
 * this process's own pid and uid.
 */
package app.keyboard.support;

import android.content.Context;
import android.os.Process;

public class PermissionHelper {

    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
