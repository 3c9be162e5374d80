/*
 * Home screen. It shows and toggles the floating translator service through the boolean
 * preference_service_on_air_key in the preference_translator_key store, and opens the translate,
 * themes, settings and help screens. Turning the service on needs overlay permission first.
 * Without it the switch stays off and the system settings page opens with request 2084.
 * onActivityResult then repeats the switch click once the permission is granted.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.veltatia.punjabivoicetypingkeyboard.R;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public SharedPreferences preferences;
    public ImageView floatingSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = getSharedPreferences("preference_translator_key", MODE_PRIVATE);
        floatingSwitch = (ImageView) findViewById(R.id.Switchcheckbox_floating);
        // The icon is set from the stored flag, so it matches the last state onClick saved.
        floatingSwitch.setImageResource(preferences.getBoolean("preference_service_on_air_key", false) ? R.drawable.ic_on : R.drawable.ic_off);
        findViewById(R.id.rl_floating).setOnClickListener(this);
        findViewById(R.id.btn_translate).setOnClickListener(this);
        findViewById(R.id.btn_themes).setOnClickListener(this);
        findViewById(R.id.btn_settings).setOnClickListener(this);
        findViewById(R.id.btn_how_to_use).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the overlay settings page replays the switch click; if permission was not
        // granted nothing changes and the switch stays off.
        if (requestCode == 2084 && Settings.canDrawOverlays(this)) {
            onClick(findViewById(R.id.rl_floating));
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_floating:
                // The new state is the inverse of the stored one, so each click flips it; stored
                // false gives on = true.
                boolean on = !preferences.getBoolean("preference_service_on_air_key", false);
                // Only turning on needs the check, and turning off always goes through; below API
                // 23 the overlay permission comes with installation, so the check is skipped.
                if (on && Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
                    // the switch turns on once the overlay permission is granted
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 2084);
                    return;
                }
                // The preference is saved before the service is started or stopped, so the next
                // onCreate shows the icon for this state.
                preferences.edit().putBoolean("preference_service_on_air_key", on).apply();
                floatingSwitch.setImageResource(on ? R.drawable.ic_on : R.drawable.ic_off);
                Intent service = new Intent(this, CBTranslatorWatcherService.class);
                if (!on) {
                    stopService(service);
                } else {
                    // ContextCompat.startForegroundService uses startForegroundService on API 26
                    // and later, where the service must then call startForeground promptly.
                    ContextCompat.startForegroundService(this, service);
                }
                return;
            case R.id.btn_translate:
                startActivity(new Intent(this, TranslateActivity.class));
                return;
            case R.id.btn_themes:
                // Themes open behind the interstitial ad when SplashActivity has one loaded.
                SplashActivity.showAdThenStart(this, ThemeListActivity.class);
                return;
            case R.id.btn_settings:
                startActivity(new Intent(this, SettingActivity.class));
                return;
            case R.id.btn_how_to_use:
                startActivity(new Intent(this, HowToUseActivity.class));
        }
    }
}
