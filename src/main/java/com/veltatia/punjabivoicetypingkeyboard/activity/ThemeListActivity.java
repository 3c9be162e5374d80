/*
 * Lets the user pick a keyboard theme from a two-column grid or a horizontal colour palette and
 * shows the result on a live preview keyboard. A choice becomes a theme name and a top-bar colour,
 * then an index into six parallel colour lists loaded from resources. updateThemeColors writes
 * those colours to preferences and repaints the preview, the toolbar icons and both lists. Without
 * a "screen" intent extra, each pick needs confirmation in a dialog. With the extra, picks apply
 * at once and Back leads to MainActivity. onResume restores the preview background from the stored
 * image path, drawable name or colour string.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.main.adapter.ColorPaletteAdapter;
import app.keyboard.main.adapter.ThemeGridAdapter;
import app.settings.ActivityBootstrap;
import app.keyboard.layout.TranslatorKeyboard;
import app.keyboard.support.AppPrefs;
import app.keyboard.support.BackClickListener;
import app.keyboard.support.Globals;
import app.keyboard.support.ThemeListClickListener;
import app.touch.GestureTouchListener;

import com.android.keyboard.LatinKeyboardView;
import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.View.FontTextView;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Screen state is held in public fields. onCreate fills them, and the click handlers and listeners
 * below read them.
 */
public class ThemeListActivity extends AppCompatActivity {
    /**
     * Container for the preview keyboard. It starts hidden and is shown by a theme pick or a
     * border toggle. Back hides it before doing anything else.
     */
    public LinearLayout keyboardPanel;
    public LatinKeyboardView keyboardView;
    public RecyclerView themeRecycler, colorPaletteRecycler;
    public ImageView nextButton, backButton, settingsButton, themeButton, speakButton, transliterationButton;
    public Switch showBordersSwitch;
    public FontTextView titleView;
    public TextView previewText;
    public RelativeLayout topLayout;
    public Button languageButton;
    public ActivityBootstrap preferences;
    /**
     * screen holds the "screen" intent extra and may be null. visibilityMode is "Show" when picks
     * need a confirm dialog and "NotShow" when they apply at once. pendingAction is set to "click"
     * only in the direct-apply paths.
     */
    public String screen = "", visibilityMode = "Show", pendingAction = "";
    /**
     * Holds the latest confirm dialog so its button listeners can dismiss it. Each confirmable
     * click replaces it.
     */
    public Dialog dialog;
    public ThemeGridAdapter themeGridAdapter;
    public ColorPaletteAdapter colorPaletteAdapter;
    /**
     * Six parallel lists indexed by the same colour index, which is also the palette position.
     * They must have equal length, or updateThemeColors can fail after writing only some
     * preferences.
     */
    public ArrayList<String> backgroundColors, offForegroundColors, foregroundColors, topForegroundColors, onForegroundColors, centerForegroundColors;

    /**
     * Applies the colour set at index action. The caller has already stored the theme name and
     * top-bar colour. It rebuilds the preview keyboard, persists six colours, then tints the
     * panel, icons and language button. Any failure after keyboard setup, for example an
     * out-of-range index or an unparseable colour, is logged by the outer catch, so the
     * preferences written before it stay changed.
     */
    public void updateThemeColors(int action) {
        try {
            try {
                // Marks the active theme as a built-in one, as opposed to the "custom_theme" type
                // that onResume checks for.
                preferences.setThemeType("theme");
                keyboardPanel.setVisibility(View.VISIBLE);
                // Preview starts off and is turned on per key press in onPress, so modifier keys
                // never show a popup.
                keyboardView.setPreviewEnabled(false);
                keyboardView.setKeyboard(new TranslatorKeyboard(this, R.xml.qwerty, R.integer.keyboard_normal));
                keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
                    @Override
                    public void onPress(int primaryCode) {
                        // Each press scans all keys for those whose first code matches; every key
                        // must have at least one code. Preview stays off for modifiers or when the
                        // phone keyboard in Globals is the one shown. Otherwise it follows the
                        // user's key-preview preference.
                        for (Keyboard.Key k : keyboardView.getKeyboard().getKeys()) {
                            if (k.codes[0] == primaryCode) {
                                if (k.modifier || Globals.phoneKeyboard == keyboardView.getKeyboard()) {
                                    keyboardView.setPreviewEnabled(false);
                                } else {
                                    keyboardView.setPreviewEnabled(preferences.isKeyPreviewEnabled());
                                }
                            }
                        }
                    }

                    @Override
                    public void onRelease(int primaryCode) {
                    }

                    @Override
                    public void onKey(int primaryCode, int[] keyCodes) {
                    }

                    @Override
                    public void onText(CharSequence text) {
                    }

                    @Override
                    public void swipeLeft() {
                    }

                    @Override
                    public void swipeRight() {
                    }

                    @Override
                    public void swipeDown() {
                    }

                    @Override
                    public void swipeUp() {
                    }
                });
            } catch (Exception ee) {
                // A keyboard setup failure is only logged, so the colours below are still applied.
                ee.printStackTrace();
            }

