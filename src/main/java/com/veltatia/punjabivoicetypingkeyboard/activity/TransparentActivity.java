/*
 * Shows a transparent layout and closes itself when that layout is tapped, acting as its own click
 * listener.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.veltatia.punjabivoicetypingkeyboard.R;

public class TransparentActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        findViewById(R.id.transparent_layout).setOnClickListener(this);
    }

    public void onClick(View v) {
        // Any tap on the layout ends the activity.
        finish();
    }
}
