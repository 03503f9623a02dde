/*
 * Same shape as ActionCallback: a no-argument success call and an error call with a Throwable.
 */
package com.zenvotro.moviestv.callbacks;

public interface LoadCallback {

    void onSuccess();

    void onError(Throwable t);

}
