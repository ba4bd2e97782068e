/* Stand-in for the MoPub SDK (no ad service here): a banner that, once loaded, shows a
   labelled placeholder and tells its listener. */
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MoPubView extends TextView {
    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    public enum MoPubAdSize {
        HEIGHT_50
    }

    private BannerAdListener bannerAdListener;
    private String adUnitId;

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(MoPubAdSize adSize) {
    }

    /**
     * Never fails and calls onBannerLoaded before returning, while the real MoPub banner loads
     * over the network and calls its listener later.
     */
    public void loadAd() {
        setText("MoPub ad " + adUnitId);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xCE, 0x93, 0xD8));
        if (bannerAdListener != null) {
            bannerAdListener.onBannerLoaded(this);
        }
    }
}
