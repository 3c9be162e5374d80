/*
 * Holds a static reference to the running application object. It is set in onCreate, so
 * getInstance returns null before that.
 */
package com.veltatia.punjabivoicetypingkeyboard;

import android.app.Application;

public class mApp extends Application {

    public static mApp instance;

    public static mApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
