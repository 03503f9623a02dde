package com.zenvotro.moviestv.database;

import android.content.Context;

import com.zenvotro.moviestv.model2.Movie;

import java.util.concurrent.Callable;

final class InsertMovieTask implements Callable {

    final Context context;
    final Movie movie;

    InsertMovieTask(Context context, Movie movie) {
        this.context = context;
        this.movie = movie;
    }

    /**
     * Returns b.d_2.a after the DAO insert, or null when the database or its movie DAO is
     * unavailable, in which case nothing is written.
     */
    public final b.d_2 insertMovie(){
        MovieDao dao;
        AppDatabase db = AppDatabase.Companion.getDatabase(context);            ;
        if(db != null && (dao = db.getMovieDao()) != null){
            dao.insertMovie(movie);
            return b.d_2.a;
        }else {
            return null;
        }
    }

    @Override
    public Object call() {
        return this.insertMovie();
    }

}
