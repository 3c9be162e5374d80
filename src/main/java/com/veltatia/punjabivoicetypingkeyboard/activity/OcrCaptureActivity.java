/*
 * Drives the legacy Camera API around the activity lifecycle. onResume opens and configures the
 * camera, onPause releases it, and startPreview runs only once both a camera and a surface exist,
 * whichever of onResume or surfaceCreated comes second. Each preview frame becomes a greyscale PNG
 * in the cache directory, which the recognizer reads by URI. The recognizing flag allows one frame
 * in flight at a time and drops frames that arrive meanwhile. The launching Intent supplies the
 * AutoFocus and UseFlash options.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.support.PermissionHelper;

import com.veltatia.punjabivoicetypingkeyboard.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import stub.ocr.RecognitionCallback;
import stub.ocr.TextRecognizer;

/**
 * Real-time text capture: recognizes the camera's preview frames with the OCR library and, on a tap,
 * hands the shown text back to the caller in extra "String" with result code 0.
 */
public class OcrCaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public Camera camera;
    public SurfaceView previewSurface;
    public SurfaceHolder surfaceHolder;
    public TextView capturedText;
    /**
     * Set in onPreviewFrame when a frame is taken, and cleared when its text has been shown or
     * when writing the PNG fails.
     */
    public boolean recognizing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_capture);
        previewSurface = findViewById(R.id.preview_surface);
        capturedText = findViewById(R.id.txt_captured);
        previewSurface.getHolder().addCallback(this);
        capturedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_CANCELED has the value 0; the result is the text on screen at the moment
                // of the tap.
                setResult(RESULT_CANCELED, new Intent().putExtra("String", capturedText.getText().toString()));
                finish();
            }
        });
        // The answer arrives in onRequestPermissionsResult with request code 2; while the
        // permission is missing, onResume returns without opening a camera.
        if (PermissionHelper.checkPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result from an interrupted request, closes the screen because
        // there is nothing to capture.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PermissionHelper.checkPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Camera.open() with no argument opens the first back-facing camera.
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        if (getIntent().getBooleanExtra("AutoFocus", false)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        if (getIntent().getBooleanExtra("UseFlash", false)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        }
        // Changes to parameters take effect only through setParameters.
        camera.setParameters(parameters);
        camera.setPreviewCallback(this);
        startPreview();
    }

    @Override
    public void onPause() {
        // The callback is cleared before release so no frame reaches a released camera, and camera
        // is nulled so a later surfaceCreated does nothing until onResume opens a new one.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    public void startPreview() {
        // Called from both onResume and surfaceCreated; the null checks make the first of the two
        // do nothing and the second start the preview.
        if (camera != null && surfaceHolder != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the holder keeps a later startPreview from binding to a destroyed surface.
        surfaceHolder = null;
    }

    /**
     * Recognizes one preview frame (NV21; its luminance plane is the grey picture) unless one is still being read.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (recognizing) {
            return;
        }
        recognizing = true;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Only the first width × height bytes are read: in NV21 those form the Y plane, and the
        // colour bytes after them are ignored; a 640×480 frame holds 460800 bytes, of which 307200
        // are luminance.
        int[] pixels = new int[size.width * size.height];
        for (int i = 0; i < pixels.length; i++) {
            int luminance = data[i] & 0xff;
            // The & 0xff turns the signed byte into 0..255, and the same value goes into red,
            // green and blue with full alpha, giving a grey ARGB pixel.
            pixels[i] = 0xff000000 | luminance << 16 | luminance << 8 | luminance;
        }
        // The same cache file is rewritten for each frame; the flag keeps a new frame from
        // overwriting it before the previous result has come back.
        File frameFile = new File(getCacheDir(), "ocr_frame.png");
        try (FileOutputStream out = new FileOutputStream(frameFile)) {
            Bitmap.createBitmap(pixels, size.width, size.height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the flag after a failed write lets the next frame try again.
            recognizing = false;
            return;
        }
        TextRecognizer.with(this).newRequest().fromUri(Uri.fromFile(frameFile)).recognize(new RecognitionCallback() {
            @Override
            public void onRecognized(List<String> lines) {
                // The result may arrive off the UI thread, so the TextView update and the flag
                // reset are posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        capturedText.setText(TextUtils.join("\n", lines));
                        recognizing = false;
                    }
                });
            }
        });
    }
}
