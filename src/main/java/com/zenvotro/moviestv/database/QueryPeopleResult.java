package com.zenvotro.moviestv.database;

import com.zenvotro.moviestv.model2.Person;
import com.zenvotro.moviestv.callbacks.StateCallback;

import java.util.List;

final class QueryPeopleResult<T> implements a.a.d.d_2 {

        final StateCallback callback;

        QueryPeopleResult(StateCallback callback) {
            this.callback = callback;
        }

        @Override
        public void a(Object o) {
            this.notifyHasPeople((List) o);
        }

        /**
         * Sends true when at least one person matched: one match gives true, none gives false. A
         * null list is first replaced by b.a.a_2.a().
         */
        public final void notifyHasPeople(List<Person> data) {
            this.callback
                    .onStateChanged(
                            ((data == null) ? b.a.a_2.a() : data)
                                    .isEmpty() ^ true);
        }
    }
