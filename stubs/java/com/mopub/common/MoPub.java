/* Stand-in for the MoPub SDK (no ad service here): start-up finishes on the main thread's next
   turn, as the SDK's does after its own work. A request made while start-up is under way is
   dropped with its listener; one made after it has finished is told so on the next turn. */
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    private static boolean initializing;
    private static boolean initialized;

    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     final SdkInitializationListener listener) {
        if (initializing) {
            return;
        }
        initializing = !initialized;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initializing = false;
                initialized = true;
                listener.onInitializationFinished();
            }
        });
    }
}
