/* Stand-in for the ironSource SDK (no ad service here): a banner that, once loaded, shows a
   labelled placeholder and tells its listener. */
package com.ironsource.mediationsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends TextView {
    private BannerListener bannerListener;

    IronSourceBannerLayout(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * Tells the listener before returning; the real SDK loads the banner asynchronously.
     */
    void load() {
        setText("ironSource ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xA5, 0xD6, 0xA7));
        if (bannerListener != null) {
            bannerListener.onBannerAdLoaded();
        }
    }
}
