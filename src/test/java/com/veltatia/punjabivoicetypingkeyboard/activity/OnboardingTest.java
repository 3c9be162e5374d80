/*
 * Drives the first-run flow and the home screen through Robolectric. The splash screen routes by
 * whether the keyboard appears in the secure input-method settings. The permission screen
 * re-checks those settings each time its window regains focus, then hands off to the microphone
 * request, which always ends on the home screen. Secure settings written with secure() last only
 * for the current test, so each test writes what it needs before building an activity. Every call
 * to next() removes one started intent from the activity's queue, so the order of assertions must
 * follow the order of starts.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.veltatia.punjabivoicetypingkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.settings.ActivityBootstrap;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Input-method id in the "package/.Class" form that the secure settings use;
     * ENABLED_INPUT_METHODS holds a colon-separated list of these, DEFAULT_INPUT_METHOD a single
     * one.
     */
    static final String IME = "com.veltatia.punjabivoicetypingkeyboard/.SoftKeyboard";

    /**
     * Writes through the application's content resolver, so every activity built later in the same
     * test reads the value.
     */
    static void secure(String name, String value) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), name, value);
    }

    /**
     * Gives the class name for an explicit intent, the action for an implicit one (such as a
     * settings screen), and null when nothing was started; the intent is consumed from the queue.
     */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    @Test
    public void splashRoutesByWhetherTheKeyboardIsEnabled() {
        secure(Settings.Secure.ENABLED_INPUT_METHODS, "com.android.inputmethod.latin/.LatinIME");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After one second nothing has started, and after two seconds the next screen has started,
        // so the splash delay falls between one and two seconds.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(next(splash));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(TakePermission.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        // The keyboard's id is appended after a colon to the other keyboard's, so the enabled
        // check must find it inside the list rather than match the whole value.
        secure(Settings.Secure.ENABLED_INPUT_METHODS, "com.android.inputmethod.latin/.LatinIME:" + IME);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A single two-second idle covers the whole splash delay.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void showAdThenStartOpensTheScreenWithoutAnAdAndNothingForNoClass() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No ad is loaded in the test, so the screen starts at once; a null class starts nothing
        // and does not throw.
        SplashActivity.showAdThenStart(splash, HowToUseActivity.class);
        assertEquals(HowToUseActivity.class.getName(), next(splash));
        SplashActivity.showAdThenStart(splash, null);
        assertNull(next(splash));
    }

    @Test
    public void enablingThenChoosingTheKeyboardGoesOnToTheMicrophone() {
        // Another keyboard is the default, so the choose step is not yet done when the screen
        // opens.
        secure(Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
        ActivityController<TakePermission> c = Robolectric.buildActivity(TakePermission.class).setup();
        TakePermission screen = c.get();
        // The first-run dialog's button opens the system keyboard list and the hint over it.
        assertTrue(screen.permissionDialog.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        assertFalse(screen.permissionDialog.isShowing());
        // The hint overlay is started before the system keyboard list, so it is read first with
        // the raw queue and the list is read after it with next().
        Intent hint = shadowOf(screen).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), hint.getComponent().getClassName());
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(screen));
        // Built from the captured hint intent so it receives any extras the permission screen
        // passed.
        TransparentActivity transparent = Robolectric.buildActivity(TransparentActivity.class, hint).setup().get();
        transparent.findViewById(R.id.transparent_layout).performClick();
        assertTrue(transparent.isFinishing());

        // Back without enabling: the screen keeps waiting.
        c.pause().resume().windowFocusChanged(true);
        // Pause, resume and regained focus together stand in for returning from the system list;
        // the idle lets the posted check run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(screen.enabledFlag);
        assertNull(next(screen));
        assertFalse(screen.permissionDialog.isShowing());

        // Back after enabling: the choose step shows the picker; a tap now chooses instead of opening the list.
        secure(Settings.Secure.ENABLED_INPUT_METHODS, IME);
        // The keyboard now appears in the enabled list, so the check moves the stored step to
        // "Choose", and the settings button opens the picker dialog, which starts no activity.
        c.pause().resume().windowFocusChanged(true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Choose", screen.prefs.getTakePermission());
        screen.settingsButton.performClick();
        assertNull(next(screen));

        // The picker closes: the check marks the step done and asks for the microphone next.
        secure(Settings.Secure.DEFAULT_INPUT_METHOD, IME);
        // Losing and regaining focus stands in for the picker closing; the keyboard is now the
        // default, so the step completes.
        c.windowFocusChanged(false).windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        assertTrue(screen.enabledFlag);
        assertEquals(R.drawable.done, shadowOf(screen.chooseKeyboardImage.getBackground()).getCreatedFromResId());
        Intent voice = shadowOf(screen).getNextStartedActivity();
        assertEquals(VoiceTypingActivity.class.getName(), voice.getComponent().getClassName());
        // The "permission" extra tells the voice screen it was opened from onboarding.
        assertEquals("permission", voice.getStringExtra("screen"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void microphoneAlreadyAskedGoesStraightHome() {
        // A stored microphone answer is present, so once the keyboard is enabled and chosen the
        // flow skips the voice screen and goes home.
        new ActivityBootstrap(RuntimeEnvironment.getApplication()).setPermission("Denied");
        secure(Settings.Secure.DEFAULT_INPUT_METHOD, IME);
        ActivityController<TakePermission> c = Robolectric.buildActivity(TakePermission.class).setup();
        c.get().enableLayout.performClick();
        secure(Settings.Secure.ENABLED_INPUT_METHODS, IME);
        c.pause().resume().windowFocusChanged(true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        c.windowFocusChanged(false).windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), next(c.get()));
    }

    @Test
    public void microphoneAnswerIsStoredAndBothAnswersLandHome() {
        // The same flow runs for both results, each on a newly built activity.
        for (int answer : new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceTypingActivity.class).putExtra("screen", "permission");
            VoiceTypingActivity voice = Robolectric.buildActivity(VoiceTypingActivity.class, intent).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(voice).getLastRequestedPermission();
            assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
            // The captured request code is passed back so the activity treats the answer as the
            // reply to its own request.
            voice.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
            assertEquals(answer == PackageManager.PERMISSION_GRANTED ? "Granted" : "Denied", voice.prefs.getPermission());
            assertEquals(MainActivity.class.getName(), next(voice));
            assertTrue(voice.isFinishing());
        }
    }

    @Test
    public void homeReachesEveryScreenAndSwitchesTheFloatingTranslator() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("screen", "voice")).setup().get();
        // Parallel arrays: the button at index i must open the screen at index i.
        int[] buttons = {R.id.btn_translate, R.id.btn_themes, R.id.btn_settings, R.id.btn_how_to_use};
        Class<?>[] screens = {TranslateActivity.class, ThemeListActivity.class, SettingActivity.class, HowToUseActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(home));
        }
        android.content.SharedPreferences prefs = home.getSharedPreferences("preference_translator_key", 0);
        // without the overlay permission the switch asks for it and turns on once it is granted
        home.findViewById(R.id.rl_floating).performClick();
        assertFalse(prefs.getBoolean("preference_service_on_air_key", false));
        // Overlay permission starts out not granted here, so the click asks for it and leaves the
        // preference off.
        ShadowActivity.IntentForResult ask = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        // The switch turns on even though the result is RESULT_CANCELED, so the activity decides
        // by checking the overlay permission again, not by the result code.
        shadowOf(home).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertTrue(prefs.getBoolean("preference_service_on_air_key", false));
        assertEquals(R.drawable.ic_on, shadowOf(home.floatingSwitch.getDrawable()).getCreatedFromResId());
        assertEquals(CBTranslatorWatcherService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        // A second click turns the preference off and stops the watcher service.
        home.findViewById(R.id.rl_floating).performClick();
        assertFalse(prefs.getBoolean("preference_service_on_air_key", true));
        assertEquals(CBTranslatorWatcherService.class.getName(), shadowOf(home).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void howToUseBackButtonLeaves() {
        // The back image only finishes the screen.
        HowToUseActivity howTo = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        howTo.findViewById(R.id.ImageBack).performClick();
        assertTrue(howTo.isFinishing());
    }
}
