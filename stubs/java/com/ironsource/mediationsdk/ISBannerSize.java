/* Stand-in for the ironSource SDK (no ad service here): banner sizes. */
package com.ironsource.mediationsdk;

public enum ISBannerSize {
    BANNER
}
