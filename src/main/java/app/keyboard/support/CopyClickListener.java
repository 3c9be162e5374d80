/*
 * Copies the translation result to the clipboard when its icon is tapped. The icon first gets a
 * short scale pulse. If the static resultEditText holds text, the listener sets the
 * preference_active flag, puts the text on the clipboard under the label TRANSLATE_RESULT, and
 * shows a "copied" message. Otherwise it shows "No Text Found".
 */
package app.keyboard.support;

import android.content.ClipData;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.TranslateActivity;

public class CopyClickListener implements View.OnClickListener {

    public final TranslateActivity activity;

    public CopyClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Scales from 100% to 110% around the icon's centre over 200 ms; no fill-after is set, so
        // the icon snaps back when the animation ends.
        ScaleAnimation animation = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        activity.copyImage.startAnimation(animation);

        if (!"".equals(TranslateActivity.resultEditText.getText().toString())) {
            // The flag is written before the clipboard call, so it is set even if the copy itself
            // fails.
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putBoolean("preference_active", true);
            editor.apply();
            activity.clipboard.setPrimaryClip(ClipData.newPlainText("TRANSLATE_RESULT", TranslateActivity.resultEditText.getText().toString()));
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.copied), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "No Text Found", Toast.LENGTH_SHORT).show();
        }
    }
}
