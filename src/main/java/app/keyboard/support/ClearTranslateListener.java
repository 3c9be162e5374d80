/*
 * Resets the translate screen on click. It empties the activity's shared static input and result
 * fields, then makes the six action icons visible again.
 */
package app.keyboard.support;

import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.activity.TranslateActivity;

public class ClearTranslateListener implements View.OnClickListener {
    public final TranslateActivity activity;

    public ClearTranslateListener(TranslateActivity t){
        this.activity = t;
    }

    @Override
    public void onClick(View v) {
        // The edit fields are static members of the activity class, so the stored activity
        // reference is used only for the icons.
        TranslateActivity.inputEditText.setText("");
        TranslateActivity.resultEditText.setText("");

        activity.eraserImage.setVisibility(View.VISIBLE);
        activity.voiceImage.setVisibility(View.VISIBLE);
        activity.speakInputImage.setVisibility(View.VISIBLE);
        activity.copyImage.setVisibility(View.VISIBLE);
        activity.shareImage.setVisibility(View.VISIBLE);
        activity.speakResultImage.setVisibility(View.VISIBLE);
    }
}
