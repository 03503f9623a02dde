/*
 * Gson model for a paged response whose results array maps to a list of Movie objects.
 */
package com.zenvotro.moviestv.model;

import com.google.gson.annotations.SerializedName;
import com.zenvotro.moviestv.model2.Movie;

import java.util.ArrayList;

public final class MovieResponse extends PagedResponse {

    /**
     * Null when the JSON has no results key, since there is no initializer.
     */
    @SerializedName("results")
    private ArrayList<Movie> results;


    public final ArrayList<Movie> getResults() {
        return results;
    }

}
