/*
 * Runs the main screen: three panes (home list, rating, info) switched by a bottom navigation bar,
 * a rating bar that sends any user touch to the rating flow, and ads from the one network
 * NetworkManager.ad_choice names. onCreate looks up views and builds the list adapter before the
 * ArticlePresenter is asked for articles, because the presenter's callback feeds results straight
 * into that adapter and replaces its contents. Ad objects and pane views live in fields shared by
 * setup, the navigation listener and the lifecycle methods.
 */
package com.caltalia.mrapp;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dm.emotionrating.library.EmotionView;
import com.dm.emotionrating.library.GradientBackgroundView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.caltalia.mrapp.adapter.ArticleAdapter;
import com.caltalia.mrapp.model.Article;
import com.caltalia.mrapp.presenter.ArticlePresenter;
import com.caltalia.mrapp.util.FacebookAdsManager;
import com.caltalia.mrapp.util.Functions;
import com.caltalia.mrapp.util.GoogleAdsManager;
import com.caltalia.mrapp.util.IronSourceAdsManger;
import com.caltalia.mrapp.util.MoPubAdsManger;
import com.caltalia.mrapp.util.NetworkManager;
import com.caltalia.mrapp.view.MainViewInterface;
import com.onesignal.OneSignal;

import java.util.List;

/**
 * Registered as the listener for the MoPub banner view; all of its banner callbacks do nothing, so
 * a failed load leaves that view in place.
 */
public class MainActivity extends AppCompatActivity implements MoPubView.BannerAdListener {
    /**
     * Only the manager for the network chosen in initAds is set; the other two stay null.
     */
    private FacebookAdsManager facebookAdsManager;
    private GoogleAdsManager googleAdsManager;
    private MoPubAdsManger moPubAdsManger;

    private View bannerView;
    MoPubView mopubBanner;

    private RecyclerView mRecyclerView;
    private EmotionView emotionView;
    private GradientBackgroundView gradientBackgroundView;
    private ArticleAdapter adapter;
    private ArticlePresenter articlePresenter;
    private RatingBar rating;
    private RelativeLayout rl_home;
    private RelativeLayout rl_info;
    private ConstraintLayout rl_rate;

    /**
     * Set only when the ad choice is google; otherwise it stays null, which showView and hideView
     * ignore, so pane switching still works.
     */
    private AdView adView;
    private LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Requested before setContentView, as window features must be, so the action bar is part
        // of the window.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The listener is set here, before any ad choice is checked, so this activity is
        // registered on the MoPub view whatever network is chosen.
        mopubBanner = findViewById(R.id.mopubBannerAdContainer);
        mopubBanner.setBannerAdListener(this);

