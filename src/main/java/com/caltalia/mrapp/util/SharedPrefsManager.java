/*
 * Persists one long, the ad click time, under the key adclicktime in a private preferences file of
 * the same name. Reading before any store returns 0, and commit writes synchronously before
 * storeAdClickTime returns.
 */
package com.caltalia.mrapp.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsManager {

    private Context context;
    private SharedPreferences sharedPref;


    public SharedPrefsManager(Context context) {
        this.context = context;
        sharedPref = context.getSharedPreferences("adclicktime", Context.MODE_PRIVATE);
    }

    public void storeAdClickTime(long adClickTime) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong("adclicktime",adClickTime);
        editor.commit();
    }

    public long getAdClickTime() {
        return sharedPref.getLong("adclicktime",0L);
    }
}
