/*
 * A view that is handed movie results as a MovieResponse: once for the first page, then once for
 * each following page.
 */
package com.zenvotro.moviestv.ui.views.horizontal_movies_view;

import com.zenvotro.moviestv.model.MovieResponse;
import com.zenvotro.moviestv.ui.base.presenter.MvpView;

/**
 * Receives movie pages. A null response means the request failed.
 */
public interface MoviesView extends MvpView {

    void showFirstPage(MovieResponse response);

    void showNextPage(MovieResponse response);

}
