/*
 * Runs the translation screen. Text that is typed, spoken, or read from a gallery or camera image
 * by OCR goes into the input field. A background task sends it to the Google Translate web
 * endpoint, and the joined result is written to the result field and to the history store. Source
 * and target language codes are resolved in onCreate from saved state, shared preferences and
 * launch extras, and are saved again on every swap. Numeric request codes link each started
 * activity or permission request to its branch in onActivityResult or onRequestPermissionsResult.
 * Both text-to-speech engines are shut down in onPause and rebuilt in onResume, and a native ad
 * loads from Facebook with AdMob as the fallback.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.settings.ActivityBootstrap;

import app.keyboard.support.ClearTranslateListener;
import app.keyboard.support.CopyClickListener;
import app.keyboard.support.EnterKeyListener;
import app.keyboard.support.FirstTtsInitListener;
import app.keyboard.support.PermissionHelper;
import app.keyboard.support.SwapLanguagesClickListener;
import app.keyboard.support.ResultTextWatcher;
import app.keyboard.support.VoiceInputClickListener;
import app.keyboard.support.SecondTtsInitListener;
import app.keyboard.support.SetTextRunnable;
import app.keyboard.support.ShareClickListener;
import app.keyboard.support.SpeakResultClickListener;
import app.keyboard.support.SpeakInputClickListener;
import app.keyboard.support.TextChangeSaver;
import app.keyboard.support.TranslateBackListener;
import app.keyboard.support.TranslationHistoryDb;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.View.FontTextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import stub.ocr.RecognitionCallback;
import stub.ocr.TextRecognizer;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Most click, key and text listeners are separate classes constructed with a reference to this
 * activity, and translation itself runs through the inner TranslateTask.
 */
public class TranslateActivity extends AppCompatActivity {

    /**
     * These view references are static, so each onCreate overwrites them with the views of the
     * newest instance.
     */
    public static ImageView resultImage;
    public static EditText inputEditText;
    public static EditText resultEditText;
    /**
     * Set to the Translate string in onResume and cleared in both onStop and onDestroy, so it is
     * non-null only between onResume and onStop.
     */
    public static String activityTitle;
    /**
     * Set when the OCR capture screen returns text. onActivityResult runs before onResume, so the
     * next onResume sees the flag, clears it, and skips reloading the saved texts that would
     * otherwise overwrite the captured text.
     */
    public boolean ignoreResume = false;

    /**
     * Filled in onCreate. The camera set holds both CAMERA and storage write, matching the pair
     * that hasCameraPermissions checks.
     */
    public String[] cameraPermissions;
    public String[] storagePermissions;
    public ProgressBar progressBar;

    /**
     * Tag used by the ad callbacks; other log calls in this class use literal tags.
     */
    public String logTag = "msg";
    public TextView firstLanguageText;
    public TextView secondLanguageText;
    public ImageView rotateImage;
    public ImageView voiceImage;
    public ImageView eraserImage;

    public ImageView copyImage;
    public ImageView shareImage;
    public ImageView speakInputImage;
    public ImageView speakResultImage;

    public UnifiedNativeAd nativeAd;
    public FontTextView titleText;
    /**
     * Loaded from a string-array resource in onCreate and searched by validateOcrLanguage against
     * the current source code.
     */
    public String[] ocrLanguageCodes;
    /**
     * Created in onCreate; each TranslateTask whose response parses adds one row here.
     */
    public TranslationHistoryDb historyStore;


    /**
     * Template for the request URL: "{1}" is replaced by the source code, "{2}" by the target
     * code, and the URL-encoded input is appended after "q=".
     */
    public static String translateUrl = "https://translate.google.com/translate_a/single?client=gtx&sl={1}&tl={2}&dt=t&ie=UTF-8&oe=UTF-8&q=";

    /**
     * Both engines are created together in initTextToSpeech, each with its own init listener, and
     * stay null until onCreate first calls it.
     */
    public TextToSpeech firstTextToSpeech;
    public TextToSpeech secondTextToSpeech;

    public ClipboardManager clipboard;
    public ImageView cameraImage;
    /**
     * Content URI of the file handed to the camera by openCamera. It is read back for request code
     * 102 because the camera writes to this location and the returned intent need not carry a URI.
     */
    public Uri cameraUri;
    /**
     * Output location for captures started by captureImage with request code 1888;
     * createCameraIntent or captureImage set it.
     */
    public Uri captureUri;
    public SharedPreferences preferences;

    /**
     * Both start empty; onCreate replaces empty values with the resource defaults before any
     * translation or voice request uses them.
     */
    public String fromLanguage = "", toLanguage = "";
    public String firstLanguageId = "";
    public String secondLanguageId = "";
    /**
     * Empty until the final branch of onActivityResult receives a result with data and sets it to
     * "voice".
     */
    public String inputSource = "";

    @SuppressLint("StaticFieldLeak")
    public class TranslateTask extends AsyncTask<String, String, Void> {
        /**
         * Stays null when the connection or request fails, which sends the read step below into
         * its catch.
         */
        public InputStream responseStream = null;
        /**
         * Stays empty after any failure. The JSON parse in onPostExecute then throws, and nothing
         * is shown or stored.
         */
        public String responseText = "";

        /**
         * Copies of this request's arguments, so the history row records the languages this
         * request used even if the activity's fields are swapped while it runs.
         */
        public String inputText;
        public String fromLanguage;
        public String toLanguage;

