/*
 * Fetches a JSON list of articles over the network and hands it to a view: getArticles queues a
 * GET request through RequestModel, and on success the raw body goes through extractArticles,
 * whose list is passed to view.updateArticles. The request completes asynchronously, so
 * getArticles returns before the view is updated. A failed request is only logged and leaves the
 * view untouched.
 */
package com.caltalia.mrapp.presenter;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caltalia.mrapp.constant.Data;
import com.caltalia.mrapp.model.Article;
import com.caltalia.mrapp.util.Functions;
import com.caltalia.mrapp.util.RequestModel;
import com.caltalia.mrapp.view.MainViewInterface;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticlePresenter{
    private MainViewInterface view;
    private Context context;

    @Inject
    public ArticlePresenter(MainViewInterface view,Context context) {

        this.view = view;
        this.context = context;
    }

    /**
     * Get articles from internet and update them into the view
     */

    public void getArticles() {

        // The URL is built by joining Data.STRING2, STRING3 and STRING1 in that order, passing the
        // result through Functions.decode and appending data.json, so the order of the three
        // pieces matters.
        RequestModel.setCustomRequest(Functions.decode(Data.STRING2 + Data.STRING3 + Data.STRING1) + "data.json",
                context,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers listener callbacks on the main thread by default, so the
                        // view can be updated directly here.
                        view.updateArticles(extractArticles(response));
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // String.valueOf turns a null error message into the text "null", because
                        // Log.d rejects a null message.
                        Log.d("response error",String.valueOf(error.getMessage()));
                    }
                });
    }

    public List<Article> extractArticles(String response) {

        List<Article> itemList = new ArrayList<>();

        try {

            // Parsing json object response
            JSONObject jsonObject = new JSONObject(response);

            // Parsing json array response
            JSONArray jsonArray = jsonObject.getJSONArray("articles");

            // Every entry needs all seven keys, since getInt and getString throw when a key is
            // absent; the catch then keeps the entries added so far, so a bad fifth entry yields
            // four articles, and a missing articles key yields an empty list.
            for (int i = 0; i < jsonArray.length(); i++) {
                int articleId = jsonArray.getJSONObject(i).getInt("id");
                String articleTitle = jsonArray.getJSONObject(i).getString("title");
                String articleImageUrl = jsonArray.getJSONObject(i).getString("img_url");
                String articlePartOne = jsonArray.getJSONObject(i).getString("part_one");
                String articlePartTwo = jsonArray.getJSONObject(i).getString("part_two");
                String articlePartThree = jsonArray.getJSONObject(i).getString("part_three");
                String articleAdType = jsonArray.getJSONObject(i).getString("ad_type");

                //Add into model
                Article article = new Article(articleId,articleTitle,articleImageUrl,
                        articlePartOne,articlePartTwo,articlePartThree,articleAdType);
                itemList.add(article);

            }

        } catch (JSONException e) {
            Log.d("error", e.getMessage());
        }


        return itemList;
    }
}
