/*
 * Runs the soft keyboard as an Android input method. It builds a letter layout and a phone layout
 * in onInitializeInterface and inflates a panel around a LatinKeyboardView. On each new input
 * field it picks one of the two layouts from the field's input class. Key events come back through
 * the OnKeyboardActionListener methods: onKey commits characters, deletes, toggles shift or runs
 * the editor action, and onPress sets key preview, click sound and vibration from the stored
 * preferences. The fields are filled in the order the service calls onCreate,
 * onInitializeInterface, onCreateInputView and onStartInput, and later steps read what earlier
 * ones stored.
 */
package com.veltatia.punjabivoicetypingkeyboard;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;

import app.keyboard.layout.TranslatorKeyboard;
import app.keyboard.support.Globals;
import app.settings.ActivityBootstrap;

import com.android.keyboard.LatinKeyboardView;
import com.veltatia.punjabivoicetypingkeyboard.activity.SettingActivity;

// The input method, after the Android SoftKeyboard sample that LatinKeyboardView comes from.
public class SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    public LinearLayout keyboardPanel;
    public LatinKeyboardView inputView;
    public TranslatorKeyboard qwertyKeyboard;
    public TranslatorKeyboard curKeyboard;
    public ActivityBootstrap preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = new ActivityBootstrap(this);
    }

    @Override
    public void onInitializeInterface() {
        qwertyKeyboard = new TranslatorKeyboard(this, R.xml.qwerty, R.integer.keyboard_normal);
        // The phone layout is kept in Globals, where onPress compares it by identity with the
        // shown keyboard to turn previews off.
        Globals.phoneKeyboard = new TranslatorKeyboard(this, R.xml.phone);
    }

    @Override
    public View onCreateInputView() {
        keyboardPanel = (LinearLayout) getLayoutInflater().inflate(R.layout.keyboard_view, null);
        inputView = (LatinKeyboardView) keyboardPanel.findViewById(R.id.keyboard);
        inputView.setOnKeyboardActionListener(this);
        inputView.setKeyboard(qwertyKeyboard);
        return keyboardPanel;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // Only the class bits of inputType decide the layout: a number or phone field gets the
        // phone layout, and every other class, text included, gets the letter layout.
        switch (attribute.inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_PHONE:
                curKeyboard = Globals.phoneKeyboard;
                break;
            default:
                curKeyboard = qwertyKeyboard;
        }
        // Sets the enter key's icon from the field's imeOptions before onStartInputView hands
        // curKeyboard to the view.
        curKeyboard.setKeyIconForAction(attribute.imeOptions);
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        inputView.setKeyboard(curKeyboard);
        // With the custom theme the panel is drawn from the image file CustomThemeActivity saved;
        // otherwise the stored background string goes to Color.parseColor, so it must be a form
        // that method accepts, such as #RRGGBB.
        if (preferences.getThemeType().equals("custom_theme")) {
            keyboardPanel.setBackground(new BitmapDrawable(getResources(),
                    BitmapFactory.decodeFile(preferences.getBackgroundImagePath())));
        } else {
            keyboardPanel.setBackgroundColor(Color.parseColor(preferences.getKeyboardBackground()));
        }
        updateShiftKeyState(attribute);
    }

    public void updateShiftKeyState(EditorInfo attr) {
        // Auto-capitalisation applies only to the letter layout; on the phone layout the shift
        // state is left as it is.
        if (inputView.getKeyboard() == qwertyKeyboard) {
            int caps = 0;
            if (preferences.isAutoCapitalizeEnabled() && attr.inputType != InputType.TYPE_NULL) {
                // getCursorCapsMode returns non-zero when the text before the cursor calls for a
                // capital, for example at a sentence start, and that turns shift on.
                caps = getCurrentInputConnection().getCursorCapsMode(attr.inputType);
            }
            inputView.setShifted(caps != 0);
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        // Delete removes one character before the cursor and then rechecks capitals, so deleting
        // back to a sentence start turns shift on again.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            ic.deleteSurroundingText(1, 0);
            updateShiftKeyState(getCurrentInputEditorInfo());
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            inputView.setShifted(!inputView.isShifted());
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            requestHideSelf(0);
            inputView.closing();
        } else if (primaryCode == -100) {
            startActivity(new Intent(this, SettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (primaryCode == 10) {
            // Keeping IME_FLAG_NO_ENTER_ACTION in the mask pushes the value above the GO..DONE
            // range whenever that flag is set, so such a field gets a plain newline;
            // IME_ACTION_SEARCH (3) on its own runs the search action.
            int action = getCurrentInputEditorInfo().imeOptions
                    & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            if (action >= EditorInfo.IME_ACTION_GO && action <= EditorInfo.IME_ACTION_DONE) {
                ic.performEditorAction(action);
            } else {
                ic.commitText("\n", 1);
            }
        } else {
            if (inputView.isShifted()) {
                // Shift lasts for one character on the letter layout, because the
                // updateShiftKeyState call after the commit resets it from the cursor's caps mode.
                primaryCode = Character.toUpperCase(primaryCode);
            }
            // The code is cast to a single char, so each key code must fit in one UTF-16 unit.
            ic.commitText(String.valueOf((char) primaryCode), 1);
            updateShiftKeyState(getCurrentInputEditorInfo());
        }
    }

    @Override
    public void onText(CharSequence text) {
        getCurrentInputConnection().commitText(text, 1);
    }

    @Override
    public void onPress(int primaryCode) {
        // Every key whose first code matches sets the preview; modifier keys and all keys on the
        // phone layout show no preview popup.
        for (Keyboard.Key k : inputView.getKeyboard().getKeys()) {
            if (k.codes[0] == primaryCode) {
                if (k.modifier || Globals.phoneKeyboard == inputView.getKeyboard()) {
                    inputView.setPreviewEnabled(false);
                } else {
                    inputView.setPreviewEnabled(preferences.isKeyPreviewEnabled());
                }
            }
        }
        if (preferences.isSoundEnabled()) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
        }
        if (preferences.isVibrateEnabled()) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(25);
        }
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
