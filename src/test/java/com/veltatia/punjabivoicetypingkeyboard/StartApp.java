/*
 * Launches one activity under Robolectric with native graphics, draws its window into a PNG, and
 * prints what it showed and any activity it starts next. Both translation URLs point at the local
 * TranslateServer for the run, and the server is stopped at the end.
 */
package com.veltatia.punjabivoicetypingkeyboard;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;
import com.veltatia.punjabivoicetypingkeyboard.activity.TranslateActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stub.TranslateServer;

/**
 * The README's start command: opens the app the way a phone does from its icon (the launcher activity), or the
 * activity named by -Dactivity (like `am start`), prints the screen it shows and saves a PNG of it (-Dpng).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The activity and the watcher service each read their own static URL, so both are set to
        // the server's address before anything is built.
        TranslateActivity.translateUrl = CBTranslatorWatcherService.translateUrlTemplate = TranslateServer.start();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String name = System.getProperty("activity", "");
        // With no -Dactivity, the package's launcher intent is used. A name starting with "." is
        // relative to the package, so ".activity.TranslateActivity" becomes pkg +
        // ".activity.TranslateActivity".
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg)
                : new Intent().setComponent(new ComponentName(pkg, name.startsWith(".") ? pkg + name : name));
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // A window that was never laid out reports size zero, and createBitmap needs at least 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + cls.getName() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + "), saved " + png);
        // Runs three more seconds of main-looper time, so delayed posts can start a next activity
        // before it is checked.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("It then opens " + next.getComponent().getClassName());
        }
        TranslateServer.stop();
    }
}
