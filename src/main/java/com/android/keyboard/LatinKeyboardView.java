/*
 * Paints an on-screen keyboard itself instead of using the stock key rendering. It also adds a few
 * long-press shortcuts and a shift rule. Each constructor stores the context, then builds the
 * preference object and loads a typeface from the app's assets. On every draw pass, onDraw reads
 * colour, border and theme settings from that preference object and handles each key the same way:
 * it picks a background drawable, paints it over the key's rectangle, then draws either the
 * case-adjusted label or a tinted icon on top. setShifted changes the shift state and forces a
 * full redraw so the new label case appears, and onLongPress sends its own codes or text to the
 * action listener before falling back to the base behaviour.
 */
package com.android.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import app.settings.ActivityBootstrap;
import app.keyboard.layout.TranslatorKeyboard;
import app.keyboard.support.DrawableLoader;
import app.keyboard.support.Globals;

import com.veltatia.punjabivoicetypingkeyboard.R;

/**
 * Needs a context that can reach the asset fonts during construction and the WINDOW_SERVICE system
 * service during drawing.
 */
public class LatinKeyboardView extends KeyboardView {

	/**
	 * Font for every label, set once in initPreferencesAndFont and reapplied to the text paint
	 * before each label is drawn.
	 */
	public Typeface typeface;
	/**
	 * Supplies the foreground colour, the key border mode, the theme type and the theme name;
	 * onDraw queries it on every pass rather than caching the values in this view.
	 */
	public ActivityBootstrap preferences;
	/**
	 * The constructor's context, used for resources, drawable loading and the window service; font
	 * loading uses getContext() instead.
	 */
	public Context context;

