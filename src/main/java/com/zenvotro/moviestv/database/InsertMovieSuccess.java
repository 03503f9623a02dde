package com.zenvotro.moviestv.database;

import com.zenvotro.moviestv.callbacks.LoadCallback;

/**
 * Ignores the result value and only calls onSuccess on the wrapped callback.
 */
final class InsertMovieSuccess<T> implements a.a.d.d_2<b.d_2> {
        final LoadCallback callback;

        InsertMovieSuccess(LoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(b.d_2 result) {
            this.callback.onSuccess();
        }
    }
