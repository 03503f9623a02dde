package com.zenvotro.moviestv.database;

import android.content.Context;

import com.zenvotro.moviestv.model2.Person;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class DeletePeopleTask implements Callable {

    final Context context;
    final Person person;

    DeletePeopleTask(Context context, Person person) {
        this.context = context;
        this.person = person;
    }

    /**
     * Returns Unit.INSTANCE after the DAO delete, or null when the database or its people DAO is
     * unavailable, in which case nothing is removed.
     */
    public final Unit deletePeople() {
        PersonDao dao;
        AppDatabase db = AppDatabase.Companion.getDatabase(context);            ;
        if(db != null && (dao = db.getPeopleDao()) != null){
            dao.delete(person);
            return Unit.INSTANCE;
        }else {
            return null;
        }
    }

    @Override
    public Object call() {
        return this.deletePeople();
    }

}
