/*
 * Loads one page of a movie list and hands it to the attached grid view. The first page replaces
 * the grid and later pages are appended. loadMovies turns the int type into a key through
 * TmdbHelper.getMovieTypeKey and passes the presenter's subscriptions to ApiRepository. Its
 * callback then picks showMovies or appendMovies from the page number.
 */
package com.zenvotro.moviestv.ui.activities.grid_movies;

import com.zenvotro.moviestv.api.ApiCallback;
import com.zenvotro.moviestv.api.ApiRepository;
import com.zenvotro.moviestv.model.MovieResponse;
import com.zenvotro.moviestv.ui.base.presenter.BasePresenter;
import com.zenvotro.moviestv.util.TmdbHelper;

import io.reactivex.disposables.CompositeDisposable;

public final class MoviesGridPresenter extends BasePresenter<MoviesGridView> {

    /**
     * Returns the presenter's current view, which is null before attachView and after detachView.
     */
    public static final MoviesGridView getView(MoviesGridPresenter presenter) {
        return presenter.getView();
    }

    public final void loadMovies(int type, final int page) {
        String defaultTypeKey = TmdbHelper.INSTANCE.getMovieTypeKey(type);

        ApiRepository repository = ApiRepository.instance;
        CompositeDisposable subscriptions = getSubscriptions();

        // Example: page 1 or 0 goes to showMovies and page 3 to appendMovies. A failure sends null
        // to the same method, so the view has to treat null as a failed load.
        repository.getMovieList(subscriptions, defaultTypeKey, page, new ApiCallback<MovieResponse, Throwable>() {
            @Override
            public void onSuccess(MovieResponse movies) {
                MoviesGridView view;
                if (page <= 1) {

                    // The view is read when the response arrives, not when the request starts, so
                    // a result that lands after detachView is dropped by the null check.
                    view = MoviesGridPresenter.getView(MoviesGridPresenter.this);

                    if (view != null) {
                        view.showMovies(movies);
                    }
                } else {

                    view = MoviesGridPresenter.getView(MoviesGridPresenter.this);

                    if (view != null)
                        view.appendMovies(movies);
                }
            }

            @Override
            public void onError(Throwable error) {
                MoviesGridView view;
                if (page <= 1) {
                    view = MoviesGridPresenter.getView(MoviesGridPresenter.this);

                    if (view != null)
                     view.showMovies(null);
                } else {
                    view = MoviesGridPresenter.getView(MoviesGridPresenter.this);

                    if (view != null) {
                        view.appendMovies(null);
                    }
                }
            }
        });
    }
}
