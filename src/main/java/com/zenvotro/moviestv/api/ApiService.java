/*
 * Declares the REST endpoints as Retrofit methods. Retrofit builds the implementation, resolves
 * each relative path against the client's base URL and returns an Observable that emits one parsed
 * body or an error.
 */
package com.zenvotro.moviestv.api;

import io.reactivex.Observable;

import com.zenvotro.moviestv.model.Credits;
import com.zenvotro.moviestv.model.ImagesResponse;
import com.zenvotro.moviestv.model.MovieListResponse;
import com.zenvotro.moviestv.model.MovieResponse;
import com.zenvotro.moviestv.model.PeopleResponse;
import com.zenvotro.moviestv.model.ProfileImagesResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * getMovie and getMovieList share the movie/ prefix: a long id or a type string fills the same
     * single path segment.
     */
    @GET("movie/{movieId}")
    Observable<MovieListResponse> getMovie(@Path("movieId") long movieId);

    @GET("search/movie")
    Observable<MovieResponse> searchMovies(@Query("query") String query);

    /**
     * Example: page 3 gives movie/<movieType>?page=3.
     */
    @GET("movie/{movieType}")
    Observable<MovieResponse> getMovieList(@Path("movieType") String movieType,
            @Query("page") int page);

    @GET("movie/{movieId}/images")
    Observable<ImagesResponse> getMovieImages(@Path("movieId") long movieId);

    @GET("search/person")
    Observable<PeopleResponse> searchPeople(@Query("query") String query);

    /**
     * Like the movie pair, this shares one segment pattern with getPerson, which takes a long id.
     */
    @GET("person/{peopleType}")
    Observable<PeopleResponse> getPersonList(@Path("peopleType") String peopleType,
            @Query("page") int page);

    @GET("person/{peopleId}")
    Observable<Credits> getPerson(@Path("peopleId") long peopleId);

    @GET("person/{peopleId}/images")
    Observable<ProfileImagesResponse> getPersonImages(@Path("peopleId") long peopleId);
}
