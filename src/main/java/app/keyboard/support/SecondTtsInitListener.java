/*
 * Sets the language of the activity's second text-to-speech engine once it has started. It mirrors
 * the first-engine listener but reads the second language id and the second country code resource.
 */
package app.keyboard.support;

import android.speech.tts.TextToSpeech;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.TranslateActivity;

import java.util.Locale;

public class SecondTtsInitListener implements TextToSpeech.OnInitListener {

    public final TranslateActivity activity;

    public SecondTtsInitListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.ERROR) {
            Locale localeTTS;
            // With an empty country code resource the locale carries only the language, for
            // example a bare language code with no region.
            if ("".equals(activity.getResources().getString(R.string.second_country_code))) {
                localeTTS = new Locale(activity.secondLanguageId);
            } else {
                localeTTS = new Locale(activity.secondLanguageId, activity.getResources().getString(R.string.second_country_code));
            }
            activity.secondTextToSpeech.setLanguage(localeTTS);
        }
    }
}
