/*
 * Loads one page of a movie list and hands the result to the attached MoviesView. loadMovies maps
 * the numeric movie type to a request key through TmdbHelper, then asks ApiRepository for that
 * page and ties the request to the presenter's subscriptions. Page numbers up to 1 go to
 * showFirstPage and higher ones to showNextPage, on success and failure alike.
 */
package com.zenvotro.moviestv.ui.views.horizontal_movies_view;

import com.zenvotro.moviestv.api.ApiCallback;
import com.zenvotro.moviestv.api.ApiRepository;
import com.zenvotro.moviestv.model.MovieResponse;
import com.zenvotro.moviestv.ui.base.presenter.BasePresenter;
import com.zenvotro.moviestv.util.TmdbHelper;

public final class MoviesPresenter
            extends BasePresenter<MoviesView> {
        /**
         * On failure the same view method gets null in place of a response, so the view tells an
         * error from data by the null; page 0 or 1 counts as the first page, and 2 or more as
         * later pages.
         */
        public final void loadMovies(int movieType, final int page) {
            String typeKey = TmdbHelper.INSTANCE.getMovieTypeKey(movieType);
            ApiRepository.instance.getMovieList(
                    getSubscriptions(), typeKey, page, new ApiCallback<MovieResponse, Throwable>() {
                        @Override
                        public void onSuccess(MovieResponse response) {
                            if (page <= 1) {
                                // getView may be null if no view is attached when the response
                                // arrives; the result is then dropped.
                                MoviesView view = getView();
                                if (view != null) {
                                    view.showFirstPage(response);
                                }
                            } else {
                                MoviesView view = getView();
                                if (view != null) {
                                    view.showNextPage(response);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (page <= 1) {
                                MoviesView view = getView();
                                if (view != null) {
                                    view.showFirstPage(null);
                                }
                            } else {
                                MoviesView view = getView();
                                if (view != null) {
                                    view.showNextPage(null);
                                }
                            }
                        }
                    });
        }
    }
