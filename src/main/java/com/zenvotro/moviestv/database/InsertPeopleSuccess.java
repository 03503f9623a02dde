/*
 * Runs on the main thread after the people insert task emits Unit. It ignores that value and only
 * calls LoadCallback.onSuccess with no arguments.
 */
package com.zenvotro.moviestv.database;

import com.zenvotro.moviestv.callbacks.LoadCallback;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

final class InsertPeopleSuccess implements Consumer<Unit> {
        final LoadCallback callback;

        InsertPeopleSuccess(LoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(Unit result) {
            this.callback.onSuccess();
        }
    }
