/*
 * Makes a click act like the system back action on the how-to-use screen by calling the activity's
 * onBackPressed.
 */
package app.keyboard.support;

import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.activity.HowToUseActivity;

public class HowToUseBackListener implements View.OnClickListener {

    public final HowToUseActivity activity;

    public HowToUseBackListener(HowToUseActivity a){
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
