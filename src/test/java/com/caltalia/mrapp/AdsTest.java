/*
 * Checks which ad network's banner and interstitial the app uses: NetworkManager.ad_choice decides
 * on the main screen, and the article's ad type decides on the article screen. Each test starts
 * from AppTest's fresh launch and opens a screen with openMain or openArticle. It then reads what
 * the ad SDKs put on screen: banners show their text inside their container, and an interstitial
 * counts as shown once a log line starting "interstitial shown" appears under that SDK's tag.
 * Timed behaviour is driven by advancing the main looper's clock.
 */
package com.caltalia.mrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.caltalia.mrapp.util.FacebookAdsManager;
import com.caltalia.mrapp.util.GoogleAdsManager;
import com.caltalia.mrapp.util.IronSourceAdsManger;
import com.caltalia.mrapp.util.MoPubAdsManger;
import com.caltalia.mrapp.util.NetworkManager;
import com.caltalia.mrapp.util.SharedPrefsManager;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubInterstitial;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppTest {

    @Test
    public void extractIdsFillsTheAdManagersAndLogsBadJson() {
        // The parser accepts the single quotes, and each key fills one static id or the ad choice.
        NetworkManager.extractIds("{'facebook_inter':'fi','facebook_banner':'fb','google_inter':'gi',"
                + "'google_banner':'gb','ironsource_appkey':'ik','mopub_banner':'mb','mopub_inter':'mi',"
                + "'ad_choice':'mopub'}");
        assertEquals("fi", FacebookAdsManager.interId);
        assertEquals("fb", FacebookAdsManager.bannerId);
        assertEquals("gi", GoogleAdsManager.interId);
        assertEquals("gb", GoogleAdsManager.bannerId);
        assertEquals("ik", IronSourceAdsManger.appkey);
        assertEquals("mb", MoPubAdsManger.mopub_banner_ad_unit);
        assertEquals("mi", MoPubAdsManger.mopub_interstitial_ad_unit);
        assertEquals("mopub", NetworkManager.ad_choice);

        // Bad input throws nothing; it leaves the earlier values in place and logs under the tag
        // "error".
        NetworkManager.extractIds("not json");
        assertEquals("mopub", NetworkManager.ad_choice);
        assertFalse(ShadowLog.getLogsForTag("error").isEmpty());
    }

    @Test
    public void facebookMainBannerGoesInBannerContainer() throws Exception {
        assertEquals("Facebook ad fb-banner-1", bannerIn(openMain("facebook"), R.id.banner_container));
    }

    @Test
    public void googleMainBannerGoesInAdmobBannerContainer() throws Exception {
        assertEquals("Google ad google-banner-1", bannerIn(openMain("google"), R.id.admob_banner_container));
    }

    @Test
    public void ironSourceMainBannerGoesInItsContainerAndItsInterstitialShowsOnceReady() throws Exception {
        assertEquals("ironSource ad", bannerIn(openMain("ironsource"), R.id.ironsourceBannerContainer));
        // On the main screen the IronSource interstitial shows as soon as it is ready, with no
        // clock to advance.
        assertTrue(interstitialShown("IronSource"));
    }

    @Test
    public void moPubMainBannerLoadsOnceMoPubIsInitialised() throws Exception {
        TextView banner = openMain("mopub").findViewById(R.id.mopubBannerAdContainer);
        assertEquals("MoPub ad mopub-banner-1", banner.getText().toString());
    }

    @Test
    public void anUnknownAdChoiceLeavesEveryBannerContainerEmpty() throws Exception {
        // Any value other than the four known choices loads no banner in any container.
        MainActivity main = openMain("other");
        for (int id : new int[] {R.id.banner_container, R.id.admob_banner_container, R.id.ironsourceBannerContainer}) {
            assertEquals(0, ((ViewGroup) main.findViewById(id)).getChildCount());
        }
        assertEquals("", ((TextView) main.findViewById(R.id.mopubBannerAdContainer)).getText().toString());
    }

    @Test
    public void openingAnArticleShowsTheInterstitialOfItsAdTypeButNoneForMoPub() throws Exception {
        String[][] cases = {{"google", "GoogleAds"}, {"facebook", "FacebookAds"}, {"ironsource", "IronSource"},
                {"mopub", "MoPub"}};
        for (String[] adTypeAndTag : cases) {
            MainActivity main = openMain(adTypeAndTag[0]);
            // Clearing after opening means only the tap's interstitial is counted, not one shown
            // while the main screen opened.
            ShadowLog.clear();
            tapRow(main, adTypeAndTag[0]);
            // The case's ad type is the assertion message; for "mopub" the expected value is
            // false.
            assertEquals(adTypeAndTag[0], !adTypeAndTag[0].equals("mopub"), interstitialShown(adTypeAndTag[1]));
        }
    }

    @Test
    public void facebookArticleBannerGoesInBannerAdContainer() throws Exception {
        assertEquals("Facebook ad fb-banner-1", bannerIn(openArticle("facebook"), R.id.bannerAdContainer));
    }

    @Test
    public void googleArticleBannerGoesInBannerAdContainer() throws Exception {
        assertEquals("Google ad google-banner-1", bannerIn(openArticle("google"), R.id.bannerAdContainer));
    }

    @Test
    public void ironSourceArticleLoadsItsBannerAndShowsTheInterstitialFiveSecondsLater() throws Exception {
        // openArticle opens the main screen with the choice "google", so the article's banner
        // comes from its own ad type.
        ArticleActivity article = openArticle("ironsource");
        assertEquals("ironSource ad", bannerIn(article, R.id.ironsourceBannerContainer));
        ShadowLog.clear();
        // Waiting 4900 ms and then 200 more brackets the five-second delay: nothing at 4.9 s,
        // shown by 5.1 s.
        advance(4900);
        assertFalse(interstitialShown("IronSource"));
        advance(200);
        assertTrue(interstitialShown("IronSource"));
    }

    @Test
    public void moPubArticleLoadsItsBannerAndShowsTheInterstitialFiveSecondsAfterInitialisation() throws Exception {
        ArticleActivity article = openArticle("mopub");
        TextView banner = article.findViewById(R.id.mopubBannerAdContainer);
        assertEquals("MoPub ad mopub-banner-1", banner.getText().toString());
        advance(4900);
        assertFalse(interstitialShown("MoPub"));
        advance(200);
        assertTrue(interstitialShown("MoPub"));
    }

    @Test
    public void moPubInterstitialIsTriedAgainEveryFiveSecondsUntilReadyWhileItsScreenLasts() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Sets an interstitial that is not yet ready, so the retry timer is tested without opening
        // an article.
        MoPubAdsManger.mInterstitial = new MoPubInterstitial(screen.get(), "mopub-inter-1");
        new MoPubAdsManger(screen.get()).showMoPubInterstitialAd();
        assertFalse(interstitialShown("MoPub"));
        advance(5000);
        assertTrue(interstitialShown("MoPub"));

        ShadowLog.clear();
        MoPubAdsManger.mInterstitial = new MoPubInterstitial(screen.get(), "mopub-inter-1");
        new MoPubAdsManger(screen.get()).showMoPubInterstitialAd();
        // Destroying the screen before five seconds pass must stop the retry, so nothing shows
        // afterwards.
        screen.pause().stop().destroy();
        advance(5000);
        assertFalse(interstitialShown("MoPub"));
    }

    @Test
    public void aGoogleAdClickIsStoredAndHoldsGoogleAdsBackForADay() throws Exception {
        MainActivity main = openMain("google");
        AdView banner = (AdView) ((ViewGroup) main.findViewById(R.id.admob_banner_container)).getChildAt(0);
        long before = System.currentTimeMillis();
        // The click reaches the shared click listener, which sets adClickedAt and stores it.
        banner.performClick();
        assertTrue(GoogleAdsManager.adClickedAt.getTime() >= before);
        assertEquals(GoogleAdsManager.adClickedAt.getTime(), new SharedPrefsManager(main).getAdClickTime());

        ShadowLog.clear();
        GoogleAdsManager google = GoogleAdsManager.getInstance(main);
        AdView next = new AdView(main);
        google.loadBanner(next);
        google.ShowInterstitial();
        // An AdView that never loaded keeps empty text.
        assertEquals("", next.getText().toString());
        assertFalse(interstitialShown("GoogleAds"));

        // Moves the click one millisecond past a day before the test began, so clickedRecently is
        // false and the banner loads again.
        GoogleAdsManager.adClickedAt.setTime(before - 24 * 60 * 60 * 1000L - 1);
        google.loadBanner(next);
        assertEquals("Google ad google-banner-1", next.getText().toString());
    }
}
