/* Stand-in for the MoPub SDK (no ad service here): log levels. */
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel {
        DEBUG
    }
}
