/*
 * Passes any failure from the movie delete stream to ActionCallback.onError on the main thread,
 * including the NullPointerException RxJava raises when the task returns null.
 */
package com.zenvotro.moviestv.database;

import com.zenvotro.moviestv.callbacks.ActionCallback;

import io.reactivex.functions.Consumer;

final class DeleteMovieError implements Consumer<Throwable> {
        final ActionCallback callback;

        DeleteMovieError(ActionCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(Throwable it) {
            ActionCallback handler = this.callback;
            handler.onError(it);
        }
    }
