/*
 * Keeps app-wide settings in static fields and wraps a private SharedPreferences file of keyboard
 * and theme values behind typed getters and setters. Every setter puts one key and calls apply on
 * the shared editor, and every getter reads one key with a fixed fallback for when it is unset.
 * Static helpers route runtime permission requests and check for a connected network.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import app.permission.PermissionResultCallback;

public class ActivityBootstrap{

	public static String baseUrl= "http://www.wallpapers.example/app/Best%20Natural%20Wallpaper/";
	/**
	 * Ends in q=, so a search term goes straight after it, followed by gifSearchSuffix with its
	 * key and limit parameters.
	 */
	public static String gifSearchUrl= "https://api.tenor.com/v1/search?q=";
	public static String gifSearchSuffix= "&key=YOUR_TENOR_API_KEY&limit=15";
	public static String defaultJsonFile= "SunsetWallpaper.json";
	/**
	 * Static and mutable, so a change is seen by every caller in the process; nothing in this
	 * class reads showAds or showInterstitial.
	 */
	public static boolean showAds= true;
	public static boolean showInterstitial= true;
	/**
	 * When set, it gets the first chance at each requestPermissionsCompat call; while null, the
	 * platform path is always taken.
	 */
	public static PermissionHandler permissionHandler;
	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;
	public String removeAdsKey = "REMOVE_ADS";
	/**
	 * Null until getRemoveAds first runs, then holds the last value it read.
	 */
	public Boolean cachedRemoveAds;
	
	/**
	 * Opens the private keyboard_prefs file and creates one editor that every setter shares; apply
	 * updates the in-memory values at once and writes to disk in the background.
	 */
	public ActivityBootstrap(Context ctx){
		prefs = ctx.getSharedPreferences("keyboard_prefs", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public static void requestPermissionsCompat(Activity activity, String[] permissions, int requestCode) {
		// A registered handler may take over the request; otherwise fall back to the platform flow.
		if (permissionHandler == null || !permissionHandler.handlePermissionRequest(activity, permissions, requestCode)) {
			// From API 23 a listening activity hears the request code before the platform request
			// is made, and the grant result comes back through the activity's own
			// onRequestPermissionsResult.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (activity instanceof PermissionRequestListener) {
					((PermissionRequestListener) activity).onPermissionRequest(requestCode);
				}
				activity.requestPermissions(permissions, requestCode);
			} else if (activity instanceof OnRequestPermissionsResultCallback) {
				// Below API 23 no runtime request is made; a callback built from the same
				// arguments is posted to the main looper, so it runs after this method returns. An
				// activity of neither kind gets no callback.
				new Handler(Looper.getMainLooper()).post(new PermissionResultCallback(permissions, activity, requestCode));
			}
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, so the null test
		// must come first; false covers both no network and one not yet connected.
		return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
	}
	
	public interface PermissionHandler {
	    /**
	     * Returning true claims the request and skips the platform flow; false lets
	     * requestPermissionsCompat fall through to it.
	     */
	    boolean handlePermissionRequest(final Activity activity, final String[] permissions, final int requestCode);
	}

	public interface PermissionRequestListener {
	    void onPermissionRequest(final int requestCode);
	}

	public interface OnRequestPermissionsResultCallback {
	    /**
	     * Used here only as a type test: below API 23 an activity must implement it for a result
	     * callback to be posted.
	     */
	    void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults);
	}

	public int getTopBarColor(){
		// Stored as an int, unlike the string colour keys; returns 0 when unset, and getInt throws
		// ClassCastException if the key holds another type.
		return prefs.getInt("TopBackground",0);
	}
	public void setTopBarColor(int val){
		editor.putInt("TopBackground",val);
		editor.apply();
	}

	public void setAutoCapitalizeEnabled(Boolean value) {
		editor.putBoolean("auto_capitalize",value);
		editor.apply();
	}

	public void setKeyboardBackgroundColor(String value) {
		editor.putString("background_color",value);
		editor.apply();
	}

	public String getKeyboardBackground() {
		return prefs.getString("background_color","#E9EAEE");
	}

	public void setOpenCount(int value) {
		editor.putInt("open_count",value);
		editor.apply();
	}

	public void setPopupEnabled(Boolean value) {
		// This is the same popup key that isKeyPreviewEnabled reads, with true as its default.
		editor.putBoolean("popup",value);
		editor.apply();
	}

	public void setShowBorders(String val){
		editor.putString("ShowBorder",val);
		editor.apply();
	}
	public String getKeyBorder(){
		// Read side of setShowBorders, with show as the fallback.
		return prefs.getString("ShowBorder", "show");
	}

	public void setSelectBackgroundImagePosition(int val){
		editor.putInt("SelectBackgroundImagePosition",val);
		editor.apply();
	}


	public void setSoundEnabled(Boolean value) {
		editor.putBoolean("sound",value);
		editor.apply();
	}
	public void setCenterForegroundColor(String value) {
		editor.putString("Center_foreground",value);
		editor.apply();
	}
	public Boolean isAutoCapitalizeEnabled() {
		return prefs.getBoolean("auto_capitalize",true);
	}
	
	public void setTransliteration(Boolean value) {
		editor.putBoolean("transliteration",value);
		editor.apply();
	}
	public void setForegroundColor(String value) {
		editor.putString("foreground_color",value);
		editor.apply();
	}

	public String getCenterForegroundColor() {
		return prefs.getString("Center_foreground","#e53935");
	}

	public void setVibrateEnabled(Boolean value) {
		editor.putBoolean("vibration",value);
		editor.apply();
	}

	public void applyKeyType(String val) {
		editor.putString("keyboard_type", val);
		editor.apply();
	}

	public String getKeyboardType() {
		return prefs.getString("keyboard_type","Normal");
	}

	public void setPermission(String val) {
		editor.putString("Permission", val);
		editor.apply();
	}

	public int getOpenCount() {
		return prefs.getInt("open_count",0);
	}

	public void setPermissionText(String val) {
		editor.putString("PermissionText", val);
		editor.apply();
	}

	public String getPermission() {
		return prefs.getString("Permission","");
	}

	public void setThemeType(String val) {
		editor.putString("SelectThemeType", val);
		editor.apply();
	}

	public String getPermissionText() {
		return prefs.getString("PermissionText","ENABLE VOICE TYPING");
	}

	public void setSkip(String val) {
		editor.putString("Skip", val);
		editor.apply();
	}

	public Boolean isKeyPreviewEnabled() {
		return prefs.getBoolean("popup",true);
	}

	public void setTakePermission(String value) {
		editor.putString("TakePermission",value);
		editor.apply();
	}

	public Boolean getRemoveAds() {
		// Rereads the preference on each call instead of returning the cached field, then
		// refreshes that field.
		cachedRemoveAds = prefs.getBoolean(removeAdsKey, false);
		return cachedRemoveAds;
	}

	public void setThemeName(String val) {
		editor.putString("THEME_NAME", val);
		editor.apply();
	}

	public String getThemeType() {
		return prefs.getString("SelectThemeType","theme");
	}

	public void setTopForegroundColor(String val) {
		editor.putString("top_foreground_color", val);
		editor.apply();
	}

	public String getSkip() {
		return prefs.getString("Skip","");
	}

	public void setOnForegroundColor(String val) {
		// Read back by getOnForegroundColor, which falls back to #464646.
		editor.putString("transliteration_on_color", val);
		editor.apply();
	}

	public Boolean isSoundEnabled() {
		return prefs.getBoolean("sound",true);
	}

	public void setOffForegroundColor(String val) {
		editor.putString("transliteration_off_color", val);
		editor.apply();
	}

	public Boolean getSuggestion() {
		// Defaults to true when the key is unset.
		return prefs.getBoolean("suggestion",true);
	}

	public void setSelectBackgroundImage(String val){
		editor.putString("SelectBackgroundImage",val);
		editor.apply();
	}

	public String getTakePermission() {
		return prefs.getString("TakePermission","Enable");
	}

	public String getThemeName() {
		return prefs.getString("THEME_NAME", "Light_Gray");
	}
	
	public String getTopForegroundColor() {
		return prefs.getString("top_foreground_color","#000000");
	}
	
	public Boolean getTransliteration() {
		return prefs.getBoolean("transliteration",false);
	}

	public String getTransliterationOffColor() {
		return prefs.getString("transliteration_off_color","#e53935");
	}

	public String getOnForegroundColor() {
		return prefs.getString("transliteration_on_color","#464646");
	}

	public Boolean isVibrateEnabled() {
		return prefs.getBoolean("vibration",false);
	}

	public String getForegroundColor() {
		return prefs.getString("foreground_color","#000000");
	}

	public String getBackgroundImagePath(){
		// Read side of setSelectBackgroundImage; noimage is returned when no image has been
		// stored.
		return prefs.getString("SelectBackgroundImage","noimage");
	}
}
