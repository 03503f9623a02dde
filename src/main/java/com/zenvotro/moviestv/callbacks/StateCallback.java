/*
 * Callback passing a boolean isMovies flag to onStateChanged, or a Throwable to onError.
 */
package com.zenvotro.moviestv.callbacks;

public interface StateCallback {

    void onStateChanged(boolean isMovies);

    void onError(Throwable t);

}
