/* Stand-in for Facebook Audience Network (no ad service here): start-up. */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    /**
     * Only logs; the real SDK sets itself up here.
     */
    public static void initialize(Context context) {
        Log.i("FacebookAds", "initialized");
    }
}
