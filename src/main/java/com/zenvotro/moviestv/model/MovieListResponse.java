/*
 * Final subclass of MovieDetail that adds no fields or methods.
 */
package com.zenvotro.moviestv.model;

import com.zenvotro.moviestv.model2.MovieDetail;

public final class MovieListResponse extends MovieDetail {

}
