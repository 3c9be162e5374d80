/*
 * Lets the user pick an image with the system content picker and copies it into the app's private
 * files as custom_theme.png. It then switches the stored theme to the custom one, which
 * SoftKeyboard reads as its background. The copy always goes to the same name, so each new pick
 * replaces the previous image.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.ActivityBootstrap;

import com.veltatia.punjabivoicetypingkeyboard.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CustomThemeActivity extends AppCompatActivity {
    public ActivityBootstrap preferences;
    public ImageView previewImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_theme);
        preferences = new ActivityBootstrap(this);
        previewImage = (ImageView) findViewById(R.id.img_preview);
        findViewById(R.id.btn_pick_image).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // The answer comes back in onActivityResult, which acts on it whenever the result
                // is RESULT_OK.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                File file = new File(getFilesDir(), "custom_theme.png");
                // Try-with-resources closes both streams even when the copy fails; the loop ends
                // once a read returns 0 or -1.
                try (InputStream in = getContentResolver().openInputStream(data.getData());
                     FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                // The three preferences are written only after the copy has finished, so a failed
                // copy leaves the earlier theme settings as they were.
                preferences.setSelectBackgroundImage(file.getAbsolutePath());
                preferences.setKeyboardBackgroundColor("keyboard_custom");
                preferences.setThemeType("custom_theme");
                previewImage.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "This picture could not be used", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
