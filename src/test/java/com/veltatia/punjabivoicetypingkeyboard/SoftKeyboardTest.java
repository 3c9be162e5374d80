/*
 * Drives the SoftKeyboard input method under Robolectric the way the system would. Each test calls
 * start to build a fresh Recorder service, attach it to a new EditText's input connection and
 * create its view. It then sends key codes through type and checks the field's text, the keyboard
 * view or the stored settings. Settings are written through ActivityBootstrap before a start call,
 * so the next start picks them up, and each start replaces ime and edit. The drawing checks render
 * onto a Canvas and match what was drawn against drawables looked up by resource name.
 */
package com.veltatia.punjabivoicetypingkeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;
import android.os.Vibrator;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.veltatia.punjabivoicetypingkeyboard.activity.SettingActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.keyboard.support.Globals;
import app.settings.ActivityBootstrap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {
    /**
     * ime and edit are replaced on every start call, but actions lives for the whole test, so it
     * collects editor actions from every field built in that test.
     */
    Recorder ime;
    EditText edit;
    List<Integer> actions = new ArrayList<>();

    // The system's answer to a hide request and a key click cannot be seen under Robolectric: record them.
    public static class Recorder extends SoftKeyboard {
        /**
         * Counts requestHideSelf calls. The override does not call super, so the system's hide
         * request is never made.
         */
        int hides;

        @Override
        public void requestHideSelf(int flags) {
            hides++;
        }
    }

    @Implements(AudioManager.class)
    public static class Clicks extends ShadowAudioManager {
        static int count;

        @Implementation
        protected void playSoundEffect(int effectType) {
            count++;
        }
    }

    /**
     * Creates a new ActivityBootstrap on every call. The tests write a setting through one
     * instance and expect the keyboard, and later instances, to see it.
     */
    ActivityBootstrap prefs() {
        return new ActivityBootstrap(RuntimeEnvironment.getApplication());
    }

    // What the system does when a field gets focus: start input on its connection, then show the input view.
    void start(int inputType, int imeOptions) {
        // A new service on each call, so shift state and the hide count start fresh. Nothing else,
        // such as stored preferences or Globals, is reset here.
        ime = Robolectric.buildService(Recorder.class).create().get();
        edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setInputType(inputType);
        edit.setImeOptions(imeOptions);
        // The lambda returns the result of ArrayList.add, which is true, so each editor action is
        // reported as handled.
        edit.setOnEditorActionListener((v, action, event) -> actions.add(action));
        EditorInfo info = new EditorInfo();
        // startInput comes before onCreateInputView and onStartInputView, matching the system's
        // order. The service then sees the EditorInfo that onCreateInputConnection filled from the
        // field's input type and IME options.
        ime.onCreateInputMethodInterface().startInput(edit.onCreateInputConnection(info), info);
        ime.onCreateInputView();
        ime.onStartInputView(info, false);
    }

    // The service is the keyboard view's OnKeyboardActionListener: a key press is onPress, onKey, onRelease.
    void type(int... codes) {
        // Each code is a full press: onPress, onKey with a one-element codes array holding the
        // same code, then onRelease. Negative codes such as -1, -3 and -5 take the same path.
        for (int code : codes) {
            ime.onPress(code);
            ime.onKey(code, new int[] {code});
            ime.onRelease(code);
        }
    }

    /**
     * Searches the current keyboard by primary code codes[0] and returns the first match, or null
     * when no key has that code.
     */
    Keyboard.Key key(int code) {
        for (Keyboard.Key k : ime.inputView.getKeyboard().getKeys()) {
            if (k.codes[0] == code) {
                return k;
            }
        }
        return null;
    }

    @Test
    public void typesLettersShiftDeleteEnterAndCancel() {
        // A multi-line field with no IME action, so enter (10) inserts a newline instead of firing
        // an editor action.
        start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 0);
        // After "hi " the -1 key shifts. A one-letter label is upper-cased ("q" becomes "Q"),
        // while a longer label such as "abc" stays as it is.
        type('h', 'i', ' ', -1);
        assertEquals("Q", ime.inputView.adjustLabelCase("q"));
        assertEquals("abc", ime.inputView.adjustLabelCase("abc"));
        // 'x' is typed as "X" and the shift ends, so the label returns to "q". Then 'y' is typed
        // in lower case.
        type('x', 'y');
        assertEquals("q", ime.inputView.adjustLabelCase("q"));
        // -5 deletes the 'y' and 10 adds a newline, leaving "hi X\n".
        type(-5, 10);
        assertEquals("hi X\n", edit.getText().toString());

        // -3 asks once to hide the keyboard. A long press on the same key starts SettingActivity.
        type(-3);
        assertEquals(1, ime.hides);
        assertTrue(ime.inputView.onLongPress(key(-3)));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A single-line field with IME_ACTION_SEND: enter inserts nothing and fires the send
        // action instead. The first field produced no action, so the list holds only this one.
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEND);
        type(10);
        assertEquals("", edit.getText().toString());
        assertEquals(List.of(EditorInfo.IME_ACTION_SEND), actions);
    }

    @Test
    public void enterKeyIconFollowsImeOptions() {
        // Each pair gives the imeOptions and the drawable expected on the enter key. With
        // IME_FLAG_NO_ENTER_ACTION, DONE falls back to the plain return icon.
        int[][] cases = {
                {EditorInfo.IME_ACTION_GO, R.drawable.ic_keyboard_go},
                {EditorInfo.IME_ACTION_SEARCH, R.drawable.ic_search},
                {EditorInfo.IME_ACTION_SEND, R.drawable.ic_keyboard_send},
                {EditorInfo.IME_ACTION_NEXT, R.drawable.ic_keyboard_next},
                {EditorInfo.IME_ACTION_DONE, R.drawable.ic_keyboard_done},
                {EditorInfo.IME_ACTION_NONE, R.drawable.ic_keyboard_return},
                {EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_ENTER_ACTION, R.drawable.ic_keyboard_return}};
        for (int[] c : cases) {
            start(InputType.TYPE_CLASS_TEXT, c[0]);
            assertEquals(c[1], shadowOf(key(10).icon).getCreatedFromResId());
            // The return icon goes with the stored keyboard type "normal", and every action icon
            // goes with "special".
            assertEquals(c[1] == R.drawable.ic_keyboard_return ? "normal" : "special", prefs().getKeyboardType());
        }
    }

    @Test
    public void numberAndPhoneFieldsGetThePhoneKeyboard() {
        // Both the number class and the phone class must get the very same Globals.phoneKeyboard
        // instance, which assertSame checks.
        start(InputType.TYPE_CLASS_NUMBER, 0);
        assertSame(Globals.phoneKeyboard, ime.inputView.getKeyboard());
        start(InputType.TYPE_CLASS_PHONE, 0);
        assertSame(Globals.phoneKeyboard, ime.inputView.getKeyboard());
        // Long-pressing '0' and then '*' is handled both times and types "+#". A plain '5'
        // follows, giving "+#5". Key preview stays off on this keyboard.
        assertTrue(ime.inputView.onLongPress(key('0')));
        assertTrue(ime.inputView.onLongPress(key('*')));
        type('5');
        assertEquals("+#5", edit.getText().toString());
        assertFalse(ime.inputView.isPreviewEnabled());
    }

    @Test
    public void edgeKeysTakeTouchesPastTheEdge() {
        // 'a' accepts a touch 5 px to its left, but 's' does not. 'l' accepts one 5 px past its
        // right edge. The space key accepts one 5 px below it, but 'c' does not.
        start(InputType.TYPE_CLASS_TEXT, 0);
        Keyboard.Key a = key('a'), s = key('s'), l = key('l'), space = key(' '), c = key('c');
        assertTrue(a.isInside(a.x - 5, a.y + 1));
        assertFalse(s.isInside(s.x - 5, s.y + 1));
        assertTrue(l.isInside(l.x + l.width + 5, l.y + 1));
        assertTrue(space.isInside(space.x + 1, space.y + space.height + 5));
        assertFalse(c.isInside(c.x + 1, c.y + c.height + 5));
    }

    @Test
    @Config(shadows = Clicks.class)
    public void keyboardHonoursTheSettings() {
        // Clicks.count is static, so it is zeroed here before this test counts.
        Clicks.count = 0;
        // With the default settings, a cap-sentences field starts shifted. After "ab. " the shift
        // returns for the next sentence. The four presses give four clicks, and the vibrator stays
        // off.
        start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0);
        assertTrue(ime.inputView.isShifted());
        type('a', 'b', '.', ' ');
        assertEquals("Ab. ", edit.getText().toString());
        assertTrue(ime.inputView.isShifted());
        assertTrue(ime.inputView.isPreviewEnabled());
        assertEquals(4, Clicks.count);
        Vibrator vibrator = (Vibrator) ime.getSystemService(Application.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());
        // After the -1 key, key preview is disabled, unlike after the letter keys.
        type(-1);
        assertFalse(ime.inputView.isPreviewEnabled());

        // Auto-capitalize, popup and sound are turned off and vibrate is turned on. The same kind
        // of field then starts unshifted, 'a' stays lower case, preview stays off, and the last
        // vibration lasts 25 ms.
        prefs().setAutoCapitalizeEnabled(false);
        prefs().setPopupEnabled(false);
        prefs().setSoundEnabled(false);
        prefs().setVibrateEnabled(true);
        start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0);
        assertFalse(ime.inputView.isShifted());
        type('a');
        assertEquals("a", edit.getText().toString());
        assertFalse(ime.inputView.isPreviewEnabled());
        assertEquals(5, Clicks.count);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(25, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void drawsInTheChosenTheme() throws Exception {
        prefs().setKeyboardBackgroundColor("#123456");
        start(InputType.TYPE_CLASS_TEXT, 0);
        // "#123456" becomes an opaque ColorDrawable 0xff123456 on the panel: full alpha is added
        // to the RGB value.
        assertEquals(0xff123456, ((ColorDrawable) ime.keyboardPanel.getBackground()).getColor());
        // The first name must not be drawn and each later one must be: with the default theme, the
        // light gray backgrounds appear and night_rider does not.
        assertDrawn("theme_normal_key_background_night_rider", "theme_normal_key_background_light_gray", "theme_dull_key_background_light_gray",
                "theme_enter_key_background_light_gray");
        // a multi-character label such as 123 is drawn once, not twice over itself
        key(-3).label = "123";
        // The label is drawn on a fresh canvas, and text events equal to "123" are counted.
        // Exactly one must appear.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        ime.inputView.onDraw(canvas);
        int drawn = 0;
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            drawn += "123".equals(shadowOf(canvas).getDrawnTextEvent(i).text) ? 1 : 0;
        }
        assertEquals(1, drawn);
        // With the Night_Rider theme, the light gray key backgrounds disappear. With borders set
        // to "not_show", the keys use the not_show_boarder drawables instead.
        prefs().setThemeName("Night_Rider");
        assertDrawn("theme_normal_key_background_light_gray", "theme_normal_key_background_night_rider");
        prefs().setShowBorders("not_show");
        assertDrawn("theme_normal_key_background_night_rider", "key_presed_not_show_boarder", "button_pressed_not_show_boarder");

        prefs().setShowBorders("show");
        startWithPicture();
        // The bitmap keeps the picture's own width of 4, which shows the panel holds the 4x3
        // picture from startWithPicture.
        assertEquals(4, ((BitmapDrawable) ime.keyboardPanel.getBackground()).getBitmap().getWidth());
        assertDrawn("theme_normal_key_background_night_rider", "key_unpresed", "button_normal");
    }

    // With real graphics, as under the start command, the keyboard's own background must not cover the theme.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void themeColourOrPictureShowsBetweenTheKeys() throws Exception {
        // With native graphics, the pixel between keys must be the panel colour at full alpha, and
        // later the picture's red, 0xffff0000.
        prefs().setKeyboardBackgroundColor("#292859");
        start(InputType.TYPE_CLASS_TEXT, 0);
        assertEquals(0xff292859, betweenKeys());
        startWithPicture();
        assertEquals(0xffff0000, betweenKeys());
    }

    /**
     * Writes a 4x3 solid red PNG into the app's files dir with java.awt, then stores
     * "custom_theme" and the picture's path. start then loads it. These settings stay in place for
     * later start calls in the same test.
     */
    void startWithPicture() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bg.png");
        BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics paint = image.getGraphics();
        paint.setColor(java.awt.Color.RED);
        paint.fillRect(0, 0, 4, 3);
        ImageIO.write(image, "png", picture);
        prefs().setThemeType("custom_theme");
        prefs().setSelectBackgroundImage(picture.getPath());
        start(InputType.TYPE_CLASS_TEXT, 0);
    }

    // Draws the whole keyboard panel as the window would and reads the pixel in the gap left of the 'a' key.
    int betweenKeys() {
        // An exact width of 480 and an unspecified height let the panel choose its own height.
        // layout must follow measure before drawing, or the measured height is zero and
        // createBitmap throws for a zero-height bitmap.
        ime.keyboardPanel.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ime.keyboardPanel.layout(0, 0, 480, ime.keyboardPanel.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(480, ime.keyboardPanel.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        ime.keyboardPanel.draw(new Canvas(bitmap));
        Keyboard.Key a = key('a');
        // The point lies half a key gap left of 'a' and level with its vertical middle. It is
        // moved into panel coordinates by the view's left and top and its padding.
        return bitmap.getPixel(ime.inputView.getLeft() + ime.inputView.getPaddingLeft() + a.x - a.gap / 2,
                ime.inputView.getTop() + ime.inputView.getPaddingTop() + a.y + a.height / 2);
    }

    // The key backgrounds drawn hold each named drawable and not the absent one.
    void assertDrawn(String absent, String... parts) {
        // onDraw is called directly on a 400x300 canvas. The shadow's description records drawn
        // bitmaps, and each round rect's paint colour is appended as " #" plus hex, so shape
        // drawables can be matched by colour.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        ime.inputView.onDraw(canvas);
        StringBuilder drawn = new StringBuilder(shadowOf(canvas).getDescription());
        for (int i = 0; i < shadowOf(canvas).getRoundRectPaintHistoryCount(); i++) {
            drawn.append(" #").append(Integer.toHexString(shadowOf(canvas).getDrawnRoundRect(i).paint.getColor()));
        }
        assertFalse(absent, drawn.toString().contains(mark(absent)));
        for (String part : parts) {
            assertTrue(part, drawn.toString().contains(mark(part)));
        }
    }

    // How a drawable shows in what is drawn: a shape by its fill colour, a picture by its name.
    String mark(String name) {
        Application app = RuntimeEnvironment.getApplication();
        // Looks up the drawable by name in the app's package. A GradientDrawable is matched by its
        // default fill colour, in the same " #hex" form that assertDrawn builds; any other
        // drawable is matched by its name.
        Drawable drawable = app.getDrawable(app.getResources().getIdentifier(name, "drawable", app.getPackageName()));
        return drawable instanceof GradientDrawable
                ? " #" + Integer.toHexString(((GradientDrawable) drawable).getColor().getDefaultColor()) : name;
    }
}
