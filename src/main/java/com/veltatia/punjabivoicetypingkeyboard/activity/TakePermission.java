package com.veltatia.punjabivoicetypingkeyboard.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.ActivityBootstrap;

public class TakePermission extends AppCompatActivity {
    public ActivityBootstrap prefs;
    public Dialog permissionDialog;
    public View settingsButton, enableLayout;
    public ImageView chooseKeyboardImage;
    public boolean onboardingStarted, enabledFlag, showPopup;

    public boolean isKeyboardEnabled() {
        return false;
    }

    public void openInputMethodSettings() {
    }

    public void showInputMethodPicker() {
    }
}
