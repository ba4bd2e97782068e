/* Stand-in for Facebook Audience Network (no ad service here): banner sizes. */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
