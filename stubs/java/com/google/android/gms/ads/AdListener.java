/* Stand-in for Google Mobile Ads (no ad service here): ad events. */
package com.google.android.gms.ads;

/**
 * Only onAdClicked here; the real class also has load, open and close events.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }
}
