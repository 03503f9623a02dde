/*
 * Loads all favorite movies or all favorite people from AppDatabase on an I/O thread and delivers
 * the list on the main thread to the attached FavoritesView. Each load is a one-shot Observable
 * built from a Callable. The query needs a view while it runs, because it reads the app context
 * from getView(). The result is dropped unless a view is still attached when it arrives. Any
 * exception, including a missing view or database, goes to the error consumer.
 */
package com.zenvotro.moviestv.ui.favorites;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import com.zenvotro.moviestv.database.AppDatabase;
import com.zenvotro.moviestv.model2.Movie;
import com.zenvotro.moviestv.model2.Person;
import com.zenvotro.moviestv.ui.base.presenter.BasePresenter;

import java.util.List;
import java.util.concurrent.Callable;

public final class FavoritesPresenter extends BasePresenter<FavoritesView> {

    public final void loadMovies() {
        Observable.fromCallable(new Callable() {
            // Runs on the Schedulers.io() thread. A null view or a null database throws here, and
            // the exception reaches the error consumer instead of the success path.
            public final List<Movie> queryMovies() {
                AppDatabase.Companion companion = AppDatabase.Companion;
                FavoritesView favoritesView = (FavoritesView) getView();
                if (favoritesView == null) {
                    Intrinsics.throwNpe();
                }

                AppDatabase database = companion.getDatabase(favoritesView.getAppContext());

                if (database == null) {
                    Intrinsics.throwNpe();
                }

                // Whatever getAllMovies() returns, empty or not, is passed on unchanged; the
                // fragment decides between state 1 and state 2.
                return database.getMovieDao().getAllMovies();
            }

            @Override
            public Object call() {
                return this.queryMovies();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        this.onMoviesLoaded((List) o);
                    }

                    public final void onMoviesLoaded(List<Movie> movies) {
                        // The view is read again on the main thread because it may have been
                        // detached while the query ran; in that case nothing is shown.
                        FavoritesView view = (FavoritesView) getView();
                        if (view != null) {
                            Intrinsics.checkExpressionValueIsNotNull(movies, "movies");
                            view.showMovies(movies);
                        }

                    }
                }, new Consumer() {
                    // A query that fails, or that runs once the view is gone, delivers nothing.
                    @Override
                    public void accept(Object throwable) {
                    }
                });
    }

    public final void loadPeople() {
        Observable.fromCallable(new Callable() {
            // Same flow as queryMovies, reading getPeopleDao().getAll() instead.
            public final List<Person> queryPeople() {
                AppDatabase.Companion companion = AppDatabase.Companion;
                FavoritesView favoritesView = (FavoritesView) getView();
                if (favoritesView == null) {
                    Intrinsics.throwNpe();
                }

                AppDatabase database = companion.getDatabase(favoritesView.getAppContext());

                if (database == null) {
                    Intrinsics.throwNpe();
                }

                return database.getPeopleDao().getAll();
            }

            @Override
            public Object call() {
                return this.queryPeople();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // Receives the untyped result and casts it to the person list.
                        this.onPeopleLoaded((List) o);
                    }

                    public final void onPeopleLoaded(List<Person> people) {
                        // The view is checked again on delivery; a detached view means the list is
                        // dropped.
                        FavoritesView view = (FavoritesView) getView();
                        if (view != null) {
                            Intrinsics.checkExpressionValueIsNotNull(people, "people");
                            view.showPeople(people);
                        }

                    }
                }, new Consumer() {
                    // A query that fails, or that runs once the view is gone, delivers nothing.
                    @Override
                    public void accept(Object throwable) {
                    }
                });
    }
}
