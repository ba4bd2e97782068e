/*
 * Displays one article, reading its title, image, ad type and up to three text parts from
 * CurrentArticle's static getters, and hides the card of any part whose text is null or empty.
 * onCreate sets up the toolbar, binds views in initViews, and then runs initAds. initAds loads a
 * banner from one ad network, chosen by matching the article's ad type against four fixed strings.
 * For IronSource and MoPub it also schedules an interstitial five seconds later. The same image
 * goes into both the round preview and the collapsing toolbar, and the floating button shares the
 * title with a teaser of part one.
 */
package com.caltalia.mrapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubView;
import com.caltalia.mrapp.model.CurrentArticle;
import com.caltalia.mrapp.util.FacebookAdsManager;
import com.caltalia.mrapp.util.GoogleAdsManager;
import com.caltalia.mrapp.util.IronSourceAdsManger;
import com.caltalia.mrapp.util.MoPubAdsManger;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;

public class ArticleActivity extends AppCompatActivity {

    private CircleImageView mPreviewImg;
    private TextView mTitleTv;
    /**
     * The three parts are kept as fields because the share button's listener reads partOne after
     * onCreate has returned.
     */
    private String partOne = "";
    private String partTwo = "";
    private String partThree = "";
    private TextView mContent_part_one;
    private TextView mContent_part_two;
    private TextView mContent_part_three;
    private AdView adView;
    private int dataCursorPosition;
    private CurrentArticle articleData;

    private CardView card_part_one;
    private CardView card_part_two;
    private CardView card_part_three;

    private CollapsingToolbarLayout mCollpaseBackground;
    private ImageView toolbarImage;

    private AdView mAdView;
    private NativeExpressAdView mNativeExpressAdView;
    private LinearLayout adContainer;
    /**
     * Each manager is set only when the article's ad type matches its network, so the others stay
     * null.
     */
    private FacebookAdsManager facebookAdsManager;
    private GoogleAdsManager googleAdsManager;
    private MoPubAdsManger moPubAdsManger;
    /**
     * Holds the bannerAdContainer view, which is cast to LinearLayout when the Google banner is
     * attached.
     */
    private View firstBannerView;
    private View secondBannerView;

