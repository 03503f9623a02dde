package com.zenvotro.moviestv.database;

import android.content.Context;

import com.zenvotro.moviestv.model2.Movie;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class DeleteMovieTask implements Callable {

    final Context context;
    final Movie movie;

    DeleteMovieTask(Context context, Movie movie) {
        this.context = context;
        this.movie = movie;
    }

    /**
     * Returns Unit.INSTANCE after the DAO delete, or null when the database or its movie DAO is
     * unavailable, in which case nothing is removed.
     */
    public final Unit deleteMovie(){
        MovieDao dao;
        AppDatabase db = AppDatabase.Companion.getDatabase(context);            ;
        if(db != null && (dao = db.getMovieDao()) != null){
            dao.deleteMovie(movie);
            return Unit.INSTANCE;
        }else {
            return null;
        }
    }

    @Override
    public Object call() {
        return this.deleteMovie();
    }
}
