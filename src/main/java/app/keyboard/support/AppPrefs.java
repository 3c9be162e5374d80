/*
 * Wraps one private SharedPreferences file, named "Application", in static getters and setters
 * keyed by fixed strings. Each call fetches the file again through getPrefs, so the class keeps no
 * state of its own. Getters return a built-in default when a key has never been written. Setters
 * commit through apply, which updates the in-memory values at once and writes to disk in the
 * background.
 */
package app.keyboard.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltatia.punjabivoicetypingkeyboard.mApp;

public class AppPrefs {

    public static String getLicenseKey() {
        return getPrefs().getString("lic_key", "");
    }

    public static int getBackHour() {
        return getPrefs().getInt("back_hour", 1);
    }

    /**
     * The fallback is the key string itself, so an unset entry reads back as that same string.
     */
    public static String getStoredId(){
        return getPrefs().getString("7569631138494734416", "7569631138494734416");
    }

    public static String getTranslateUrl() {
        return getPrefs().getString("translate_url", "");
    }

    public static String getSuggestionUrl1() {
        return getPrefs().getString("suggestion_url_1", "http://www.google.com/inputtools/request?ime=transliteration_en_pa&text=");
    }
    public static String getSuggestionUrl2() {
        return getPrefs().getString("suggestion_url_2", "&num=10");
    }

    /**
     * Like getBackHour, this falls back to 1, not 0, when the key is absent.
     */
    public static long getMillis() {
        return getPrefs().getLong("millis", 1);
    }

    public static void setMillis(long millis) {
        getPrefs().edit().putLong("millis", millis).apply();
    }

    /**
     * Depends on mApp.getInstance() returning a usable Context; MODE_PRIVATE keeps the file
     * readable only by this app.
     */
    public static SharedPreferences getPrefs() {
        return mApp.getInstance().getSharedPreferences("Application", Context.MODE_PRIVATE);
    }

    public static String getLanguage() {
        return getPrefs().getString("LangSelect", "English");
    }

    public static void setLanguage(String language) {
        getPrefs().edit().putString("LangSelect", language).apply();
    }

    public static void setDefaultCount(int count) {
        getPrefs().edit().putInt("DefaultCount", count).apply();
    }

    /**
     * The value is stored as a string, and the getter below falls back to "0" when it was never
     * set.
     */
    public static void setOneTimeKeyBoardOpen(String date) {
        getPrefs().edit().putString("OneTimeKeyBoardOpen", date).apply();
    }
    public static String getOneTimeKeyBoardOpen() {
        return getPrefs().getString("OneTimeKeyBoardOpen","0");
    }

    public static void setPermissionChoose(String permissionChoose) {
        getPrefs().edit().putString("permissionChoose", permissionChoose).apply();
    }
    public static String getPermissionChoose() {
        return getPrefs().getString("permissionChoose", "");
    }


}
