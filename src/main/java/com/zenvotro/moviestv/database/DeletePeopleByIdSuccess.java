/*
 * Runs on the main thread once the people delete-by-id task emits Unit. It ignores that value and
 * calls ActionCallback.onSuccess with no arguments.
 */
package com.zenvotro.moviestv.database;

import com.zenvotro.moviestv.callbacks.ActionCallback;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

final class DeletePeopleByIdSuccess implements Consumer<Unit> {
        final ActionCallback callback;

        DeletePeopleByIdSuccess(ActionCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(Unit result) {
            this.callback.onSuccess();
        }
    }
