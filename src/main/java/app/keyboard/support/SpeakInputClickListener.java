/*
 * Reads the activity's static input field aloud. The activity has two TTS engines, and
 * fromLanguage picks which one speaks: the first engine when it equals firstLanguageId, the second
 * for any other value. Each branch builds a Locale from the language id plus an optional
 * country-code string resource, checks that the engine supports it, and applies the stored speech
 * rate. It then either warns that the volume is off or speaks, flushing any queued speech. When
 * the language is unsupported it shows a toast and launches the TTS data-install intent.
 */
package app.keyboard.support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.TranslateActivity;

import java.util.Locale;

public class SpeakInputClickListener implements View.OnClickListener {

    public final TranslateActivity activity;

    public SpeakInputClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200L);
        this.activity.speakInputImage.startAnimation(scaleAnimation);
        // With empty input the click only plays the pulse animation.
        if (!"".equals(TranslateActivity.inputEditText.getText().toString())) {
            Locale locale;
            Intent intent = null;
            if (this.activity.fromLanguage.equals(this.activity.firstLanguageId)) {
                // An empty country-code resource gives a language-only Locale; otherwise language
                // and country are combined.
                if ("".equals(this.activity.getResources().getString(R.string.first_country_code))) {
                    locale = new Locale(this.activity.firstLanguageId);
                } else {
                    locale = new Locale(this.activity.firstLanguageId, this.activity.getResources().getString(R.string.first_country_code));
                }
                // Any result other than missing data or not supported counts as usable, e.g.
                // LANG_AVAILABLE or LANG_COUNTRY_AVAILABLE.
                if (this.activity.firstTextToSpeech.isLanguageAvailable(locale) != TextToSpeech.LANG_MISSING_DATA && this.activity.firstTextToSpeech.isLanguageAvailable(locale) != TextToSpeech.LANG_NOT_SUPPORTED) {
                    // Rate 1.0 is normal speed and is used when the preference was never stored.
                    float speechRate = this.activity.preferences.getFloat("preference_speech_rate", 1.0f);
                    this.activity.firstTextToSpeech.setLanguage(locale);
                    this.activity.firstTextToSpeech.setSpeechRate(speechRate);
                    // The silent check comes after setLanguage and setSpeechRate, so both are
                    // already applied even when nothing is spoken.
                    if (this.activity.isSilentMode()) {
                        Toast.makeText(this.activity, this.activity.getString(R.string.volume_is_off), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (Build.VERSION.SDK_INT >= 21) {
                        this.activity.firstTextToSpeech.speak(TranslateActivity.inputEditText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                        return;
                    } else {
                        this.activity.firstTextToSpeech.speak(TranslateActivity.inputEditText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                        return;
                    }
                } else {
                    // After the toast, control falls out of this branch to the shared
                    // startActivity call below with the install action set.
                    Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.language_not_supported), Toast.LENGTH_LONG).show();
                    try {
                        intent = new Intent();
                        try {
                            intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                        } catch (Exception e) {
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        this.activity.startActivity(null);
                    }
                }
            } else {
                // Same locale rule as the first branch, using the second language id and country
                // code.
                if ("".equals(this.activity.getResources().getString(R.string.second_country_code))) {
                    locale = new Locale(this.activity.secondLanguageId);
                } else {
                    locale = new Locale(this.activity.secondLanguageId, this.activity.getResources().getString(R.string.second_country_code));
                }
                if (this.activity.secondTextToSpeech.isLanguageAvailable(locale) != TextToSpeech.LANG_MISSING_DATA && this.activity.secondTextToSpeech.isLanguageAvailable(locale) != TextToSpeech.LANG_NOT_SUPPORTED) {
                    float speechRate2 = this.activity.preferences.getFloat("preference_speech_rate", 1.0f);
                    this.activity.secondTextToSpeech.setLanguage(locale);
                    this.activity.secondTextToSpeech.setSpeechRate(speechRate2);
                    if (this.activity.isSilentMode()) {
                        Toast.makeText(this.activity, this.activity.getString(R.string.volume_is_off), Toast.LENGTH_SHORT).show();
                    } else if (Build.VERSION.SDK_INT >= 21) {
                        this.activity.secondTextToSpeech.speak(TranslateActivity.inputEditText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                    } else {
                        this.activity.secondTextToSpeech.speak(TranslateActivity.inputEditText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                    // Every supported-language path in this branch ends here, whether it spoke or
                    // only warned about the volume.
                    return;
                } else {
                    Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.language_not_supported), Toast.LENGTH_LONG).show();
                    // Sets the same install action as the first branch before falling through to
                    // the shared startActivity call.
                    intent = new Intent();
                    intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                }
            }
            // Offer to install the missing voice data
            try {
                // Reached only from the two unsupported-language branches, because every speak and
                // silent path returns earlier.
                this.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed activity handles the action; the error is logged and the earlier
                // toast is the only feedback.
                e.printStackTrace();
            }
        }
    }
}
