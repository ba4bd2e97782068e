package com.caltalia.mrapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalia.mrapp.util.NetworkManager;
import com.squareup.picasso.PicassoProvider;

import contentserver.ContentServer;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone would, against the content-server stand-in: the launch screen, its
 * 4-second splash in real time, then the main screen. Prints what the main screen shows and
 * writes a picture of it to target/main-screen.png. Run on its own (README), not with the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    /** Runs the main looper with its clock in step with real time until the condition holds. */
    private static void runUntil(BooleanSupplier condition, long limitMillis) throws InterruptedException {
        // The looper's clock moves only when told. Each pass advances it by the real time slept,
        // so delayed posts fire at about their real moment.
        long start = System.currentTimeMillis();
        long clock = start;
        // The limit is measured on that clock. When it runs out the caller simply goes on, with no
        // failure.
        while (!condition.getAsBoolean() && clock - start < limitMillis) {
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
        }
    }

    @Test
    public void start() throws Exception {
        // The server must be up before the launch screen is set up, since the splash fetches the
        // ad ids as it starts.
        ContentServer.start();
        // Android installs the manifest's providers; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);

        // setup() runs create, start and resume, which starts the splash timer.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        runUntil(() -> shadowOf(launch).peekNextStartedActivity() != null, 10000);
        // Taking the intent hands it on to the main screen, as a phone would.
        Intent intent = shadowOf(launch).getNextStartedActivity();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Rows appear only once data.json has arrived.
        runUntil(() -> list.getChildCount() > 0, 10000);
        // a moment more for Picasso's images
        runUntil(() -> false, 1000);

        System.out.println("Rows:");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.article_title);
            System.out.println("  " + title.getText());
        }
        System.out.println("ad_choice: " + NetworkManager.ad_choice);
        // names[i] labels ids[i], so both arrays must keep the same order.
        String[] names = {"banner_container", "admob_banner_container", "ironsourceBannerContainer"};
        int[] ids = {R.id.banner_container, R.id.admob_banner_container, R.id.ironsourceBannerContainer};
        for (int i = 0; i < ids.length; i++) {
            ViewGroup container = main.findViewById(ids[i]);
            if (container.getChildCount() > 0) {
                // Only the first child is read, and it is read as text.
                System.out.println("banner in " + names[i] + ": " + ((TextView) container.getChildAt(0)).getText());
            }
        }
        // The MoPub container is itself a text view that the banner writes into, so it is checked
        // for text, not children.
        TextView mopub = main.findViewById(R.id.mopubBannerAdContainer);
        if (mopub.getText().length() > 0) {
            System.out.println("banner in mopubBannerAdContainer: " + mopub.getText());
        }

        View screen = main.getWindow().getDecorView();
        // Sized from the laid-out decor view, which the qualifiers make 360x640 dp.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // target/ must already exist, since FileOutputStream creates no folders.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/main-screen.png");
    }
}
