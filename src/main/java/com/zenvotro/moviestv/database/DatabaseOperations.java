package com.zenvotro.moviestv.database;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import com.zenvotro.moviestv.model2.Movie;
import com.zenvotro.moviestv.model2.Person;
import com.zenvotro.moviestv.callbacks.ActionCallback;
import com.zenvotro.moviestv.callbacks.LoadCallback;
import com.zenvotro.moviestv.callbacks.StateCallback;

/**
 * Entry point for storing favorite movies and people. Every method returns nothing, so callers
 * learn the outcome only through the callback they pass in.
 */
public final class DatabaseOperations {

    /**
     * This is the only instance, because the constructor is private. The class holds no other
     * fields, so sharing it carries no state between calls.
     */
    public static final DatabaseOperations FavoriteRepository = new DatabaseOperations();

    /**
     * Private so that FavoriteRepository stays the single instance.
     */
    private DatabaseOperations(){}

    /**
     * Method to insert favorite movie to the database
     * @param context object used to create database instance
     * @param movie object represents favorite movie.
     * @param callback success & error result handler
     */
    public final void insertMovie(Context context, Movie movie, LoadCallback callback){

        // The task does the database work. The first handler receives its result and the second
        // receives any Throwable, so both must wrap the same callback.
        Observable.fromCallable(new InsertMovieTask(context, movie))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InsertMovieSuccess(callback), new InsertMovieError(callback));

    }

    /**
     * Method to insert favorite person to the database
     * @param context object used to create database instance
     * @param people object represents favorite people.
     * @param callback success & error result handler
     */
    public final void insertPeople(Context context, Person people, LoadCallback callback){

        // Same chain as insertMovie, but with the person task and handlers.
        Observable.fromCallable(new InsertPeopleTask(context, people))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InsertPeopleSuccess(callback), new InsertPeopleError(callback));
    }

    /**
     * Method to delete favorite movie from database.
     * @param context object used to create database instance
     * @param movie object represents favorite movie.
     * @param callback success & error result handler
     */
    public final void deleteMovie(Context context, Movie movie, ActionCallback callback){

        // Deletes by the whole Movie object; deleteMovieById needs only the id.
        Observable.fromCallable(new DeleteMovieTask(context, movie))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteMovieSuccess(callback), new DeleteMovieError(callback));
    }

    /**
     * Method to delete favorite people from database.
     * @param context object used to create database instance
     * @param people object represents favorite people.
     * @param callback success & error result handler
     */
    public final void deletePeople(Context context, Person people, ActionCallback callback){

        Observable.fromCallable(new DeletePeopleTask(context, people))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeletePeopleSuccess(callback), new DeletePeopleError(callback));
    }

    /**
     * Method to query favorite movies from database.
     * @param context object used to create database instance
     * @param id movie unique number used to query specific movie.
     * @param callback success & error result handler, told whether any movie was found
     */
    public final void queryMovies(Context context, long id, StateCallback callback){

        // Query callers receive only a yes or no answer through onStateChanged, never the matching
        // rows.
        Observable.fromCallable(new QueryMoviesTask(context, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryMoviesResult(callback), new QueryMoviesError(callback));
    }

    /**
     * Method to query favorite people from database.
     * @param context object used to create database instance
     * @param id people unique number used to query specific people.
     * @param callback success & error result handler, told whether any people was found
     */
    public final void queryPeople(Context context, long id, StateCallback callback){

        Observable.fromCallable(new QueryPeopleTask(context, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryPeopleResult(callback), new QueryPeopleError(callback));
    }

    /**
     * Method to delete favorite people by id.
     * @param context object used to create database instance
     * @param id people unique number used to delete specific people.
     * @param callback success & error result handler
     */
    public final void deletePeopleById(Context context, long id, ActionCallback callback){

        // Deletes by id alone, so the caller needs no Person object; deletePeople deletes by
        // object instead.
        Observable.fromCallable(new DeletePeopleByIdTask(context, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeletePeopleByIdSuccess(callback), new DeletePeopleByIdError(callback));
    }

    /**
     * Method to delete favorite movie by id.
     * @param context object used to create database instance
     * @param id movie unique number used to delete specific movie.
     * @param callback success & error result handler
     */
    public final void deleteMovieById(Context context, long id, ActionCallback callback){

        // Movie counterpart of deletePeopleById; the caller needs no Movie object.
        Observable.fromCallable(new DeleteMovieByIdTask(context, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteMovieByIdSuccess(callback), new DeleteMovieByIdError(callback));
    }


}
