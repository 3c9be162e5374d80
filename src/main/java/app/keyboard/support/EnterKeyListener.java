/*
 * Hides the soft keyboard of the translate screen when the Enter key is pressed. It asks the
 * activity for the input method service and uses the window token of the activity's shared input
 * field.
 */
package app.keyboard.support;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.veltatia.punjabivoicetypingkeyboard.activity.TranslateActivity;

public class EnterKeyListener implements View.OnKeyListener {

    public final TranslateActivity activity;

    public EnterKeyListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key code is checked, not the action, so this runs for both the press and the
        // release of Enter.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(TranslateActivity.inputEditText.getApplicationWindowToken(),0);
        }
        // Returning false leaves the event unconsumed, so the view still handles Enter normally.
        return false;
    }
}