        @Override
        public Void doInBackground(String... strings) {
            inputText = strings[0];
            fromLanguage = strings[1];
            toLanguage = strings[2];
            try {
                // Codes fill the placeholders, and URLEncoder encodes the text as UTF-8 with
                // spaces as plus signs, so "hello world" ends the URL as "q=hello+world".
                URL url = new URL(translateUrl.replace("{1}", strings[1]).replace("{2}", strings[2]) + URLEncoder.encode(strings[0], "UTF-8"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Sends a fixed desktop-browser User-Agent header with the GET request.
                connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.87 Safari/537.36");
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.connect();
                Log.w("msg", "Converted Word URL.... " + url.toString());
                // An HTTP error status makes getInputStream throw. The catch only logs it, and
                // responseStream stays null.
                responseStream = connection.getInputStream();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // With a null stream, building the reader throws, and the catch leaves
                // responseText empty; otherwise the whole body is read line by line.
                BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, StandardCharsets.UTF_8), 8);
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each line is re-joined with a newline, so a one-line body becomes that line
                    // followed by "\n".
                    sb.append(line + "\n");
                }
                responseStream.close();
                responseText = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void res) {
            // Progress is hidden and both translate buttons are re-enabled before parsing, so even
            // a failed request restores the UI.
            progressBar.setVisibility(View.GONE);
            resultImage.setEnabled(true);
            rotateImage.setEnabled(true);

            JSONArray json = null, sentences = null, sentence = null;
            try {
                // The first element of the response is an array of segments, and element 0 of each
                // segment is its translated text. For example, [[["Hi ", …], ["there", …]], …]
                // joins to "Hi there".
                json = new JSONArray(responseText);
                sentences = json.getJSONArray(0);
                StringBuilder resStringBuilder = new StringBuilder();

                // The loop stops at the end of the array or at an element equal to the empty
                // string. Any other non-array element makes getJSONArray throw, which aborts the
                // method with nothing shown or stored.
                for (int i = 0; i < sentences.length() && !"".equals(sentences.get(i)); i++) {
                    sentence = sentences.getJSONArray(i);
                    resStringBuilder.append(sentence.getString(0));
                }
                // Copy and share appear only for a non-empty result; an empty result leaves their
                // visibility unchanged.
                if (!"".equals(resStringBuilder.toString())) {
                    copyImage.setVisibility(View.VISIBLE);
                    shareImage.setVisibility(View.VISIBLE);
                }
                // The row is written even when the joined result is empty, with the current
                // wall-clock time in milliseconds as its timestamp.
                historyStore.insertHistory(inputText, resStringBuilder.toString(), fromLanguage, toLanguage, System.currentTimeMillis(), 1);
                // The joined text goes to the result field through SetTextRunnable, posted with
                // runOnUiThread.
                runOnUiThread(new SetTextRunnable(this, resStringBuilder));

            } catch (JSONException e) {
                // A parse failure is only logged, and the result field and history stay as they
                // were.
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground. Both translate buttons are disabled
            // while the request runs, so taps on them do not start a second task.
            progressBar.setVisibility(View.VISIBLE);
            resultImage.setEnabled(false);
            rotateImage.setEnabled(false);
        }
    }

    /**
     * Starts the live OCR screen with autofocus on and flash off. Its text returns under request
     * code 9003 in the "String" extra, as handled in onActivityResult.
     */
    public void openOcrRealTimeDetection() {
        Intent ocrCaptureOpenerIntent = new Intent(getApplicationContext(), OcrCaptureActivity.class);
        ocrCaptureOpenerIntent.putExtra("AutoFocus", true);
        ocrCaptureOpenerIntent.putExtra("UseFlash", false);
        startActivityForResult(ocrCaptureOpenerIntent, 9003);
    }

    /**
     * The option index arrives as "which": 0 camera, 1 gallery, 2 real-time detection. When
     * permission is missing, the first two only request it, and onRequestPermissionsResult opens
     * the source once it is granted. Option 2 checks no permission here.
     */
    public void showImageSourceDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("Select Image");
        String[] cameraOptions = {" Camera", " Gallery", " Real-time Detection"};

        DialogInterface.OnClickListener cameraOptionsClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        try {
                            if (!hasCameraPermissions()) {
                                requestCameraPermissions();
                                Log.w("msg", "GetCamNStorePermission() " + which);
                            } else {
                                openCamera();
                                Log.w("msg", "OpenCamera() " + which);
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                        break;
                    case 1:
                        try {
                            if (!hasStoragePermission()) {
                                requestStoragePermission();
                                Log.w("msg", "getWritePermission() " + which);
                            } else {
                                openGallery();
                                Log.w("msg", "OpenGallery() " + which);
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                        break;

                    case 2:
                        try {
                            openOcrRealTimeDetection();
                            Log.w("msg", "OpenRealTimeDetection() " + which);
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                        break;
                }
            }
        };

        alertBuilder.setItems(cameraOptions, cameraOptionsClickListener);
        alertBuilder.create().show();
    }

    /**
     * Code 400 is matched in onRequestPermissionsResult, which then opens the gallery.
     */
    public void requestStoragePermission() {
        requestPermissions(storagePermissions, 400);
    }

    /**
     * Gallery access is gated on the external storage write permission alone.
     */
    public boolean hasStoragePermission() {
        return PermissionHelper.checkPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Code 101 is handled in onActivityResult, which runs OCR on the picked image's URI taken from
     * the returned intent.
     */
    public void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, 101);
    }

