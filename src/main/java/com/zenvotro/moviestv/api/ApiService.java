package com.zenvotro.moviestv.api;

import a.a.e_2;

import com.zenvotro.moviestv.model.Credits;
import com.zenvotro.moviestv.model.ImagesResponse;
import com.zenvotro.moviestv.model.MovieListResponse;
import com.zenvotro.moviestv.model.MovieResponse;
import com.zenvotro.moviestv.model.PeopleResponse;
import com.zenvotro.moviestv.model.ProfileImagesResponse;

import d.c.f;
import d.c.s;
import d.c.t;

public interface ApiService {

    /**
     * This template and getMovieList's both expand to movie/<value>; which one runs depends only
     * on the method called.
     */
    @f(a = "movie/{movieId}")
    e_2<MovieListResponse> getMovie(@s(a = "movieId") long movieId);

    @f(a = "search/movie")
    e_2<MovieResponse> searchMovies(@t(a = "query") String query);

    /**
     * The page is sent as given; zero or negative values are not checked here.
     */
    @f(a = "movie/{movieType}")
    e_2<MovieResponse> getMovieList(@s(a = "movieType") String movieType,
            @t(a = "page") int page);

    @f(a = "movie/{movieId}/images")
    e_2<ImagesResponse> getMovieImages(@s(a = "movieId") long movieId);

    @f(a = "search/person")
    e_2<PeopleResponse> searchPeople(@t(a = "query") String query);

    /**
     * Shares the person/<value> shape with getPerson below, so the argument string alone separates
     * them.
     */
    @f(a = "person/{peopleType}")
    e_2<PeopleResponse> getPersonList(@s(a = "peopleType") String peopleType,
            @t(a = "page") int page);

    @f(a = "person/{peopleId}")
    e_2<Credits> getPerson(@s(a = "peopleId") long peopleId);

    @f(a = "person/{peopleId}/images")
    e_2<ProfileImagesResponse> getPersonImages(@s(a = "peopleId") long peopleId);
}
