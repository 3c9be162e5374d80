/*
 * Checks that a picture picked in CustomThemeActivity becomes the keyboard background shown by
 * ThemeListActivity. A cancelled pick leaves the stored path at "noimage". An OK result with a
 * content Uri served by the shadow resolver stores theme type "custom_theme" and a non-empty file.
 * A newly built ThemeListActivity then shows that file as a BitmapDrawable.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import app.settings.ActivityBootstrap;

import com.veltatia.punjabivoicetypingkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomThemeActivityTest {

    @Test
    public void pickedPictureBecomesTheKeyboardBackground() {
        CustomThemeActivity a = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        // Before any pick, the theme list panel has a plain colour background.
        assertTrue(Robolectric.buildActivity(ThemeListActivity.class).setup().get().keyboardPanel.getBackground() instanceof ColorDrawable);

        a.findViewById(R.id.btn_pick_image).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("noimage", new ActivityBootstrap(a).getBackgroundImagePath());

        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The shadow ContentResolver serves the raw bytes of the ic_icon resource for this Uri, so
        // the pick reads a real image.
        shadowOf(a.getContentResolver()).registerInputStream(picture, a.getResources().openRawResource(R.drawable.ic_icon));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        ActivityBootstrap prefs = new ActivityBootstrap(a);
        assertEquals("custom_theme", prefs.getThemeType());
        assertTrue(new java.io.File(prefs.getBackgroundImagePath()).length() > 0);

        ThemeListActivity themes = Robolectric.buildActivity(ThemeListActivity.class).setup().get();
        assertEquals(24, ((BitmapDrawable) themes.keyboardPanel.getBackground()).getBitmap().getWidth());
    }
}
