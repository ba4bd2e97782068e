/*
 * Checks the main screen: the article rows from data.json, how it copes with a broken data file,
 * the bottom navigation panes, the rating bar, the back-button dialog, the notification set-up and
 * tapping a row. Each test builds on AppTest's fresh launch.
 */
package com.caltalia.mrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalia.mrapp.adapter.ArticleAdapter;
import com.caltalia.mrapp.model.CurrentArticle;
import com.caltalia.mrapp.util.NetworkManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onesignal.OneSignal;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class MainScreenTest extends AppTest {

    @Test
    public void rowsShowTheArticlesOfDataJsonAndANewDeliveryReplacesThem() throws Exception {
        RecyclerView list = openMain("google").findViewById(R.id.recycler_view);
        String[] titles = {"Morning routines that stick", "Reading more in less time",
                "A garden on the balcony", "Walking as exercise"};
        // The child count equals the number of articles, so every row has been laid out and can be
        // read.
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.article_title);
            assertEquals(titles[i], title.getText().toString());
        }
        ArticleAdapter adapter = (ArticleAdapter) list.getAdapter();
        // The sublist is copied, since subList is only a view of the adapter's list. One article
        // passed in leaves one item, so addArticles replaces the rows instead of appending.
        adapter.addArticles(new ArrayList<>(adapter.mArticle.subList(3, 4)));
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void invalidDataJsonLeavesTheListEmptyAndTheAppGoesOn() throws Exception {
        Path folder = Files.createTempDirectory("content");
        // An unterminated JSON array, so parsing fails.
        Files.write(folder.resolve("data.json"), "{\"articles\": [".getBytes());
        // Port 0 lets the system pick a free port, which is read back for the content address.
        HttpServer server = ContentServer.serve(folder, 0);
        // Functions.decode reads this property, so the app fetches from the temporary server; the
        // finally block clears it so later tests get the default address.
        System.setProperty("mrapp.content.url", "http://localhost:" + server.getAddress().getPort() + "/");
        try {
            NetworkManager.ad_choice = "google";
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The app logs the parse failure under "error", and the test waits for that log
            // instead of a fixed time.
            waitFor(() -> !ShadowLog.getLogsForTag("error").isEmpty());
            RecyclerView list = main.findViewById(R.id.recycler_view);
            assertEquals(0, list.getAdapter().getItemCount());
            assertFalse(main.isFinishing());
        } finally {
            System.clearProperty("mrapp.content.url");
            server.stop(0);
        }
    }

    @Test
    public void eachTabShowsItsPaneAloneAndTheGoogleBannerHidesOnRating() throws Exception {
        MainActivity main = openMain("google");
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        View banner = ((ViewGroup) main.findViewById(R.id.admob_banner_container)).getChildAt(0);
        int[] items = {R.id.navigation_home, R.id.navigation_rating, R.id.navigation_info};
        int[] panes = {R.id.homeContent, R.id.ratingContent, R.id.infoContent};
        // Visits rating, then info, then home, so each pane is checked after switching away from a
        // different one.
        for (int tab : new int[] {1, 2, 0}) {
            navigation.setSelectedItemId(items[tab]);
            for (int pane = 0; pane < panes.length; pane++) {
                assertEquals(pane == tab ? View.VISIBLE : View.GONE,
                        main.findViewById(panes[pane]).getVisibility());
            }
            // Only the rating tab hides the Google banner; it is visible again on info and on
            // home.
            assertEquals(tab == 1 ? View.GONE : View.VISIBLE, banner.getVisibility());
        }
    }

    @Test
    public void anyRatingIsSetBackToFiveAndOpensTheStorePageOnce() throws Exception {
        MainActivity main = openMain("google");
        RatingBar rating = main.findViewById(R.id.ratingBar);
        // One key press moves the rating, and the listener sets it back to 5 and opens the store
        // page.
        rating.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(5f, rating.getRating(), 0f);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.caltalia.mrapp", store.getDataString());
        // No second intent: setting the rating back to 5 does not open the store again.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backOpensAboutWhereCancelKeepsTheScreenAndExitFinishesIt() throws Exception {
        MainActivity main = openMain("google");
        main.onBackPressed();
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        about.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dismissing the dialog is posted to the main looper, so the looper must run before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(about.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainScreenStartsOneSignalWithItsOptions() throws Exception {
        // Clearing the static field shows that opening the main screen sets it.
        OneSignal.initialized = null;
        openMain("google");
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.initialized.inFocusDisplayOption);
        assertTrue(OneSignal.initialized.unsubscribeWhenNotificationsAreDisabled);
    }

    @Test
    public void tappingARowImageStoresTheArticleAndOpensIt() throws Exception {
        Intent opened = tapRow(openMain("google"), "facebook");
        assertEquals(ArticleActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Reading more in less time", CurrentArticle.getArticleTitle());
        // The image address is the default content base address plus the image name.
        assertEquals("http://localhost:8321/img2.png", CurrentArticle.getArticleImageId());
        assertEquals("Most people read more when a book is always within reach.", CurrentArticle.getArticlePartOne());
        // An empty part two is stored as an empty string.
        assertEquals("", CurrentArticle.getArticlePartTwo());
        assertEquals("Carry one book and leave the phone in the other room.", CurrentArticle.getArticlePartThree());
        assertEquals("facebook", CurrentArticle.getArticleAdType());
    }
}