        initViews();
        initAds();

        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
        {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float newRating, boolean fromUser)
            {
                // Any change the user makes resets the bar to full and opens the rating flow; the
                // reset's own change is passed over.
                if (fromUser) {
                    rating.setRating(5);
                    Functions.Rate(MainActivity.this);
                }
            }
        });

        // The anonymous view receives article lists; adapter.addArticles replaces rather than
        // appends, so each update shows only the latest list.
        articlePresenter = new ArticlePresenter(new MainViewInterface() {
            @Override
            public void updateArticles(List<Article> currentArticles) {
                adapter.addArticles(currentArticles);
            }
        }, MainActivity.this);
        // Called after initViews, so adapter is non-null when updateArticles arrives.
        articlePresenter.getArticles();
        // OneSignal push setup: notifications arriving while the app is in front show as system
        // notifications, and the device unsubscribes when the user turns notifications off.
        OneSignal.startInit(MainActivity.this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true).init();

    }

    /**
     * super is not called, so Back does not finish the activity; it hands off to Functions.About
     * instead.
     */
    @Override
    public void onBackPressed() {

        Functions.About(MainActivity.this);

    }

    /**
     * Must run before the presenter is created: it builds the adapter and sets the starting state
     * of home shown, rating and info hidden.
     */
    private void initViews() {
        rating = findViewById(R.id.ratingBar);
        emotionView = findViewById(R.id.emotionView);
        gradientBackgroundView = findViewById(R.id.gradientBackgroundView);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ArticleAdapter(this);
        mRecyclerView.setAdapter(adapter);

        rl_home = findViewById(R.id.homeContent);
        rl_rate = findViewById(R.id.ratingContent);
        rl_info = findViewById(R.id.infoContent);
        showView(rl_home);
        hideView(rl_rate);
        hideView(rl_info);
    }

    /**
     * Each block compares the same string to a different literal, so at most one network is set
     * up; a value matching none sets up no ads here.
     */
    private void initAds() {

        if (NetworkManager.ad_choice.equals("facebook")) {
            facebookAdsManager = FacebookAdsManager.getInstance(this);
            facebookAdsManager.initFacebookNetwork();
            // The Facebook banner view is added to its container only after the network has been
            // initialized.
            adContainer = findViewById(R.id.banner_container);
            adContainer.addView(facebookAdsManager.loadBanner());
        }

        if (NetworkManager.ad_choice.equals("google")) {
            googleAdsManager = GoogleAdsManager.getInstance(this);
            bannerView = findViewById(R.id.admob_banner_container);
            // The AdView is created in code and added to its container before loadBanner receives
            // it.
            adView = new AdView(this);
            ((LinearLayout) bannerView).addView(adView);
            googleAdsManager.loadBanner(adView);
        }

        if (NetworkManager.ad_choice.equals("ironsource")) {
            // IronSource is initialized once per ad unit, banner and interstitial, before the
            // interstitial is preloaded and the banner created.
            IronSource.init(this, IronSourceAdsManger.appkey, IronSource.AD_UNIT.BANNER);
            IronSource.init(this, IronSourceAdsManger.appkey, IronSource.AD_UNIT.INTERSTITIAL);
            IronSourceAdsManger.loadIronSourceInterstitialAd(this);
            IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
            final FrameLayout bannerContainer = this.findViewById(R.id.ironsourceBannerContainer);
            // Index 0 puts the banner first in the container; it spans the container's width and
            // takes its own height.
            bannerContainer.addView(banner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            banner.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                    // View changes must happen on the UI thread, so the removal is posted there;
                    // clearing the container drops the failed banner's empty space.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bannerContainer.removeAllViews();
                        }
                    });
                }

                @Override
                public void onBannerAdClicked() {
                }

                @Override
                public void onBannerAdScreenPresented() {
                }

                @Override
                public void onBannerAdScreenDismissed() {
                }

                @Override
                public void onBannerAdLeftApplication() {
                }
            });
            // Loading starts only after the listener is set, so a failure reaches it.
            IronSource.loadBanner(banner);
        }

        if (NetworkManager.ad_choice.equals("mopub")) {
            // The builder takes the interstitial unit id; everything that needs MoPub, the
            // interstitial load and the banner setup, waits in the completion callback.
            MoPub.initializeSdk(this,
                    new SdkConfiguration.Builder(MoPubAdsManger.mopub_interstitial_ad_unit)
                            .withLegitimateInterestAllowed(false)
                            .build(),
                    new SdkInitializationListener() {
                        @Override
                        public void onInitializationFinished() {
                            moPubAdsManger = new MoPubAdsManger(MainActivity.this);
                            moPubAdsManger.loadMoPubInterstitialAd(MainActivity.this);
                            // Looks up the same view found in onCreate, so the listener set there
                            // stays on it.
                            mopubBanner = findViewById(R.id.mopubBannerAdContainer);
                            mopubBanner.setAdUnitId(MoPubAdsManger.mopub_banner_ad_unit);
                            mopubBanner.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                            mopubBanner.loadAd();
                        }
                    });
        }
    }

    /**
     * Each case shows one pane and hides the other two; the AdMob banner is hidden only on the
     * rating pane. Returning true marks the tapped item selected, while an unknown id returns
     * false and leaves the selection as it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_rating:
                    showView(rl_rate);
                    hideView(rl_home);
                    hideView(rl_info);
                    hideView(adView);
                    return true;
                case R.id.navigation_home:
                    showView(rl_home);
                    hideView(rl_rate);
                    hideView(rl_info);
                    showView(adView);
                    return true;
                case R.id.navigation_info:
                    showView(rl_info);
                    hideView(rl_rate);
                    hideView(rl_home);
                    showView(adView);
                    return true;
            }
            return false;
        }

    };

    /**
     * Tolerates null so callers can pass adView whether or not a Google banner was created.
     */
    private void hideView(View v) {
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    private void showView(View v) {
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The IronSource lifecycle calls run for every ad choice, not only ironsource.
     */
    @Override
    protected void onResume() {
        IronSource.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        IronSource.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onBannerLoaded(MoPubView banner) {

    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

    }

    @Override
    public void onBannerClicked(MoPubView banner) {

    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }
}
