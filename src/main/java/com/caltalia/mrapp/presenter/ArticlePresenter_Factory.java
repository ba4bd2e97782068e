/*
 * Dagger-style provider for ArticlePresenter: create wraps the two providers, and each get call
 * pulls a view and a context from them and builds a new presenter through newInstance, so no
 * presenter is cached between calls.
 */
package com.caltalia.mrapp.presenter;

import android.content.Context;

import com.caltalia.mrapp.view.MainViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticlePresenter_Factory implements Factory<ArticlePresenter> {
  private final Provider<MainViewInterface> viewProvider;

  private final Provider<Context> contextProvider;

  public ArticlePresenter_Factory(
      Provider<MainViewInterface> viewProvider, Provider<Context> contextProvider) {
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ArticlePresenter get() {
    // The providers are read in constructor argument order, view first and then context.
    return newInstance(viewProvider.get(), contextProvider.get());
  }

  public static ArticlePresenter_Factory create(
      Provider<MainViewInterface> viewProvider, Provider<Context> contextProvider) {
    return new ArticlePresenter_Factory(viewProvider, contextProvider);
  }

  public static ArticlePresenter newInstance(MainViewInterface view, Context context) {
    return new ArticlePresenter(view, context);
  }
}
