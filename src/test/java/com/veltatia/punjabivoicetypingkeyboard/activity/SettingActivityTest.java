/*
 * Checks that the settings rows flip their switch icon, save the setting through ActivityBootstrap
 * and restore it on a new screen, and that each link row starts the intent it should. Each test
 * gets its own SettingActivity from the field initialiser. The helpers read an icon's resource id,
 * click a view and take the intent it started, and register fake resolvers with the package
 * manager.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ImageView;

import com.veltatia.punjabivoicetypingkeyboard.R;

import app.settings.ActivityBootstrap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();

    /**
     * Works only when the drawable was created from a resource; the shadow records that resource
     * id.
     */
    int image(int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns null if the click started no activity.
     */
    Intent click(int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Registers a fake activity in the given package, so a package-manager query for this intent
     * returns it.
     */
    void resolves(Intent intent, String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Compose";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void rowsToggleAndPersistTheirSettings() {
        int[][] rows = {{R.id.rl_auto_capitalize, R.id.Switchcheckbox_auto_capitalize},
                {R.id.rl_popup, R.id.Switchcheckbox_popup}, {R.id.rl_sound, R.id.Switchcheckbox_sound},
                {R.id.rl_vibrate, R.id.Switchcheckbox_vibrate}};
        // Defaults: auto-capitalise, pop-up and sound start on, vibrate starts off.
        int[] before = {R.drawable.ic_on, R.drawable.ic_on, R.drawable.ic_on, R.drawable.ic_off};
        for (int i = 0; i < 4; i++) {
            assertEquals(before[i], image(rows[i][1]));
            click(rows[i][0]);
            assertNotEquals(before[i], image(rows[i][1]));
        }
        ActivityBootstrap prefs = new ActivityBootstrap(screen);
        // After one click each, the first three settings are off and vibrate is on, which proves
        // every click was saved.
        assertFalse(prefs.isAutoCapitalizeEnabled() || prefs.isKeyPreviewEnabled() || prefs.isSoundEnabled());
        assertTrue(prefs.isVibrateEnabled());
        // A newly built screen must show the flipped icons, read back from the saved settings.
        screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        for (int i = 0; i < 4; i++) {
            assertNotEquals(before[i], image(rows[i][1]));
        }
    }

    @Test
    public void linksOpenTheirTargets() {
        Intent mail = click(R.id.btn_feedback);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // With no resolvers registered the mail intent has no target; once resolvers exist the
        // screen picks the specific package checked below, even though another resolver was
        // registered first.
        assertNull(mail.getComponent());
        resolves(new Intent(Intent.ACTION_SEND).setType("text/plain"), "org.mail");
        resolves(new Intent(Intent.ACTION_SEND).setType("text/plain"), "com.google.android.gm");
        assertEquals("com.google.android.gm", click(R.id.btn_feedback).getComponent().getPackageName());

        assertEquals("https://play.google.com/store/apps/dev?id=7569631138494734416",
                click(R.id.btn_more_apps).getDataString());
        assertEquals("https://example.com/privacy-policy", click(R.id.btn_privecy).getDataString());
        assertTrue(click(R.id.btn_share).getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + screen.getPackageName()));
        assertEquals(ThemeListActivity.class.getName(), click(R.id.btn_themes).getComponent().getClassName());

        // From here, starting an intent that no activity resolves throws, so the rate button must
        // choose a target that exists.
        shadowOf(screen.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=" + screen.getPackageName();
        resolves(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), "org.browser");
        // With only the web handler registered, rating opens the store web page.
        assertEquals(web, click(R.id.btn_rate).getDataString());
        resolves(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + screen.getPackageName())), "org.market");
        // Once a handler for the market scheme exists, rating prefers the market URI.
        assertEquals("market://details?id=" + screen.getPackageName(), click(R.id.btn_rate).getDataString());

        // Back finishes the settings screen.
        click(R.id.ImageBack);
        assertTrue(screen.isFinishing());
    }
}
