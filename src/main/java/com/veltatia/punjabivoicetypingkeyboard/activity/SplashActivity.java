/*
 * Shows the splash layout for two seconds while an interstitial ad starts loading. It then opens
 * MainActivity when the keyboard is enabled, or TakePermission otherwise, and finishes itself. The
 * ad is held in a static field so that showAdThenStart, called later from other screens, can show
 * it before opening the requested screen.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.veltatia.punjabivoicetypingkeyboard.R;

public class SplashActivity extends AppCompatActivity {

    /**
     * Shared across screens: null until a SplashActivity is first created, and replaced by a fresh
     * load each time one is.
     */
    public static InterstitialAd facebookInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // the ad outlives this screen: it holds the application, not the finished splash
        facebookInterstitial = new InterstitialAd(getApplicationContext(), getString(R.string.fb_interstitial));
        facebookInterstitial.loadAd();
        // The main-looper Handler runs the navigation on the UI thread after 2000 ms, and finish()
        // keeps Back from returning to the splash.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TakePermission.isKeyboardEnabled(SplashActivity.this)) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, TakePermission.class));
                }
                finish();
            }
        }, 2000);
    }

    // Shows the interstitial when one has loaded, then opens the screen; without an ad the screen opens at once.
    public static void showAdThenStart(final Activity activity, final Class<?> target) {
        // All three checks must pass; a missing, still-loading or invalidated ad goes straight to
        // the target.
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
            // The listener is set at show time so it captures this call's activity and target.
            facebookInterstitial.setAdListener(new InterstitialAdListener() {
                public void onInterstitialDisplayed(Ad ad) {
                }

                public void onInterstitialDismissed(Ad ad) {
                    // Closing the ad and a display error both open the target, so the user reaches
                    // the screen either way.
                    startTarget(activity, target);
                }

                public void onError(Ad ad, AdError adError) {
                    startTarget(activity, target);
                }

                public void onAdLoaded(Ad ad) {
                }

                public void onAdClicked(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }
            });
            facebookInterstitial.show();
        } else {
            startTarget(activity, target);
        }
    }

    public static void startTarget(Activity activity, Class<?> target) {
        // A null target opens nothing.
        if (target != null) {
            activity.startActivity(new Intent(activity, target));
        }
    }
}
