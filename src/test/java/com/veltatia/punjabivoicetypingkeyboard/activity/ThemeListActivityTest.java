/*
 * Checks the theme screen, where a tap on a palette colour or a grid theme asks for confirmation
 * unless the screen was opened from onboarding. Confirming saves the theme name and its colours to
 * the "keyboard_prefs" file and shows a keyboard preview. The helpers send real touch events to
 * the RecyclerViews and answer the latest dialog, so the item click listeners run as they would on
 * a device. A borders switch stores "show" or "not_show" and redraws the preview.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.layout.TranslatorKeyboard;

import com.veltatia.punjabivoicetypingkeyboard.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ThemeListActivityTest {

    /**
     * The file the theme screen writes to; the tests read it directly to see what was applied.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("keyboard_prefs", 0);
    }

    /**
     * Idling lets posted layout and adapter work finish, so the list items exist.
     */
    static ThemeListActivity open(Intent intent) {
        ThemeListActivity a = Robolectric.buildActivity(ThemeListActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * Scrolling first makes sure a view holder exists for the position. The tap goes to the centre
     * of the item as a down and an up 20 ms apart, so it counts as a single short tap.
     */
    static View tap(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a second apart: no double tap
        View item = rv.findViewHolderForAdapterPosition(pos).itemView;
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        return item;
    }

    /**
     * Fails at once if no dialog is showing; idling afterwards lets whatever the button posted
     * finish.
     */
    static void answer(int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void paletteColourAsksThenYesStoresItsSixColoursAndShowsThePreview() {
        ThemeListActivity a = open(new Intent());
        String[] bg = a.getResources().getStringArray(R.array.background);
        // The palette has 16 entries, taken from the background colour array, so index 12 lies
        // within range.
        assertEquals(16, a.colorPaletteRecycler.getAdapter().getItemCount());
        View item = tap(a.colorPaletteRecycler, 12);
        assertEquals(Color.parseColor(bg[12]),
                ((ColorDrawable) item.findViewById(R.id.color_view).getBackground()).getColor());
        // "No" leaves the preferences file without a theme name and keeps the preview hidden.
        answer(R.id.btnNo);
        assertFalse(prefs().contains("THEME_NAME"));
        assertEquals(View.GONE, a.keyboardPanel.getVisibility());

        tap(a.colorPaletteRecycler, 12);
        answer(R.id.btnYes);
        // "Yes" saves the palette entry's name, an integer top background, and six colour strings
        // taken from six parallel resource arrays at the same index 12.
        assertEquals("Gunmetal", prefs().getString("THEME_NAME", ""));
        assertEquals(-14538965, prefs().getInt("TopBackground", 0));
        assertEquals(bg[12], prefs().getString("background_color", ""));
        assertEquals(a.getResources().getStringArray(R.array.foreground)[12], prefs().getString("foreground_color", ""));
        assertEquals(a.getResources().getStringArray(R.array.Top_foreground)[12], prefs().getString("top_foreground_color", ""));
        assertEquals(a.getResources().getStringArray(R.array.on_foreground)[12], prefs().getString("transliteration_on_color", ""));
        assertEquals(a.getResources().getStringArray(R.array.Off_foreground)[12], prefs().getString("transliteration_off_color", ""));
        assertEquals(a.getResources().getStringArray(R.array.center_foreground)[12], prefs().getString("Center_foreground", ""));
        assertEquals(View.VISIBLE, a.keyboardPanel.getVisibility());
        assertTrue(a.keyboardView.getKeyboard() instanceof TranslatorKeyboard);
        // The preview panel is painted with the chosen background colour.
        assertEquals(Color.parseColor(bg[12]), ((ColorDrawable) a.keyboardPanel.getBackground()).getColor());

        // back first hides the preview, then leaves the screen (not opened from onboarding)
        a.backButton.performClick();
        // The first back press only hides the preview.
        assertEquals(View.GONE, a.keyboardPanel.getVisibility());
        a.backButton.performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void themeGridOpensCustomThemeOrAdOrAsksThenAppliesTheTheme() {
        ThemeListActivity a = open(new Intent());
        // Position 0 opens the custom-theme editor.
        tap(a.themeRecycler, 0);
        assertEquals(CustomThemeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a.themeRecycler, 1);
        // Position 1 starts no screen and shows no dialog.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());

        // Grid position 7 maps to palette index 6 through the shared name.
        tap(a.themeRecycler, 7);
        answer(R.id.btnYes);
        assertEquals("Fire_Engine_Red", prefs().getString("THEME_NAME", ""));
        assertEquals("theme", prefs().getString("SelectThemeType", ""));
        assertEquals(View.VISIBLE, a.keyboardPanel.getVisibility());
        // grid themes take the colours of the palette entry with the same name
        assertEquals(Color.parseColor(a.getResources().getStringArray(R.array.background)[6]),
                ((ColorDrawable) a.keyboardPanel.getBackground()).getColor());
        // Position 16 saves a literal background colour string.
        tap(a.themeRecycler, 16);
        answer(R.id.btnYes);
        assertEquals("Finlandia", prefs().getString("THEME_NAME", ""));
        assertEquals("#556D56", prefs().getString("background_color", ""));
    }

    @Test
    public void fromOnboardingThemeAppliesWithoutDialogAndNextOrBackGoesToVoice() {
        // The "theme" extra marks an onboarding visit, so taps apply at once with no dialog.
        ThemeListActivity a = open(new Intent().putExtra("screen", "theme"));
        tap(a.themeRecycler, 3);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Night_Rider", prefs().getString("THEME_NAME", ""));
        assertEquals(View.VISIBLE, a.keyboardPanel.getVisibility());
        // a palette colour applies its own theme and colours too
        tap(a.colorPaletteRecycler, 0);
        // A palette tap replaces the grid theme chosen just before it.
        assertEquals("Razzmatazz", prefs().getString("THEME_NAME", ""));
        assertEquals(a.getResources().getStringArray(R.array.background)[0], prefs().getString("background_color", ""));

        // From onboarding, "next" goes to the home screen with the "voice" extra.
        a.nextButton.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("voice", next.getStringExtra("screen"));

        // The first press hides the preview; the second leaves, and from onboarding it opens the
        // voice step instead of only finishing.
        a.onBackPressed();
        a.onBackPressed();
        assertEquals("voice", shadowOf(a).getNextStartedActivity().getStringExtra("screen"));
    }

    @Test
    public void bordersSwitchStoresShowOrNotShowAndRedrawsThePreview() {
        // commit() writes synchronously, so the screen reads "not_show" when it opens.
        prefs().edit().putString("ShowBorder", "not_show").commit();
        ThemeListActivity a = open(new Intent());
        assertFalse(a.showBordersSwitch.isChecked());
        // Each click flips the stored value and rebuilds the preview with a TranslatorKeyboard.
        a.showBordersSwitch.performClick();
        assertEquals("show", prefs().getString("ShowBorder", ""));
        assertEquals(View.VISIBLE, a.keyboardPanel.getVisibility());
        assertTrue(a.keyboardView.getKeyboard() instanceof TranslatorKeyboard);
        a.showBordersSwitch.performClick();
        assertEquals("not_show", prefs().getString("ShowBorder", ""));
    }
}