    /**
     * Assigned only inside the MoPub initialization callback, so it stays null until that callback
     * has run.
     */
    MoPubView mopubBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MoPub is initialized before the layout is set, with the interstitial unit id as the
        // configuration key; for a MoPub article initAds does it, since a second request made
        // while the first is under way is dropped with its listener.
        if (!"mopub".equals(CurrentArticle.getArticleAdType())) {
            SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(MoPubAdsManger.mopub_interstitial_ad_unit)
                    .withLegitimateInterestAllowed(false);
            MoPub.initializeSdk(this, configBuilder.build(), new SdkInitializationListener() {
                @Override
                public void onInitializationFinished() {
                }
            });
        }
        setContentView(R.layout.activity_article);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.collapseActionView();
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBlack));

        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here because a toolbar was installed just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // initViews must run before initAds and the text setup below, since both use the view
        // fields it fills.
        initViews();

        initAds();
        articleData = new CurrentArticle();
        mTitleTv.setText(CurrentArticle.getArticleTitle());
        partOne = CurrentArticle.getArticlePartOne();
        // A card is shown only when its text is non-null and non-empty; for example, an article
        // with only part one set shows one card and hides the other two.
        if (partOne != null && !partOne.equals("")) {
            mContent_part_one.setText(partOne);
            showView(card_part_one);
        } else {
            hideView(card_part_one);
        }

        partTwo = CurrentArticle.getArticlePartTwo();
        if (partTwo != null && !partTwo.equals("")) {
            mContent_part_two.setText(partTwo);
            showView(card_part_two);
        } else {
            hideView(card_part_two);
        }

        partThree = CurrentArticle.getArticlePartThree();
        if (partThree != null && !partThree.equals("")) {
            mContent_part_three.setText(partThree);
            showView(card_part_three);
        } else {
            hideView(card_part_three);
        }
        // The action bar title is read back from the title TextView that was filled above.
        getSupportActionBar().setTitle(mTitleTv.getText().toString());

        try {
            // Each image load has its own try, so a failure on the preview still lets the toolbar
            // image load; the failure is only logged at debug level.
            Picasso.get().load(CurrentArticle.getArticleImageId()).into(mPreviewImg);
        } catch (Exception e) {
            Log.d("TAG", "onCreate: " + Arrays.toString(e.getStackTrace()));
        }

        try {
            Picasso.get().load(CurrentArticle.getArticleImageId()).into(toolbarImage);
        } catch (Exception e) {
            Log.d("TAG", "onCreate: " + Arrays.toString(e.getStackTrace()));
        }

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and partOne are read at click time, so the values set by onCreate are
                // used.
                articleShare(mTitleTv.getText().toString(), partOne);
            }
        });
    }

    /**
     * Binds every view field from activity_article; showView and hideView accept a null view, but
     * the other users of these fields call them directly.
     */
    private void initViews() {
        mPreviewImg = findViewById(R.id.card_article_preview_img);
        mTitleTv = findViewById(R.id.card_article_title_tv);
        mContent_part_one = findViewById(R.id.tv_part_one);
        mContent_part_two = findViewById(R.id.tv_part_two);
        mContent_part_three = findViewById(R.id.tv_part_three);
        card_part_one = findViewById(R.id.card_part_one);
        card_part_two = findViewById(R.id.card_part_two);
        card_part_three = findViewById(R.id.card_part_three);
        mCollpaseBackground = findViewById(R.id.toolbar_layout);
        toolbarImage = findViewById(R.id.toolbar_image);

        mAdView = findViewById(R.id.adView);
        mNativeExpressAdView = findViewById(R.id.nativeView);
    }

    /**
     * The ad type is dereferenced with equals, so it must be non-null here; a type matching none
     * of the four strings loads no ad.
     */
    private void initAds() {

        if (CurrentArticle.getArticleAdType().equals("facebook")) {
            facebookAdsManager = FacebookAdsManager.getInstance(this);
            facebookAdsManager.initFacebookNetwork();

            // The Facebook banner view returned by the manager is appended to the shared
            // bannerAdContainer.
            adContainer = findViewById(R.id.bannerAdContainer);
            adContainer.addView(facebookAdsManager.loadBanner());
        }

        if (CurrentArticle.getArticleAdType().equals("google")) {

            googleAdsManager = GoogleAdsManager.getInstance(this);

            firstBannerView = findViewById(R.id.bannerAdContainer);
            // A new AdView is attached to the container first, and then the manager loads an ad
            // into it.
            adView = new AdView(this);

            ((LinearLayout) firstBannerView).addView(adView);

            googleAdsManager.loadBanner(adView);
        }

        if (CurrentArticle.getArticleAdType().equals("ironsource")) {

            // IronSource is initialized for both banner and interstitial units before either of
            // them is loaded.
            IronSource.init(this, IronSourceAdsManger.appkey, IronSource.AD_UNIT.BANNER);
            IronSource.init(this, IronSourceAdsManger.appkey, IronSource.AD_UNIT.INTERSTITIAL);

            IronSourceAdsManger.loadIronSourceInterstitialAd(this);

            final IronSourceBannerLayout layout = IronSource.createBanner(this, ISBannerSize.BANNER);
            FrameLayout ironsourceBannerContainer = findViewById(R.id.ironsourceBannerContainer);
            IronSourceBannerLayout preloadLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
            // Index 0 puts the banner first in its container, at full width and wrapped height.
            ironsourceBannerContainer.addView(layout, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            layout.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {

                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                    // Clearing the container on a failed load leaves no empty banner slot; the
                    // change is posted to the UI thread because views may only be changed there.
                    ArticleActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            ironsourceBannerContainer.removeAllViews();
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
            IronSource.loadBanner(layout);

            // The interstitial is shown five seconds after setup, which gives the load started
            // above time to complete; the Handler posts to the main thread's looper because it is
            // created in onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IronSourceAdsManger.showIronSourceInterstitialAd();
                }
            }, 5000);
        }

        if (CurrentArticle.getArticleAdType().equals("mopub")) {
            SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(MoPubAdsManger.mopub_interstitial_ad_unit)
                    .withLogLevel(MoPubLog.LogLevel.DEBUG)
                    .withLegitimateInterestAllowed(false);
            // The MoPub banner and interstitial are both created only after initialization
            // finishes, inside this callback.
            MoPub.initializeSdk(this, configBuilder.build(), new SdkInitializationListener() {
                @Override
                public void onInitializationFinished() {
                    Log.d("Mopub","SDK initialized");
                    moPubAdsManger = new MoPubAdsManger(ArticleActivity.this);
                    mopubBanner = findViewById(R.id.mopubBannerAdContainer);

                    mopubBanner.setAdUnitId(MoPubAdsManger.mopub_banner_ad_unit);
                    mopubBanner.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                    mopubBanner.loadAd();
                    moPubAdsManger.loadMoPubInterstitialAd(ArticleActivity.this);

                    // Uses the same five-second delay as IronSource, but counted from the end of
                    // initialization rather than from onCreate.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            moPubAdsManger.showMoPubInterstitialAd();
                        }
                    }, 5000);
                }
            });
        }
        if (mNativeExpressAdView != null) {
            Log.d("==> Native Ad:", "mNativeExpressAdView not null 1");
        }
        card_part_one.getVisibility();
    }

    /**
     * GONE removes the card from the layout, so it takes no space, not just no pixels.
     */
    private void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent and starts it directly, without a chooser.
     */
    private void articleShare(String articleTitle, String articleContent) {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // Only content of 30 or more characters goes into the share text, as a teaser of its
        // first 30 characters. Shorter or null content is shared as an empty string, so the body
        // then holds just the title and the ellipsis.
        if (articleContent != null && articleContent.length() >= 30) {
            articleContent = articleContent.substring(0, 30);
        } else {
            articleContent = "";
        }
        // For a part one of 45 characters, the body's second line is its first 30 characters
        // followed by "...". The last line points to this app's store page by its package name.
        String shareBody = "Read more about: " + articleTitle + "\n" + articleContent + "..." +
                "\n" + "Read more here: https://play.google.com/store/apps/details?id=" + getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(sharingIntent);
    }


    /**
     * Opens the store listing through a market URI built from a fixed package id rather than
     * getPackageName; it is static so that any Context can call it.
     */
    public static void openPackage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + "com.caltalia.mrapp"));
        context.startActivity(intent);
    }
    @Override
    protected void onPause() {
        // IronSource is told about pause and resume before the superclass call in both methods.
        IronSource.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        IronSource.onResume(this);
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
