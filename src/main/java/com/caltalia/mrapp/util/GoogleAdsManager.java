/*
 * Loads and shows Google interstitial and banner ads, and holds all of them back for a day after
 * any one is clicked. The ad unit ids and the click time are static, and NetworkManager.extractIds
 * and the launch screen fill them in. The single instance starts loading an interstitial when it
 * is built and loads again after every ShowInterstitial call. The interstitial and the banners
 * share one click listener, which records the click time in memory and through SharedPrefsManager.
 */
package com.caltalia.mrapp.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Date;

public class GoogleAdsManager {
    /** auto fetched **/
    public static String interId;
    public static String bannerId;

    /** When a Google ad was last clicked; restored from SharedPrefsManager at launch. */
    public static Date adClickedAt = new Date(0);

    /** No Google ad is loaded or shown while the last click is younger than this. */
    private static final long AD_CLICK_PAUSE_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * Built from the first context passed in; later getInstance calls ignore theirs, so clicks are
     * stored through that first context.
     */
    private static GoogleAdsManager googleAdsManager = null;

    private InterstitialAd interstitialAd;
    private Context context;

    private AdListener clickListener = new AdListener() {
        @Override
        public void onAdClicked() {
            adClickedAt = new Date();
            new SharedPrefsManager(context).storeAdClickTime(adClickedAt.getTime());
        }
    };

    private GoogleAdsManager(Context context) {
        this.context = context;
        loadInterstitial();
    }

    public static GoogleAdsManager getInstance(Context context) {
        if (googleAdsManager == null) {
            Log.d("debugging", "instanciate google manager");
            googleAdsManager = new GoogleAdsManager(context);
        }
        return googleAdsManager;
    }

    /**
     * Sets the click time long past: no click yet.
     */
    public static void initializeAdClickedAt() {
        adClickedAt = new Date(0);
    }

    private static boolean clickedRecently() {
        // With the default Date(0) the difference is the whole epoch time, far over a day, so ads
        // are allowed. Example: a click 23 hours ago gives 82,800,000 < 86,400,000, so ads are
        // held back.
        return System.currentTimeMillis() - adClickedAt.getTime() < AD_CLICK_PAUSE_MILLIS;
    }

    /**
     * Load interstitial
     */
    private void loadInterstitial() {
        // Without an interstitial id nothing loads and interstitialAd keeps its earlier value
        // (null on first construction), so ShowInterstitial then shows nothing.
        if (interId != null && !clickedRecently()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(interId);
            interstitialAd.setAdListener(clickListener);
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void ShowInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded() && !clickedRecently()) {
            interstitialAd.show();
        }
        // Runs whether or not an ad was shown, so a later call can show a freshly loaded one.
        loadInterstitial();
    }

    /**
     * Load banner
     */
    public void loadBanner(AdView adView) {
        if (bannerId != null && !clickedRecently()) {
            adView.setAdUnitId(bannerId);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdListener(clickListener);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
