/*
 * Runs the ironSource interstitial flow in one call: loadIronSourceInterstitialAd initializes the
 * SDK with the static appkey, registers a listener and then starts loading, and when the SDK
 * reports the ad ready, the listener shows it at once. The appkey starts as a placeholder and is
 * overwritten by NetworkManager.extractIds, so that response must arrive before this call for the
 * fetched key to be used.
 */
package com.caltalia.mrapp.util;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSourceAdsManger {

    /**  auto fetched ***/
    public static String appkey = "YOUR_IRONSOURCE_APP_KEY";

    /**
     * The Iron Source Interstitial Ad.
     */
    public static void loadIronSourceInterstitialAd(Activity activity) {
        // Initialize the SDK
        IronSource.init(activity, appkey);

        // Setting up the Interstitial Listener
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
              // Showing from the ready callback makes the ad appear as soon as loading finishes,
              // with no further call from the screen.
              showIronSourceInterstitialAd();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onInterstitialAdClicked() {
            }
        });

        // Loading the Interstitial Ad.
        IronSource.loadInterstitial();
    }


    /**
     * show iron source interstitial
     */
    public static void showIronSourceInterstitialAd() {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }
}
