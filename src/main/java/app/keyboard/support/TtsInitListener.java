/*
 * Receives the text-to-speech init result for the overlay and shows or hides both speak icons to
 * match. On success it flags the service as ready and sets the engine to the locale given at
 * construction. On error both icons are hidden, so no speech controls are offered.
 */
package app.keyboard.support;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener{

    public final CBTranslatorWatcherService service;
    public final Locale locale;

    public TtsInitListener(CBTranslatorWatcherService s, Locale l){
        this.service = s;
        this.locale = l;
    }

    @Override
    public void onInit(int status) {
        // Any status other than ERROR counts as success.
        if (status != TextToSpeech.ERROR) {
            service.ttsReady = true;
            // setLanguage is called on service.tts, so that engine must already be assigned when
            // this callback runs.
            service.tts.setLanguage(locale);
            CBTranslatorWatcherService
                    .overlayView
                    .findViewById(R.id.img_service_speak)
                    .setVisibility(View.VISIBLE);

            CBTranslatorWatcherService
                    .overlayView
                    .findViewById(R.id.img_service_speak_input)
                    .setVisibility(View.VISIBLE);
        } else {
            CBTranslatorWatcherService
                    .overlayView
                    .findViewById(R.id.img_service_speak)
                    .setVisibility(View.GONE);

            CBTranslatorWatcherService
                    .overlayView
                    .findViewById(R.id.img_service_speak_input)
                    .setVisibility(View.GONE);
        }
    }
}
