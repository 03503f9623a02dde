package com.zenvotro.moviestv.database;

import com.zenvotro.moviestv.model2.Person;
import com.zenvotro.moviestv.callbacks.StateCallback;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

import java.util.List;

final class QueryPeopleResult implements Consumer {

        final StateCallback callback;

        QueryPeopleResult(StateCallback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(Object o) {
            this.notifyHasPeople((List) o);
        }

        /**
         * Sends true when at least one person matched: one match gives true, none gives false. A
         * null list is first replaced by CollectionsKt.emptyList().
         */
        public final void notifyHasPeople(List<Person> data) {
            this.callback
                    .onStateChanged(
                            ((data == null) ? CollectionsKt.emptyList() : data)
                                    .isEmpty() ^ true);
        }
    }
