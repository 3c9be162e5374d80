/*
 * Guides the user through turning on and then selecting the app's keyboard. A saved step value is
 * set to "Enable" on create. While showPopup is true, each resume shows the explanation dialog.
 * When it is false, regaining focus checks the system settings: an enabled keyboard moves the step
 * to "Choose" and posts a delayed runnable, otherwise a check runnable is posted. The main-looper
 * handler keeps those runnables on the UI thread.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.support.DialogDismissListener;
import app.keyboard.support.PermissionButtonListener;
import app.keyboard.support.PermissionCheckRunnable;
import app.keyboard.support.PermissionClickListener;
import app.keyboard.support.TakePermissionRunnable;
import app.settings.ActivityBootstrap;

import com.veltatia.punjabivoicetypingkeyboard.R;

public class TakePermission extends AppCompatActivity {
    public ActivityBootstrap prefs;
    public Dialog permissionDialog;
    public View settingsButton, enableLayout;
    public ImageView chooseKeyboardImage;
    /**
     * While showPopup stays true, every resume shows the dialog and onWindowFocusChanged does
     * nothing.
     */
    public boolean onboardingStarted, enabledFlag, showPopup = true;
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_permission);
        prefs = new ActivityBootstrap(this);
        // Each create resets the step, so a recreated activity starts again from "Enable".
        prefs.setTakePermission("Enable");
        enableLayout = findViewById(R.id.ll_enable_keyboard);
        settingsButton = findViewById(R.id.btn_enable_keyboard);
        chooseKeyboardImage = (ImageView) findViewById(R.id.img_choose_keyboard);
        enableLayout.setOnClickListener(new PermissionClickListener(this));
        settingsButton.setOnClickListener(new PermissionButtonListener(this));
        permissionDialog = new Dialog(this);
        permissionDialog.setContentView(R.layout.dialog_take_permission);
        permissionDialog.findViewById(R.id.btn_dialog_ok).setOnClickListener(new DialogDismissListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (showPopup) {
            permissionDialog.show();
        }
    }

    // Back from the system list or the picker while waiting after "enable": first the choose step, then the check.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !showPopup) {
            // Once the step is "Choose", later focus gains take the check branch. Example: with
            // the step at "Enable" and the package now listed, it becomes "Choose" and the
            // runnable runs after 500 ms.
            if (prefs.getTakePermission().equals("Enable") && isKeyboardEnabled()) {
                prefs.setTakePermission("Choose");
                handler.postDelayed(new TakePermissionRunnable(this), 500);
            } else {
                handler.post(new PermissionCheckRunnable(this));
            }
        }
    }

    public boolean isKeyboardEnabled() {
        return isKeyboardEnabled(this);
    }

    // The app's keyboard is on when the system's enabled input methods name this package.
    public static boolean isKeyboardEnabled(Context context) {
        String enabledInputMethods = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        // A missing setting counts as not enabled. The test is a substring match, so any listed
        // input method id that contains the package name counts.
        return enabledInputMethods != null && enabledInputMethods.contains(context.getPackageName());
    }

    public void openInputMethodSettings() {
        // Opens the system list of input methods, where the user can switch keyboards on.
        startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
    }

    /**
     * Only shows the system keyboard picker; the user's choice is not returned to this method.
     */
    public void showInputMethodPicker() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
    }
}
