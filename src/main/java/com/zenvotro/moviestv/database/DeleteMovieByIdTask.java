package com.zenvotro.moviestv.database;

import android.content.Context;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class DeleteMovieByIdTask implements Callable {

    final Context context;
    final long id;

    DeleteMovieByIdTask(Context context, long id) {
        this.context = context;
        this.id = id;
    }

    /**
     * Returns Unit.INSTANCE after deleting by id, or null when the database or movie DAO is
     * unavailable, in which case nothing is removed.
     */
    public final Unit deleteMovieById(){
        MovieDao dao;
        AppDatabase db = AppDatabase.Companion.getDatabase(context);            ;
        if(db != null && (dao = db.getMovieDao()) != null){
            dao.deleteMovieById(id);
            return Unit.INSTANCE;
        }else {
            return null;
        }
    }

    @Override
    public Object call() {
        return this.deleteMovieById();
    }
}
