/*
 * Fetches ad settings from a remote ads.json and copies them into the static fields of the ad
 * manager classes and into ad_choice. getAdsIds queues the request, and extractIds parses the body
 * once it arrives. The managers see the fetched ids only after that callback has run, so code
 * reading them earlier gets their initial values.
 */
package com.caltalia.mrapp.util;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caltalia.mrapp.constant.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkManager {

    public static String ad_choice;

    /**
     * Get ad ids dynamically
     */

    public static void getAdsIds(Context context) {
        RequestModel.setCustomRequest(Functions.decode(Data.STRING2 +
                Data.STRING3 + Data.STRING1) +
            "ads.json", context,

        new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                extractIds(response);
            }
        },

        new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("response error",String.valueOf(error.getMessage()));
            }
        });
    }

    public static void extractIds(String response) {
        try {

            // Parsing json object response
            JSONObject jsonObject = new JSONObject(response);

            // Keys are read in this order, and getString throws on an absent key, so a missing key
            // stops the copying there: without google_banner, the Facebook ids and google_inter
            // are set, while the ironSource, MoPub and ad_choice values stay as they were.
            FacebookAdsManager.interId = jsonObject.getString("facebook_inter");
            FacebookAdsManager.bannerId = jsonObject.getString("facebook_banner");

            GoogleAdsManager.interId = jsonObject.getString("google_inter");
            GoogleAdsManager.bannerId = jsonObject.getString("google_banner");

            IronSourceAdsManger.appkey = jsonObject.getString("ironsource_appkey");

            MoPubAdsManger.mopub_banner_ad_unit = jsonObject.getString("mopub_banner");
            MoPubAdsManger.mopub_interstitial_ad_unit = jsonObject.getString("mopub_inter");

            ad_choice = jsonObject.getString("ad_choice");
            Log.d("ad choice",ad_choice);
            Log.d("ad choice",GoogleAdsManager.interId);

        } catch (JSONException e) {
            Log.d("error", e.getMessage());
        }
    }
}
