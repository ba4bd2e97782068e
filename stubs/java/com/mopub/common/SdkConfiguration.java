/* Stand-in for the MoPub SDK (no ad service here): start-up settings. */
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

public class SdkConfiguration {
    public static class Builder {
        public Builder(String adUnitId) {
        }

        public Builder withLegitimateInterestAllowed(boolean allowed) {
            return this;
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            return this;
        }

        /**
         * Keeps none of the settings given to the builder, unlike the real one.
         */
        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
