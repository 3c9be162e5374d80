/*
 * Tests the translate screen against a local stub server, whose address is put into the activity's
 * static translateUrl before each test. Translation runs off the main thread, so waitForResult()
 * polls while running the main looper until the result field fills. The input and result fields
 * and the translate image are static, so the most recently built activity owns them; tests that
 * build two activities work through the second. Languages, texts and the floating-translator
 * switch are kept in the "preference_translator_key" file, which the tests read directly.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import com.facebook.ads.NativeAdLayout;
import com.veltatia.punjabivoicetypingkeyboard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stub.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {
    /**
     * The preferences file the activity writes languages, texts and the floating switch to.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("preference_translator_key", Context.MODE_PRIVATE);

    @Before
    public void startServer() throws Exception {
        // A new stub is started for every test; it is static, so every TranslateActivity in the
        // test uses it.
        TranslateActivity.translateUrl = TranslateServer.start();
    }

    @After
    public void stopServer() {
        TranslateServer.stop();
    }

    private TranslateActivity open(Intent intent) {
        return Robolectric.buildActivity(TranslateActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 400 times, 25 ms apart (about ten seconds). Each pass idles the main looper so
     * the posted result update can run. On timeout it returns whatever is there, possibly an empty
     * string.
     */
    private String waitForResult() throws InterruptedException {
        for (int i = 0; i < 400 && TranslateActivity.resultEditText.length() == 0; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return TranslateActivity.resultEditText.getText().toString();
    }

    /**
     * Counts rows in the history table whose history_type is 1.
     */
    private long historyRows(TranslateActivity a) {
        return DatabaseUtils.queryNumEntries(a.historyStore.getReadableDatabase(), "history", "history_type = 1");
    }

    @Test
    public void translateFetchesShowsResultAndStoresHistory() throws Exception {
        TranslateActivity a = open(null);
        TranslateActivity.inputEditText.setText("Hello friend");
        // The result image acts as the translate button.
        TranslateActivity.resultImage.performClick();
        assertEquals("ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ ਦੋਸਤ", waitForResult());
        assertEquals(View.VISIBLE, a.copyImage.getVisibility());
        assertEquals(View.VISIBLE, a.shareImage.getVisibility());
        assertEquals(View.VISIBLE, a.speakResultImage.getVisibility());
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertEquals(1, historyRows(a));

        // Clearing the result makes waitForResult wait for the new translation instead of
        // returning the old one at once.
        TranslateActivity.resultEditText.setText("");
        // Rotate translates again and adds a second history row.
        a.rotateImage.performClick();
        assertEquals("ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ ਦੋਸਤ", waitForResult());
        assertEquals(2, historyRows(a));
    }

    @Test
    public void emptyInputAndNoNetworkShowToasts() {
        TranslateActivity a = open(null);
        TranslateActivity.resultImage.performClick();
        assertEquals(a.getString(R.string.prompt_input_empty), ShadowToast.getTextOfLatestToast());

        // A null active network makes the connectivity check fail before any request is sent.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TranslateActivity.inputEditText.setText("water");
        TranslateActivity.resultImage.performClick();
        assertEquals(a.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
        // Resetting means the next toast must come from rotate, not from the earlier click.
        ShadowToast.reset();
        a.rotateImage.performClick();
        assertEquals(a.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
        // No translation ran, so nothing was written to history.
        assertEquals(0, historyRows(a));
    }

    @Test
    public void swapLanguagesIsStoredAndRestored() throws Exception {
        TranslateActivity a = open(null);
        // Tapping a language label swaps the pair, here from English to Punjabi, and saves both
        // codes.
        a.firstLanguageText.performClick();
        assertEquals("pa", a.fromLanguage);
        assertEquals("Punjabi", a.firstLanguageText.getText().toString());
        assertEquals("English", a.secondLanguageText.getText().toString());
        assertEquals("pa", prefs.getString("FROM_LANGUAGE", null));
        assertEquals("en", prefs.getString("TO_LANGUAGE", null));

        // A new instance reads the swapped pair back from the preferences.
        TranslateActivity b = open(null);
        assertEquals("pa", b.fromLanguage);
        assertEquals("Punjabi", b.firstLanguageText.getText().toString());
        TranslateActivity.inputEditText.setText("ਪਾਣੀ");
        TranslateActivity.resultImage.performClick();
        // The stub answers Punjabi input with its English word.
        assertEquals("water", waitForResult());
        b.secondLanguageText.performClick();
        // Tapping the second label swaps too, so the pair is back to English first.
        assertEquals("en", prefs.getString("FROM_LANGUAGE", null));
        assertEquals("English", b.firstLanguageText.getText().toString());
    }

    @Test
    public void extrasSetLanguagesAndShowActions() {
        // Intent extras override the stored languages and fill both text fields.
        TranslateActivity a = open(new Intent(app, TranslateActivity.class).putExtra("FROM_LANGUAGE", "pa")
                .putExtra("TO_LANGUAGE", "en").putExtra("INPUT_TEXT", "ਘਰ").putExtra("TRANSLATE_TEXT", "house"));
        assertEquals("pa", a.fromLanguage);
        assertEquals("en", a.toLanguage);
        assertEquals("Punjabi", a.firstLanguageText.getText().toString());
        // Languages from the extras are saved as well.
        assertEquals("en", prefs.getString("TO_LANGUAGE", null));
        assertEquals("ਘਰ", TranslateActivity.inputEditText.getText().toString());
        assertEquals("house", TranslateActivity.resultEditText.getText().toString());
        for (View v : new View[]{a.eraserImage, a.voiceImage, a.speakInputImage, a.copyImage, a.shareImage, a.speakResultImage})
            assertEquals(View.VISIBLE, v.getVisibility());
    }

    @Test
    public void grantedPermissionOpensTheCameraOrTheGallery() {
        TranslateActivity a = open(null);
        // A public storage directory is needed so the camera branch can create its output file.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Map<?, ?> roots = ReflectionHelpers.getStaticField(FileProvider.class, "sCache"); // kept from another test's storage
        roots.clear();
        // Request code 200 with both camera permissions granted opens image capture; code 400 with
        // storage granted opens the gallery picker.
        a.onRequestPermissionsResult(200, a.cameraPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Cleared again so the next test does not inherit this test's cached roots.
        roots.clear();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        a.onRequestPermissionsResult(400, a.storagePermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        // Empty arrays start nothing, so the handler checks the result length before reading from
        // it.
        a.onRequestPermissionsResult(400, new String[0], new int[0]); // the request was cancelled
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void clearCopyShareAndEnter() {
        TranslateActivity a = open(null);
        ShadowActivity shadow = shadowOf(a);
        a.copyImage.performClick();
        // With an empty result, copying shows a toast instead of touching the clipboard.
        assertEquals("No Text Found", ShadowToast.getTextOfLatestToast());

        TranslateActivity.inputEditText.setText("book");
        TranslateActivity.resultEditText.setText("ਕਿਤਾਬ");
        a.copyImage.performClick();
        assertEquals(a.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ਕਿਤਾਬ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        a.shareImage.performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("ਕਿਤਾਬ", send.getStringExtra(Intent.EXTRA_TEXT));

        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Showing the keyboard first makes the check that Enter hides it meaningful.
        imm.showSoftInput(TranslateActivity.inputEditText, 0);
        TranslateActivity.inputEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // The eraser clears both the input and the result.
        a.eraserImage.performClick();
        assertEquals("", TranslateActivity.inputEditText.getText().toString());
        assertEquals("", TranslateActivity.resultEditText.getText().toString());
    }

    @Test
    public void speakUsesBothEnginesInTheirLanguages() {
        ActivityController<TranslateActivity> controller = Robolectric.buildActivity(TranslateActivity.class).setup();
        TranslateActivity a = controller.get();
        controller.pause(); // to the OCR capture screen and back with its text
        // Request code 9003 returns text captured by OCR in the "String" extra.
        a.onActivityResult(9003, 0, new Intent().putExtra("String", "water"));
        controller.resume();
        Locale en = new Locale("en", "US"), pa = new Locale("pa", "IN");
        TranslateActivity.inputEditText.setText("water");
        TranslateActivity.resultEditText.setText("ਪਾਣੀ");
        // Both locales must be registered as available, or speaking takes the unsupported-language
        // path shown in the next test.
        ShadowTextToSpeech.addLanguageAvailability(en);
        ShadowTextToSpeech.addLanguageAvailability(pa);
        a.speakInputImage.performClick();
        a.speakResultImage.performClick();
        // Each field has its own engine: the input is spoken in US English, the result in Punjabi
        // (India).
        assertEquals("water", shadowOf(a.firstTextToSpeech).getLastSpokenText());
        assertEquals(en, shadowOf(a.firstTextToSpeech).getCurrentLanguage());
        assertEquals("ਪਾਣੀ", shadowOf(a.secondTextToSpeech).getLastSpokenText());
        assertEquals(pa, shadowOf(a.secondTextToSpeech).getCurrentLanguage());
    }

    @Test
    public void silentModeAndUnsupportedLanguage() {
        TranslateActivity a = open(null);
        TranslateActivity.inputEditText.setText("water");
        TranslateActivity.resultEditText.setText("ਪਾਣੀ");
        // With no languages registered, speaking shows the unsupported toast and starts the intent
        // that installs voice data.
        a.speakInputImage.performClick();
        assertEquals(a.getString(R.string.language_not_supported), ShadowToast.getTextOfLatestToast());
        assertEquals("android.speech.tts.engine.INSTALL_TTS_DATA", shadowOf(a).getNextStartedActivity().getAction());
        a.speakResultImage.performClick();
        assertEquals("android.speech.tts.engine.INSTALL_TTS_DATA", shadowOf(a).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app takes the install
        // Two swaps go through both language orders and end on the first one, checking that the
        // unsupported path does not crash in either order.
        for (int swap = 0; swap < 2; swap++) {
            a.speakInputImage.performClick();
            a.speakResultImage.performClick();
            a.firstLanguageText.performClick();
        }

        // With the language available but the ringer silent, the activity shows a toast and never
        // calls the speech engine.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "US"));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        a.speakInputImage.performClick();
        assertEquals(a.getString(R.string.volume_is_off), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a.firstTextToSpeech).getLastSpokenText());
    }

    @Test
    public void voiceInputLandsInTheInputAndIsKept() {
        ActivityController<TranslateActivity> controller = Robolectric.buildActivity(TranslateActivity.class).setup();
        TranslateActivity a = controller.get();
        a.voiceImage.performClick();
        Intent voice = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        // For English input the recogniser is asked for "en_US".
        assertEquals("en_US", voice.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("good morning", "good mourning")));
        // Two candidates are returned; only the first reaches the input field.
        shadowOf(a).receiveResult(voice, Activity.RESULT_OK, heard);
        // Pause and resume check that the recognised text survives the lifecycle.
        controller.pause().resume();
        assertEquals("good morning", TranslateActivity.inputEditText.getText().toString());
    }

    @Test
    public void textIsSavedAndFloatingTranslatorFollowsThePreference() {
        TranslateActivity a = open(null);
        // With the floating preference off, opening the screen stops the watcher service.
        assertEquals(CBTranslatorWatcherService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        TranslateActivity.inputEditText.setText("love");
        TranslateActivity.resultEditText.setText("ਪਿਆਰ");
        // Edits to either field are saved to the preferences straight away.
        assertEquals("love", prefs.getString("preference_original_text_key", null));
        assertEquals("ਪਿਆਰ", prefs.getString("preference_translate_text_key", null));

        // With the preference on and overlay permission not granted, opening asks for the
        // permission with request code 2084.
        prefs.edit().putBoolean("preference_service_on_air_key", true).commit();
        TranslateActivity b = open(null);
        ShadowActivity.IntentForResult ask = shadowOf(b).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        assertEquals(2084, ask.requestCode);
        ShadowSettings.setCanDrawOverlays(true);
        // Once the permission is granted, the result starts the watcher service and the preference
        // stays on.
        shadowOf(b).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertEquals(CBTranslatorWatcherService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(prefs.getBoolean("preference_service_on_air_key", false));
    }

    @Test
    public void nativeAdRequestLeavesTheScreenWorking() {
        TranslateActivity a = open(null);
        ShadowLooper.idleMainLooper();
        NativeAdLayout container = a.findViewById(R.id.native_ad_container);
        // After the initial idle the native ad container is still empty.
        assertEquals(0, container.getChildCount());
        FrameLayout placeholder = a.findViewById(R.id.fl_adplaceholder);
        // Loading into the placeholder by hand adds no child views, and the screen keeps running.
        a.loadAdmobNativeAd(placeholder);
        ShadowLooper.idleMainLooper();
        assertEquals(0, placeholder.getChildCount());
    }
}
