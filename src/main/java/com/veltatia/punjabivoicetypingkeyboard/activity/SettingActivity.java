/*
 * Shows the keyboard settings screen and fills three ad slots. Four rows toggle keyboard options
 * stored through ActivityBootstrap: auto-capitalize, key preview popup, sound and vibrate. Further
 * buttons open feedback mail, store pages, the privacy policy, a share sheet and the theme list.
 * onCreate binds the views, paints the toggle icons from stored values, sends every tap to onClick
 * and starts three Facebook ad loads. When a Facebook ad fails, its onError loads an AdMob ad in a
 * separate view. Those AdMob views are kept in fields through the static accessors so onResume,
 * onPause and onDestroy can manage them.
 */
package com.veltatia.punjabivoicetypingkeyboard.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.ActivityBootstrap;

import app.keyboard.support.AppPrefs;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.View.FontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener. Every row and button registered in onCreate reaches
 * onClick, which branches on the view id.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * On/off indicator only. It is made non-clickable in onCreate, so the surrounding
     * rl_auto_capitalize row performs the toggle.
     */
    public ImageView autoCapitalizeSwitch;
    /**
     * Bound to R.id.adView only when the Facebook banner fails. It stays null otherwise, which is
     * why every lifecycle method null-checks it.
     */
    public AdView adMobBanner;
    /**
     * The AdMob native ad currently shown. Each new load destroys the previous one before
     * replacing it, and onDestroy releases it.
     */
    public UnifiedNativeAd admobNativeAd;
    /**
     * Tag shared by every log call in the ad listeners.
     */
    public String logTag = "msg";
    public ImageView popupSwitch;
    public RelativeLayout autoCapitalizeLayout;
    public ImageView backButton;

    /**
     * Bound to R.id.adView1 only when the Facebook native banner fails. Otherwise it stays null.
     */
    public AdView adMobBottomBanner;
    public LinearLayout feedbackButton;
    /**
     * Created and added to its container in loadFacebookBanner, destroyed in onDestroy.
     */
    public com.facebook.ads.AdView facebookBanner;

    public LinearLayout moreAppsButton;
    public LinearLayout privacyButton;
    public LinearLayout rateButton;
    public ImageView soundSwitch;
    public RelativeLayout soundLayout;
    /**
     * Source and sink for the four toggle values. It must exist before refreshToggleStates or
     * onClick run.
     */
    public ActivityBootstrap keyboardSettings;
    public LinearLayout shareButton;
    public FontTextView titleText;
    public ImageView vibrateSwitch;
    public RelativeLayout vibrateLayout;

    public LinearLayout themesButton;
    public RelativeLayout popupLayout;

    /**
     * Sets each of the four indicator icons to ic_on or ic_off from the current stored value. It
     * reads keyboardSettings and the four ImageViews, so both must be assigned first. The popup
     * icon follows isKeyPreviewEnabled.
     */
    public final void refreshToggleStates() {

        if (keyboardSettings.isAutoCapitalizeEnabled()) {
            autoCapitalizeSwitch.setImageResource(R.drawable.ic_on);
        } else {
            autoCapitalizeSwitch.setImageResource(R.drawable.ic_off);
        }
        if (keyboardSettings.isKeyPreviewEnabled()) {
            popupSwitch.setImageResource(R.drawable.ic_on);
        } else {
            popupSwitch.setImageResource(R.drawable.ic_off);
        }
        if (keyboardSettings.isSoundEnabled()) {
            soundSwitch.setImageResource(R.drawable.ic_on);
        } else {
            soundSwitch.setImageResource(R.drawable.ic_off);
        }
        if (keyboardSettings.isVibrateEnabled()) {
            vibrateSwitch.setImageResource(R.drawable.ic_on);
        } else {
            vibrateSwitch.setImageResource(R.drawable.ic_off);
        }
    }


    /**
     * Order matters here: the layout is set, then the settings object is created, then the views
     * are looked up, and only then are the icons painted and listeners attached. Ad loading starts
     * last.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings2);
        // Created before refreshToggleStates, which reads from it.
        this.keyboardSettings = new ActivityBootstrap(this);
        new StringBuilder().append("").append(AppPrefs.getLicenseKey());
        // The casts assume activity_settings2 has these ids with these view types. A missing id
        // would leave a field null and fail at the first use below.
        autoCapitalizeSwitch = (ImageView) findViewById(R.id.Switchcheckbox_auto_capitalize);
        vibrateSwitch = (ImageView) findViewById(R.id.Switchcheckbox_vibrate);
        popupSwitch = (ImageView) findViewById(R.id.Switchcheckbox_popup);
        soundSwitch = (ImageView) findViewById(R.id.Switchcheckbox_sound);
        backButton = (ImageView) findViewById(R.id.ImageBack);
        titleText = (FontTextView) findViewById(R.id.txtTitle);
        autoCapitalizeLayout = (RelativeLayout) findViewById(R.id.rl_auto_capitalize);
        vibrateLayout = (RelativeLayout) findViewById(R.id.rl_vibrate);
        popupLayout = (RelativeLayout) findViewById(R.id.rl_popup);
        soundLayout = (RelativeLayout) findViewById(R.id.rl_sound);
        this.themesButton = (LinearLayout) findViewById(R.id.btn_themes);
        this.shareButton = (LinearLayout) findViewById(R.id.btn_share);
        rateButton = (LinearLayout) findViewById(R.id.btn_rate);
        this.moreAppsButton = (LinearLayout) findViewById(R.id.btn_more_apps);
        feedbackButton = (LinearLayout) findViewById(R.id.btn_feedback);
        this.privacyButton = (LinearLayout) findViewById(R.id.btn_privecy);
        // Runs only after every indicator ImageView has been found.
        refreshToggleStates();
        titleText.setText("Settings");
        // With the icons non-clickable, a tap on an icon is handled by its parent row, whose
        // listener does the toggle.
        autoCapitalizeSwitch.setClickable(false);
        popupSwitch.setClickable(false);
        soundSwitch.setClickable(false);
        vibrateSwitch.setClickable(false);
        // All eleven views share the single onClick below.
        autoCapitalizeLayout.setOnClickListener(this);
        vibrateLayout.setOnClickListener(this);
        popupLayout.setOnClickListener(this);
        soundLayout.setOnClickListener(this);
        this.themesButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        this.moreAppsButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        this.privacyButton.setOnClickListener(this);
        getPackageManager();

        // Starts three independent asynchronous loads. Each reports back through its own listener
        // and may trigger its own AdMob fallback. The found views are passed as the parameter
        // types of the loaders, so the layout must use NativeAdLayout for the first two containers
        // and LinearLayout for the banner container.
        loadFacebookNativeBannerAd(findViewById(R.id.native_banner_ad_container));
        loadFacebookNativeAd(findViewById(R.id.native_ad_container));
        loadFacebookBanner(findViewById(R.id.banner_container));
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Dispatches on the clicked view's id. Every case returns, so nothing falls through, and an id
     * not listed here does nothing.
     */
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ImageBack:
                onBackPressed();
                return;

            case R.id.btn_feedback:
                // Builds the feedback message. The recipient comes from the feedbackemail string
                // resource and the subject is the app name.
                Intent Email = new Intent(Intent.ACTION_SEND);
                Email.setData(Uri.parse("mailto:"));
                Email.setType("text/plain");

                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.feedbackemail)});
                Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // Prefer a Gmail client when one can handle the intent.
                ResolveInfo best = null;
                // Scans every activity that can handle the mail intent. The last one whose package
                // ends in ".gm" or whose class name contains "gmail" wins. For example, a package
                // "x.y.gm" matches on its suffix.
                for (ResolveInfo info : getPackageManager().queryIntentActivities(Email, 0)) {
                    if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                        best = info;
                    }
                }

                // When a match was found, the intent is pinned to that component so no chooser
                // appears. Otherwise normal intent resolution picks the handler.
                if (best != null) {
                    Email.setClassName(best.activityInfo.packageName, best.activityInfo.name);
                }

                startActivity(Email);
                return;

            // Opens the developer's store page using the id from AppPrefs.getStoredId. It tries
            // the https URL first and uses the market: scheme only if no activity accepts the web
            // URL.
            case R.id.btn_more_apps:
                try {
                    String devId = AppPrefs.getStoredId();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=" + devId)));
                } catch (ActivityNotFoundException e) {
                    String storeId = AppPrefs.getStoredId();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=" + storeId)));
                }
                return;
            // The policy URL comes from a string resource. Any failure to launch it is printed and
            // otherwise ignored.
            case R.id.btn_privecy:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privecypolicy))));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            // Opens this app's own store listing through openPlayStore.
            case R.id.btn_rate:
                openPlayStore(this, getPackageName());
                return;
            case R.id.btn_share:
                shareApp();
                return;
            // The theme list is not started directly. It is handed to
            // SplashActivity.showAdThenStart with ThemeListActivity as the target.
            case R.id.btn_themes:
                SplashActivity.showAdThenStart(this, ThemeListActivity.class);
                return;

            // Each toggle row works the same way: read the current value, store its inverse, then
            // set the matching icon directly rather than repainting all four through
            // refreshToggleStates.
            case R.id.rl_auto_capitalize:
                if (this.keyboardSettings.isAutoCapitalizeEnabled()) {
                    this.keyboardSettings.setAutoCapitalizeEnabled(false);
                    autoCapitalizeSwitch.setImageResource(R.drawable.ic_off);
                    return;
                } else {
                    this.keyboardSettings.setAutoCapitalizeEnabled(true);
                    autoCapitalizeSwitch.setImageResource(R.drawable.ic_on);
                    return;
                }
            // The popup row tests isKeyPreviewEnabled and stores through setPopupEnabled.
            case R.id.rl_popup:
                if (this.keyboardSettings.isKeyPreviewEnabled()) {
                    this.keyboardSettings.setPopupEnabled(false);
                    popupSwitch.setImageResource(R.drawable.ic_off);
                    return;
                } else {
                    this.keyboardSettings.setPopupEnabled(true);
                    popupSwitch.setImageResource(R.drawable.ic_on);
                    return;
                }
            case R.id.rl_sound:
                if (this.keyboardSettings.isSoundEnabled()) {
                    this.keyboardSettings.setSoundEnabled(false);
                    soundSwitch.setImageResource(R.drawable.ic_off);
                    return;
                } else {
                    this.keyboardSettings.setSoundEnabled(true);
                    soundSwitch.setImageResource(R.drawable.ic_on);
                    return;
                }
            case R.id.rl_vibrate:
                if (this.keyboardSettings.isVibrateEnabled()) {
                    this.keyboardSettings.setVibrateEnabled(false);
                    vibrateSwitch.setImageResource(R.drawable.ic_off);
                    return;
                } else {
                    this.keyboardSettings.setVibrateEnabled(true);
                    vibrateSwitch.setImageResource(R.drawable.ic_on);
                    return;
                }
        }
    }

    /**
     * Requests a Facebook native ad for the fb_native placement. On success the ad is drawn into
     * adContainer. On error an AdMob native ad is loaded into fl_adplaceholder instead, a
     * different container from the one passed in.
     */
    public final void loadFacebookNativeAd(NativeAdLayout adContainer) {
        NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdListener() {
            public void onError(Ad ad, AdError adError) {
                Log.e(logTag,
                        "Native ad failed to load: " + adError.getErrorMessage());
                // Fall back to an AdMob native ad.
                FrameLayout adContainer = findViewById(R.id.fl_adplaceholder);
                // The static wrapper lets the anonymous listener reach the instance method through
                // SettingActivity.this.
                loadAdMobNativeInto(SettingActivity.this, adContainer);
            }

            public void onAdLoaded(Ad ad) {
                Log.d(logTag,
                        "Native ad is loaded and ready to be displayed!");

                // The ad is drawn only when the callback refers to the exact instance created
                // above. Callbacks for any other Ad object are ignored.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                populateFacebookNativeAdFor(SettingActivity.this, nativeAd, adContainer);
            }

            public void onAdClicked(Ad ad) {
                Log.d(logTag, "Native ad clicked!");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d(logTag, "Native ad impression logged!");
            }

            public void onMediaDownloaded(Ad ad) {
                Log.e(logTag,
                        "Native ad finished downloading all assets.");
            }
        });
        // The load is asynchronous. This method returns before any listener method runs.
        nativeAd.loadAd();
    }

    /**
     * Same flow as loadFacebookNativeAd, for the fb_native_banner placement. Its fallback is an
     * AdMob banner in R.id.adView1 rather than a native ad.
     */
    public final void loadFacebookNativeBannerAd(NativeAdLayout adContainer) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            public void onError(Ad ad, AdError adError) {
                Log.e(logTag,
                        "Native ad failed to load: " + adError.getErrorMessage());
                // Fall back to the second AdMob banner.
                setAdMobBottomBanner(SettingActivity.this, findViewById(R.id.adView1));
                // The view is stored in adMobBottomBanner first so onResume, onPause and onDestroy
                // can reach it. It is then read back through the getter and loaded.
                loadAdMobBannerFor(SettingActivity.this, getAdMobBottomBanner(SettingActivity.this));
            }

            public void onAdLoaded(Ad ad) {
                Log.d(logTag, "Native ad is loaded and ready to be displayed!");
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                populateFacebookNativeBannerAdFor(SettingActivity.this, nativeBannerAd, adContainer);
            }

            public void onAdClicked(Ad ad) {
                Log.d(logTag, "Native ad clicked!");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d(logTag, "Native ad impression logged!");
            }

            public void onMediaDownloaded(Ad ad) {
                Log.e(logTag,
                        "Native ad finished downloading all assets.");
            }
        });
        nativeBannerAd.loadAd();
    }

    /**
     * Creates a 50dp-high Facebook banner and adds it to the container before loading, so it shows
     * in place once filled. On error the AdMob banner in R.id.adView is stored in adMobBanner and
     * loaded. The Facebook view stays in the container either way.
     */
    public final void loadFacebookBanner(LinearLayout adContainer) {
        facebookBanner = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(facebookBanner);
        facebookBanner.setAdListener(new AdListener() {
            public void onError(Ad ad, AdError adError) {
                Log.e(logTag,
                        "Banner ad failed to load: " + adError.getErrorMessage());
                // Fall back to the AdMob banner.
                setAdMobBanner(SettingActivity.this, findViewById(R.id.adView));
                loadAdMobBannerFor(SettingActivity.this, getAdMobBanner(SettingActivity.this));
            }

            // Success, click and impression need no handling here.
            public void onAdLoaded(Ad ad) {
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        facebookBanner.loadAd();
    }

    /**
     * Requests one AdMob unified native ad. When it arrives, the previously held ad is destroyed
     * and the new one is stored. A fresh admob_native_layout view is then inflated and filled, and
     * it replaces whatever the placeholder held. A failure is only logged; there is no further
     * fallback.
     */
    public final void loadAdMobNative(FrameLayout adPlaceholder) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Releases the earlier ad before the field is overwritten, so the activity holds
                // at most one native ad.
                if (getNativeAd(SettingActivity.this) != null) {
                    getNativeAd(SettingActivity.this).destroy();
                }
                setNativeAd(SettingActivity.this, unifiedNativeAd);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.admob_native_layout, null);
                populateAdMobNativeViewFor(SettingActivity.this, unifiedNativeAd, adView);
                // Clears the placeholder so it only ever contains the newest ad view.
                adPlaceholder.removeAllViews();
                adPlaceholder.addView(adView);
            }
        });
        // Any video in the native ad starts muted.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptionsBuilder.build());
        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            // Only the numeric error code is reported, and only to the log.
            public void onAdFailedToLoad(int errorCode) {

                Log.d(logTag, "Failed to load native ad: " + errorCode);

            }
        });
        AdLoader admobNative = builder.build();
        admobNative.loadAd(new AdRequest.Builder().build());
    }

    /**
     * First registers every asset view with the UnifiedNativeAdView, then fills each view from the
     * ad. The headline is always set. An optional asset that is null hides its view: the icon uses
     * GONE, which frees its space, while the others use INVISIBLE, which keeps the layout size.
     * The casts assume admob_native_layout uses TextView, Button, ImageView and RatingBar for
     * these ids.
     */
    public final void populateAdMobNativeView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // The star rating is a Double, so it is converted to float for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called after the asset views are registered and filled, so the SDK binds the ad to the
        // populated views.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getVideoController();
        // The video lifecycle callback is attached only when the ad actually carries video. Its
        // onVideoEnd only calls the default behaviour.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                public void onVideoEnd() {
                    super.onVideoEnd();

                }
            });
        }
    }

    /**
     * Builds an AdMob request and loads it into the given AdView. No listener is attached here, so
     * the banner's outcome is not observed.
     */
    public final void requestAdMobBanner(AdView adView) {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
        adView.loadAd(builder.build());
    }

    /**
     * unregisterView first detaches the ad from any views it was bound to earlier. The layout is
     * inflated with attachToRoot false and then added by hand, so each call appends a view to
     * adContainer without clearing it. The AdOptionsView goes at index 0 of a cleared
     * ad_choices_container, so only one is present.
     */
    public final void populateFacebookNativeBannerAd(NativeBannerAd nativeBannerAd, NativeAdLayout adContainer) {
        nativeBannerAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout adView  = (LinearLayout) inflater.inflate(R.layout.fb_native_banner, adContainer, false);
        adContainer.addView(adView);
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // The call-to-action button keeps its space but is hidden when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the ad view and the clickable views with the native banner ad instance.
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }

    /**
     * Same steps as populateFacebookNativeBannerAd, using the fb_native_ads_layout layout. It also
     * fills body text and registers a MediaView along with the icon. It too appends to adContainer
     * rather than replacing its contents.
     */
    public final void populateFacebookNativeAd(NativeAd fbNativeAd, NativeAdLayout adContainer) {
        fbNativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout adView = (LinearLayout) inflater
                .inflate(R.layout.fb_native_ads_layout, adContainer, false);
        adContainer.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, fbNativeAd, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
        nativeAdBody.setText(fbNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());


        // As with the banner, only the title and the call-to-action button are registered as
        // clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        fbNativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Shares a text message containing this app's store link, built from the package name. Any
     * exception, such as no app accepting ACTION_SEND, is swallowed, so the tap then does nothing.
     */
    public final void shareApp() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my Awasome Keyboard app at:\n https://play.google.com/store/apps/details?id=" + getPackageName());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Resumes only the AdMob banners that a Facebook failure actually created. Both fields stay
     * null when the Facebook ads loaded.
     */
    public void onResume() {
        super.onResume();
        if (this.adMobBanner != null) {
            this.adMobBanner.resume();
        }
        if (this.adMobBottomBanner != null) {
            this.adMobBottomBanner.resume();
        }
    }

    /**
     * Pauses the AdMob banners before the activity itself pauses.
     */
    public void onPause() {
        if (this.adMobBanner != null) {
            this.adMobBanner.pause();
        }
        if (this.adMobBottomBanner != null) {
            this.adMobBottomBanner.pause();
        }
        super.onPause();
    }

    /**
     * Releases every ad object this screen may hold before the activity is destroyed. It also
     * destroys SplashActivity.facebookInterstitial, a static owned by SplashActivity, so that
     * interstitial is released whenever this screen is destroyed.
     */
    public void onDestroy() {
        if (this.adMobBanner != null) {
            this.adMobBanner.destroy();
        }
        if (this.adMobBottomBanner != null) {
            this.adMobBottomBanner.destroy();
        }
        if (this.facebookBanner != null) {
            this.facebookBanner.destroy();
        }
        if (this.admobNativeAd != null) {
            this.admobNativeAd.destroy();
        }
        if (SplashActivity.facebookInterstitial != null) {
            SplashActivity.facebookInterstitial.destroy();
        }
        super.onDestroy();
    }

    /**
     * This static getter and the static setters below give the anonymous ad listeners access to
     * the activity's fields through an explicit instance.
     */
    public static AdView getAdMobBottomBanner(SettingActivity activity) {
        return activity.adMobBottomBanner;
    }

    /**
     * Stores the view on the given activity and returns the same view.
     */
    public static AdView setAdMobBottomBanner(SettingActivity activity, AdView adMobBottomBanner) {
        activity.adMobBottomBanner = adMobBottomBanner;
        return adMobBottomBanner;
    }

    /**
     * Stores the view on the given activity and returns it. The banner fallback calls this before
     * getAdMobBanner reads the field back.
     */
    public static AdView setAdMobBanner(SettingActivity activity, AdView adMobBanner) {
        activity.adMobBanner = adMobBanner;
        return adMobBanner;
    }

    public static AdView getAdMobBanner(SettingActivity activity) {
        return activity.adMobBanner;
    }

    /**
     * Replaces the held native ad reference and returns it. Any earlier ad is destroyed by the
     * caller before this runs.
     */
    public static UnifiedNativeAd setNativeAd(SettingActivity activity, UnifiedNativeAd nativeAd) {
        activity.admobNativeAd = nativeAd;
        return nativeAd;
    }

    public static UnifiedNativeAd getNativeAd(SettingActivity activity) {
        return activity.admobNativeAd;
    }

    /**
     * Returns the log tag of the given activity.
     */
    public static String getLogTag(SettingActivity activity) {

        return activity.logTag;
    }

    public static void openPlayStore(Context context, String appPackageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Forwards to requestAdMobBanner. The banner fallbacks call it from inside anonymous
     * listeners.
     */
    public static void loadAdMobBannerFor(SettingActivity activity, AdView view) {
        activity.requestAdMobBanner(view);
    }

    /**
     * Forwards to loadAdMobNative. The Facebook native ad's onError calls it.
     */
    public static void loadAdMobNativeInto(SettingActivity activity, FrameLayout adPlaceholder) {
        activity.loadAdMobNative(adPlaceholder);
    }

    /**
     * Forwards to populateAdMobNativeView from the AdLoader callback.
     */
    public static void populateAdMobNativeViewFor(SettingActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        activity.populateAdMobNativeView(nativeAd, adView);
    }

    /**
     * Forwards to populateFacebookNativeAd from the native ad's onAdLoaded.
     */
    public static void populateFacebookNativeAdFor(SettingActivity activity, NativeAd fbNativeAd, NativeAdLayout adContainer) {
        activity.populateFacebookNativeAd(fbNativeAd, adContainer);
    }

    /**
     * Forwards to populateFacebookNativeBannerAd from the native banner's onAdLoaded.
     */
    public static void populateFacebookNativeBannerAdFor(SettingActivity activity, NativeBannerAd nativeBannerAd, NativeAdLayout adContainer) {
        activity.populateFacebookNativeBannerAd(nativeBannerAd, adContainer);
    }
}
