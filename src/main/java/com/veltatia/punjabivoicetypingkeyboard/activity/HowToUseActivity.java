/*
 * Shows the how-to-use layout and passes clicks on its back image to a separate listener that is
 * given this activity.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.support.HowToUseBackListener;

import com.veltatia.punjabivoicetypingkeyboard.R;

public class HowToUseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        findViewById(R.id.ImageBack).setOnClickListener(new HowToUseBackListener(this));
    }
}
