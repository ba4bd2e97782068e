/*
 * Loads and shows MoPub interstitials through a shared static MoPubInterstitial.
 * loadMoPubInterstitialAd starts SDK initialization with the interstitial unit id, then creates
 * and loads the interstitial; showMoPubInterstitialAd shows it when it is ready, or reloads it and
 * checks again every five seconds until it is shown or the singleton's screen is destroyed. The
 * unit ids stay placeholders until NetworkManager.extractIds overwrites them.
 */
package com.caltalia.mrapp.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubAdsManger {

    /** auto fetched ***/
    public static String mopub_interstitial_ad_unit="YOUR_MOPUB_INTERSTITIAL_AD_UNIT";
    public static String mopub_banner_ad_unit = "YOUR_MOPUB_BANNER_AD_UNIT";


    /**
     * Singleton instance
     */
    private static MoPubAdsManger moPubAdsManger;
    public static MoPubInterstitial mInterstitial;
    private Context mContext;

    public MoPubAdsManger(Context context) {
        mContext = context;
    }

    /**
     * The first caller's context is kept, and the retry loop casts it to Activity, so it must be
     * one; loadMoPubInterstitialAd must also run before any show, since the show method
     * dereferences mInterstitial.
     */
    public static MoPubAdsManger getInstance(Context context) {
        if(moPubAdsManger == null) {
            Log.d("debugging","instanciate facebook manager");
            moPubAdsManger = new MoPubAdsManger(context);
        }
        return moPubAdsManger;
    }


    public void loadMoPubInterstitialAd(Activity activity){
    // Initializing Mopub Network
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(mopub_interstitial_ad_unit)
                .withLogLevel(MoPubLog.LogLevel.DEBUG).withLegitimateInterestAllowed(false).build();


        //Code for initializing mopub.
        MoPub.initializeSdk(activity, sdkConfiguration, new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                /* MoPub SDK initialized. */
                Log.d("Mopub", "SDK initialized");
            }
        });

        mInterstitial =  new MoPubInterstitial(activity, mopub_interstitial_ad_unit);
        mInterstitial.load();
    }
    // Intialization part ends


    /** Showing mopub interstitial ad*/
    public void showMoPubInterstitialAd()
    {
        // Show MoPub interstitial only when the interstitial is ready to show.
        if( mInterstitial.isReady() )
        {
            mInterstitial.show();
        }
        else{
            // Each failed check reloads the ad and schedules another check 5000 ms later on the
            // looper of the calling thread, repeating until the ad is ready.
            mInterstitial.load();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                   // The tries end with the screen that they were made for.
                   if (!((Activity) mContext).isDestroyed()) {
                       showMoPubInterstitialAd();
                   }
                }
            },5000);
        }
    }
}
