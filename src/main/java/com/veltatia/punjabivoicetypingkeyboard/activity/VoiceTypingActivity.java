/*
 * Asks for microphone permission on launch and saves whether it was granted. It then opens the
 * main screen and closes itself.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.ActivityBootstrap;

import com.veltatia.punjabivoicetypingkeyboard.R;

public class VoiceTypingActivity extends AppCompatActivity {
    public ActivityBootstrap prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_typing);
        prefs = new ActivityBootstrap(this);
        ActivityBootstrap.requestPermissionsCompat(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array, as happens when the request is interrupted, is saved as
        // "Denied". Only a first entry equal to PERMISSION_GRANTED saves "Granted".
        prefs.setPermission(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ? "Granted" : "Denied");
        startActivity(new Intent(this, MainActivity.class));
        // Finishing means back from the main screen does not return here.
        finish();
    }
}