    /**
     * Uses request code 1889. If no activity can pick images, the exception is only logged and
     * nothing is shown to the user.
     */
    public void pickImageFromGallery() {
        try {
            startActivityForResult(new Intent(
                    Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1889);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 200 is matched in onRequestPermissionsResult, which then calls openCamera.
     */
    public void requestCameraPermissions() {
        requestPermissions(cameraPermissions, 200);
    }

    /**
     * True only when both CAMERA and storage write are granted, the same pair that
     * requestCameraPermissions asks for.
     */
    public boolean hasCameraPermissions() {
        return PermissionHelper.checkPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && PermissionHelper.checkPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns silently when no picture file can be made. The FileProvider authority is the package
     * name plus ".fileprovider", which must match the provider declared in the manifest or
     * getUriForFile throws.
     */
    public void openCamera() {
        Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File imagefile = createPictureFile(1);
        if (imagefile == null) return;
        cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imagefile);
        camIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(camIntent, 102);
    }

    @SuppressLint("SimpleDateFormat")
    public final File createPictureFile(int type) {
        File pictureFile = null;
        final String pictureDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        final File dir = new File(pictureDirectoryPath, "MyApplication");
        if (!dir.exists()) {
            final boolean result = dir.mkdirs();
            if (!result) {
                pictureFile = null;
                return pictureFile;
            }
        }
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        final String pictureTimeStamp = dateFormat.format(new Date());
        // Only type 1 yields a file (a PNG name); any other value falls through and returns null.
        if (type == 1) {
            pictureFile = new File(dir.getPath() + File.separator + "IMG_" + pictureTimeStamp + ".png");
        }
        return (pictureFile);
    }

    /**
     * Starts a Voice Recognization Activity to recognise the input voice by user.
     */
    public void startVoiceRecognition() {
        // Results come back under request code 100 and are handled by the final branch of
        // onActivityResult, which takes the first match.
        Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        voiceIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The country suffix depends on whether the source is the first language. For example,
        // source "xx" with a second_country_code of "YY" gives the locale "xx_YY".
        if (fromLanguage.equals(firstLanguageId))
            voiceIntent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE,
                    fromLanguage + "_" + getResources().getString(R.string.first_country_code));
        else
            voiceIntent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE,
                    fromLanguage + "_" + getResources().getString(R.string.second_country_code));

        voiceIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_now));

        try {
            startActivityForResult(voiceIntent, 100);
        } catch (ActivityNotFoundException a) {
            // When no speech recognizer is installed, a toast is shown and the store page for
            // voice search is opened; a failure there is only logged.
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.device_not_support_tts), Toast.LENGTH_SHORT).show();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/details?id=com.google.android.voicesearch")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Helper method to check if the device is currently in silent mode (RINGER_MODE_SILENT) or in vibrating mode (RINGER_MODE_VIBRATE).
     *
     * @return true if the device is in silent mode or in vibrating mode or false otherwise
     */
    public boolean isSilentMode() {
        final AudioManager audio_manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        boolean result = false;
        // SILENT falls through into VIBRATE, so both modes return true and normal mode returns
        // false.
        switch (audio_manager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
            case AudioManager.RINGER_MODE_VIBRATE:
                result = true;
        }
        return (result);
    }

    /**
     * Helper method to create a camera intent which bind to the specified output file.
     *
     * @param context the current context which application is running.
     * @param file    the output image file to be created.
     * @return the camera intent bundle to an output file.
     */
    public Intent createCameraIntent(Context context, File file) {
        // Also stores the URI in captureUri as a side effect, which captureImage relies on for the
        // later result.
        this.captureUri = FileProvider.getUriForFile(context, "com.hinditoenglish.translator.fileprovider", file);
        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        return (camera_intent);
    }

