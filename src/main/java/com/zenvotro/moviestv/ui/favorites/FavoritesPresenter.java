package com.zenvotro.moviestv.ui.favorites;

import a.a.d.d_2;
import a.a.e_2;

import b.c.a.e;

import com.zenvotro.moviestv.database.AppDatabase;
import com.zenvotro.moviestv.model2.Movie;
import com.zenvotro.moviestv.model2.Person;
import com.zenvotro.moviestv.ui.base.presenter.BasePresenter;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads favorites from the local database through the scheduler chain and passes the list to the
 * attached view.
 */
public final class FavoritesPresenter extends BasePresenter<FavoritesView> {

    public final void loadMovies() {
        // The query is deferred into the Callable, so getView() and the database are read only
        // when it runs. On delivery the view is read again, and the list is dropped if none is
        // attached.
        e_2.a((Callable) (new Callable() {
            public final List<Movie> queryMovies() {
                AppDatabase.Companion companion = AppDatabase.Companion;
                FavoritesView favoritesView = (FavoritesView) getView();
                if (favoritesView == null) {
                    e.a();
                }

                AppDatabase database = companion.getDatabase(favoritesView.getAppContext());

                if (database == null) {
                    e.a();
                }

                return database.getMovieDao().getAllMovies();
            }

            @Override
            public Object call() {
                return this.queryMovies();
            }
        }))
                .b(a.a.g.a_2.a())
                .a(a.a.a.b.a_2.a())
                .a((d_2) (new d_2() {
                    @Override
                    public void a(Object o) {
                        this.onMoviesLoaded((List) o);
                    }

                    // An empty list is still passed on, so the view can show its empty state.
                    public final void onMoviesLoaded(List<Movie> movies) {
                        FavoritesView view = (FavoritesView) getView();
                        if (view != null) {
                            e.a(movies, "movies");
                            view.showMovies(movies);
                        }

                    }
                }), (d_2) (new d_2() {
                    // A query that fails, or that runs once the view is gone, delivers nothing.
                    @Override
                    public void a(Object throwable) {
                    }
                }));
    }

    /**
     * Same flow as loadMovies, reading the people table and calling showPeople.
     */
    public final void loadPeople() {
        e_2.a((Callable) (new Callable() {
            public final List<Person> queryPeople() {
                AppDatabase.Companion companion = AppDatabase.Companion;
                FavoritesView favoritesView = (FavoritesView) getView();
                if (favoritesView == null) {
                    e.a();
                }

                AppDatabase database = companion.getDatabase(favoritesView.getAppContext());

                if (database == null) {
                    e.a();
                }

                return database.getPeopleDao().getAll();
            }

            @Override
            public Object call() {
                return this.queryPeople();
            }
        }))
                .b(a.a.g.a_2.a())
                .a(a.a.a.b.a_2.a())
                .a((d_2) (new d_2() {
                    @Override
                    public void a(Object o) {
                        this.onPeopleLoaded((List) o);
                    }

                    public final void onPeopleLoaded(List<Person> people) {
                        FavoritesView view = (FavoritesView) getView();
                        if (view != null) {
                            e.a(people, "people");
                            view.showPeople(people);
                        }

                    }
                }), (d_2) (new d_2() {
                    // A query that fails, or that runs once the view is gone, delivers nothing.
                    @Override
                    public void a(Object throwable) {
                    }
                }));
    }
}
