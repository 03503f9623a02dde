/*
 * Declares the movie operations the task classes call on the DAO that AppDatabase returns, and
 * getMoviesById feeds the found-or-not check.
 */
package com.zenvotro.moviestv.database;

import com.zenvotro.moviestv.model2.Movie;

import java.util.List;

public interface MovieDao {

    List<Movie> getAllMovies();

    void deleteMovieById(long id);

    void deleteMovie(Movie movie);

    List<Movie> getMoviesById(long id);

    void insertMovie(Movie movie);

}
