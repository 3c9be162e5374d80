/*
 * Handles the enable-keyboard click in one of two ways. When the stored take-permission value is
 * Enable, it opens input method settings, records the choice and starts TransparentActivity on
 * top. Otherwise it only shows the input method picker.
 */
package app.keyboard.support;

import android.content.Intent;
import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.activity.TakePermission;
import com.veltatia.punjabivoicetypingkeyboard.activity.TransparentActivity;

public class PermissionClickListener implements View.OnClickListener{

    public final TakePermission activity;

    public PermissionClickListener(TakePermission t){
        this.activity = t;
    }
    @Override
    public void onClick(View v) {
        if (activity.prefs.getTakePermission().equals("Enable")) {
            // showPopup is cleared before leaving for the settings screen.
            activity.showPopup = false;
            activity.openInputMethodSettings();
            AppPrefs.setPermissionChoose("Enable");

            Intent intent2 = new Intent(activity, TransparentActivity.class);
            activity.startActivity(intent2);
        } else {
            activity.showInputMethodPicker();
        }
    }
}
