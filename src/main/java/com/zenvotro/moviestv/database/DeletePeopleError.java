package com.zenvotro.moviestv.database;

import com.zenvotro.moviestv.callbacks.ActionCallback;

/**
 * Passes the Throwable unchanged to the callback's onError, with no retry or wrapping.
 */
final class DeletePeopleError<T> implements a.a.d.d_2<Throwable> {
        final ActionCallback callback;

        DeletePeopleError(ActionCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(Throwable it) {
            ActionCallback handler = this.callback;
            handler.onError(it);
        }
    }
