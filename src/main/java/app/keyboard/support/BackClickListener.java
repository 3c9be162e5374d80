/*
 * Click handler that sends any tap on its view to the held activity's back-press handling, as if
 * the device back key were pressed.
 */
package app.keyboard.support;

import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.activity.ThemeListActivity;

public class BackClickListener implements View.OnClickListener {

    public final ThemeListActivity activity;

    public BackClickListener(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
