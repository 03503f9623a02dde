package com.zenvotro.moviestv.database;

import com.zenvotro.moviestv.callbacks.LoadCallback;

/**
 * Passes the Throwable unchanged to the callback's onError, with no retry or wrapping.
 */
final class InsertMovieError<T> implements a.a.d.d_2<Throwable> {
        final LoadCallback callback;

        InsertMovieError(LoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(Throwable it) {
            LoadCallback handler = this.callback;
            handler.onError(it);
        }
    }
