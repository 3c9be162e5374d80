/*
 * Empties two text fields when its view is clicked: the input and result fields passed in at
 * construction.
 */
package app.keyboard.support;

import android.view.View;
import android.widget.EditText;

import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;

public class ClearTextListener implements View.OnClickListener{

    public final EditText inputText;
    public final EditText resultText;

    public ClearTextListener(CBTranslatorWatcherService s, EditText inputText, EditText resultText){
        this.inputText =  inputText;
        this.resultText = resultText;
    }

    @Override
    public void onClick(View v) {
        // Both fields are cleared on every click, whatever they held before.
        inputText.setText("");
        resultText.setText("");
    }
}
