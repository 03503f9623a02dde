package com.zenvotro.moviestv.database;

import com.zenvotro.moviestv.model2.Movie;
import com.zenvotro.moviestv.callbacks.StateCallback;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

import java.util.List;

final class QueryMoviesResult implements Consumer {

        final StateCallback callback;

        QueryMoviesResult(StateCallback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(Object o) {
            this.notifyHasMovies((List) o);
        }

        /**
         * Sends true when at least one movie matched: one match gives true, none gives false. A
         * null list is first replaced by CollectionsKt.emptyList().
         */
        public final void notifyHasMovies(List<Movie> data) {
            this.callback
                    .onStateChanged(
                            ((data == null) ? CollectionsKt.emptyList() : data)
                                    .isEmpty() ^ true);
        }
    }
