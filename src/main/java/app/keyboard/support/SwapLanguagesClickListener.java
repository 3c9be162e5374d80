/*
 * Forwards each click to swapLanguages on the TranslateActivity given at construction; the clicked
 * view is ignored.
 */
package app.keyboard.support;

import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.activity.TranslateActivity;

public class SwapLanguagesClickListener implements View.OnClickListener {

    public final TranslateActivity activity;

    public SwapLanguagesClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.swapLanguages();
    }
}
