/*
 * Shows articles as rows of a title and an image loaded with Picasso, backed by a list that
 * addArticles replaces wholesale. Tapping a row's image copies that article's fields into
 * CurrentArticle's static fields, opens ArticleActivity with no extras, then shows an interstitial
 * from the network the article's ad type names.
 */
package com.caltalia.mrapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalia.mrapp.ArticleActivity;
import com.caltalia.mrapp.R;
import com.caltalia.mrapp.model.Article;
import com.caltalia.mrapp.model.CurrentArticle;
import com.caltalia.mrapp.util.FacebookAdsManager;
import com.caltalia.mrapp.util.GoogleAdsManager;
import com.caltalia.mrapp.util.IronSourceAdsManger;
import com.caltalia.mrapp.util.MoPubAdsManger;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ViewHolder> {
    private Context mContext;
    public List<Article> mArticle;
    private List<CurrentArticle> currentArticle;

    private GoogleAdsManager googleAdsManager;
    private FacebookAdsManager facebookAdsManager;
    private MoPubAdsManger moPubAdsManger;


    /**
     * Ad managers are fetched once here so every click can reuse them; the list starts empty, so
     * getItemCount is 0 until addArticles runs.
     */
    public ArticleAdapter(Context context) {
        mContext = context;
        mArticle = new ArrayList<>();
        googleAdsManager = GoogleAdsManager.getInstance(mContext);
        facebookAdsManager = FacebookAdsManager.getInstance(mContext);
        moPubAdsManger = new MoPubAdsManger(mContext);

    }

    public ArticleAdapter() {}

    /**
     * Holds the title and image views found once per inflated row, so binding does not search the
     * layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mArticleTitle;
        public ImageView mArticlePreview;

        public ViewHolder(View v) {
            super(v);
            mArticleTitle = v.findViewById(R.id.article_title);
            mArticlePreview = v.findViewById(R.id.article_preview);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.fragment_categories_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mArticleTitle.setText(mArticle.get(position).getTitle());
        Picasso.get().load(mArticle.get(position).getImgUrl()).into(holder.mArticlePreview);
        holder.mArticlePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ArticleActivity.class);
                // The article travels through static fields rather than Intent extras, so every
                // field is set before startActivity runs.
                CurrentArticle.articleTitle = mArticle.get(position).getTitle();
                CurrentArticle.articleImageId = mArticle.get(position).getImgUrl();
                CurrentArticle.articlePartOne = mArticle.get(position).getPart_one();
                CurrentArticle.articlePartTwo = mArticle.get(position).getPart_two();
                CurrentArticle.articlePartThree = mArticle.get(position).getPart_three();
                CurrentArticle.articleAdType = mArticle.get(position).getAdType();
                final String adType = mArticle.get(position).getAdType();
                mContext.startActivity(intent);

                // The activity is started first, then the interstitial; an ad type of mopub or any
                // other value shows none.
                if (adType.equals("google")) {
                    googleAdsManager.ShowInterstitial();
                } else if (adType.equals("facebook")) {
                    facebookAdsManager.showInterstitial();
                } else if (adType.equals("ironsource")) {
                    IronSourceAdsManger.showIronSourceInterstitialAd();
                }

            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the article's own id rather than its position.
        return mArticle.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return mArticle.size();
    }

    /**
     * Clears before adding, so an empty list empties the screen; notifyDataSetChanged redraws
     * every row because the change is not itemized.
     */
    public void addArticles(List<Article> currentArticles) {
        mArticle.clear();
        mArticle.addAll(currentArticles);
        notifyDataSetChanged();
    }
}