            // Persist all six colours for this index. Each get throws IndexOutOfBoundsException if
            // action is outside the list range.
            preferences.setKeyboardBackgroundColor(backgroundColors.get(action));
            preferences.setForegroundColor(foregroundColors.get(action));
            preferences.setTopForegroundColor(topForegroundColors.get(action));
            preferences.setOnForegroundColor(onForegroundColors.get(action));
            preferences.setOffForegroundColor(offForegroundColors.get(action));
            preferences.setCenterForegroundColor(centerForegroundColors.get(action));
            // Forces every key to redraw so the preview picks up the newly stored colours.
            keyboardView.invalidateAllKeys();
            keyboardPanel.setBackgroundColor(Color.parseColor(backgroundColors.get(action)));
            // Result unused; only parses the colour string
            Color.parseColor(backgroundColors.get(action));
            try {
                // Top-bar icons and preview text take the top foreground colour.
                settingsButton.setColorFilter(Color.parseColor(topForegroundColors.get(action)));
                themeButton.setColorFilter(Color.parseColor(topForegroundColors.get(action)));
                speakButton.setColorFilter(Color.parseColor(topForegroundColors.get(action)));
                previewText.setTextColor(Color.parseColor(topForegroundColors.get(action)));
            } catch (Exception e) {
                settingsButton.setColorFilter(Color.parseColor(topForegroundColors.get(action)));
                themeButton.setColorFilter(Color.parseColor(topForegroundColors.get(action)));
                speakButton.setColorFilter(Color.parseColor(topForegroundColors.get(action)));
                previewText.setTextColor(Color.parseColor(topForegroundColors.get(action)));
            }
            // The transliteration icon uses the "on" colour, and the language button takes the
            // centre colour as its background.
            transliterationButton.setColorFilter(Color.parseColor(onForegroundColors.get(action)));
            languageButton.setBackgroundColor(Color.parseColor(centerForegroundColors.get(action)));
            // Both adapters are refreshed so their items redraw after the change.
            themeGridAdapter.notifyDataSetChanged();
            colorPaletteAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a tap on the palette, where pos is a colour index. In "Show" mode a confirm dialog
     * applies that index directly. Otherwise it is first converted to a grid position and sent
     * through applyTheme.
     */
    public void onPaletteItemClick(View view, int pos) {
        try {
            // "Show" mode is set when the activity was opened without a "screen" extra.
            if (this.visibilityMode.equals("Show")) {
                this.dialog = new Dialog(this);
                this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.dialog.setContentView(R.layout.confire_theme_change_dialog);
                // Non-cancelable, so the dialog closes only through Yes or No.
                this.dialog.setCancelable(false);
                Button btn_no = (Button) this.dialog.findViewById(R.id.btnNo);
                ((Button) this.dialog.findViewById(R.id.btnYes)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ThemeListActivity.this.dialog.dismiss();
                        // Stores the palette position as given, not the grid position.
                        AppPrefs.setDefaultCount(pos);
                        // Positions 0 to 15 each set a theme name and top-bar colour. Only 11 and
                        // 12 give the top layout a solid colour, and 0 is transparent. Any other
                        // position returns without touching colours.
                        switch (pos) {
                            case 0:
                                ThemeListActivity.this.topLayout.setBackgroundColor(0);
                                ThemeListActivity.this.preferences.setTopBarColor(0);
                                ThemeListActivity.this.preferences.setThemeName("Razzmatazz");
                                break;
                            case 1:
                                ThemeListActivity.this.topLayout.setBackgroundColor(0);
                                ThemeListActivity.this.preferences.setTopBarColor(0);
                                ThemeListActivity.this.preferences.setThemeName("Blue_Lagoon");
                                break;
                            case 2:
                                ThemeListActivity.this.topLayout.setBackgroundColor(0);
                                ThemeListActivity.this.preferences.setTopBarColor(0);
                                ThemeListActivity.this.preferences.setThemeName("Light_Gray");
                                break;
                            case 3:
                                ThemeListActivity.this.topLayout.setBackgroundColor(0);
                                ThemeListActivity.this.preferences.setTopBarColor(0);
                                ThemeListActivity.this.preferences.setThemeName("Night_Rider");
                                break;

                            // Palette position 4 reuses the Blue_Lagoon name of position 1 but
                            // applies colour set 4.
                            case 4:
                                ThemeListActivity.this.topLayout.setBackgroundColor(0);
                                ThemeListActivity.this.preferences.setTopBarColor(0);
                                ThemeListActivity.this.preferences.setThemeName("Blue_Lagoon");
                                break;

                            case 5:
                                ThemeListActivity.this.topLayout.setBackgroundColor(0);
                                ThemeListActivity.this.preferences.setTopBarColor(0);
                                ThemeListActivity.this.preferences.setThemeName("Rose_Taupe");
                                break;
                            case 6:
                                ThemeListActivity.this.topLayout.setBackgroundColor(0);
                                ThemeListActivity.this.preferences.setTopBarColor(0);
                                ThemeListActivity.this.preferences.setThemeName("Fire_Engine_Red");
                                break;
                            case 7:
                                ThemeListActivity.this.topLayout.setBackgroundColor(0);
                                ThemeListActivity.this.preferences.setTopBarColor(0);
                                ThemeListActivity.this.preferences.setThemeName("Brink_Pink");
                                break;
                            case 8:
                                ThemeListActivity.this.topLayout.setBackgroundColor(0);
                                ThemeListActivity.this.preferences.setTopBarColor(0);
                                ThemeListActivity.this.preferences.setThemeName("Oxford_Blue");
                                break;
                            case 9:
                                ThemeListActivity.this.topLayout.setBackgroundColor(0);
                                ThemeListActivity.this.preferences.setTopBarColor(0);
                                ThemeListActivity.this.preferences.setThemeName("Lucky_Point");
                                break;
                            case 10:
                                ThemeListActivity.this.topLayout.setBackgroundColor(0);
                                ThemeListActivity.this.preferences.setTopBarColor(0);
                                ThemeListActivity.this.preferences.setThemeName("Royal_Blue");
                                break;
                            case 11:
                                ThemeListActivity.this.topLayout.setBackgroundColor(Color.parseColor("#AAAEBA"));
                                // The stored int is the same opaque colour as the parsed hex
                                // above, that is ARGB 0xFFAAAEBA read as a signed int.
                                ThemeListActivity.this.preferences.setTopBarColor(-5591366);
                                ThemeListActivity.this.preferences.setThemeName("Link_Water");
                                break;
                            case 12:
                                ThemeListActivity.this.topLayout.setBackgroundColor(Color.parseColor("#22272B"));
                                // Likewise 0xFF22272B as a signed int, which matches #22272B.
                                ThemeListActivity.this.preferences.setTopBarColor(-14538965);
                                ThemeListActivity.this.preferences.setThemeName("Gunmetal");
                                break;
                            case 13:
                                ThemeListActivity.this.topLayout.setBackgroundColor(0);
                                ThemeListActivity.this.preferences.setTopBarColor(0);
                                ThemeListActivity.this.preferences.setThemeName("Studio");
                                break;
                            case 14:
                                ThemeListActivity.this.topLayout.setBackgroundColor(0);
                                ThemeListActivity.this.preferences.setTopBarColor(0);
                                ThemeListActivity.this.preferences.setThemeName("Chambray");
                                break;
                            case 15:
                                ThemeListActivity.this.topLayout.setBackgroundColor(0);
                                ThemeListActivity.this.preferences.setTopBarColor(0);
                                ThemeListActivity.this.preferences.setThemeName("Finlandia");
                                break;
                            default:
                                return;
                        }
                        // The palette position is used unchanged as the colour index.
                        ThemeListActivity.this.updateThemeColors(pos);
                    }
                });
                btn_no.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ThemeListActivity.this.dialog.dismiss();
                    }
                });
                this.dialog.show();
                return;
            }
            // Direct-apply path, with no dialog.
            this.pendingAction = "click";
            // the palette lists the themes in another order than the grid: apply the grid position of its theme
            applyTheme(pos > 4 ? pos + 1 : pos < 2 ? pos + 4 : pos == 4 ? 5 : pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a tap on the theme grid. Positions 0 and 1 are action tiles that leave this screen,
     * and 2 to 16 are themes passed to applyTheme, after a confirm dialog in "Show" mode.
     */
    public void onThemeGridItemClick(int pos) {
        try {
            // Tile 0 opens CustomThemeActivity. The preview is hidden first so it is not left
            // showing on return.
            if (pos == 0) {
                this.keyboardPanel.setVisibility(View.GONE);
                Intent intent = new Intent(ThemeListActivity.this, CustomThemeActivity.class);
                ThemeListActivity.this.startActivity(intent);
            } else if (pos == 1) {
                this.keyboardPanel.setVisibility(View.GONE);
                // Tile 1 hands off to SplashActivity.showAdThenStart with no extra argument.
                SplashActivity.showAdThenStart(this, null);
            } else if (this.visibilityMode.equals("Show")) {
                this.dialog = new Dialog(this);
                this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.dialog.setContentView(R.layout.confire_theme_change_dialog);
                this.dialog.setCancelable(false);
                Button btn_no = (Button) this.dialog.findViewById(R.id.btnNo);
                ((Button) this.dialog.findViewById(R.id.btnYes)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ThemeListActivity.this.dialog.dismiss();
                        // Here the grid position, not a colour index, is stored as the default
                        // count.
                        AppPrefs.setDefaultCount(pos);
                        ThemeListActivity.this.applyTheme(pos);
                    }
                });
                btn_no.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ThemeListActivity.this.dialog.dismiss();
                    }
                });
                this.dialog.show();
            } else {
                // With a "screen" extra the theme applies without asking.
                this.pendingAction = "click";
                applyTheme(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps grid positions 2 to 16 to a theme name and top-bar colour, then converts the grid
     * position to a colour index. Positions outside 2 to 16, including the action tiles 0 and 1,
     * return with nothing changed.
     */
    public void applyTheme(int pos) {
        try {
            // Grid order puts Light_Gray and Night_Rider at 2 and 3 before Razzmatazz and
            // Blue_Lagoon at 4 and 5. It is the grid-side counterpart of the palette switch.
            switch (pos) {
                case 2:
                    this.topLayout.setBackgroundColor(0);
                    this.preferences.setTopBarColor(0);
                    this.preferences.setThemeName("Light_Gray");
                    break;
                case 3:
                    this.topLayout.setBackgroundColor(0);
                    this.preferences.setTopBarColor(0);
                    this.preferences.setThemeName("Night_Rider");
                    break;
                case 4:
                    this.topLayout.setBackgroundColor(0);
                    this.preferences.setTopBarColor(0);
                    this.preferences.setThemeName("Razzmatazz");
                    break;
                case 5:
                    this.topLayout.setBackgroundColor(0);
                    this.preferences.setTopBarColor(0);
                    this.preferences.setThemeName("Blue_Lagoon");
                    break;
                case 6:
                    this.topLayout.setBackgroundColor(0);
                    this.preferences.setTopBarColor(0);
                    this.preferences.setThemeName("Rose_Taupe");
                    break;
                case 7:
                    this.topLayout.setBackgroundColor(0);
                    this.preferences.setTopBarColor(0);
                    this.preferences.setThemeName("Fire_Engine_Red");
                    break;
                case 8:
                    this.topLayout.setBackgroundColor(0);
                    this.preferences.setTopBarColor(0);
                    this.preferences.setThemeName("Brink_Pink");
                    break;
                case 9:
                    this.topLayout.setBackgroundColor(0);
                    this.preferences.setTopBarColor(0);
                    this.preferences.setThemeName("Oxford_Blue");
                    break;
                case 10:
                    this.topLayout.setBackgroundColor(0);
                    this.preferences.setTopBarColor(0);
                    this.preferences.setThemeName("Lucky_Point");
                    break;
                case 11:
                    this.topLayout.setBackgroundColor(0);
                    this.preferences.setTopBarColor(0);
                    this.preferences.setThemeName("Royal_Blue");
                    break;

                case 12:
                    // Only grid 12 and 13 give the top bar a solid colour. The ints are the same
                    // ARGB values as the hex strings.
                    this.topLayout.setBackgroundColor(Color.parseColor("#AAAEBA"));
                    this.preferences.setTopBarColor(-5591366);
                    this.preferences.setThemeName("Link_Water");
                    break;
                case 13:
                    this.topLayout.setBackgroundColor(Color.parseColor("#22272B"));
                    this.preferences.setTopBarColor(-14538965);
                    this.preferences.setThemeName("Gunmetal");
                    break;
                case 14:
                    this.topLayout.setBackgroundColor(0);
                    this.preferences.setTopBarColor(0);
                    this.preferences.setThemeName("Studio");
                    break;
                case 15:
                    this.topLayout.setBackgroundColor(0);
                    this.preferences.setTopBarColor(0);
                    this.preferences.setThemeName("Chambray");
                    break;
                case 16:
                    this.topLayout.setBackgroundColor(0);
                    this.preferences.setTopBarColor(0);
                    this.preferences.setThemeName("Finlandia");
                    break;
                default:
                    return;
            }
            // Grid to colour index: 2 maps to 2 and 3 to 3, 4 to 0 and 5 to 1, and 6 to 16 map to
            // 5 to 15. So colour index 4 is never reached from the grid. Example: grid 13
            // (Gunmetal) gives 12.
            updateThemeColors(pos > 5 ? pos - 1 : pos > 3 ? pos - 4 : pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back first closes the preview. Only when it is already hidden does it leave the screen,
     * going to MainActivity in the "screen" flow.
     */
    @Override
    public void onBackPressed() {
        try {
            if (keyboardPanel.getVisibility() == View.VISIBLE) {
                keyboardPanel.setVisibility(View.GONE);
            } else if (screen != null) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("screen", "voice");
                startActivity(intent);
                finish();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the screen. It loads preferences, chooses confirm or direct-apply mode from the
     * intent, tints the toolbar from stored colours, loads the colour lists, and wires the
     * palette, grid and border switch to their handlers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Preferences are created before super.onCreate so they exist before any view is inflated
        // or tinted.
        preferences = new ActivityBootstrap(ThemeListActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themelist);
        keyboardPanel = (LinearLayout) findViewById(R.id.keyboard_panel);
        keyboardView = (LatinKeyboardView) findViewById(R.id.keyboard);
        themeRecycler = (RecyclerView) findViewById(R.id.my_recycler_view);
        nextButton = findViewById(R.id.txtNext);
        backButton = findViewById(R.id.ImageBack);
        titleView = findViewById(R.id.txtTitle);
        languageButton = findViewById(R.id.btn_switch_language);
        // May be null. This value decides the mode, the Next and Back buttons, and later
        // onBackPressed.
        screen = getIntent().getStringExtra("screen");
        // With the extra, Next replaces Back, and the title is padded to take the space of the
        // hidden Back button.
        if (screen != null) {
            nextButton.setVisibility(View.VISIBLE);
            visibilityMode = "NotShow";
            titleView.setPadding(20, 0, 0, 0);
            backButton.setVisibility(View.GONE);
            nextButton.setOnClickListener(new ThemeListClickListener(this));
        } else {
            visibilityMode = "Show";
            nextButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
        }
        // The preview is hidden until a theme is picked or the border switch changes.
        keyboardPanel.setVisibility(View.GONE);
        settingsButton = (ImageView) findViewById(R.id.btn_settings);
        themeButton = (ImageView) findViewById(R.id.btn_theme);
        showBordersSwitch = (Switch) findViewById(R.id.Switch_Show_Borders);
        speakButton = (ImageView) findViewById(R.id.btn_Speak);
        transliterationButton = (ImageView) findViewById(R.id.btn_transliteration);
        previewText = (TextView) findViewById(R.id.tv_text);
        topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        // These calls are outside any try, so the stored colour strings must be valid for
        // Color.parseColor or onCreate throws.
        settingsButton.setColorFilter(Color.parseColor(preferences.getTopForegroundColor()));
        themeButton.setColorFilter(Color.parseColor(preferences.getTopForegroundColor()));
        speakButton.setColorFilter(Color.parseColor(preferences.getTopForegroundColor()));
        transliterationButton.setColorFilter(Color.parseColor(preferences.getOnForegroundColor()));
        previewText.setTextColor(Color.parseColor(preferences.getTopForegroundColor()));
        // The top-bar colour is stored as an int, so it is applied without parsing.
        topLayout.setBackgroundColor(preferences.getTopBarColor());
        languageButton.setBackgroundColor(Color.parseColor(preferences.getCenterForegroundColor()));
        titleView.setText("Select Themes");
        // Each array is copied into an ArrayList. The palette adapter receives backgroundColors,
        // the same list updateThemeColors indexes, so palette position and colour index line up.
        backgroundColors = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.background)));
        foregroundColors = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.foreground)));
        topForegroundColors = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.Top_foreground)));
        onForegroundColors = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.on_foreground)));
        offForegroundColors = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.Off_foreground)));
        centerForegroundColors = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.center_foreground)));
        backButton.setOnClickListener(new BackClickListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        colorPaletteRecycler = (RecyclerView) findViewById(R.id.color_palette);
        colorPaletteRecycler.setLayoutManager(layoutManager);
        colorPaletteAdapter = new ColorPaletteAdapter(this, backgroundColors);
        colorPaletteRecycler.setAdapter(colorPaletteAdapter);
        colorPaletteAdapter.notifyDataSetChanged();
        // Palette taps arrive as adapter positions and are handled as colour indexes.
        colorPaletteRecycler.addOnItemTouchListener(new GestureTouchListener(this, new GestureTouchListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ThemeListActivity.this.onPaletteItemClick(view, position);
            }
        }));
        try {
            // The two-column grid's positions follow the order used in onThemeGridItemClick and
            // applyTheme.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            themeRecycler.setLayoutManager(gridLayoutManager);
            themeGridAdapter = new ThemeGridAdapter(this);
            themeRecycler.setAdapter(themeGridAdapter);
            themeRecycler.addOnItemTouchListener(new GestureTouchListener(this, new GestureTouchListener.ItemClickListener() {
                public void onItemClick(View view, int position) {
                    ThemeListActivity.this.onThemeGridItemClick(position);
                }
            }));
            getPackageManager();
            // The switch starts checked only when the stored value is exactly "show". It is set
            // before the listener is attached, so this initial state writes nothing.
            if (preferences.getKeyBorder().equals("show")) {
                showBordersSwitch.setChecked(true);
            } else {
                showBordersSwitch.setChecked(false);
            }
            showBordersSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Both branches store the choice, show the preview with a freshly built
                    // keyboard and reinstall the same press handler as updateThemeColors. They
                    // differ only in the value written: "show" or "not_show".
                    if (isChecked) {
                        ThemeListActivity.this.preferences.setShowBorders("show");
                        ThemeListActivity.this.keyboardPanel.setVisibility(View.VISIBLE);
                        ThemeListActivity.this.keyboardView.setPreviewEnabled(false);
                        ThemeListActivity.this.keyboardView.setKeyboard(new TranslatorKeyboard(ThemeListActivity.this, R.xml.qwerty, R.integer.keyboard_normal));
                        if (ThemeListActivity.this.keyboardView != null) {
                            ThemeListActivity.this.keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
                                public void onPress(int primaryCode) {
                                    for (Keyboard.Key k : ThemeListActivity.this.keyboardView.getKeyboard().getKeys()) {
                                        if (k.codes[0] == primaryCode) {
                                            if (k.modifier || Globals.phoneKeyboard == ThemeListActivity.this.keyboardView.getKeyboard()) {
                                                ThemeListActivity.this.keyboardView.setPreviewEnabled(false);
                                            } else {
                                                ThemeListActivity.this.keyboardView.setPreviewEnabled(ThemeListActivity.this.preferences.isKeyPreviewEnabled());
                                            }
                                        }
                                    }
                                }

                                public void onRelease(int primaryCode) {
                                }

                                public void onKey(int primaryCode, int[] keyCodes) {
                                }

                                public void onText(CharSequence text) {
                                }

                                public void swipeLeft() {
                                }

                                public void swipeRight() {
                                }

                                public void swipeDown() {
                                }

                                public void swipeUp() {
                                }
                            });
                            return;
                        }
                        return;
                    }
                    // Unchecked path: stores "not_show", then rebuilds the preview the same way.
                    ThemeListActivity.this.preferences.setShowBorders("not_show");
                    ThemeListActivity.this.keyboardPanel.setVisibility(View.VISIBLE);
                    ThemeListActivity.this.keyboardView.setPreviewEnabled(false);
                    ThemeListActivity.this.keyboardView.setKeyboard(new TranslatorKeyboard(ThemeListActivity.this, R.xml.qwerty, R.integer.keyboard_normal));
                    if (ThemeListActivity.this.keyboardView != null) {
                        ThemeListActivity.this.keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
                            public void onPress(int primaryCode) {
                                for (Keyboard.Key k : ThemeListActivity.this.keyboardView.getKeyboard().getKeys()) {
                                    if (k.codes[0] == primaryCode) {
                                        if (k.modifier || Globals.phoneKeyboard == ThemeListActivity.this.keyboardView.getKeyboard()) {
                                            ThemeListActivity.this.keyboardView.setPreviewEnabled(false);
                                        } else {
                                            ThemeListActivity.this.keyboardView.setPreviewEnabled(ThemeListActivity.this.preferences.isKeyPreviewEnabled());
                                        }
                                    }
                                }
                            }

                            public void onRelease(int primaryCode) {
                            }

                            public void onKey(int primaryCode, int[] keyCodes) {
                            }

                            public void onText(CharSequence text) {
                            }

                            public void swipeLeft() {
                            }

                            public void swipeRight() {
                            }

                            public void swipeDown() {
                            }

                            public void swipeUp() {
                            }
                        });
                    }
                }
            });
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Restores the preview background each time the screen returns, for example from
     * CustomThemeActivity. Any exception is logged, and the panel keeps its previous background.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (this.preferences != null) {
                // A value containing "keyboard" is used as a drawable resource name. Any other
                // value is parsed as a colour string.
                if (this.preferences.getKeyboardBackground().contains("keyboard")) {
                    try {
                        Bitmap bitmap;
                        Drawable materialDrawable;
                        // A custom theme and any image path other than "noimage" both try to
                        // decode the file at the stored path.
                        if (this.preferences.getThemeType().equals("custom_theme")) {
                            try {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                bitmap = BitmapFactory.decodeFile(this.preferences.getBackgroundImagePath(), options);
                                // decodeFile returns null for a missing or undecodable file.
                                // Throwing here sends that case to the catch, which falls back to
                                // the drawable named in preferences.
                                if (bitmap == null) {
                                    throw new FileNotFoundException(this.preferences.getBackgroundImagePath());
                                }
                                materialDrawable = new BitmapDrawable(getResources(), bitmap);
                                this.keyboardPanel.setBackground(materialDrawable);
                            } catch (Exception ee) {
                                ee.printStackTrace();
                                // getIdentifier returns 0 when no drawable has that name, and
                                // setBackgroundResource(0) clears the background.
                                this.keyboardPanel.setBackgroundResource(getResources().getIdentifier(this.preferences.getKeyboardBackground(), "drawable", getPackageName()));
                            }
                        } else if (!this.preferences.getBackgroundImagePath().equals("noimage")) {
                            try {
                                BitmapFactory.Options options2 = new BitmapFactory.Options();
                                bitmap = BitmapFactory.decodeFile(this.preferences.getBackgroundImagePath(), options2);
                                if (bitmap == null) {
                                    throw new FileNotFoundException(this.preferences.getBackgroundImagePath());
                                }
                                materialDrawable = new BitmapDrawable(getResources(), bitmap);
                                this.keyboardPanel.setBackground(materialDrawable);
                            } catch (Exception e) {
                                e.printStackTrace();
                                this.keyboardPanel.setBackgroundResource(getResources().getIdentifier(this.preferences.getKeyboardBackground(), "drawable", getPackageName()));
                            }
                        } else {
                            // "noimage" skips decoding and uses the named drawable directly.
                            this.keyboardPanel.setBackgroundResource(getResources().getIdentifier(this.preferences.getKeyboardBackground(), "drawable", getPackageName()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.keyboardPanel.setBackgroundResource(getResources().getIdentifier(this.preferences.getKeyboardBackground(), "drawable", getPackageName()));
                    }
                } else {
                    // A non-drawable value must be a colour string that Color.parseColor accepts.
                    // Otherwise the outer catch logs the error and the background stays as it was.
                    this.keyboardPanel.setBackgroundColor(Color.parseColor(this.preferences.getKeyboardBackground()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
