/*
 * Plain movie list item whose fields Gson fills from the JSON keys named in the annotations.
 * Setters let other code build one by hand, as MovieDetail.toMovieItem does.
 */
package com.zenvotro.moviestv.model2;

import com.google.gson.annotations.SerializedName;

public final class Movie {
    /**
     * Has no annotation, so Gson matches it on the field name itself. It stays false when the key
     * is missing.
     */
    private boolean adult;
    @SerializedName("id")
    private Long id = Long.valueOf(0);
    @SerializedName("original_title")
    private String originalTitle;
    @SerializedName("overview")
    private String overview;
    @SerializedName("poster_path")
    private String posterPath;
    @SerializedName("release_date")
    private String releaseDate;
    @SerializedName("title")
    private String title;
    @SerializedName("vote_average")
    private Float voteAverage = Float.valueOf(0.0f);

    public final Long getId() {
        return this.id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final String getPosterPath() {
        return this.posterPath;
    }

    public final void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public final boolean getAdult() {
        return this.adult;
    }

    public final void setAdult(boolean adult) {
        this.adult = adult;
    }

    public final String getOverview() {
        return this.overview;
    }

    public final void setOverview(String overview) {
        this.overview = overview;
    }

    public final String getReleaseDate() {
        return this.releaseDate;
    }

    public final void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public final String getOriginalTitle() {
        return this.originalTitle;
    }

    public final void setOriginalTitle(String originalTitle) {
        this.originalTitle = originalTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final Float getVoteAverage() {
        return this.voteAverage;
    }

    public final void setVoteAverage(Float voteAverage) {
        this.voteAverage = voteAverage;
    }
}
