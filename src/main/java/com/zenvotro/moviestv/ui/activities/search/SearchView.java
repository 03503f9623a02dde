/*
 * Callbacks the search presenter uses to hand results to the screen; each receives null when its
 * request failed.
 */
package com.zenvotro.moviestv.ui.activities.search;

import com.zenvotro.moviestv.model.MovieResponse;
import com.zenvotro.moviestv.model.PeopleResponse;
import com.zenvotro.moviestv.ui.base.presenter.MvpView;

public interface SearchView extends MvpView{
  void showMovies(MovieResponse movies);
  void showPeople(PeopleResponse people);
}
