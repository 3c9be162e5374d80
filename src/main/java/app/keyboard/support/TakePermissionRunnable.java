/*
 * Opens the system input method picker through the activity when run, so showing it can be posted
 * as a task.
 */
package app.keyboard.support;

import com.veltatia.punjabivoicetypingkeyboard.activity.TakePermission;

public class TakePermissionRunnable implements Runnable {
    public final TakePermission activity;

    public TakePermissionRunnable(TakePermission t){
        this.activity = t;
    }

    @Override
    public void run() {
        activity.showInputMethodPicker();
    }
}
