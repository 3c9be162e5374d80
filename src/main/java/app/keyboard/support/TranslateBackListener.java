/*
 * Routes a click on the translate screen's back control to the activity's onBackPressed, matching
 * the system back action.
 */
package app.keyboard.support;

import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.activity.TranslateActivity;

public class TranslateBackListener implements View.OnClickListener {

    public final TranslateActivity activity;
    public TranslateBackListener(TranslateActivity s){
        this.activity = s;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
