/*
 * Exercises CBTranslatorWatcherService, which reacts to clipboard copies by showing a bubble and
 * an expandable panel through its static overlayView. setUp points the service at the local
 * TranslateServer, stores en to pa with preference_active false, and starts the service. Each test
 * then copies text, waits for the result field and taps or drags overlay views. "Shown" means the
 * overlay has a window parent. The result arrives from another thread, so awaitResult sleeps and
 * idles the main looper until it appears.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.veltatia.punjabivoicetypingkeyboard.Extra.RippleBackground;
import com.veltatia.punjabivoicetypingkeyboard.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stub.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class CBTranslatorWatcherServiceTest {

    Application app = RuntimeEnvironment.getApplication();
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    /**
     * This is the preference file and these are the keys the service reads. The tests change the
     * languages and preference_active here between copies.
     */
    SharedPreferences prefs = app.getSharedPreferences("preference_translator_key", Context.MODE_PRIVATE);
    ServiceController<CBTranslatorWatcherService> controller;
    CBTranslatorWatcherService service;

    @Before
    public void setUp() throws Exception {
        CBTranslatorWatcherService.translateUrlTemplate = TranslateServer.start();
        // commit writes synchronously, so these values are stored before the service is created.
        prefs.edit().putBoolean("preference_active", false).putString("FROM_LANGUAGE", "en").putString("TO_LANGUAGE", "pa").commit();
        // startCommand passes flags 0 and start id 1.
        controller = Robolectric.buildService(CBTranslatorWatcherService.class).create().startCommand(0, 1);
        service = controller.get();
    }

    View view(int id) {
        return CBTranslatorWatcherService.overlayView.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    void copy(String text) {
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
    }

    String awaitResult(String expected) throws InterruptedException {
        // Polls at most 500 times at 10 ms, about five seconds, idling the main looper so posted
        // results are applied. It returns whatever the field holds at the end, so the caller's
        // assertEquals reports a wrong or missing result.
        for (int i = 0; i < 500 && !expected.equals(text(R.id.edt_service_result)); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return text(R.id.edt_service_result);
    }

    String history(int type) {
        try (Cursor c = CBTranslatorWatcherService.translationHistory.getReadableDatabase().rawQuery(
                "SELECT input_text, translate_text, from_language, to_language FROM history WHERE history_type = " + type, null)) {
            // Returns the newest row of the given history_type as "input|translation|from|to", or
            // null when there is none. In these tests type 1 holds translations of copies and type
            // 2 holds favourites.
            return c.moveToLast() ? c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) : null;
        }
    }

    void tap(int id) {
        view(id).performClick();
    }

    boolean shown() {
        // The overlay counts as shown only while it is attached to a window.
        return CBTranslatorWatcherService.overlayView.getParent() != null;
    }

    @Test
    public void startsInForegroundWithItsNotificationAndStopRemovesWindowAndListener() throws Exception {
        // The service runs in the foreground with a notification on CBTranslatorChannel whose tap
        // opens SettingActivity.
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("CBTranslatorChannel", n.getChannelId());
        assertTrue(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("CBTranslatorChannel") != null);
        assertEquals(app.getString(R.string.foreground_title), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.foreground_content), n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SettingActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertFalse(shown());

        copy("hello");
        assertTrue(shown());
        awaitResult("ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ");
        // After destroy, the overlay is removed, text to speech is shut down, and a later copy no
        // longer brings the bubble back.
        controller.destroy();
        assertFalse(shown());
        assertTrue(shadowOf(service.tts).isShutdown());
        copy("good");
        assertFalse(shown());
    }

    @Test
    public void copiedTextIsTranslatedInABubbleThatHidesAfterTenSeconds() throws Exception {
        // With preference_active true, a copy shows nothing. An empty copy with it false shows
        // nothing either.
        prefs.edit().putBoolean("preference_active", true).commit();
        copy("hello");
        assertFalse(shown());
        prefs.edit().putBoolean("preference_active", false).commit();
        copy("");
        assertFalse(shown());

        // A copy shows the bubble with its ripple running and the text in the input. The
        // translation is stored as history type 1. After ten seconds of main-looper time, the
        // bubble hides.
        copy("hello");
        assertTrue(shown());
        assertTrue(((RippleBackground) view(R.id.content)).ripple.isStarted());
        assertEquals("hello", text(R.id.edt_service_input));
        assertEquals("ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ", awaitResult("ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ"));
        assertEquals("hello|ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ|en|pa", history(1));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(shown());
    }

    @Test
    public void tappingTheBubbleOpensThePanelThatTranslatesSwapsAndClears() throws Exception {
        copy("hello");
        // The languages change after the copy. The panel labels show Punjabi to English, but the
        // result awaited is still the en to pa one. Once expanded, the ripple stops and the panel
        // stays up past ten seconds.
        prefs.edit().putString("FROM_LANGUAGE", "pa").putString("TO_LANGUAGE", "en").commit();
        tap(R.id.collapsed_iv);
        assertFalse(((RippleBackground) view(R.id.content)).ripple.isStarted());
        assertEquals(View.VISIBLE, view(R.id.expanded_container).getVisibility());
        assertEquals(View.GONE, view(R.id.collapse_view).getVisibility());
        assertEquals("Punjabi", text(R.id.txt_service_first_language));
        assertEquals("English", text(R.id.txt_service_second_language));
        awaitResult("ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ");
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(shown());

        ((EditText) view(R.id.edt_service_input)).setText("ਪਾਣੀ ਚੰਗਾ");
        // Translates the edited input with the current pa to en pair.
        tap(R.id.img_result);
        assertEquals("water good", awaitResult("water good"));

        // Rotate swaps the labels and the stored languages, moves the result into the input and
        // translates it back.
        tap(R.id.img_service_rotate);
        assertEquals("English", text(R.id.txt_service_first_language));
        assertEquals("Punjabi", text(R.id.txt_service_second_language));
        assertEquals("en", prefs.getString("FROM_LANGUAGE", ""));
        assertEquals("pa", prefs.getString("TO_LANGUAGE", ""));
        assertEquals("water good", text(R.id.edt_service_input));
        assertEquals("ਪਾਣੀ ਚੰਗਾ", awaitResult("ਪਾਣੀ ਚੰਗਾ"));

        // Clear empties both fields. Translating empty input then shows only the empty-input
        // toast.
        tap(R.id.img_service_clear);
        assertEquals("", text(R.id.edt_service_input));
        assertEquals("", text(R.id.edt_service_result));
        tap(R.id.img_result);
        assertEquals(app.getString(R.string.prompt_input_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) view(R.id.edt_service_input)).setText("hello");
        // With no active network, translating shows the not-connected toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(R.id.img_result);
        assertEquals(app.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void panelCopiesSharesAndKeepsFavourites() throws Exception {
        copy("hello");
        awaitResult("ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ");
        tap(R.id.collapsed_iv);

        // The result goes to the clipboard, yet the input still reads "hello", so the service's
        // own copy is not taken as new text.
        tap(R.id.img_service_copy);
        assertEquals("ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        assertEquals("hello", text(R.id.edt_service_input));

        // Favourite stores the pair as history type 2. After 300 ms the star has had two
        // animations set and is invisible.
        tap(R.id.img_service_favorite);
        assertEquals("hello|ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ|en|pa", history(2));
        View star = view(R.id.img_service_favorite_open);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(2, shadowOf(star).getAnimations().size());
        assertEquals(View.INVISIBLE, star.getVisibility());

        // Share starts a chooser wrapping a send intent whose EXTRA_TEXT is the result, and the
        // panel collapses back to the bubble.
        tap(R.id.img_service_share);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(View.GONE, view(R.id.expanded_container).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.collapse_view).getVisibility());
    }

    @Test
    public void panelSpeaksInputAndResultInTheirLanguages() throws Exception {
        copy("hello");
        awaitResult("ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ");
        tap(R.id.collapsed_iv);
        // onInit is fired by hand with SUCCESS. Language availability in ShadowTextToSpeech starts
        // with only "pa" added, so the two speak buttons behave differently.
        shadowOf(service.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowTextToSpeech.addLanguageAvailability(new Locale("pa"));

        tap(R.id.img_service_speak);
        assertEquals("ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ", shadowOf(service.tts).getLastSpokenText());
        assertEquals("pa", shadowOf(service.tts).getCurrentLanguage().getLanguage());

        // Speaking the English input before "en" is available shows the not-supported toast. Once
        // "en" is added, the input is spoken in English.
        tap(R.id.img_service_speak_input);
        assertEquals(app.getString(R.string.language_not_supported), ShadowToast.getTextOfLatestToast());
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en"));
        tap(R.id.img_service_speak_input);
        assertEquals("hello", shadowOf(service.tts).getLastSpokenText());
        assertEquals("en", shadowOf(service.tts).getCurrentLanguage().getLanguage());
    }

    @Test
    public void settingsAndCloseLeaveTheScreen() throws Exception {
        copy("hello");
        awaitResult("ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ");
        tap(R.id.collapsed_iv);
        // Settings starts SettingActivity and removes the overlay. A new copy and tap bring it
        // back, and close removes it again.
        tap(R.id.setting_button);
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(shown());

        copy("good");
        awaitResult("ਚੰਗਾ");
        tap(R.id.collapsed_iv);
        assertTrue(shown());
        tap(R.id.close_button);
        assertFalse(shown());
    }

    @Test
    public void draggingMovesTheWindowWithinTheScreenAndATapCollapses() throws Exception {
        copy("hello");
        tap(R.id.collapsed_iv);
        View root = view(R.id.root_container);
        // All events share one timestamp, so only positions matter. A move of 20 left and 50 down
        // from (100,100) leaves the window at x 20 and y 50.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 80, 150, 0));
        // The window's LayoutParams are read by reflection from the root's parent field
        // mWindowAttributes.
        WindowManager.LayoutParams window = ReflectionHelpers.getField(root.getParent(), "mWindowAttributes");
        assertEquals(20, window.x);
        assertEquals(50, window.y);
        // Releasing far below clamps y to the screen height minus the icon size minus the root's
        // height. Releasing far above clamps y to 0.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 80, 9000, 0));
        window = ReflectionHelpers.getField(root.getParent(), "mWindowAttributes");
        assertEquals(service.screenSize.y - service.getIconSizePx() - root.getHeight(), window.y);
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, -9000, 0));
        window = ReflectionHelpers.getField(root.getParent(), "mWindowAttributes");
        assertEquals(0, window.y);

        // A press and release only 2 px and 1 px apart counts as a tap, which collapses the panel
        // back to the bubble.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 102, 101, 0));
        assertEquals(View.GONE, view(R.id.expanded_container).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.collapse_view).getVisibility());
        awaitResult("ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ");
    }
}
