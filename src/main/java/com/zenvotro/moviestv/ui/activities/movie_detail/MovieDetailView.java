/*
 * Screen contract for movie detail: showMovieDetail and showMovieImages each receive null when the
 * matching request failed.
 */
package com.zenvotro.moviestv.ui.activities.movie_detail;

import com.zenvotro.moviestv.model.ImagesResponse;
import com.zenvotro.moviestv.model.MovieListResponse;
import com.zenvotro.moviestv.ui.base.presenter.MvpView;

public interface MovieDetailView extends MvpView {
	void showMovieDetail(MovieListResponse movie);
	void showMovieImages(ImagesResponse imagesResponse);
}
