/* Stand-in for the OneSignal push SDK (no push service here): the start-up builder keeps the
   options it is given; init() makes it the one in use. */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum OSInFocusDisplayOption {
        Notification
    }

    /** The builder whose init() was called last. */
    public static Builder initialized;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public OSInFocusDisplayOption inFocusDisplayOption;
        public boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            inFocusDisplayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        /**
         * Only records the builder; the real SDK starts push registration here.
         */
        public void init() {
            initialized = this;
        }
    }
}
