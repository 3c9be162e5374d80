/*
 * Checks the picture-to-text paths of TranslateActivity and OcrCaptureActivity. choose taps the
 * camera image, picks an item of the dialog, and returns the activity started for a result. Each
 * test feeds back a result whose picture is drawn by picture, then awaitOcr joins the threads
 * named "ocr" and runs what they posted. Without granted permissions, a permission request goes
 * out instead. setUp points TranslateActivity at the local TranslateServer so the live-capture
 * path can translate.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stub.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class OcrTest {
    private TranslateActivity activity;

    @Before
    public void setUp() throws Exception {
        TranslateActivity.translateUrl = TranslateServer.start();
        activity = Robolectric.buildActivity(TranslateActivity.class).setup().get();
    }

    /** Black words on white, one line each, the way a user's photo of a page would read. */
    static BufferedImage picture(int width, int height, String... lines) {
        // A greyscale image filled white, with bold 48-point sans-serif black text at x 40.
        // Baselines fall at 100, 190, 280 and so on, so 300 px of height fits three lines and 200
        // px fits two. With no lines, the page is blank.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 40, 100 + 90 * i);
        g.dispose();
        return image;
    }

    /** Waits for the OCR threads, then runs what they posted to the main thread. */
    static void awaitOcr() throws InterruptedException {
        // Joins only threads alive at this moment, each for up to 60 s. A thread started
        // afterwards is not waited for.
        for (Thread t : Thread.getAllStackTraces().keySet()) if ("ocr".equals(t.getName())) t.join(60000);
        ShadowLooper.idleMainLooper();
    }

    private IntentForResult choose(int item) {
        // In these tests, item 0 leads to camera capture, 1 to a gallery pick and 2 to live
        // capture.
        activity.cameraImage.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void galleryPictureTextLandsInTheInput() throws Exception {
        // The gallery path needs only WRITE_EXTERNAL_STORAGE and uses request code 101.
        grant(WRITE_EXTERNAL_STORAGE);
        IntentForResult pick = choose(1);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(101, pick.requestCode);
        File file = new File(activity.getCacheDir(), "picked.png");
        ImageIO.write(picture(800, 300, "HELLO WORLD", "GOOD MORNING"), "png", file);
        // The result carries a file Uri to the PNG in the cache dir. Each recognised line is added
        // with a trailing "\n".
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        awaitOcr();
        assertEquals("HELLO WORLD\nGOOD MORNING\n", activity.inputEditText.getText().toString());
    }

    @Test
    public void cameraPictureTextLandsInTheInput() throws Exception {
        grant(CAMERA, WRITE_EXTERNAL_STORAGE);
        // as on a phone, the public Pictures folder lies in external storage (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        IntentForResult capture = choose(0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(102, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri belongs to the app's fileprovider authority.
        assertEquals(activity.getPackageName() + ".fileprovider", output.getAuthority());
        // the camera app saves its shot into the file behind the Uri (root "pictures" = external storage)
        File shot = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/pictures/".length()));
        ImageIO.write(picture(800, 200, "THANK YOU"), "png", shot);
        // The capture result carries no data. The activity reads the file it named in
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        awaitOcr();
        assertEquals("THANK YOU\n", activity.inputEditText.getText().toString());
    }

    @Test
    public void realTimeTextComesBackAndIsTranslatedAtOnce() throws Exception {
        // Live capture starts OcrCaptureActivity with request code 9003, autofocus on and flash
        // off. A result with code 0 and extra "String" fills the input and starts a translation,
        // polled at most 100 times at 50 ms.
        IntentForResult ocr = choose(2);
        assertEquals(OcrCaptureActivity.class.getName(), ocr.intent.getComponent().getClassName());
        assertEquals(9003, ocr.requestCode);
        assertTrue(ocr.intent.getBooleanExtra("AutoFocus", false));
        assertFalse(ocr.intent.getBooleanExtra("UseFlash", true));
        shadowOf(activity).receiveResult(ocr.intent, 0, new Intent().putExtra("String", "hello"));
        assertEquals("hello", activity.inputEditText.getText().toString());
        for (int i = 0; i < 100 && activity.resultEditText.getText().length() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ", activity.resultEditText.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void captureScreenReadsACameraFrameAndHandsTheTextBackOnATap() throws Exception {
        grant(CAMERA);
        Intent intent = new Intent(activity, OcrCaptureActivity.class).putExtra("AutoFocus", true).putExtra("UseFlash", true);
        OcrCaptureActivity capture = Robolectric.buildActivity(OcrCaptureActivity.class, intent).setup().get();
        // The AutoFocus and UseFlash extras become continuous-picture focus and torch flash.
        Camera.Parameters parameters = capture.camera.getParameters();
        assertEquals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, parameters.getFocusMode());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, parameters.getFlashMode());
        Camera.Size size = parameters.getPreviewSize();
        // Builds an NV21 frame of the preview size: the grey picture's bytes form the luminance
        // plane, followed by width*height/2 chroma bytes set to 128. For example, 640x480 gives
        // 307200 + 153600 = 460800 bytes.
        byte[] luminance = ((DataBufferByte) picture(size.width, size.height, "GOOD MORNING").getRaster().getDataBuffer()).getData();
        byte[] nv21 = new byte[luminance.length * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        System.arraycopy(luminance, 0, nv21, 0, luminance.length);
        shadowOf(capture.camera).invokePreviewCallback(nv21);
        awaitOcr();
        assertEquals("GOOD MORNING", capture.capturedText.getText().toString());
        // Tapping the recognised text finishes with result code 0 and the text in extra "String".
        capture.capturedText.performClick();
        assertTrue(capture.isFinishing());
        assertEquals(0, shadowOf(capture).getResultCode());
        assertEquals("GOOD MORNING", shadowOf(capture).getResultIntent().getStringExtra("String"));
    }

    @Test
    public void withoutPermissionItIsAskedForFirst() {
        // Without grants, a gallery pick requests WRITE_EXTERNAL_STORAGE with code 400 and starts
        // nothing. The camera check runs on a newly built activity and requests CAMERA and
        // WRITE_EXTERNAL_STORAGE with code 200.
        choose(1); // the system's permission screen
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(400, request.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        activity = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        choose(0);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // Without CAMERA, OcrCaptureActivity requests it and opens no camera. A denial for request
        // code 2 finishes the activity.
        OcrCaptureActivity capture = Robolectric.buildActivity(OcrCaptureActivity.class).setup().get();
        assertArrayEquals(new String[]{CAMERA}, shadowOf(capture).getLastRequestedPermission().requestedPermissions);
        assertNull(capture.camera);
        capture.onRequestPermissionsResult(2, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(capture.isFinishing());
    }

    @Test
    public void aPictureWithNoTextLeavesTheInputEmpty() throws Exception {
        grant(WRITE_EXTERNAL_STORAGE);
        IntentForResult pick = choose(1);
        // The old input is replaced by the empty result of a blank page.
        activity.inputEditText.setText("old words");
        File file = new File(activity.getCacheDir(), "blank.png");
        ImageIO.write(picture(400, 300), "png", file);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        awaitOcr();
        assertEquals("", activity.inputEditText.getText().toString());
    }
}
