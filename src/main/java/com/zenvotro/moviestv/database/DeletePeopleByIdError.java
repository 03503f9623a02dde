package com.zenvotro.moviestv.database;

import com.zenvotro.moviestv.callbacks.ActionCallback;

/**
 * Passes the Throwable from a delete by id unchanged to the callback's onError, with no retry or
 * wrapping.
 */
final class DeletePeopleByIdError<T> implements a.a.d.d_2<Throwable> {
        final ActionCallback callback;

        DeletePeopleByIdError(ActionCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(Throwable it) {
            ActionCallback handler = this.callback;
            handler.onError(it);
        }
    }
