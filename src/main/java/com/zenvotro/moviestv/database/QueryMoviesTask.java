/*
 * Looks up the movies stored under one id on the io scheduler. QueryMoviesResult then reports true
 * when the list holds at least one movie and false when it is empty.
 */
package com.zenvotro.moviestv.database;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

final class QueryMoviesTask implements Callable {

    final Context context;
    final long id;

    QueryMoviesTask(Context context, long id) {
        this.context = context;
        this.id = id;
    }
    public final List queryMovies(){
        MovieDao dao;
        AppDatabase db = AppDatabase.Companion.getDatabase(context);            ;
        if(db != null && (dao = db.getMovieDao()) != null){
            return dao.getMoviesById(id);
        }else {
            // RxJava 2 fromCallable rejects a null result, so this path reaches QueryMoviesError
            // and not a false state.
            return null;
        }
    }

    @Override
    public Object call() {
        return this.queryMovies();
    }
}
