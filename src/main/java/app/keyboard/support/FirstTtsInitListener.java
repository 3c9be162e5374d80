/*
 * Sets the language of the activity's first text-to-speech engine once that engine reports it has
 * started. The locale is built from the activity's first language id plus an optional country code
 * read from string resources.
 */
package app.keyboard.support;

import android.speech.tts.TextToSpeech;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.TranslateActivity;

import java.util.Locale;

public class FirstTtsInitListener implements TextToSpeech.OnInitListener {

    public final TranslateActivity activity;

    public FirstTtsInitListener(TranslateActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onInit(int status) {
        // Any status other than ERROR counts as success here.
        if (status != TextToSpeech.ERROR) {
            Locale localeTTS;

            // An empty country code yields a language-only locale; otherwise language and country
            // are combined.
            if ("".equals(activity.getResources().getString(R.string.first_country_code))) {
                localeTTS = new Locale(activity.firstLanguageId);
            } else {
                localeTTS = new Locale(activity.firstLanguageId, activity.getResources().getString(R.string.first_country_code));
            }
            activity.firstTextToSpeech.setLanguage(localeTTS);
        }
    }
}
