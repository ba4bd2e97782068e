/*
 * Wraps the Facebook Audience Network SDK behind a lazily created singleton that loads and shows
 * interstitials and builds banners. The static interId and bannerId are set from outside, by
 * NetworkManager.extractIds, and until then loadInterstitial does nothing and loadBanner returns
 * an unloaded banner with a fixed id.
 */
package com.caltalia.mrapp.util;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

public class FacebookAdsManager {
    /** auto fetched **/
    public static String interId;
    public static String bannerId;

    private static FacebookAdsManager facebookAdsManager = null;

    private InterstitialAd interstitialAd;
    private AdView adView;
    private Context context;

    private FacebookAdsManager(Context context) {
        this.context =  context;
    }

    public static FacebookAdsManager getInstance(Context context) {
        // The context passed on the first call is kept for the singleton's whole life, and the
        // contexts of later callers are ignored.
        if(facebookAdsManager == null) {
            Log.d("debugging","instanciate facebook manager");
            facebookAdsManager = new FacebookAdsManager(context);
        }
        return facebookAdsManager;
    }

    public void initFacebookNetwork() {
        AudienceNetworkAds.initialize(context);
        loadInterstitial();
    }

    /**
     * Load interstitial
     */

    public void loadInterstitial() {
        if(interId!= null) {
            interstitialAd = new InterstitialAd(context, interId);
            interstitialAd.loadAd();
        }
    }


    public void showInterstitial() {
        if(interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        // A new ad is created and loaded on every call, whether or not one was shown, so the next
        // call checks a freshly loaded ad.
        loadInterstitial();
    }


    /**
     * Load banner
     */

    public AdView loadBanner() {

        if(bannerId!=null) {
            Log.d("debugg","loading banner id");
            adView = new AdView(context,bannerId, AdSize.BANNER_HEIGHT_50);
            adView.loadAd();
            return adView;
        }

        else
            return new AdView(context,"00000",AdSize.BANNER_HEIGHT_50);
    }


}
