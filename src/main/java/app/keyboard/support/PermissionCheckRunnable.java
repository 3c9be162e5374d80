/*
 * Checks whether the keyboard has been enabled and, the first time it is, marks the step done and
 * moves on from the permission screen. It reads the default input method from secure settings only
 * to log its package, then asks the activity through isKeyboardEnabled. The activity's
 * onboardingStarted flag makes the hand-off happen at most once, even if the check runs again.
 */
package app.keyboard.support;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.MainActivity;
import com.veltatia.punjabivoicetypingkeyboard.activity.TakePermission;
import com.veltatia.punjabivoicetypingkeyboard.activity.VoiceTypingActivity;

public class PermissionCheckRunnable implements Runnable{

    public final TakePermission activity;
    public PermissionCheckRunnable(TakePermission t){
        this.activity = t;
    }

    @Override
    public void run() {
        String inputMethodId = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName componentName = ComponentName.unflattenFromString(inputMethodId);
        String currentPackage = componentName.getPackageName(); //Gives current ime package.

        Log.w("msg", currentPackage);
        if (activity.isKeyboardEnabled()) {
            // Without this flag, a repeated run would start the next screen again.
            if (!activity.onboardingStarted) {
                activity.onboardingStarted = true;
                activity.chooseKeyboardImage.setBackgroundResource(R.drawable.done);
                Log.w("msg", "True");
                activity.enabledFlag = true;
                // A stored permission value goes straight to MainActivity. Otherwise, API levels
                // above 22 open VoiceTypingActivity with screen set to permission, and older
                // levels go to MainActivity.
                if (!activity.prefs.getPermission().equals("")) {
                    Intent i = new Intent(activity, MainActivity.class);
                    activity.startActivity(i);
                } else if (Build.VERSION.SDK_INT > 22) {
                    Intent i = new Intent(activity, VoiceTypingActivity.class);
                    i.putExtra("screen", "permission");
                    activity.startActivity(i);

                } else {
                    Intent i = new Intent(activity, MainActivity.class);
                    activity.startActivity(i);
                }
                // Finishing removes the permission screen from the back stack once the next screen
                // is started.
                activity.finish();
            }
        } else {
            Log.w("msg", "False");
            // enabledFlag is reset on every run that finds the keyboard disabled.
            activity.enabledFlag = false;
        }
    }
}
