package com.caltalia.mrapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalia.mrapp.adapter.ArticleAdapter;
import com.caltalia.mrapp.util.GoogleAdsManager;
import com.caltalia.mrapp.util.NetworkManager;
import com.mopub.common.MoPub;
import com.squareup.picasso.PicassoProvider;

import contentserver.ContentServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The phone as the app meets it after launch: the content server up, Picasso's provider
 * installed, the ad ids of ads.json fetched and no Google ad click yet.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startPhone() throws Exception {
        ContentServer.start();
        // Picasso takes its context from this provider, so images fail without it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Each test is a fresh start of the app: the Google ads manager, which stores clicks
        // through its context, keeps none of an earlier test, and MoPub's start-up is neither
        // under way nor done.
        reset(GoogleAdsManager.class, "googleAdsManager", null);
        reset(MoPub.class, "initializing", false);
        reset(MoPub.class, "initialized", false);
        // A click from an earlier test would otherwise still hold Google ads back.
        GoogleAdsManager.initializeAdClickedAt();
        // Cleared so that the wait ends only once this fetch has filled it.
        NetworkManager.ad_choice = null;
        NetworkManager.getAdsIds(RuntimeEnvironment.getApplication());
        waitFor(() -> NetworkManager.ad_choice != null);
    }

    private static void reset(Class<?> owner, String name, Object value) throws Exception {
        // The fields are private static, hence reflection and a null target.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper, without moving its clock, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 250 passes with 20 ms sleeps give about five seconds before failing.
        for (int i = 0; i < 250; i++) {
            // idle() runs only what is already due, so delayed posts such as the splash timer do
            // not fire while waiting.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The main screen with the given ad choice, once its rows have arrived. */
    static MainActivity openMain(String adChoice) throws InterruptedException {
        // Set after the fetch in startPhone, so it overrides the choice from ads.json.
        NetworkManager.ad_choice = adChoice;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // 20 ms of looper time lets posts queued just after the rows arrive run.
        advance(20);
        return main;
    }

    /** Taps the image of the row of the given ad type and returns the intent that it started. */
    static Intent tapRow(MainActivity main, String adType) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        ArticleAdapter adapter = (ArticleAdapter) list.getAdapter();
        for (int i = 0; i < adapter.mArticle.size(); i++) {
            // The row must be laid out, since off-screen rows have no view holder.
            if (adapter.mArticle.get(i).getAdType().equals(adType)) {
                list.findViewHolderForAdapterPosition(i).itemView
                        .findViewById(R.id.article_preview).performClick();
            }
        }
        return shadowOf(main).getNextStartedActivity();
    }

    /** The article screen as a tap on the main screen's row of that ad type opens it. */
    static ArticleActivity openArticle(String adType) throws InterruptedException {
        // The main screen always uses the google choice. Only the tapped row's ad type decides the
        // article's ads.
        return Robolectric.buildActivity(ArticleActivity.class, tapRow(openMain("google"), adType))
                .setup().get();
    }

    /** The text of the banner in the given container. */
    static String bannerIn(Activity activity, int containerId) {
        ViewGroup container = activity.findViewById(containerId);
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    /** Whether the ad SDK logging under this tag has shown an interstitial. */
    static boolean interstitialShown(String tag) {
        // Only the start of the message is matched, so the SDK may add details after it.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith("interstitial shown"));
    }
}
