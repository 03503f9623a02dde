/*
 * Looks up the people stored under one id on the io scheduler. QueryPeopleResult then reports true
 * when the returned list is non-empty and false when it is empty.
 */
package com.zenvotro.moviestv.database;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

final class QueryPeopleTask implements Callable {

    final Context context;
    final long id;

    QueryPeopleTask(Context context, long id) {
        this.context = context;
        this.id = id;
    }
    public final List queryPeople(){
        PersonDao dao;
        AppDatabase db = AppDatabase.Companion.getDatabase(context);            ;
        if(db != null && (dao = db.getPeopleDao()) != null){
            // The cast matches QueryPeopleResult, which reads each emission as a List.
            return (List) dao.getById(id);
        }else {
            return null;
        }
    }

    @Override
    public Object call() {
        return this.queryPeople();
    }
}
