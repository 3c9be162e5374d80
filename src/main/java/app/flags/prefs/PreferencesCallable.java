/*
 * On each call, opens the app-private shared preferences file named google_sdk_flags for the
 * stored context.
 */
package app.flags.prefs;

import android.content.Context;

import java.util.concurrent.Callable;

public final class PreferencesCallable implements Callable {

    public final Context context;

    public PreferencesCallable(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() {
        return context.getSharedPreferences("google_sdk_flags", Context.MODE_PRIVATE);
    }
}