	/**
	 * Both constructors assign the context field before calling initPreferencesAndFont, because
	 * that method builds the preference object from the field.
	 */
	public LatinKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPreferencesAndFont();
	}

	public LatinKeyboardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initPreferencesAndFont();
	}

	/**
	 * Upper-cases short labels while the keyboard is shifted, and only when the label has fewer
	 * than three characters and its first character is lowercase. With shift on, "a" becomes "A"
	 * and "ab" becomes "AB", while "abc", "1" and "Ab" come back unchanged. A null label passes
	 * through, and getKeyboard() must be non-null.
	 */
	public final CharSequence adjustLabelCase(CharSequence label) {
		if (getKeyboard().isShifted() && label != null && label.length() < 3
				&& Character.isLowerCase(label.charAt(0))) {
			return label.toString().toUpperCase();
		}
		return label;
	}

	/**
	 * Runs from each constructor after the context is stored; each call replaces both the
	 * preference object and the typeface.
	 */
	public final void initPreferencesAndFont() {
		preferences = new ActivityBootstrap(context);
		typeface = Typeface.createFromAsset(getContext().getAssets(),
				"fonts/fonttt.ttf");
	}

	/**
	 * Set to the canvas of the current onDraw pass before each key, and all drawing in onDraw goes
	 * through this field.
	 */
	public Canvas canvas;

	/**
	 * Does not call super.onDraw, so the base class paints no keys. Every background, label and
	 * icon comes from this loop, in the order of getKeyboard().getKeys(), and a later key paints
	 * over an earlier one where they overlap.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		// Hex colour string for label text and most icon tints. Color.parseColor throws
		// IllegalArgumentException for a string it cannot parse, and the text paint is set up
		// outside any try, so such a value ends the draw pass.
		String preferencePrimaryTextColor = preferences.getForegroundColor();
		// Declared outside the key loop, so its value carries over between keys. A key whose
		// settings match none of the branches below is drawn with the previous key's background;
		// for the first key the value is null, and the catch around drawing absorbs that.
		Drawable keyBackground = null;

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		int width = outMetrics.widthPixels;
		int height = outMetrics.heightPixels;

		// Both text sizes are dimension resources converted to whole pixels for the current
		// density: the smaller one for multi-character labels, the larger one for the rest.
		int smallTextSize = getResources().getDimensionPixelSize(
				R.dimen.dp14);
		int largeTextSize = getResources().getDimensionPixelSize(
				R.dimen.dp18);

		// One paint serves every key in this pass, so the size, typeface and shadow are set again
		// before each label.
		Paint textPaint = new Paint();
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.parseColor(preferencePrimaryTextColor));
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(typeface);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setStrokeJoin(Paint.Join.ROUND);

		// For each key the background is drawn first and the label or icon second, so the text or
		// icon always lands on top of the background.
		for (final Keyboard.Key key : getKeyboard().getKeys()) {
			new StringBuilder().append("").append(key.codes[0]);

			// Pressed state overrides every border and theme setting: a pressed key uses
			// key_presed, or button_pressed if it is marked as a modifier.
			if (key.pressed) {
				int drawableId = R.drawable.key_presed;
				if (key.modifier) {
					drawableId = R.drawable.button_pressed;
				}

				keyBackground = DrawableLoader.loadDrawable(context, drawableId);
			} else {
				// With borders shown, the theme type decides the drawable family. "theme" chooses
				// one by theme name, and "custom_theme" uses the generic key drawables. Any other
				// type, or a theme name not listed below, assigns nothing and leaves the
				// carried-over value.
				if (preferences.getKeyBorder().equals("show"))  {
					if (preferences.getThemeType().equals("theme")) {
						// Each named theme follows the same pattern, shown here for Light_Gray.
						// Start with the normal background, switch to the dull one for keys with
						// no label, and switch again to the enter background when that key's first
						// code is 10, the newline character. Labelled keys that match the
						// function-label list also get the dull background.
						if (preferences.getThemeName().equals("Light_Gray")) {
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.theme_normal_key_background_light_gray);
							// Keys without a label are drawn later from key.icon, so every key
							// reaching this branch is an icon key.
							if (key.label == null) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_light_gray);
								// set special key background
								if (key.codes[0] == 10) {
									keyBackground = DrawableLoader.loadDrawable(context,
											R.drawable.theme_enter_key_background_light_gray);
								}
							} else if (key.label.equals("ABC")
									|| key.label.equals(",")
									|| key.label.equals("1/2")
									|| key.label.equals("2/2")
									|| key.label.equals(".")
									|| key.label.equals("123")
									|| key.label.equals("Next")
									|| key.label.equals("Go")
									|| key.label.equals("Send")
									|| key.label.equals("Done")
									|| key.label.equals(".com")
									|| key.label.equals(context.getResources()
										.getString(R.string.lang))
									|| (key.modifier && key.label.equals("-"))) {
								// The function-label test uses the raw key.label, not the
								// case-adjusted text, and compares exact, case-sensitive strings,
								// so "done" would not match "Done". The localized R.string.lang
								// label is included, and "-" counts only on a key marked as a
								// modifier, so an ordinary hyphen key keeps the normal background.
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_light_gray);
							}

						} else if (preferences.getThemeName().equals("Night_Rider")) {
							// Same three-step choice as Light_Gray, using the Night_Rider
							// drawables. Theme names are compared as exact strings, so a stored
							// name that differs in spelling or case matches no branch.
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.theme_normal_key_background_night_rider);
							if (key.label == null) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_night_rider);
								// set special key background
								if (key.codes[0] == 10) {
									keyBackground = DrawableLoader.loadDrawable(context,
											R.drawable.theme_enter_key_background_night_rider);
								}
							} else if (key.label.equals("ABC")
									|| key.label.equals(",")
									|| key.label.equals("1/2")
									|| key.label.equals("2/2")
									|| key.label.equals(".")
									|| key.label.equals("123")
									|| key.label.equals("Next")
									|| key.label.equals("Go")
									|| key.label.equals("Send")
									|| key.label.equals("Done")
									|| key.label.equals(".com")
									|| key.label.equals(context.getResources()
										.getString(R.string.lang))
									|| (key.modifier && key.label.equals("-"))) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_night_rider);
							}

						} else if (preferences.getThemeName().equals("Razzmatazz")) {
							// Razzmatazz branch, same pattern with its own normal, dull and enter
							// drawables.
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.theme_normal_key_background_razzmatazz);
							if (key.label == null) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_razzmatazz);
								// set special key background
								if (key.codes[0] == 10) {
									keyBackground = DrawableLoader.loadDrawable(context,
											R.drawable.theme_enter_key_background_razzmatazz);
								}
							} else if (key.label.equals("ABC")
									|| key.label.equals(",")
									|| key.label.equals("1/2")
									|| key.label.equals("2/2")
									|| key.label.equals(".")
									|| key.label.equals("123")
									|| key.label.equals("Next")
									|| key.label.equals("Go")
									|| key.label.equals("Send")
									|| key.label.equals("Done")
									|| key.label.equals(".com")
									|| key.label.equals(context.getResources()
										.getString(R.string.lang))
									|| (key.modifier && key.label.equals("-"))) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_razzmatazz);
							}
						} else if (preferences.getThemeName().equals("Blue_Lagoon")) {
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.theme_normal_key_background_blue_lagoon);
							if (key.label == null) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_blue_lagoon);
								// set special key background
								if (key.codes[0] == 10) {
									keyBackground = DrawableLoader.loadDrawable(context,
											R.drawable.theme_enter_key_background_blue_lagoon);
								}
							} else if (key.label.equals("ABC")
									|| key.label.equals(",")
									|| key.label.equals("1/2")
									|| key.label.equals("2/2")
									|| key.label.equals(".")
									|| key.label.equals("123")
									|| key.label.equals("Next")
									|| key.label.equals("Go")
									|| key.label.equals("Send")
									|| key.label.equals("Done")
									|| key.label.equals(".com")
									|| key.label.equals(context.getResources()
										.getString(R.string.lang))
									|| (key.modifier && key.label.equals("-"))) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_blue_lagoon);
							}
						} else if (preferences.getThemeName().equals("Rose_Taupe")) {
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.theme_normal_key_background_rose_taupe);
							if (key.label == null) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_rose_taupe);
								// set special key background
								if (key.codes[0] == 10) {
									keyBackground = DrawableLoader.loadDrawable(context,
											R.drawable.theme_enter_key_background_rose_taupe);
								}
							} else if (key.label.equals("ABC")
									|| key.label.equals(",")
									|| key.label.equals("1/2")
									|| key.label.equals("2/2")
									|| key.label.equals(".")
									|| key.label.equals("123")
									|| key.label.equals("Next")
									|| key.label.equals("Go")
									|| key.label.equals("Send")
									|| key.label.equals("Done")
									|| key.label.equals(".com")
									|| key.label.equals(context.getResources()
										.getString(R.string.lang))
									|| (key.modifier && key.label.equals("-"))) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_rose_taupe);
							}
						} else if (preferences.getThemeName().equals("Fire_Engine_Red")) {
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.theme_normal_key_background_fire_engine_red);
							if (key.label == null) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_fire_engine_red);
								// set special key background
								if (key.codes[0] == 10) {
									keyBackground = DrawableLoader.loadDrawable(context,
											R.drawable.theme_enter_key_background_fire_engine_red);
								}
							} else if (key.label.equals("ABC")
									|| key.label.equals(",")
									|| key.label.equals("1/2")
									|| key.label.equals("2/2")
									|| key.label.equals(".")
									|| key.label.equals("123")
									|| key.label.equals("Next")
									|| key.label.equals("Go")
									|| key.label.equals("Send")
									|| key.label.equals("Done")
									|| key.label.equals(".com")
									|| key.label.equals(context.getResources()
										.getString(R.string.lang))
									|| (key.modifier && key.label.equals("-"))) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_fire_engine_red);
							}
						} else if (preferences.getThemeName().equals("Brink_Pink")) {
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.theme_normal_key_background_brink_pink);
							if (key.label == null) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_brink_pink);
								// set special key background
								if (key.codes[0] == 10) {
									keyBackground = DrawableLoader.loadDrawable(context,
											R.drawable.theme_enter_key_background_brink_pink);
								}
							} else if (key.label.equals("ABC")
									|| key.label.equals(",")
									|| key.label.equals("1/2")
									|| key.label.equals("2/2")
									|| key.label.equals(".")
									|| key.label.equals("123")
									|| key.label.equals("Next")
									|| key.label.equals("Go")
									|| key.label.equals("Send")
									|| key.label.equals("Done")
									|| key.label.equals(".com")
									|| key.label.equals(context.getResources()
										.getString(R.string.lang))
									|| (key.modifier && key.label.equals("-"))) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_brink_pink);
							}
						} else if (preferences.getThemeName().equals("Oxford_Blue")) {
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.theme_normal_key_background_oxford_blue);
							if (key.label == null) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_oxford_blue);
								// set special key background
								if (key.codes[0] == 10) {
									keyBackground = DrawableLoader.loadDrawable(context,
											R.drawable.theme_enter_key_background_oxford_blue);
								}
							} else if (key.label.equals("ABC")
									|| key.label.equals(",")
									|| key.label.equals("1/2")
									|| key.label.equals("2/2")
									|| key.label.equals(".")
									|| key.label.equals("123")
									|| key.label.equals("Next")
									|| key.label.equals("Go")
									|| key.label.equals("Send")
									|| key.label.equals("Done")
									|| key.label.equals(".com")
									|| key.label.equals(context.getResources()
										.getString(R.string.lang))
									|| (key.modifier && key.label.equals("-"))) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_oxford_blue);
							}
						} else if (preferences.getThemeName().equals("Lucky_Point")) {
							// Lucky_Point branch, same pattern; the theme names are tested in
							// order, but each name is distinct, so at most one branch runs per
							// key.
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.theme_normal_key_background_lucky_point);
							if (key.label == null) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_lucky_point);
								// set special key background
								if (key.codes[0] == 10) {
									keyBackground = DrawableLoader.loadDrawable(context,
											R.drawable.theme_enter_key_background_lucky_point);
								}
							} else if (key.label.equals("ABC")
									|| key.label.equals(",")
									|| key.label.equals("1/2")
									|| key.label.equals("2/2")
									|| key.label.equals(".")
									|| key.label.equals("123")
									|| key.label.equals("Next")
									|| key.label.equals("Go")
									|| key.label.equals("Send")
									|| key.label.equals("Done")
									|| key.label.equals(".com")
									|| key.label.equals(context.getResources()
										.getString(R.string.lang))
									|| (key.modifier && key.label.equals("-"))) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_lucky_point);
							}
						} else if (preferences.getThemeName().equals("Royal_Blue")) {
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.theme_normal_key_background_royal_blue);
							if (key.label == null) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_royal_blue);
								// set special key background
								if (key.codes[0] == 10) {
									keyBackground = DrawableLoader.loadDrawable(context,
											R.drawable.theme_enter_key_background_royal_blue);
								}
							} else if (key.label.equals("ABC")
									|| key.label.equals(",")
									|| key.label.equals("1/2")
									|| key.label.equals("2/2")
									|| key.label.equals(".")
									|| key.label.equals("123")
									|| key.label.equals("Next")
									|| key.label.equals("Go")
									|| key.label.equals("Send")
									|| key.label.equals("Done")
									|| key.label.equals(".com")
									|| key.label.equals(context.getResources()
										.getString(R.string.lang))
									|| (key.modifier && key.label.equals("-"))) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_royal_blue);
							}
						} else if (preferences.getThemeName().equals("Link_Water")) {
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.theme_normal_key_background_link_water);
							if (key.label == null) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_link_water);
								// set special key background
								if (key.codes[0] == 10) {
									keyBackground = DrawableLoader.loadDrawable(context,
											R.drawable.theme_enter_key_background_link_water);
								}
							} else if (key.label.equals("ABC")
									|| key.label.equals(",")
									|| key.label.equals("1/2")
									|| key.label.equals("2/2")
									|| key.label.equals(".")
									|| key.label.equals("123")
									|| key.label.equals("Next")
									|| key.label.equals("Go")
									|| key.label.equals("Send")
									|| key.label.equals("Done")
									|| key.label.equals(".com")
									|| key.label.equals(context.getResources()
										.getString(R.string.lang))
									|| (key.modifier && key.label.equals("-"))) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_link_water);
							}
						} else if (preferences.getThemeName().equals("Gunmetal")) {
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.theme_normal_key_background_gunmetal);
							if (key.label == null) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_gunmetal);
								// set special key background
								if (key.codes[0] == 10) {
									keyBackground = DrawableLoader.loadDrawable(context,
											R.drawable.theme_enter_key_background_gunmetal);
								}
							} else if (key.label.equals("ABC")
									|| key.label.equals(",")
									|| key.label.equals("1/2")
									|| key.label.equals("2/2")
									|| key.label.equals(".")
									|| key.label.equals("123")
									|| key.label.equals("Next")
									|| key.label.equals("Go")
									|| key.label.equals("Send")
									|| key.label.equals("Done")
									|| key.label.equals(".com")
									|| key.label.equals(context.getResources()
										.getString(R.string.lang))
									|| (key.modifier && key.label.equals("-"))) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_gunmetal);
							}
						} else if (preferences.getThemeName().equals("Studio")) {
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.theme_normal_key_background_studio);
							if (key.label == null) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_studio);
								// set special key background
								if (key.codes[0] == 10) {
									keyBackground = DrawableLoader.loadDrawable(context,
											R.drawable.theme_enter_key_background_studio);
								}
							} else if (key.label.equals("ABC")
									|| key.label.equals(",")
									|| key.label.equals("1/2")
									|| key.label.equals("2/2")
									|| key.label.equals(".")
									|| key.label.equals("123")
									|| key.label.equals("Next")
									|| key.label.equals("Go")
									|| key.label.equals("Send")
									|| key.label.equals("Done")
									|| key.label.equals(".com")
									|| key.label.equals(context.getResources()
										.getString(R.string.lang))
									|| (key.modifier && key.label.equals("-"))) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_studio);
							}
						} else if (preferences.getThemeName().equals("Chambray")) {
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.theme_normal_key_background_chambray);
							if (key.label == null) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_chambray);
								// set special key background
								if (key.codes[0] == 10) {
									keyBackground = DrawableLoader.loadDrawable(context,
											R.drawable.theme_enter_key_background_chambray);
								}
							} else if (key.label.equals("ABC")
									|| key.label.equals(",")
									|| key.label.equals("1/2")
									|| key.label.equals("2/2")
									|| key.label.equals(".")
									|| key.label.equals("123")
									|| key.label.equals("Next")
									|| key.label.equals("Go")
									|| key.label.equals("Send")
									|| key.label.equals("Done")
									|| key.label.equals(".com")
									|| key.label.equals(context.getResources()
										.getString(R.string.lang))
									|| (key.modifier && key.label.equals("-"))) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_chambray);
							}
						} else if (preferences.getThemeName().equals("Finlandia")) {
							// Finlandia is the last named theme; names after this fall through
							// with no assignment.
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.theme_normal_key_background_finlandia);
							if (key.label == null) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_finlandia);
								// set special key background
								if (key.codes[0] == 10) {
									keyBackground = DrawableLoader.loadDrawable(context,
											R.drawable.theme_enter_key_background_finlandia);
								}
							} else if (key.label.equals("ABC")
									|| key.label.equals(",")
									|| key.label.equals("1/2")
									|| key.label.equals("2/2")
									|| key.label.equals(".")
									|| key.label.equals("123")
									|| key.label.equals("Next")
									|| key.label.equals("Go")
									|| key.label.equals("Send")
									|| key.label.equals("Done")
									|| key.label.equals(".com")
									|| key.label.equals(context.getResources()
										.getString(R.string.lang))
									|| (key.modifier && key.label.equals("-"))) {
								keyBackground = DrawableLoader.loadDrawable(context,
										R.drawable.theme_dull_key_background_finlandia);
							}
						}
					} else if (preferences.getThemeType().equals("custom_theme")) {
						// Custom themes give ordinary keys key_unpresed. Icon keys, the enter key
						// and function labels all get button_normal. Unlike the named themes, this
						// list has no modifier "-" case, so that key keeps key_unpresed.
						keyBackground = DrawableLoader.loadDrawable(context,
								R.drawable.key_unpresed);
						if (key.label == null) {
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.button_normal);
							// set special key background
							if (key.codes[0] == 10) {
								// Enter gets the same button_normal as other unlabelled keys, so
								// under a custom theme it has no distinct background.
								keyBackground = DrawableLoader.loadDrawable(context,R.drawable.button_normal);
							}
						} else if (key.label.equals("ABC")
								|| key.label.equals(",")
								|| key.label.equals("1/2")
								|| key.label.equals("2/2")
								|| key.label.equals(".")
								|| key.label.equals("123")
								|| key.label.equals("Next")
								|| key.label.equals("Go")
								|| key.label.equals("Send")
								|| key.label.equals("Done")
								|| key.label.equals(".com")
								|| key.label.equals(context.getResources()
									.getString(R.string.lang))) {
							keyBackground = DrawableLoader.loadDrawable(context,
									R.drawable.button_normal);
						}
					}
				} else {
					// With borders hidden, the theme type and theme name are ignored. Unpressed
					// keys use the not_show_boarder drawables, with the button variant for
					// modifier keys, the same split as the pressed case.
					int drawableId = R.drawable.key_presed_not_show_boarder;
					if (key.modifier) {
						drawableId = R.drawable.button_pressed_not_show_boarder;
					}

					keyBackground = DrawableLoader.loadDrawable(context, drawableId);
				}
			}

			// The background fills the key's own rectangle in keyboard coordinates. For example, a
			// key at x=10, y=0 that is 80 wide and 60 high gets bounds (10, 0, 90, 60).
			int drawableX = key.x;
			int drawableY = key.y;

			this.canvas = canvas;

			// Any exception while setting bounds or drawing the background is printed and logged,
			// and the key's label or icon is still drawn afterwards.
			try {
				keyBackground.setBounds(drawableX, drawableY, drawableX
						+ key.width, drawableY + key.height);

				// Draw key background
				keyBackground.draw(this.canvas);

			} catch (Exception ex) {
				ex.printStackTrace();
				Log.w("msg", "drawable.setBounds " + ex.getMessage());
			}

			// label holds the display text after the shift rule and decides the text size;
			// key.label stays raw and is what the branch tests.
			String label = null;
			if (key.label != null) {
				label = adjustLabelCase(key.label).toString();
			}

			if (key.label != null) {
				// Multi-character labels of single-code keys are drawn at the smaller size
				if (label.length() > 1 && key.codes.length < 2) {
					// For example, "ABC" on a key with one code is drawn at the small size and "a"
					// at the large size. A two-character label on a key with two or more codes
					// also uses the large size.
					textPaint.setTextSize(smallTextSize);
					textPaint.setTypeface(typeface);
					textPaint.setShadowLayer(1f, 0f, 0f, Color.parseColor("#d0d0d0"));

					// CENTER alignment centres the text on the key horizontally, and the baseline
					// sits 10 pixels below the key's vertical middle: for y=0 and height 60 the
					// baseline is at 40.
					this.canvas.drawText(label, key.x + (key.width / 2), key.y
							+ key.height / 2 + 10, textPaint);

					// Clearing the shadow after drawing leaves the shared paint with no shadow
					// until the next label sets it again.
					textPaint.setShadowLayer(0, 0, 0, 0);
				} else {
					textPaint.setTextSize(largeTextSize);
					textPaint.setTypeface(typeface);
					textPaint.setShadowLayer(1f, 0f, 0f, Color.parseColor("#d0d0d0"));

					if (this.canvas != null) {
						this.canvas.drawText(label, key.x + (key.width / 2), key.y
								+ key.height / 2 + 10, textPaint);
					}

					textPaint.setShadowLayer(0, 0, 0, 0);
				}

			} else {
				try {
					// Icons are centred at their intrinsic size. For a key width of 100 and an
					// icon width of 40, left is x+30 and right is x+70, and height is handled the
					// same way. An icon larger than the key gets a negative offset and spills past
					// both edges.
					key.icon
							.setBounds(key.x
									+ ((key.width - key.icon
											.getIntrinsicWidth()) / 2), key.y
									+ ((key.height - key.icon
											.getIntrinsicHeight()) / 2), key.x
									+ ((key.width - key.icon
											.getIntrinsicWidth()) / 2)
									+ key.icon.getIntrinsicWidth(), key.y
									+ ((key.height - key.icon
											.getIntrinsicHeight()) / 2)
									+ key.icon.getIntrinsicHeight());

					// Code 32 is the space character. The space icon is stretched instead: the key
					// width less 25 pixels on each side, and the key height less 10 at the bottom.
					// For x=100, width 300 and height 60 this gives (125, y, 375, y+50).
					if (key.codes[0] == 32) {
						key.icon.setBounds(key.x + 25, key.y, (key.x + key.width) - 25,
								(key.y + key.height) - 10);
					}

					// Tint rule: with borders hidden, or under a custom theme, every icon takes
					// the foreground colour. Under named themes, every non-enter icon takes it
					// too. The enter icon takes the foreground colour under Night_Rider, a fixed
					// dark colour under Oxford_Blue, and white otherwise. Borders shown with any
					// other theme type set no filter here.
					if (!preferences.getKeyBorder()
							.equals("show")) {
						// SRC_ATOP keeps the icon's own alpha and replaces its colour, so the
						// shape stays and only the colour changes.
						key.icon.setColorFilter(Color.parseColor(preferencePrimaryTextColor),
								PorterDuff.Mode.SRC_ATOP);
					} else {
						if (preferences.getThemeType().equals("theme")) {
							if (key.codes[0] != 10) {
								key.icon.setColorFilter(Color.parseColor(
										preferencePrimaryTextColor),
										PorterDuff.Mode.SRC_ATOP);
							} else if (preferences.getThemeName().equals("Night_Rider")) {
								key.icon.setColorFilter(Color.parseColor(
										preferencePrimaryTextColor),
										PorterDuff.Mode.SRC_ATOP);
							} else if (preferences.getThemeName().equals("Oxford_Blue")){
								key.icon.setColorFilter(Color.parseColor("#282C2D"),
										PorterDuff.Mode.SRC_ATOP);
							} else if (preferences.getThemeName().equals("Link_Water")) {
								key.icon.setColorFilter(Color.parseColor("#ffffff"),
										PorterDuff.Mode.SRC_ATOP);
							} else {
								key.icon.setColorFilter(Color.parseColor("#ffffff"),
										PorterDuff.Mode.SRC_ATOP);
							}
						} else if (preferences.getThemeType().equals("custom_theme")) {
							key.icon.setColorFilter(Color.parseColor(preferencePrimaryTextColor),
									PorterDuff.Mode.SRC_ATOP);
						}
					}
					// Drawn after the filter so the tint applies. An exception here, such as an
					// unlabelled key with no icon, is printed and the loop continues with the next
					// key.
					key.icon.draw(this.canvas);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returning true tells the base class the long press was consumed; any key not handled here
	 * goes to super.onLongPress.
	 */
	@Override
	public boolean onLongPress(Keyboard.Key key) {
		if (key.codes[0] == Keyboard.KEYCODE_CANCEL)
		{
			// Long-pressing the cancel key sends code -100 to the listener's onKey with no
			// key-code array; the listener decides what that code does.
			getOnKeyboardActionListener().onKey(-100, null);
			return true;
		}
		// getKeyboard() is compared by reference, so only the exact object held in
		// Globals.phoneKeyboard gets these shortcuts; the result is passed as text through onText,
		// not as a key code.
		if (key.codes[0] == 48 && getKeyboard() == Globals.phoneKeyboard) { // Zero
			getOnKeyboardActionListener().onText("+");
			return true;
		}
		if (key.codes[0] == 42 && getKeyboard() == Globals.phoneKeyboard) { // Asterisk
			getOnKeyboardActionListener().onText("#");
			return true;
		}
		return super.onLongPress(key);
	}

	/**
	 * Passes the flag straight to the base class with no extra handling.
	 */
	@Override
	public void setPreviewEnabled(boolean previewEnabled) {
		super.setPreviewEnabled(previewEnabled);
	}

	/**
	 * Shift applies only to TranslatorKeyboard layouts. Any other keyboard returns false
	 * unchanged, and so does no keyboard at all, since instanceof is false for null.
	 * super.setShifted is not called.
	 */
	@Override
	public boolean setShifted(boolean shifted) {
		Keyboard keyboard = getKeyboard();
		if (!(keyboard instanceof TranslatorKeyboard)) {
		    return false;
		}

		keyboard.setShifted(shifted);

		// Redraws every key so onDraw runs adjustLabelCase with the new shift state; true is
		// returned even when the state was already the one requested.
		invalidateAllKeys();
		return true;
	}
}
