/*
 * Checks the launch screen. It hides the action bar, shows the splash background, restores the
 * stored Google ad click time and fetches the ad ids. After four seconds it starts the main screen
 * and finishes itself.
 */
package com.caltalia.mrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.caltalia.mrapp.util.GoogleAdsManager;
import com.caltalia.mrapp.util.NetworkManager;
import com.caltalia.mrapp.util.SharedPrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTest {

    @Test
    public void splashFetchesAdIdsRestoresTheClickTimeAndOpensMainAfterFourSeconds() throws Exception {
        new SharedPrefsManager(RuntimeEnvironment.getApplication()).storeAdClickTime(1234L);
        // AppTest already fetched the ids, so clearing ad_choice lets the wait below see the
        // splash screen's own fetch.
        NetworkManager.ad_choice = null;

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertFalse(launch.getSupportActionBar().isShowing());
        assertNotNull(launch.findViewById(R.id.splash).getBackground());
        assertEquals(1234L, GoogleAdsManager.adClickedAt.getTime());
        waitFor(() -> NetworkManager.ad_choice != null);
        assertEquals("google", NetworkManager.ad_choice);

        // Waiting 3900 ms and then 200 more brackets the four-second delay.
        advance(3900);
        assertNull(shadowOf(launch).getNextStartedActivity());
        advance(200);
        assertEquals(MainActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }
}
