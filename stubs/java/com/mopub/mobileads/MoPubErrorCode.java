/* Stand-in for the MoPub SDK (no ad service here): why an ad failed; nothing fails here. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
