/*
 * Checks that the package's launch intent resolves to SplashActivity and that the splash screen
 * starts under Robolectric with its content view in place.
 */
package com.veltatia.punjabivoicetypingkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import com.veltatia.punjabivoicetypingkeyboard.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherIconOpensTheSplashScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.veltatia.punjabivoicetypingkeyboard");
        // A null here means the manifest declares no launcher activity for the package.
        assertNotNull(launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible with the launch
        // intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // android.R.id.content is the content frame that setContentView fills.
        assertNotNull(splash.findViewById(android.R.id.content));
    }
}
