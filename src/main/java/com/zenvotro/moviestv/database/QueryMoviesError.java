package com.zenvotro.moviestv.database;

import com.zenvotro.moviestv.callbacks.StateCallback;

/**
 * Passes the Throwable unchanged to the callback's onError, with no retry or wrapping.
 */
final class QueryMoviesError<T> implements a.a.d.d_2<Throwable> {
        final StateCallback callback;

        QueryMoviesError(StateCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(Throwable it) {
            StateCallback handler = this.callback;
            handler.onError(it);
        }
    }
