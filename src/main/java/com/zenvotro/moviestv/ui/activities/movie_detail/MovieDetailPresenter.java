/*
 * Fetches a movie's details and its images through ApiRepository and forwards each result to the
 * attached MovieDetailView. Both loaders hand getSubscriptions() to the repository along with the
 * id. Both turn any failure into a null argument, so the view decides how to show an error.
 */
package com.zenvotro.moviestv.ui.activities.movie_detail;

import com.zenvotro.moviestv.api.ApiCallback;
import com.zenvotro.moviestv.api.ApiRepository;
import com.zenvotro.moviestv.model.ImagesResponse;
import com.zenvotro.moviestv.model.MovieListResponse;
import com.zenvotro.moviestv.ui.base.presenter.BasePresenter;

public final class MovieDetailPresenter extends BasePresenter<MovieDetailView> {

	/**
	 * Delivers the fetched movie to showMovieDetail. On error it passes null instead, so the
	 * view's null branch is its only failure signal.
	 */
	public final void loadMovieDetail(long movie_id) {
		ApiRepository.instance.getMovie(getSubscriptions(), movie_id, new ApiCallback<MovieListResponse, Throwable>() {
			@Override
			public void onSuccess(MovieListResponse movie) {
				// getView can return null by the time the callback runs, and then the result is
				// dropped rather than dereferenced.
				MovieDetailView view = getView();
				if (view != null) {
					view.showMovieDetail(movie);
				}
			}

			@Override
			public void onError(Throwable error) {
				MovieDetailView view = getView();
				if (view != null) {
					view.showMovieDetail((MovieListResponse) null);
				}
			}
		});
	}

	/**
	 * Requests the movie's images through getMovieImages and hands the result, or null on failure,
	 * to showMovieImages.
	 */
	public final void loadMovieImages(long movie_id) {
		ApiRepository.instance.getMovieImages(getSubscriptions(), movie_id, new ApiCallback<ImagesResponse, Throwable>() {
			@Override
			public void onSuccess(ImagesResponse images) {
				MovieDetailView view = getView();
				if (view != null) {
					view.showMovieImages(images);
				}
			}

			@Override
			public void onError(Throwable error) {
				MovieDetailView view = getView();
				if (view != null) {
					view.showMovieImages(null);
				}
			}
		});
	}

	public MovieDetailPresenter() {
	}
}
