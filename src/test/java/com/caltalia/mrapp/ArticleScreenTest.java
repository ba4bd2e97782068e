/*
 * Checks what the article screen shows for an article picked on the main screen and what its share
 * button sends. Each article comes from openArticle, which taps the matching row so that
 * CurrentArticle holds that row's data before ArticleActivity starts.
 */
package com.caltalia.mrapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltalia.mrapp.model.CurrentArticle;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ArticleScreenTest extends AppTest {

    private static String text(ArticleActivity article, int id) {
        return ((TextView) article.findViewById(id)).getText().toString();
    }

    @Test
    public void articleScreenShowsTitlePartsAndImagesAndHidesAnEmptyPart() throws Exception {
        ArticleActivity article = openArticle("facebook");
        assertEquals("Reading more in less time", text(article, R.id.card_article_title_tv));
        assertEquals("Reading more in less time", article.getSupportActionBar().getTitle());
        assertEquals("Most people read more when a book is always within reach.", text(article, R.id.tv_part_one));
        assertEquals(View.VISIBLE, article.findViewById(R.id.card_part_one).getVisibility());
        // The facebook row's part two is empty, so its card is gone while the other two cards
        // show.
        assertEquals(View.GONE, article.findViewById(R.id.card_part_two).getVisibility());
        assertEquals("Carry one book and leave the phone in the other room.", text(article, R.id.tv_part_three));
        assertEquals(View.VISIBLE, article.findViewById(R.id.card_part_three).getVisibility());

        ImageView preview = article.findViewById(R.id.card_article_preview_img);
        ImageView toolbarImage = article.findViewById(R.id.toolbar_image);
        // Picasso loads the images asynchronously, so the test waits until both views hold a
        // bitmap; waitFor fails after 250 tries.
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable
                && toolbarImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void shareSendsTheTitleTheFirstThirtyCharactersOfPartOneAndTheStoreLink() throws Exception {
        String link = "\nRead more here: https://play.google.com/store/apps/details?id=com.caltalia.mrapp";
        ArticleActivity article = openArticle("google");
        article.findViewById(R.id.fab).performClick();
        Intent share = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Part one is cut to its first thirty characters and "..." is appended: "Small habits,
        // kept every morni" is exactly 30 characters.
        assertEquals("Read more about: Morning routines that stick\nSmall habits, kept every morni..." + link,
                share.getStringExtra(Intent.EXTRA_TEXT));

        // CurrentArticle is static, so the new activity, built without an intent, reads the
        // changed part. A part shorter than thirty characters leaves nothing before the "...".
        CurrentArticle.articlePartOne = "Under thirty characters.";
        article = Robolectric.buildActivity(ArticleActivity.class).setup().get();
        article.findViewById(R.id.fab).performClick();
        assertEquals("Read more about: Morning routines that stick\n..." + link,
                shadowOf(article).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }
}
