/*
 * Watches the translate input text and saves the full text after each edit to the activity's
 * preferences under preference_original_text_key. It also keeps the eraser and speak icons
 * visible. Only afterTextChanged does any work.
 */
package app.keyboard.support;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.activity.TranslateActivity;

public class TextChangeSaver implements TextWatcher {

    public final TranslateActivity activity;


    public TextChangeSaver(TranslateActivity t){
        this.activity = t;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if("".equals(s.toString())){
            activity.eraserImage.setVisibility(View.VISIBLE);
            activity.speakInputImage.setVisibility(View.VISIBLE);
        }else {
            activity.eraserImage.setVisibility(View.VISIBLE);
            activity.speakInputImage.setVisibility(View.VISIBLE);
        }

        // The whole current text replaces the stored value, so a cleared field stores an empty
        // string. apply writes asynchronously, so saving on every keystroke does not wait on disk.
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putString("preference_original_text_key", s.toString());
        editor.apply();
    }
}