    public void captureImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final File file = createTempImageFile(this);
            if (file != null) {
                try {
                    // Request code 1888 is used on both branches; a missing camera app shows a
                    // toast only on this branch.
                    startActivityForResult(createCameraIntent(this, file), 1888);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this,
                            getString(R.string.device_not_support_activity), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            try {
                final Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                final File file = createCacheImageFile();
                if (file != null) {
                    // Inserts a MediaStore image row with a fixed title and description.
                    final ContentValues pictureValues = new ContentValues();
                    pictureValues.put(MediaStore.Images.Media.TITLE, "Cache OCR snapshot");
                    pictureValues.put(MediaStore.Images.Media.DESCRIPTION, "Language translator OCR recognizer");
                    captureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictureValues);
                    // captureUri is then set to the cache file's own URI, and that file URI is
                    // what EXTRA_OUTPUT receives on versions before N.
                    captureUri = Uri.fromFile(file);
                    camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                    startActivityForResult(camera_intent, 1888);
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the file in an "images/" folder under the app's internal cache. createTempFile
     * inserts generated characters into the name, so successive calls do not collide. If the
     * folder cannot be created, createTempFile throws and the method returns null.
     */
    public File createTempImageFile(Context context) {
        File tempCacheDir = null;
        File temp_file = null;
        try {
            final String IMAGE_CACHE_FOLDER = "images/";
            final File cacheDir = context.getCacheDir();
            tempCacheDir = new File(cacheDir, IMAGE_CACHE_FOLDER);
            if (!tempCacheDir.exists()) {
                tempCacheDir.mkdir();
            }
            temp_file = File.createTempFile("temp_", ".jpg", tempCacheDir);
        } catch (IOException e) {
            e.printStackTrace();
            temp_file = null;
        }
        return (temp_file);
    }

    /**
     * Helper method to create a temporary cache file during the image process.
     *
     * @return the temporary cache file or null if error occurs.
     */
    public File createCacheImageFile() {
        // The file name is fixed, so every capture on this path reuses the same file. An existing
        // plain file is returned as is, a directory at that path gives null, and a false
        // createNewFile gives null. On IOException the error is logged and the File object is
        // still returned.
        File cache_dir = getExternalCacheDir(); // get the common cache directory
        File temp_file = new File(cache_dir, "temp_.jpg");
        if (!temp_file.exists()) {
            try {
                if (!temp_file.createNewFile()) {
                    temp_file = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            if (temp_file.isDirectory())
                temp_file = null;
        }
        return (temp_file);
    }

    public final String getFirstLanguageId(Context context) {
        // Read from the string resources of the given context; onCreate uses it both for
        // comparison and as the default source.
        return context.getResources().getString(R.string.first_language_id);
    }

    public final String getSecondLanguageId(Context context) {
        // Default target code when neither saved state nor preferences provide one.
        return context.getResources().getString(R.string.second_language_id);
    }

    public final void cancelNotification(Context context, int id) {
        // Removes a posted notification by id; stopTranslatorService uses it below Android O.
        NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancel(id);
    }

    /**
     * Replaces both fields with new engines. onResume reaches this after the previous engines were
     * shut down in onPause, and on its normal path it shuts them down again first.
     */
    public final void initTextToSpeech() {

        firstTextToSpeech = new TextToSpeech(getApplicationContext(), new FirstTtsInitListener(this));
        secondTextToSpeech = new TextToSpeech(getApplicationContext(), new SecondTtsInitListener(this));
    }

    /**
     * Writes both codes under the same keys that onCreate reads back; apply commits asynchronously
     * without blocking the main thread.
     */
    public final void saveLanguagePreferences() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("FROM_LANGUAGE", fromLanguage);
        editor.putString("TO_LANGUAGE", toLanguage);
        editor.apply();
    }

    /**
     * Looks up the source language among the OCR-supported codes; the result is not used.
     */
    public final void validateOcrLanguage() {
        List<String> languages_array = Arrays.asList(ocrLanguageCodes);
        int index = languages_array.indexOf(fromLanguage);
    }

    /**
     * Swaps source and target, animates, relabels and saves. For example, from A to B becomes from
     * B to A, and the labels follow whichever code now equals firstLanguageId.
     */
    public void swapLanguages() {
        String temp = fromLanguage;
        fromLanguage = toLanguage;
        toLanguage = temp;

        // A linear full turn about the icon's centre over 700 ms.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(700);
        rotateImage.startAnimation(rotate);

        // Labels are chosen by comparing against firstLanguageId instead of swapping their texts,
        // so they stay in step with fromLanguage.
        if (firstLanguageId.equals(fromLanguage)) {
            firstLanguageText.setText(getResources().getString(R.string.first_language));
            secondLanguageText.setText(getResources().getString(R.string.second_language));
        } else {
            firstLanguageText.setText(getResources().getString(R.string.second_language));
            secondLanguageText.setText(getResources().getString(R.string.first_language));
        }

        Animation slideInLeft = AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_left);
        Animation slideOutLeft = AnimationUtils.loadAnimation(this, R.anim.anim_slide_out_left);
        Animation slideInRight = AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_right);
        Animation slideOutRight = AnimationUtils.loadAnimation(this, R.anim.anim_slide_out_right);

        firstLanguageText.startAnimation(slideInLeft);
        firstLanguageText.startAnimation(slideOutLeft);
        secondLanguageText.startAnimation(slideInRight);
        secondLanguageText.startAnimation(slideOutRight);
        validateOcrLanguage();
        // Saving here lets the next onCreate restore the swapped direction from preferences.
        saveLanguagePreferences();
    }

    /**
     * Compares class names against the running services list from ActivityManager. On newer
     * Android versions that list includes only the caller's own services, which covers this check.
     */
    public boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (CBTranslatorWatcherService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the floating translator service, asking for the overlay permission first if needed.
     */
    public final void startTranslatorService() {
        // Does nothing when the service already runs, so repeated calls from onCreate or
        // onActivityResult do not start a second copy.
        if (!this.isServiceRunning()) {
            // On M and later, drawing over other apps needs the overlay permission. The settings
            // screen returns under code 2084, and onActivityResult then calls this method again
            // and sets the service preference.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 2084);
            } else {
                Intent startServiceIntent = new Intent(this, CBTranslatorWatcherService.class);
                // From Android O a background start must use startForegroundService, after which
                // the service has to call startForeground within the system's time limit.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    this.startService(startServiceIntent);
                } else {
                    this.startForegroundService(startServiceIntent);
                }
            }
        }
    }

    /**
     * Stops the Floating layer Translator Service.
     */
    public final void stopTranslatorService() {
        // Stops the service; below Android O it also cancels the notification posted under the
        // service's foregroundId.
        Intent stopServiceIntent = new Intent(this, CBTranslatorWatcherService.class);
        this.stopService(stopServiceIntent);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.cancelNotification(this, CBTranslatorWatcherService.foregroundId);
            this.cancelNotification(this, CBTranslatorWatcherService.foregroundId);
        }
    }

    /**
     * Checks for network status.
     *
     * @param context is resources for translator application.
     * @return true if network is connected otherwise false.
     */
    public boolean isNetworkAvailable(Context context) {
        // Returns false when there is no active network; a connection still being set up counts as
        // available.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first block runs OCR only for successful results: 101 takes the picked image URI
        // from the returned intent, and 102 uses cameraUri because the camera wrote to that
        // location.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 101:
                    // Each recognized line is followed by a newline, so ["ab", "cd"] becomes
                    // "ab\ncd\n" in the input field.
                    TextRecognizer.with(this).newRequest().fromUri(data.getData()).recognize(new RecognitionCallback() {
                        @Override
                        public void onRecognized(List<String> result) {
                            StringBuilder sb = new StringBuilder();
                            for (String r : result) {
                                sb.append(r);
                                sb.append("\n");
                            }
                            // Posting to the view makes setText run on the main thread whatever
                            // thread the recognition callback uses.
                            inputEditText.post(new Runnable() {
                                @Override
                                public void run() {
                                    inputEditText.setText(sb.toString());
                                }
                            });
                        }
                    });
                    break;
                case 102:
                    TextRecognizer.with(this).newRequest().fromUri(cameraUri).recognize(new RecognitionCallback() {
                        @Override
                        public void onRecognized(List<String> result) {
                            StringBuilder sb = new StringBuilder();
                            for (String r : result) {
                                sb.append(r);
                                sb.append("\n");
                            }
                            inputEditText.post(new Runnable() {
                                @Override
                                public void run() {
                                    inputEditText.setText(sb.toString());
                                }
                            });
                        }
                    });
                    break;
            }

