/*
 * Reads aloud the text in the overlay's input field, edt_service_input, using the service's shared
 * TextToSpeech. The locale is built from service.fromLanguage. If the engine reports missing data
 * or no support for that locale, a toast is shown. Otherwise the text is spoken only when
 * service.ttsReady is set, at the rate stored under preference_speech_rate.
 */
package app.keyboard.support;

import android.content.SharedPreferences;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;

import java.util.Locale;

public class ServiceSpeakInputClickListener implements View.OnClickListener{
    public final CBTranslatorWatcherService service;

    public ServiceSpeakInputClickListener(CBTranslatorWatcherService s){
        this.service = s;
    }

    @Override
    public void onClick(View v) {

        // fromLanguage is passed as the language code of the Locale.
        Locale locale = new Locale(service.fromLanguage);

        if ((service.tts.isLanguageAvailable(locale) == TextToSpeech.LANG_MISSING_DATA)
                || (service.tts.isLanguageAvailable(locale) == TextToSpeech.LANG_NOT_SUPPORTED)) {
            Toast.makeText(service.getApplicationContext(),
                    service.getResources().getString(R.string.language_not_supported),
                    Toast.LENGTH_LONG).show();
        } else {
            // When the engine is not ready yet, the click does nothing and gives no feedback.
            if (service.ttsReady) {
                SharedPreferences prefs = service.prefs;
                // The default rate of 1.0 is the engine's normal speed.
                float speechRate = prefs.getFloat("preference_speech_rate", 1.0f);
                service.tts.setLanguage(locale);
                service.tts.setSpeechRate(speechRate);

                // API 21 and later use the speak overload that takes a Bundle and an utterance id.
                // Older releases use the HashMap overload. QUEUE_FLUSH drops anything already
                // queued or playing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    service.tts.speak(
                            ((EditText) CBTranslatorWatcherService
                            .overlayView
                            .findViewById(R.id.edt_service_input))
                            .getText()
                            .toString(),
                            TextToSpeech.QUEUE_FLUSH,
                            null,
                            null);
                } else {
                    service.tts.speak(
                            ((EditText) CBTranslatorWatcherService
                            .overlayView
                            .findViewById(R.id.edt_service_input))
                            .getText()
                            .toString(),
                            TextToSpeech.QUEUE_FLUSH,
                            null);
                }
            }
        }

    }
}
