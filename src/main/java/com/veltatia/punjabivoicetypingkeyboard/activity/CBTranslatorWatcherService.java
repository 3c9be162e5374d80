/*
 * Runs as a started service that watches the system clipboard. When text is copied and the
 * "preference_active" setting is false, it shows a floating overlay holding the copied text and
 * translates that text over HTTP in a background TranslateTask. It then writes the result to the
 * overlay and to the history database, and hides the overlay ten seconds later. onCreate loads
 * languages, builds the window params, wires the button listeners and registers the clipboard
 * listener, which onDestroy unregisters. The overlay view and history database are static so that
 * the static task can reach them.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ClipboardManager.OnPrimaryClipChangedListener;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.keyboard.support.ServiceSpeakClickListener;
import app.keyboard.support.ServiceSpeakInputClickListener;
import app.keyboard.support.TranslationHistoryDb;
import app.keyboard.support.HidePanelClickListener;
import app.keyboard.support.TranslateClickListener;
import app.keyboard.support.ClearTextListener;
import app.keyboard.support.ExpandPanelClickListener;
import app.keyboard.support.ClipboardChangeListener;
import app.keyboard.support.TtsInitListener;
import app.keyboard.support.DragTouchListener;
import app.keyboard.support.HideWindowRunnable;
import app.keyboard.support.OpenSettingsClickListener;
import app.keyboard.support.ServiceShareClickListener;
import app.keyboard.support.SwapLanguageListener;
import app.keyboard.support.FavoriteClickListener;
import app.keyboard.support.ServiceCopyClickListener;

import com.veltatia.punjabivoicetypingkeyboard.Extra.RippleBackground;
import com.veltatia.punjabivoicetypingkeyboard.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class CBTranslatorWatcherService extends Service {

    public WindowManager windowManager;
    /**
     * TranslateTask fills this template: {1} becomes the source code and {2} the target code, and
     * the URL-encoded text is appended after the trailing q=. For the codes en and pa, the query
     * gets sl=en and tl=pa.
     */
    public static String translateUrlTemplate = "https://translate.google.com/translate_a/single?client=gtx&sl={1}&tl={2}&dt=t&ie=UTF-8&oe=UTF-8&q=";

    /**
     * Inflated in onCreate, but only added to the window when a clip is handled, so it can exist
     * without ever being attached.
     */
    public static View overlayView;
    /**
     * While this is true, onClipboardChanged ignores new clips. It is reset to false each time a
     * clip opens the overlay.
     */
    public boolean translating = false;
    public Handler handler;
    public String fromLanguage;
    public String toLanguage;
    public Locale locale;
    public TextToSpeech tts;
    /**
     * Volatile so that a write made on one thread is seen by reads on another. onDestroy clears it
     * after shutting the engine down.
     */
    public volatile boolean ttsReady = false;
    public static TranslationHistoryDb translationHistory;
    public static int foregroundId = 1338;
    public Point screenSize = new Point();
    public int lastY, lastX;
    public int initialX, initialY;
    public View expandedPanel;
    public View collapsedIcon;
    /**
     * Params the overlay is added with in onClipboardChanged: not focusable, allowed to extend
     * past the screen edges, and told about touches outside it.
     */
    public LayoutParams focusableParams;
    public LayoutParams bubbleParams;
    public SharedPreferences prefs;

    /**
     * Kept in a field so that onDestroy unregisters the same instance that onCreate registered. A
     * different instance would not be removed.
     */
    public OnPrimaryClipChangedListener clipChangeListener = new ClipboardChangeListener(this);


    /**
     * Returns null, so the service can only be started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        translationHistory = new TranslationHistoryDb(getApplicationContext());

        prefs = getSharedPreferences("preference_translator_key", Context.MODE_PRIVATE);
        // This is an empty string when the value was never saved. The fallback to the first
        // supported code comes after the language list is loaded below.
        fromLanguage = prefs.getString("FROM_LANGUAGE", "");
        toLanguage = prefs.getString("TO_LANGUAGE", "");
        locale = new Locale(toLanguage);
        initTextToSpeech(locale);
        overlayView = LayoutInflater.from(this).inflate(R.layout.layout_translation_service, null);

        // From Android O, an overlay window must use TYPE_APPLICATION_OVERLAY. Earlier releases
        // use TYPE_PHONE.
        int overlayType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? LayoutParams.TYPE_APPLICATION_OVERLAY : LayoutParams.TYPE_PHONE;
        bubbleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                overlayType, LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        focusableParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, overlayType,
                LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_LAYOUT_NO_LIMITS | LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
        // Both params are anchored to the top-right corner, so x and y of 0 place the window flush
        // in that corner. Positive values move it left and down.
        bubbleParams.gravity = focusableParams.gravity = Gravity.RIGHT | Gravity.TOP;
        bubbleParams.x = focusableParams.x = 0;
        bubbleParams.y = focusableParams.y = 0;

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        updateScreenSize();

        View collapseView = collapsedIcon = overlayView.findViewById(R.id.collapse_view);
        View expandedContainer = expandedPanel = overlayView.findViewById(R.id.expanded_container);
        ImageView hideButton = (ImageView) overlayView.findViewById(R.id.close_button);

        ImageView speakButton = (ImageView) overlayView.findViewById(R.id.img_service_speak);
        ImageView speakTextButton = (ImageView) overlayView.findViewById(R.id.img_service_speak_input);
        ImageView copyButton = (ImageView) overlayView.findViewById(R.id.img_service_copy);
        final ImageView favoriteButton = (ImageView) overlayView.findViewById(R.id.img_service_favorite);
        final ImageView favoriteOpenButton = (ImageView) overlayView.findViewById(R.id.img_service_favorite_open);

        final ImageView translateButton = (ImageView) overlayView.findViewById(R.id.img_result);
        EditText resultEditText = (EditText) overlayView.findViewById(R.id.edt_service_result);

        TextView sourceLanguageLayoutButton = (TextView) overlayView.findViewById(R.id.txt_service_first_language);
        TextView targetLanguageLayoutButton = (TextView) overlayView.findViewById(R.id.txt_service_second_language);

        ImageView clearButton = (ImageView) overlayView.findViewById(R.id.img_service_clear);
        EditText inputEditText = (EditText) overlayView.findViewById(R.id.edt_service_input);

//        Google Languages Load
        String[] locales = getResources().getStringArray(R.array.google_supported__language_codes);
        String[] languages = new String[locales.length];
        String[] languageCodes = new String[locales.length];
        // Each resource entry has the form "Name,code". The part before the comma goes into
        // languages and the part after goes into languageCodes at the same index, so "Punjabi,pa"
        // gives "Punjabi" and "pa". An entry with no comma throws ArrayIndexOutOfBoundsException
        // here.
        for (int i = 0; i < locales.length; i++) {
            languages[i] = locales[i].split(",")[0];
            languageCodes[i] = locales[i].split(",")[1];
        }

        // The fallback applies to these fields only and is not written back to preferences. An
        // empty resource array would make index 0 throw.
        if ("".equals(fromLanguage)) {
            fromLanguage = languageCodes[0];
        }
        if ("".equals(toLanguage)) {
            toLanguage = languageCodes[0];
        }

        // indexOf returns -1 for a code that is not in the list, and the range check then leaves
        // the label's layout text unchanged.
        int posFirstLanguage = Arrays.asList(languageCodes).indexOf(fromLanguage);
        if (posFirstLanguage >= 0 && posFirstLanguage < languages.length) {
            sourceLanguageLayoutButton.setText(languages[posFirstLanguage]);
        }
        int posSecondLanguage = Arrays.asList(languageCodes).indexOf(toLanguage);
        if (posSecondLanguage >= 0 && posSecondLanguage < languages.length) {
            targetLanguageLayoutButton.setText(languages[posSecondLanguage]);
        }
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ImageView imgChangeLanguage = (ImageView) overlayView.findViewById(R.id.img_service_rotate);
        ImageView imgChangeLanguage2 = (ImageView) overlayView.findViewById(R.id.img_service_rotate);

        ImageView imgShare = (ImageView) overlayView.findViewById(R.id.img_service_share);
        overlayView.findViewById(R.id.setting_button).setOnClickListener(new OpenSettingsClickListener(this, expandedContainer, collapseView));
        imgShare.setOnClickListener(new ServiceShareClickListener(this, resultEditText, expandedContainer, collapseView));
        imgChangeLanguage.setOnClickListener(new SwapLanguageListener(this, imgChangeLanguage2, sourceLanguageLayoutButton, targetLanguageLayoutButton, languageCodes, languages, resultEditText, inputEditText));
        favoriteButton.setOnClickListener(new FavoriteClickListener(this, favoriteOpenButton, inputEditText, resultEditText));
        copyButton.setOnClickListener(new ServiceCopyClickListener(this, clipboard, resultEditText));
        speakButton.setOnClickListener(new ServiceSpeakClickListener(this));
        speakTextButton.setOnClickListener(new ServiceSpeakInputClickListener(this));
        hideButton.setOnClickListener(new HidePanelClickListener(this, collapseView, expandedContainer));
        translateButton.setOnClickListener(new TranslateClickListener(this, translateButton, inputEditText));
        clearButton.setOnClickListener(new ClearTextListener(this, inputEditText, resultEditText));
        ((ImageView) overlayView.findViewById(R.id.collapsed_iv)).setOnClickListener(new ExpandPanelClickListener(this, collapseView, expandedContainer, languageCodes, languages, sourceLanguageLayoutButton, targetLanguageLayoutButton));
        // The collapsed bubble starts hidden. onClipboardChanged makes it visible when it shows
        // the overlay.
        collapseView.setVisibility(View.GONE);

        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.addPrimaryClipChangedListener(clipChangeListener);
        // Uses the main looper, so the delayed hide posted in onClipboardChanged runs on the UI
        // thread that owns the overlay.
        handler = new Handler(Looper.getMainLooper());
        attachTouchListener();
    }

    /**
     * Builds the foreground notification with content as its text. Tapping it opens
     * SettingActivity, clearing any activities above an existing instance. On O and later the
     * channel is created first, because a notification on that channel id needs it, and creating
     * an existing channel again is allowed.
     */
    @SuppressLint({"WrongConstant", "NewApi"})
    public final Notification buildNotification(String content) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notifIntent = new Intent(getApplicationContext(), SettingActivity.class);
        notifIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a service context
        // rather than from an activity.
        notifIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, notifIntent, 0);

        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_icon);

        final String NOTIFICATION_CHANNEL_ID = "CBTranslatorChannel";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelName = "CBTranslator Channel";
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            chan.setDescription("Translator channel");
            chan.enableLights(true);
            chan.setLightColor(Color.RED);
            chan.enableVibration(true);
            chan.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            chan.setShowBadge(false);

            nm.createNotificationChannel(chan);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            final Notification.Builder builder = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle(getString(R.string.foreground_title))
                    .setContentText(content)
                    .setSmallIcon(R.drawable.notification)
                    .setLargeIcon(icon)
                    .setTicker(getString(R.string.foreground_ticker))
                    .setContentIntent(pIntent);

            return builder.build();
        } else {

            Notification.Builder b = new Notification.Builder(this);
            b.setAutoCancel(true)
                    .setContentTitle(getString(R.string.foreground_title))
                    .setContentText(content)
                    .setSmallIcon(R.drawable.notification)
                    .setLargeIcon(icon)
                    .setTicker(getString(R.string.foreground_ticker))
                    .setContentIntent(pIntent)
                    .setColor(Color.TRANSPARENT);
            return b.build();
        }
    }

    public final void attachTouchListener() {
        View rootContainer = overlayView.findViewById(R.id.root_container);
        rootContainer.setOnTouchListener(new DragTouchListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The overlay is only in the window after a clip has been handled. removeView on a view
        // that was never added would throw, hence the parent check.
        if (overlayView != null && overlayView.getParent() != null) {
            windowManager.removeView(overlayView);
        }

        // stop ends any current speech before shutdown releases the engine. ttsReady is cleared so
        // nothing treats the engine as usable afterwards.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            ttsReady = false;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.removePrimaryClipChangedListener(clipChangeListener);
    }

    /**
     * On O and later, the service goes foreground with the notification built above. START_STICKY
     * asks the system to recreate the service after it is killed, passing a null intent, which
     * this method does not read.
     */
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(foregroundId, buildNotification(getString(R.string.foreground_content)));
        }
        return START_STICKY;
    }

    /**
     * TextToSpeech initializes asynchronously. TtsInitListener receives the locale and this
     * service for the completion callback.
     */
    public void initTextToSpeech(Locale locale) {
        tts = new TextToSpeech(getApplicationContext(), new TtsInitListener(this, locale));
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void updateScreenSize() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            //noinspection deprecation
            screenSize.set(windowManager.getDefaultDisplay().getWidth(), windowManager.getDefaultDisplay().getHeight());
        } else {
            windowManager.getDefaultDisplay().getSize(screenSize);
        }
    }

    /**
     * Looks up the collapse view's visibility. A null overlay counts as collapsed, in which case
     * showCollapsed does nothing.
     */
    public boolean isCollapseVisible() {
        return overlayView == null || overlayView.findViewById(R.id.collapse_view).getVisibility() == View.VISIBLE;
    }

    /**
     * Swaps the expanded panel for the collapsed icon using fields set in onCreate, so it must not
     * run before onCreate.
     */
    public void showCollapsed() {
        if (!isCollapseVisible()) {
            expandedPanel.setVisibility(View.GONE);
            collapsedIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Proceeds only for an HTML or plain-text clip, when translating is false, the first item has
     * non-empty text and "preference_active" is false. That setting defaults to true when it was
     * never saved, in which case nothing is shown. The overlay is then shown collapsed, filled
     * with the clip, translated and scheduled to hide.
     */
    public void onClipboardChanged() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard.hasPrimaryClip()) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData.getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML) || clipData.getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                if (!translating) {
                    String clipString = "";
                    ClipData.Item item = clipData.getItemAt(0);
                    if (item != null && item.getText() != null) {
                        clipString = String.valueOf(item.getText());
                    }

                    boolean translateScreenActive = prefs.getBoolean("preference_active", true);
                    if (!"".equals(clipString) && !translateScreenActive) {
                        // Detaching first lets the overlay be re-added with focusableParams.
                        // Adding a view that already has a parent would throw.
                        if (overlayView.getParent() != null) {
                            windowManager.removeViewImmediate(overlayView);
                        }
                        windowManager.addView(overlayView, focusableParams);
                        translating = false;
                        overlayView.findViewById(R.id.expanded_container).setVisibility(View.GONE);
                        overlayView.findViewById(R.id.root_container).setVisibility(View.VISIBLE);
                        overlayView.findViewById(R.id.collapse_view).setVisibility(View.VISIBLE);
                        ((RippleBackground) overlayView.findViewById(R.id.content)).startRipple();
                        ((EditText) overlayView.findViewById(R.id.edt_service_input)).setText(clipData.getItemAt(0).getText());
                        // Languages are reread so that a change saved since onCreate takes effect.
                        // Unlike onCreate, no fallback is applied here, so an unsaved language is
                        // passed as an empty code.
                        fromLanguage = prefs.getString("FROM_LANGUAGE", "");
                        toLanguage = prefs.getString("TO_LANGUAGE", "");
                        locale = new Locale(toLanguage);
                        TranslateTask translateTask = new TranslateTask();
                        // The argument order must be text, source code, target code, to match
                        // params[0], params[1] and params[2] in doInBackground.
                        translateTask.execute(clipString, fromLanguage, toLanguage);
                        handler.postDelayed(new HideWindowRunnable(this), 10000);
                    }
                }
            }
        }
    }

    /**
     * Converts 25 density-independent pixels to pixels and rounds up. At density 2.625 this is
     * 65.625, returned as 66.
     */
    public int getIconSizePx() {
        return (int) Math.ceil(25 * getApplicationContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Static, so it holds no reference to the service and reaches the overlay and history only
     * through the static fields. doInBackground runs on a worker thread and must not touch views.
     */
    @SuppressLint("StaticFieldLeak")
    public static class TranslateTask extends AsyncTask<String, String, Void> {
        public InputStream responseStream = null;
        /**
         * Stays empty when the request or the read fails. onPostExecute then fails to parse it and
         * shows nothing.
         */
        public String response = "";
        public String sourceLanguage;
        public String targetLanguage;
        public String sourceText;
        public ProgressBar progressBar;

        @Override
        public Void doInBackground(String... params) {
            sourceText = params[0];
            sourceLanguage = params[1];
            targetLanguage = params[2];
            try {
                // The codes are inserted raw, without encoding. For params "good morning", "en",
                // "pa", the query carries sl=en and tl=pa.
                String url = translateUrlTemplate.replace("{1}", params[1]).replace("{2}", params[2]);
                // URLEncoder uses form encoding, so "good morning" is appended as good+morning.
                url += URLEncoder.encode(params[0], "UTF-8");
                URL requestUrl = new URL(url);
                HttpURLConnection urlConnection = (HttpURLConnection) requestUrl.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.87 Safari/537.36");
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoInput(true);
                urlConnection.connect();

                Log.w("msg", "Converted Word URL.... " + url);
                // If any step above throws, responseStream stays null and the read below throws
                // inside its own try, leaving response empty.
                responseStream = urlConnection.getInputStream();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                /*
                 * Read the response body
                 */
                BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, StandardCharsets.UTF_8), 8);
                StringBuilder sb = new StringBuilder();
                String line;
                // Appends a newline after each line, and the reader's buffer size is 8 chars.
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                responseStream.close();
                response = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Hidden before parsing so the spinner goes away even when the response cannot be
            // parsed.
            progressBar.setVisibility(View.GONE);
            try {
                // Element 0 of the response must be an array of segment arrays whose own element 0
                // is translated text. The segments are joined without separators, so [[["Hola
                // ","Hello "],["mundo","world"]]] gives "Hola mundo". An empty or malformed
                // response raises the JSONException caught below.
                JSONArray sentencesArray = new JSONArray(response).getJSONArray(0);
                StringBuilder res = new StringBuilder();
                // Also stops early at an element that equals the empty string.
                for (int i = 0; i < sentencesArray.length() && !"".equals(sentencesArray.get(i)); i++) {
                    JSONArray innerArray;
                    innerArray = sentencesArray.getJSONArray(i);
                    res.append(innerArray.getString(0));
                }
                // Only a non-empty translation is saved to history with the current time and
                // shown. Otherwise the overlay keeps its previous result text.
                if (!"".equals(res.toString())) {
                    translationHistory.insertHistory(sourceText, res.toString(), sourceLanguage, targetLanguage, System.currentTimeMillis(), 1);
                    overlayView.findViewById(R.id.edt_service_input).setVisibility(View.VISIBLE);
                    overlayView.findViewById(R.id.edt_service_result).setVisibility(View.VISIBLE);
                    ((EditText) overlayView.findViewById(R.id.edt_service_result)).setText(res.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground. onPostExecute relies on progressBar
            // being assigned here.
            progressBar = (ProgressBar) overlayView.findViewById(R.id.pb_cb_translating);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
