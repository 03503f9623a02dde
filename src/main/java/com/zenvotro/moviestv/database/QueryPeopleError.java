/*
 * Passes any failure from the people query stream to StateCallback.onError on the main thread,
 * instead of a true or false state.
 */
package com.zenvotro.moviestv.database;

import com.zenvotro.moviestv.callbacks.StateCallback;

import io.reactivex.functions.Consumer;

final class QueryPeopleError implements Consumer<Throwable> {
        final StateCallback callback;

        QueryPeopleError(StateCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(Throwable it) {
            StateCallback handler = this.callback;
            handler.onError(it);
        }
    }
