/*
 * Redirects a click to the activity's enable layout through performClick, so both controls run the
 * same click handler.
 */
package app.keyboard.support;

import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.activity.TakePermission;

public class PermissionButtonListener implements View.OnClickListener {
    public final TakePermission activity;

    public PermissionButtonListener(TakePermission t){
        this.activity = t;
    }
    @Override
    public void onClick(View v) {
        activity.enableLayout.performClick();
    }
}
