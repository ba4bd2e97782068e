/*
 * Checks the article presenter: built through its factory with a view that records each delivered
 * list, it must deliver four articles with the expected fields, and parsing JSON whose second
 * article lacks fields must keep the first article and log an error.
 */
package com.caltalia.mrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.caltalia.mrapp.model.Article;
import com.caltalia.mrapp.presenter.ArticlePresenter;
import com.caltalia.mrapp.presenter.ArticlePresenter_Factory;
import com.caltalia.mrapp.view.MainViewInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class PresenterTest extends AppTest {

    @Test
    public void factoryGivesAPresenterThatDeliversTheArticlesOfDataJson() throws Exception {
        List<List<Article>> deliveries = new ArrayList<>();
        // The view's single method receives a list, so each delivery is appended here.
        MainViewInterface view = deliveries::add;
        ArticlePresenter presenter = ArticlePresenter_Factory.create(() -> view,
                () -> RuntimeEnvironment.getApplication()).get();
        presenter.getArticles();
        // Delivery may come after getArticles returns, so the list is read only once the view has
        // received one.
        waitFor(() -> !deliveries.isEmpty());

        assertEquals(4, deliveries.get(0).size());
        Article third = deliveries.get(0).get(2);
        assertEquals(3, third.getId());
        assertEquals("A garden on the balcony", third.getTitle());
        assertEquals("http://localhost:8321/img3.png", third.getImgUrl());
        assertEquals("Herbs grow well in pots and need little more than sun and water.", third.getPart_one());
        assertEquals("Basil and mint like warmth; rosemary likes dry soil.", third.getPart_two());
        assertEquals("Water in the evening so the soil stays damp overnight.", third.getPart_three());
        assertEquals("ironsource", third.getAdType());
    }

    @Test
    public void extractArticlesKeepsTheArticlesBeforeABadOneAndLogsTheError() {
        // Both constructor arguments are null, so this passes only if extractArticles uses
        // neither; the second article lacks img_url, the three parts and ad_type.
        List<Article> articles = new ArticlePresenter(null, null).extractArticles("{'articles': ["
                + "{'id': 1, 'title': 't', 'img_url': 'u', 'part_one': 'a', 'part_two': 'b', 'part_three': 'c',"
                + " 'ad_type': 'google'}, {'id': 2, 'title': 'no parts'}]}");
        assertEquals(1, articles.size());
        assertFalse(ShadowLog.getLogsForTag("error").isEmpty());
    }
}
