/*
 * Grid contract: showMovies replaces the content, appendMovies adds a page, and either may receive
 * null.
 */
package com.zenvotro.moviestv.ui.activities.grid_movies;

import com.zenvotro.moviestv.model.MovieResponse;
import com.zenvotro.moviestv.ui.base.presenter.MvpView;

public interface MoviesGridView extends MvpView {

    void showMovies(MovieResponse movies);
    void appendMovies(MovieResponse movies);

}
