/*
 * Declares one callback through which a view receives a list of articles.
 */
package com.caltalia.mrapp.view;

import com.caltalia.mrapp.model.Article;

import java.util.List;

public interface MainViewInterface {
    void updateArticles(List<Article> articles);
}
