/*
 * Receives the outcome of one asynchronous request: a parsed page or its failure.
 */
package com.zenvotro.moviestv.api;

import com.zenvotro.moviestv.model.PagedResponse;

public interface ApiCallback<T extends PagedResponse, E extends Throwable> {

    void onSuccess(T obj);

    void onError(E error);
}
