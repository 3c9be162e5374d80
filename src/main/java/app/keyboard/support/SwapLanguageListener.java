/*
 * Reverses the translation direction when clicked. It spins the swap icon and animates both
 * language labels, then exchanges the service's fromLanguage and toLanguage. It finds the matching
 * display names by looking each code up in the parallel code and name arrays, and stores the new
 * pair in the service's preferences. If a translation result is showing, that text becomes the new
 * input and is translated again in the new direction, but only while a network is connected or
 * connecting.
 */
package app.keyboard.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;

import java.util.Arrays;

public class SwapLanguageListener implements View.OnClickListener {

    public final CBTranslatorWatcherService service;
    public final ImageView rotateIconView;
    public final TextView fromLanguageView;
    public final TextView toLanguageView;
    /**
     * Parallel to languageNames: the name at index i is the label for the code at index i.
     */
    public final String[] languageCodes;
    public final String[] languageNames;
    public final EditText resultText;
    public final EditText inputText;

    public SwapLanguageListener(CBTranslatorWatcherService service, ImageView rotateIconView, TextView fromLanguageView, TextView toLanguageView, String[] languageCodes, String[] languageNames, EditText resultText, EditText inputText) {
        this.service = service;
        this.rotateIconView = rotateIconView;
        this.fromLanguageView = fromLanguageView;
        this.toLanguageView = toLanguageView;
        this.languageCodes = languageCodes;
        this.languageNames = languageNames;
        this.resultText = resultText;
        this.inputText = inputText;
    }

    @Override
    public void onClick(View view) {
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(700L);
        this.rotateIconView.startAnimation(rotateAnimation);
        Animation slideInLeft = AnimationUtils.loadAnimation(this.service.getApplicationContext(), R.anim.anim_slide_in_left);
        Animation slideOutLeft = AnimationUtils.loadAnimation(this.service.getApplicationContext(), R.anim.anim_slide_out_left);
        Animation slideInRight = AnimationUtils.loadAnimation(this.service.getApplicationContext(), R.anim.anim_slide_in_right);
        Animation slideOutRight = AnimationUtils.loadAnimation(this.service.getApplicationContext(), R.anim.anim_slide_out_right);
        this.fromLanguageView.startAnimation(slideOutLeft);
        this.fromLanguageView.startAnimation(slideInLeft);
        this.toLanguageView.startAnimation(slideOutRight);
        this.toLanguageView.startAnimation(slideInRight);
        // Three-step swap through a temporary, changing the service's shared fields that
        // TranslateTask is given below.
        String tempStr = this.service.toLanguage;
        this.service.toLanguage = this.service.fromLanguage;
        this.service.fromLanguage = tempStr;
        // indexOf returns -1 for a code not in the array, and then the label keeps its old text;
        // e.g. codes {"en","pa"}, names {"English","Punjabi"}: a fromLanguage of "pa" gives index
        // 1 and shows "Punjabi".
        int fromLanguageIndex = Arrays.asList(this.languageCodes).indexOf(this.service.fromLanguage);
        int toLanguageIndex = Arrays.asList(this.languageCodes).indexOf(this.service.toLanguage);
        // The upper-bound test also covers a names array shorter than the codes array.
        if (fromLanguageIndex >= 0 && fromLanguageIndex < this.languageNames.length) {
            this.fromLanguageView.setText(this.languageNames[fromLanguageIndex]);
        }
        if (toLanguageIndex >= 0 && toLanguageIndex < this.languageNames.length) {
            this.toLanguageView.setText(this.languageNames[toLanguageIndex]);
        }
        SharedPreferences.Editor editor = this.service.prefs.edit();
        editor.putString("FROM_LANGUAGE", this.service.fromLanguage);
        editor.putString("TO_LANGUAGE", this.service.toLanguage);
        // apply() writes the pair in the background under FROM_LANGUAGE and TO_LANGUAGE, so later
        // reads see the swapped direction.
        editor.apply();
        // With no result view or an empty result, the swap ends here without translating.
        if (this.resultText != null && !"".equals(this.resultText.getText().toString())) {
            // The previous output becomes the new input, so it is translated back in the swapped
            // direction.
            this.inputText.setText(this.resultText.getText());
            // getActiveNetworkInfo returns null when no network is active, which the null check
            // treats as offline.
            NetworkInfo activeNetwork = ((ConnectivityManager) this.service.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                if (!"".equals(this.inputText.getText().toString())) {
                    // Arguments go in the order text, source language and target language, all
                    // read after the swap.
                    new CBTranslatorWatcherService.TranslateTask().execute(this.inputText.getText().toString(), this.service.fromLanguage, this.service.toLanguage);
                    return;
                } else {
                    Toast.makeText(this.service.getApplicationContext(), this.service.getResources().getString(R.string.prompt_input_empty), Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // Reached only when there is no connected or connecting network.
            Toast.makeText(this.service.getApplicationContext(), this.service.getResources().getString(R.string.internet_not_connected), Toast.LENGTH_LONG).show();
        }
    }
}
