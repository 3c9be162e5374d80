/*
 * Reacts to edits of the translator's result text. After every change it asks the activity to show
 * its result actions, then saves the full current text under one preference key.
 */
package app.keyboard.support;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import com.veltatia.punjabivoicetypingkeyboard.activity.TranslateActivity;

public class ResultTextWatcher implements TextWatcher {

    public final TranslateActivity activity;

    public ResultTextWatcher(TranslateActivity t){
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
        activity.showResultActions();

        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putString("preference_translate_text_key", s.toString());
        // apply() writes in the background, so saving on each edit does not block the UI thread,
        // and the latest text replaces the earlier value.
        editor.apply();
    }
}
