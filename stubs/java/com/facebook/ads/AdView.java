/* Stand-in for Facebook Audience Network (no ad service here): a banner that, once loaded,
   shows a labelled placeholder. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * Shows a placeholder at once; the real AdView loads an ad over the network.
     */
    public void loadAd() {
        setText("Facebook ad " + placementId);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0x90, 0xCA, 0xF9));
    }
}
