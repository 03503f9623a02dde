package com.zenvotro.moviestv.database;

import android.content.Context;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class DeletePeopleByIdTask implements Callable {

    final Context context;
    final long id;

    DeletePeopleByIdTask(Context context, long id) {
        this.context = context;
        this.id = id;
    }

    /**
     * Returns Unit.INSTANCE after deleting by id, or null when the database or people DAO is
     * unavailable, in which case nothing is removed.
     */
    public final Unit deletePeopleById(){
        PersonDao dao;
        AppDatabase db = AppDatabase.Companion.getDatabase(context);            ;
        if(db != null && (dao = db.getPeopleDao()) != null){
            dao.deleteById(id);
            return Unit.INSTANCE;
        }else {
            return null;
        }
    }

    @Override
    public Object call() {
        return this.deletePeopleById();
    }

}