        // This block runs for every result, including the RESULT_OK ones already handled above.
        try {
            Log.w("TranslateActivity", "requestCode = " + requestCode);
            Log.w("TranslateActivity", "resultCode " + resultCode);
            if (requestCode == 9003) {
                // the OCR capture screen hands back its text with result code 0
                switch (resultCode) {
                    case RESULT_CANCELED:
                        if (data != null) {
                            // The live OCR screen puts its text in the "String" extra; a null
                            // extra is written as the text "null".
                            String capturedText = data.getStringExtra("String");
                            inputEditText.setText("" + capturedText);
                            // performClick runs the resultImage listener set in onCreate, so the
                            // captured text is translated at once.
                            resultImage.performClick();
                            ignoreResume = true;
                        }
                        break;
                    default:
                        // Any other result code from the OCR screen clears the flag, so the next
                        // onResume restores saved texts as usual.
                        ignoreResume = false;
                        break;
                }
            } else if (requestCode == 2084) {
                // The overlay permission is checked again because the user may have left the
                // settings screen without granting it; below M it is implied.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
                    startTranslatorService();
                    SharedPreferences.Editor editor = preferences.edit();
                    // onCreate reads this flag on the next launch to decide whether to start or
                    // stop the service.
                    editor.putBoolean("preference_service_on_air_key", true);
                    editor.apply();
                } else {
                    Toast.makeText(this, "Draw over other app permission not available. You can not use this translation service outside our application!!!!", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Any other request code with non-null data reaches this branch, including 101 and
                // 102 results, and sets inputSource. The input changes only when an EXTRA_RESULTS
                // list is present, whose first entry is the recognizer's top match. An empty list
                // throws and is caught below.
                if (data != null) { // receive result from the voice activity
                    inputSource = "voice";
                    ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (matches != null) {
                        inputEditText.setText("");
                        inputEditText.append(matches.get(0));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below.
        setContentView(R.layout.activity_hindi_translate);

        cameraPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

        inputSource = "";
        // The same preferences file that onResume opens by name, so values written here are
        // visible there.
        preferences = getSharedPreferences("preference_translator_key", MODE_PRIVATE);
        ActivityBootstrap bootstrap = new ActivityBootstrap(this);

        ImageView backImage = (ImageView) findViewById(R.id.ImageBack);
        cameraImage = (ImageView) findViewById(R.id.camera_imageview);
        // The camera icon only opens the source dialog; each choice handles its own permission
        // check.
        cameraImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageSourceDialog();
            }
        });
        titleText = (FontTextView) findViewById(R.id.txtTitle);
        inputEditText = (EditText) findViewById(R.id.edt_input);
        CardView cardView = findViewById(R.id.card_view);
        resultEditText = (EditText) findViewById(R.id.edt_result);
        voiceImage = (ImageView) findViewById(R.id.img_voice);
        speakInputImage = (ImageView) findViewById(R.id.img_speak_input);
        eraserImage = (ImageView) findViewById(R.id.img_eraser);
        copyImage = (ImageView) findViewById(R.id.img_copy);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        shareImage = (ImageView) findViewById(R.id.img_share);
        speakResultImage = (ImageView) findViewById(R.id.img_speak_result);
        resultImage = (ImageView) findViewById(R.id.img_result);
        ImageView openImage = (ImageView) findViewById(R.id.img_favorite_open);
        rotateImage = (ImageView) findViewById(R.id.img_rotate);
        firstLanguageText = (TextView) findViewById(R.id.txt_first_language);
        secondLanguageText = (TextView) findViewById(R.id.txt_second_language);

        titleText.setText("Translate");
        // Language ids are read before the restore logic below, which compares fromLanguage
        // against firstLanguageId.
        firstLanguageId = getFirstLanguageId(this);
        secondLanguageId = getSecondLanguageId(this);
        ocrLanguageCodes = getResources().getStringArray(R.array.ocr_supported_language_codes);

        this.historyStore = new TranslationHistoryDb(this);
        // After recreation, languages and the three result-action visibilities come from the
        // bundle written in onSaveInstanceState.
        if (savedInstanceState != null) {
            this.fromLanguage = savedInstanceState.getString("FROM_LANGUAGE");
            this.toLanguage = savedInstanceState.getString("TO_LANGUAGE");

            if (this.fromLanguage.equals(firstLanguageId)) {
                firstLanguageText.setText(getResources().getString(R.string.first_language));
                secondLanguageText.setText(getResources().getString(R.string.second_language));

            } else {
                firstLanguageText.setText(getResources().getString(R.string.second_language));
                secondLanguageText.setText(getResources().getString(R.string.first_language));
            }

            // Visibilities are stored as the raw View constants (VISIBLE, INVISIBLE, GONE) and
            // applied unchanged.
            int visibility = savedInstanceState.getInt("IMG_COPY");
            copyImage.setVisibility(visibility);


            visibility = savedInstanceState.getInt("IMG_SHARE");
            shareImage.setVisibility(visibility);

            visibility = savedInstanceState.getInt("IMG_SPEAK_RESULT");
            speakResultImage.setVisibility(visibility);

        }


        // When either code is still empty, both fall back to the resource defaults as a pair.
        if ("".equals(this.fromLanguage) || "".equals(this.toLanguage)) {
            this.fromLanguage = getFirstLanguageId(this);
            this.toLanguage = getSecondLanguageId(this);
        }

        // A saved preference overrides the earlier value only when it is non-blank after trimming,
        // so a stored "  " is ignored.
        if (preferences.getString("FROM_LANGUAGE", null) != null && !"".equals(preferences.getString("FROM_LANGUAGE", "").trim())) {
            this.fromLanguage = preferences.getString("FROM_LANGUAGE", this.fromLanguage);
        }

        if (preferences.getString("TO_LANGUAGE", null) != null && !"".equals(preferences.getString("TO_LANGUAGE", "").trim())) {
            this.toLanguage = preferences.getString("TO_LANGUAGE", this.toLanguage);
        }

        // Labels are recomputed after the overrides because preferences may have changed
        // fromLanguage since the restore above.
        if (this.fromLanguage != null && this.fromLanguage.equals(firstLanguageId)) {
            firstLanguageText.setText(getResources().getString(R.string.first_language));
            secondLanguageText.setText(getResources().getString(R.string.second_language));

        } else {
            firstLanguageText.setText(getResources().getString(R.string.second_language));
            secondLanguageText.setText(getResources().getString(R.string.first_language));

        }

        Bundle extras = getIntent().getExtras();
        // Launch extras take the highest priority and are saved to preferences at once, so they
        // also win on later launches.
        if (extras != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (extras.getString("FROM_LANGUAGE") != null) {
                this.fromLanguage = extras.getString("FROM_LANGUAGE");
                editor.putString("FROM_LANGUAGE", this.fromLanguage);
                editor.apply();
            }

            if (extras.getString("TO_LANGUAGE") != null) {
                this.toLanguage = extras.getString("TO_LANGUAGE");
                editor.putString("TO_LANGUAGE", this.toLanguage);
                editor.apply();
            }
            if (this.fromLanguage != null && this.fromLanguage.equals(firstLanguageId)) {
                firstLanguageText.setText(getResources().getString(R.string.first_language));
                secondLanguageText.setText(getResources().getString(R.string.second_language));

            } else {
                firstLanguageText.setText(getResources().getString(R.string.second_language));
                secondLanguageText.setText(getResources().getString(R.string.first_language));

            }

            // The input field is cleared and the text goes only into preferences. onResume runs
            // after onCreate and fills the field from that key.
            if (extras.getString("INPUT_TEXT") != null) {
                inputEditText.setText("");
                eraserImage.setVisibility(View.VISIBLE);
                voiceImage.setVisibility(View.VISIBLE);
                speakInputImage.setVisibility(View.VISIBLE);
                editor.putString("preference_original_text_key", extras.getString("INPUT_TEXT"));
                editor.apply();
            }

            // Like INPUT_TEXT, the result text reaches the field through preferences in onResume,
            // and the result actions are shown here ahead of time.
            if (extras.getString("TRANSLATE_TEXT") != null) {
                resultEditText.setText("");
                copyImage.setVisibility(View.VISIBLE);
                shareImage.setVisibility(View.VISIBLE);
                speakResultImage.setVisibility(View.VISIBLE);
                editor.putString("preference_translate_text_key", extras.getString("TRANSLATE_TEXT"));
                editor.apply();
            }
        }
        // TTS engines are created here and rebuilt in every onResume.
        initTextToSpeech();
        validateOcrLanguage();
        // The service preference decides the service state on each launch; the languages are saved
        // before the service starts.
        if (this.preferences.getBoolean("preference_service_on_air_key", false)) {
            saveLanguagePreferences();
            this.startTranslatorService();
        } else {
            stopTranslatorService();
        }

        // TranslateTask uses progressBar, and it is assigned before the listeners below that can
        // start a task.
        progressBar = findViewById(R.id.pb_translating);

        // The preference stores a size in sp. The default converts the dimension from pixels with
        // scaledDensity and truncates: 37 px at a scaledDensity of 2.0 gives 18.5, which casts to
        // 18 sp.
        float textsize = (preferences.getInt("preference_textsize_key", (int) (getResources().getDimension(R.dimen.first_language_textsize) / getResources().getDisplayMetrics().scaledDensity)));
        inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
        resultEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Tapping either label swaps the languages through the same listener class.
        firstLanguageText.setOnClickListener(new SwapLanguagesClickListener(this));
        secondLanguageText.setOnClickListener(new SwapLanguagesClickListener(this));
        rotateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input is ignored silently here, while the result icon shows a prompt
                // instead.
                if (!"".equals(inputEditText.getText().toString())) {
                    if (!isNetworkAvailable(getApplicationContext())) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_connected), Toast.LENGTH_LONG).show();
                    } else {
                        new TranslateTask().execute(inputEditText.getText().toString(), fromLanguage, toLanguage);
                    }
                }
            }
        });

        backImage.setOnClickListener(new TranslateBackListener(this));
        inputEditText.addTextChangedListener(new TextChangeSaver(this));
        resultEditText.addTextChangedListener(new ResultTextWatcher(this));
        eraserImage.setOnClickListener(new ClearTranslateListener(this));
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        resultImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The zoom-rotate animation plays on every tap, even when the request is then
                // refused.
                resultImage.startAnimation(AnimationUtils.loadAnimation(TranslateActivity.this.getApplicationContext(), R.anim.zoom_rotate));
                if (!isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(TranslateActivity.this, getResources().getString(R.string.internet_not_connected), Toast.LENGTH_LONG).show();
                } else {
                    boolean hasInput = !"".equals(inputEditText.getText().toString());
                    if (hasInput) {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        View view = getCurrentFocus();
                        // With no focused view, a new unattached view is used so the call has a
                        // view to take a window token from.
                        if (view == null) { // create one if not existed
                            view = new View(TranslateActivity.this);
                        }
                        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        // The keyboard is hidden before the task starts so the progress bar and
                        // result are not covered.
                        new TranslateTask().execute(inputEditText.getText().toString(), fromLanguage, toLanguage);
                    } else {
                        Toast.makeText(TranslateActivity.this, getResources().getString(R.string.prompt_input_empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        voiceImage.setOnClickListener(new VoiceInputClickListener(this));
        speakInputImage.setOnClickListener(new SpeakInputClickListener(this));
        speakResultImage.setOnClickListener(new SpeakResultClickListener(this));
        copyImage.setOnClickListener(new CopyClickListener(this));
        shareImage.setOnClickListener(new ShareClickListener(this));
        inputEditText.setOnKeyListener(new EnterKeyListener(this));

        // Saves the resolved languages so preferences match the choice made in onCreate.
        saveLanguagePreferences();
        // Shows the result actions if the result field already holds text at this point.
        showResultActions();

        // Starts the Facebook native ad load; its error callback falls back to AdMob.
        loadFacebookNativeAd(findViewById(R.id.native_ad_container));
    }

    @Override
    public void onDestroy() {
        // Clears the static title the same way onStop does, in case onDestroy is reached without
        // it.
        TranslateActivity.activityTitle = "";
        activityTitle = null;
        // Releases both engines' resources when the activity is finally destroyed.
        if (firstTextToSpeech != null) {
            firstTextToSpeech.stop();
            firstTextToSpeech.shutdown();
        }

        if (secondTextToSpeech != null) {
            secondTextToSpeech.stop();
            secondTextToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {

        // Engines are shut down on every pause, and onResume creates new ones.
        if (firstTextToSpeech != null) {
            firstTextToSpeech.stop();
            firstTextToSpeech.shutdown();
        }

        if (secondTextToSpeech != null) {
            secondTextToSpeech.stop();
            secondTextToSpeech.shutdown();
        }

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. For code 200 this is CAMERA, so the camera opens
        // when that one entry is granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 200) {
                openCamera();
            } else if (requestCode == 400) {
                openGallery();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Marks this screen as current until onStop or onDestroy clears the title.
        activityTitle = getResources().getString(R.string.Translate);
        // Same default conversion as in onCreate, repeated so a size changed elsewhere applies on
        // return.
        int default_big_font_textsize = ((int) (getResources().getDimension(R.dimen.first_language_textsize) / getResources().getDisplayMetrics().scaledDensity));

        SharedPreferences mPreferences = getSharedPreferences("preference_translator_key", MODE_PRIVATE);
        float textsize = (mPreferences.getInt("preference_textsize_key", default_big_font_textsize));
        inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
        resultEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);

        // Texts saved under these keys, including those stored from launch extras in onCreate, are
        // restored here on each resume.
        String original_text = mPreferences.getString("preference_original_text_key", "");
        String translate_text = mPreferences.getString("preference_translate_text_key", "");

        // After an OCR capture, the saved texts are skipped so the captured input and its
        // translation stay, and only new engines are created.
        if (this.ignoreResume) {
            this.ignoreResume = false;
            this.initTextToSpeech();
            return;
        } else {
            // An empty saved value leaves the field untouched; otherwise the field is cleared and
            // refilled.
            if (!"".equals(original_text)) {
                inputEditText.setText("");
                if (!inputSource.equals(""))
                    inputEditText.append(original_text);
                else
                    inputEditText.append(original_text);
            }

            if (!"".equals(translate_text)) {
                resultEditText.setText("");
                resultEditText.append(translate_text);
                // Restoring a result also shows its copy, share and speak actions.
                showResultActions();
            }
            SharedPreferences.Editor editor = mPreferences.edit();
            // Marks the screen active again; onStop sets this to false.
            editor.putBoolean("preference_active", true);
            editor.apply();
        }
        // The engines were shut down in onPause; stopping them again before initTextToSpeech makes
        // sure no old engine stays live.
        if (firstTextToSpeech != null) {
            firstTextToSpeech.stop();
            firstTextToSpeech.shutdown();
        }

        if (secondTextToSpeech != null) {
            secondTextToSpeech.stop();
            secondTextToSpeech.shutdown();
        }
        this.initTextToSpeech();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same keys that onCreate's savedInstanceState branch reads back.
        outState.putString("FROM_LANGUAGE", this.fromLanguage);
        outState.putString("TO_LANGUAGE", this.toLanguage);
        outState.putInt("IMG_COPY", copyImage.getVisibility());
        outState.putInt("IMG_SHARE", shareImage.getVisibility());
        outState.putInt("IMG_SPEAK_RESULT", speakResultImage.getVisibility());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The active flag is true from onStart, and onStop sets it to false.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("preference_active", true);
        editor.apply();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the static title here means it is empty whenever the screen is not visible.
        TranslateActivity.activityTitle = "";
        activityTitle = null;
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("preference_active", false);
        editor.apply();
    }

    /**
     * Inflates and populates a facebook native ad layout.
     *
     * @param fbNativeAd     to be displayed on native layout.
     * @param fbNativeLayout in which facebook native ad to be displayed.
     */
    public final void populateFacebookAd(NativeAd fbNativeAd, NativeAdLayout fbNativeLayout) {
        // Unregister last ad
        fbNativeAd.unregisterView();
        // Inflating with attachToRoot false and then calling addView explicitly adds the ad view
        // to the container exactly once.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Add the Ad view into the ad container.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_ads_layout, fbNativeLayout, false);
        fbNativeLayout.addView(adView);

        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, fbNativeAd, fbNativeLayout);
        // The container is cleared before the options view is inserted at index 0, so a repeated
        // call does not stack them.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
        nativeAdBody.setText(fbNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action respond to clicks; media and icon are passed to
        // registerViewForInteraction separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        fbNativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Loads a facebook native ad into the given layout, falling back to AdMob on error.
     *
     * @param fbNativeLayout in which native ad should be displayed.
     */
    public final void loadFacebookNativeAd(NativeAdLayout fbNativeLayout) {
        // The placement id comes from a string resource.
        final NativeAd fbNativeAd = new NativeAd(this, this.getString(R.string.fb_native));
        fbNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(logTag, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
                // On a Facebook error, the AdMob ad goes into a separate placeholder frame instead
                // of the Facebook layout.
                FrameLayout adPlaceholder =  findViewById(R.id.fl_adplaceholder);
                loadAdmobNativeAd(adPlaceholder);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(logTag, "Native ad is loaded and ready to be displayed!");
                // Ignores a callback for any ad other than the one requested here.
                if (fbNativeAd == null || fbNativeAd != ad) {
                    return;
                }
               populateFacebookAd(fbNativeAd, fbNativeLayout);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(logTag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(logTag, "Native ad impression logged!");
            }
        });

        // Request an ad
        fbNativeAd.loadAd();
    }

    /**
     * Loads the AdMob Native Ad and populate into native layout
     */
    public final void loadAdmobNativeAd(FrameLayout adPlaceholder) {
        // The AdMob ad unit id comes from a string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, this.getString(R.string.admob_native));
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        // The previous ad is destroyed before the field is replaced, so only the
                        // latest ad is kept alive.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = ad;
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.admob_native_layout, null);
                        populateAdmobView(ad, adView);
                        adPlaceholder.removeAllViews();
                        adPlaceholder.addView(adView);
                    }
                });


        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video ads start muted.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptionsBuilder.build());

        builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // An AdMob failure is only logged; there is no further fallback.
                        Log.d(logTag, "Failed to load native ad: " + errorCode);
                    }
                });
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Displays the AdMob native ad layout template
     *
     * @param nativeAd            loaded from AdMob server
     * @param googleNativeAdLayout to display ad instance
     */
    public final void populateAdmobView(UnifiedNativeAd nativeAd, UnifiedNativeAdView googleNativeAdLayout) {
        // Every asset view is registered with the ad view before setNativeAd is called, as the
        // AdMob SDK requires.
        googleNativeAdLayout.setMediaView((MediaView) googleNativeAdLayout.findViewById(R.id.ad_media));

        // Set other ad assets.
        googleNativeAdLayout.setHeadlineView(googleNativeAdLayout.findViewById(R.id.ad_headline));
        googleNativeAdLayout.setBodyView(googleNativeAdLayout.findViewById(R.id.ad_body));
        googleNativeAdLayout.setCallToActionView(googleNativeAdLayout.findViewById(R.id.ad_call_to_action));
        googleNativeAdLayout.setIconView(googleNativeAdLayout.findViewById(R.id.ad_app_icon));
        googleNativeAdLayout.setPriceView(googleNativeAdLayout.findViewById(R.id.ad_price));
        googleNativeAdLayout.setStarRatingView(googleNativeAdLayout.findViewById(R.id.ad_stars));
        googleNativeAdLayout.setStoreView(googleNativeAdLayout.findViewById(R.id.ad_store));
        googleNativeAdLayout.setAdvertiserView(googleNativeAdLayout.findViewById(R.id.ad_advertiser));

        ((TextView) googleNativeAdLayout.getHeadlineView()).setText(nativeAd.getHeadline());

        // Optional assets are hidden when missing.
        if (nativeAd.getBody() == null) {
            // Missing optional text assets become INVISIBLE, keeping their space in the layout.
            googleNativeAdLayout.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            googleNativeAdLayout.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) googleNativeAdLayout.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            googleNativeAdLayout.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            googleNativeAdLayout.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) googleNativeAdLayout.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE instead, so it takes no space.
            googleNativeAdLayout.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) googleNativeAdLayout.getIconView()).setImageDrawable(nativeAd.getIcon()
                    .getDrawable());
            googleNativeAdLayout.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            googleNativeAdLayout.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            googleNativeAdLayout.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) googleNativeAdLayout.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            googleNativeAdLayout.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            googleNativeAdLayout.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) googleNativeAdLayout.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            googleNativeAdLayout.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) googleNativeAdLayout.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            googleNativeAdLayout.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            googleNativeAdLayout.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) googleNativeAdLayout.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            googleNativeAdLayout.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Binding the ad last lets the SDK use the views registered above.
        googleNativeAdLayout.setNativeAd(nativeAd);

        VideoController mediaContent = nativeAd.getVideoController();

        // Lifecycle callbacks are attached only when the ad has video; the end callback only calls
        // super.
        if (mediaContent.hasVideoContent()) {
            mediaContent.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Shows the copy, share and speak buttons when the result field holds text.
     */
    public final void showResultActions() {
        // Actions are only ever shown here, never hidden, so an empty result field leaves their
        // visibility as it was.
        if (!"".equals(resultEditText.getText().toString())) {
            copyImage.setVisibility(View.VISIBLE);
            shareImage.setVisibility(View.VISIBLE);
            speakResultImage.setVisibility(View.VISIBLE);
        }
    }

}
