/*
 * Speaks the text of the overlay's result field when the speak button is clicked, using the
 * service's shared engine, target language and saved speech rate. The language is checked first:
 * if its data is missing or it is unsupported, a long toast is shown instead. If the language is
 * usable but the engine is not ready, the click does nothing.
 */
package app.keyboard.support;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;

import java.util.Locale;

public class ServiceSpeakClickListener implements View.OnClickListener {

    public final CBTranslatorWatcherService service;

    public ServiceSpeakClickListener(CBTranslatorWatcherService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {

        // The locale is built from the target language code alone, with no country part.
        Locale localeTTS = new Locale(service.toLanguage);

        if (service.tts.isLanguageAvailable(localeTTS) != TextToSpeech.LANG_MISSING_DATA && service.tts.isLanguageAvailable(localeTTS) != TextToSpeech.LANG_NOT_SUPPORTED) {

            if (service.ttsReady) {

                // A rate of 1.0 is used when no speech rate has been saved.
                float speechRate = service.prefs.getFloat("preference_speech_rate", 1.0f);

                service.tts.setLanguage(localeTTS);
                service.tts.setSpeechRate(speechRate);
                // API 21 and later take a four-argument speak call; older versions use the
                // three-argument form.
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    // QUEUE_FLUSH drops anything still being spoken, so repeated clicks restart
                    // speech.
                    service.tts.speak(((EditText) CBTranslatorWatcherService.overlayView.findViewById(R.id.edt_service_result)).getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    service.tts.speak(((EditText) CBTranslatorWatcherService.overlayView.findViewById(R.id.edt_service_result)).getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        } else {
            Toast.makeText(service.getApplicationContext(), service.getResources().getString(R.string.language_not_supported), Toast.LENGTH_LONG).show();
        }
    }
}
