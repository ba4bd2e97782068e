package com.caltalia.mrapp.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.caltalia.mrapp.ArticleActivity;
import com.caltalia.mrapp.R;

public class Functions {

    /**
     * Gives the content server's base address, ending in "/". The encoded address handed in is
     * not decoded: the address comes from the system property mrapp.content.url, whose default
     * is the content-server stand-in on this machine (stubs/server).
     */
    public static String decode(String encoded) {
        // The argument is ignored, so every caller gets the same address. The property is read on
        // each call, which lets a test that sets it redirect the next fetch.
        return System.getProperty("mrapp.content.url", "http://localhost:8321/");
    }

    /**
     * Opens the app's page in the store.
     */
    public static void Rate(Activity activity) {
        ArticleActivity.openPackage(activity);
    }

    /**
     * Shows what the app is; Exit finishes the activity, Cancel only closes the dialog.
     */
    public static void About(final Activity activity) {
        // Cancel has no listener but still closes the dialog, since an AlertDialog closes on any
        // button.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.about_text)
                .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only Exit ends the activity.
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
