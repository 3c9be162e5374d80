/*
 * On click, closes the activity's permission dialog and then clicks its settings button
 * programmatically.
 */
package app.keyboard.support;

import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.activity.TakePermission;

public class DialogDismissListener implements View.OnClickListener{
    public final TakePermission activity;
    public DialogDismissListener(TakePermission t){
        this.activity = t;
    }

    @Override
    public void onClick(View v) {
        activity.permissionDialog.dismiss();
        // The dialog is dismissed first, so it is gone before the settings action runs.
        activity.settingsButton.performClick();
    }
}
