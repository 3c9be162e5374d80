/*
 * Speaks the translation result aloud when its button is tapped. After a short scale pulse on the
 * icon, it reads the text from TranslateActivity's static resultEditText. It then picks the first
 * or second TextToSpeech engine by whether toLanguage equals firstLanguageId, and builds a Locale
 * from that language id plus an optional country-code resource. If the engine reports the locale
 * usable, it applies the stored speech rate and speaks, unless the device is in silent mode.
 * Otherwise it shows a not-supported message and tries to open the system screen for installing
 * voice data.
 */
package app.keyboard.support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.TranslateActivity;

import java.util.Locale;

public class SpeakResultClickListener implements View.OnClickListener {

    public final TranslateActivity activity;

    public SpeakResultClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Stays null until a branch that offers voice data builds it.
        Intent intentTTS = null;
        Locale localeTTS;

        // Scales the icon from 100% to 110% around its centre over 200 ms; with no fill-after set,
        // it returns to normal size when done.
        ScaleAnimation animation = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        activity.speakResultImage.startAnimation(animation);

        // An empty result does nothing beyond the pulse: no speech and no message.
        if (!"".equals(TranslateActivity.resultEditText.getText().toString())) {

            if (activity.toLanguage.equals(activity.firstLanguageId)) {

                // An empty country code gives a language-only Locale; otherwise both parts are
                // used, so the engine can choose a regional voice.
                if ("".equals(activity.getResources().getString(R.string.first_country_code))) {
                    localeTTS = new Locale(activity.firstLanguageId);
                } else {
                    localeTTS = new Locale(activity.firstLanguageId, activity.getResources().getString(R.string.first_country_code));
                }

                // Any result other than LANG_MISSING_DATA or LANG_NOT_SUPPORTED, meaning the
                // language, country or variant is available, lets speech go ahead; those two
                // results send control to the install path.
                if (activity.firstTextToSpeech.isLanguageAvailable(localeTTS) != TextToSpeech.LANG_MISSING_DATA && activity.firstTextToSpeech.isLanguageAvailable(localeTTS) != TextToSpeech.LANG_NOT_SUPPORTED) {

                    // The rate is read on each tap from preference_speech_rate, defaulting to
                    // 1.0f, the engine's normal speed, so a changed setting takes effect at once.
                    float speechRate = activity.preferences.getFloat("preference_speech_rate", 1.0f);

                    // Language and rate are applied before speaking because both govern the next
                    // utterance.
                    activity.firstTextToSpeech.setLanguage(localeTTS);
                    activity.firstTextToSpeech.setSpeechRate(speechRate);

                    if (activity.isSilentMode()) {
                        Toast.makeText(activity, activity.getString(R.string.volume_is_off), Toast.LENGTH_SHORT).show();
                    } else {
                        // API 21 added the four-argument speak that takes a Bundle and an
                        // utterance id; older devices use the three-argument form. QUEUE_FLUSH
                        // drops anything still being spoken.
                        if (android.os.Build.VERSION.SDK_INT >= 21) {
                            activity.firstTextToSpeech.speak(TranslateActivity.resultEditText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                        } else {
                            activity.firstTextToSpeech.speak(TranslateActivity.resultEditText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                        }

                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.language_not_supported), Toast.LENGTH_LONG).show();
                    try {
                        intentTTS = new Intent();
                        intentTTS.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                            activity.startActivity(intentTTS);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            activity.startActivity(intentTTS);
                        }
                    }
                    try {
                        // If no app handles the install action, ActivityNotFoundException is
                        // caught and only logged, so the tap ends after the message.
                        activity.startActivity(intentTTS);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }

            } else {

                // Uses the same Locale rule as the first branch, with the second language id and
                // the second country code.
                if ("".equals(activity.getResources().getString(R.string.second_country_code))) {
                    localeTTS = new Locale(activity.secondLanguageId);
                } else {
                    localeTTS = new Locale(activity.secondLanguageId, activity.getResources().getString(R.string.second_country_code));
                }

                if (activity.secondTextToSpeech.isLanguageAvailable(localeTTS) != TextToSpeech.LANG_MISSING_DATA && activity.secondTextToSpeech.isLanguageAvailable(localeTTS) != TextToSpeech.LANG_NOT_SUPPORTED) {

                    // Reads the same shared speech-rate preference as the first engine, so both
                    // engines speak at one rate.
                    float speechRate = activity.preferences.getFloat("preference_speech_rate", 1.0f);

                    activity.secondTextToSpeech.setLanguage(localeTTS);
                    activity.secondTextToSpeech.setSpeechRate(speechRate);
                    if (activity.isSilentMode()) {
                        Toast.makeText(activity, activity.getString(R.string.volume_is_off), Toast.LENGTH_SHORT).show();
                    } else {
                        if (android.os.Build.VERSION.SDK_INT >= 21) {
                            activity.secondTextToSpeech.speak(TranslateActivity.resultEditText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                        } else {
                            activity.secondTextToSpeech.speak(TranslateActivity.resultEditText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.language_not_supported), Toast.LENGTH_LONG).show();
                    // This branch builds the install intent directly and launches it under the
                    // same ActivityNotFoundException guard.
                    intentTTS = new Intent();
                    intentTTS.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                    try {
                        activity.startActivity(intentTTS);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
