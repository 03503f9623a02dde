/*
 * Callbacks for the favorites presenter: it reads the context here to open the database and hands
 * back loaded movies or people.
 */
package com.zenvotro.moviestv.ui.favorites;

import android.content.Context;

import com.zenvotro.moviestv.model2.Movie;
import com.zenvotro.moviestv.model2.Person;
import com.zenvotro.moviestv.ui.base.presenter.MvpView;

import java.util.List;

public interface FavoritesView extends MvpView {

    void showMovies(List<Movie> items);

    Context getAppContext();

    void showPeople(List<Person> people);
}
