/*
 * Gson-mapped movie detail that extends PagedResponse and has getters only. Its numeric fields
 * start at 0, so absent keys read as 0 instead of null. toMovieItem builds a Movie list item from
 * the MovieListResponse it is given, not from this object's own fields.
 */
package com.zenvotro.moviestv.model2;

import com.zenvotro.moviestv.model.MovieListResponse;
import com.zenvotro.moviestv.model.PagedResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MovieDetail extends PagedResponse {
    @SerializedName("backdrop_path")
    private String backdropPath;
    @SerializedName("budget")
    private Integer budget = Integer.valueOf(0);
    /**
     * Stays null when the response has no genres key, so callers must check before iterating.
     */
    @SerializedName("genres")
    private ArrayList<Genre> genres;
    @SerializedName("id")
    private Long id = Long.valueOf(0);
    @SerializedName("original_language")
    private String originalLanguage;
    @SerializedName("original_title")
    private String originalTitle;
    @SerializedName("overview")
    private String overview;
    @SerializedName("poster_path")
    private String posterPath;
    @SerializedName("release_date")
    private String releaseDate;
    /**
     * Defaults to 0, so a missing runtime can't be told apart from a zero runtime.
     */
    @SerializedName("runtime")
    private Long runtime = Long.valueOf(0);
    @SerializedName("title")
    private String title;
    @SerializedName("vote_average")
    private Float voteAverage = Float.valueOf(0.0f);

    public final Long getId() {
        return this.id;
    }

    public final String getOverview() {
        return this.overview;
    }

    public final String getPosterPath() {
        return this.posterPath;
    }

    public final String getBackdropPath() {
        return this.backdropPath;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getReleaseDate() {
        return this.releaseDate;
    }

    public final Float getVoteAverage() {
        return this.voteAverage;
    }

    public final ArrayList<Genre> getGenres() {
        return this.genres;
    }

    public final String getOriginalTitle() {
        return this.originalTitle;
    }

    public final String getOriginalLanguage() {
        return this.originalLanguage;
    }

    public final Long getRuntime() {
        return this.runtime;
    }

    /**
     * Uses only the argument, so any MovieDetail instance can act as the converter. Id, poster,
     * overview, release date, original title, title and vote average are copied, and the Movie's
     * adult flag keeps its default of false.
     */
    public final Movie toMovieItem(MovieListResponse movieDetail) {
        Movie item = new Movie();
        item.setId(movieDetail.getId());
        item.setPosterPath(movieDetail.getPosterPath());
        item.setOverview(movieDetail.getOverview());
        item.setReleaseDate(movieDetail.getReleaseDate());
        item.setOriginalTitle(movieDetail.getOriginalTitle());
        item.setTitle(movieDetail.getTitle());
        item.setVoteAverage(movieDetail.getVoteAverage());
        return item;
    }
}
