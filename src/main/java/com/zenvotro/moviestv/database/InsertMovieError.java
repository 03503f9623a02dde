/*
 * Passes any failure from the movie insert stream to LoadCallback.onError on the main thread,
 * including the NullPointerException RxJava raises when the task returns null.
 */
package com.zenvotro.moviestv.database;

import com.zenvotro.moviestv.callbacks.LoadCallback;

import io.reactivex.functions.Consumer;

final class InsertMovieError implements Consumer<Throwable> {
        final LoadCallback callback;

        InsertMovieError(LoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(Throwable it) {
            LoadCallback handler = this.callback;
            handler.onError(it);
        }
    }
