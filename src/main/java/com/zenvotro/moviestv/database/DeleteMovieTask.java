package com.zenvotro.moviestv.database;

import android.content.Context;

import com.zenvotro.moviestv.model2.Movie;

import java.util.concurrent.Callable;

final class DeleteMovieTask implements Callable {

    final Context context;
    final Movie movie;

    DeleteMovieTask(Context context, Movie movie) {
        this.context = context;
        this.movie = movie;
    }

    /**
     * Returns b.d_2.a after the DAO delete, or null when the database or its movie DAO is
     * unavailable, in which case nothing is removed.
     */
    public final b.d_2 deleteMovie(){
        MovieDao dao;
        AppDatabase db = AppDatabase.Companion.getDatabase(context);            ;
        if(db != null && (dao = db.getMovieDao()) != null){
            dao.deleteMovie(movie);
            return b.d_2.a;
        }else {
            return null;
        }
    }

    @Override
    public Object call() {
        return this.deleteMovie();
    }
}
