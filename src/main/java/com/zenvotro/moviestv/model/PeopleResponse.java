/*
 * Gson model for a paged response whose results array maps to a list of Person objects.
 */
package com.zenvotro.moviestv.model;

import com.google.gson.annotations.SerializedName;
import com.zenvotro.moviestv.model2.Person;

import java.util.ArrayList;

public final class PeopleResponse extends PagedResponse {


    /**
     * Null when the JSON has no results key, since there is no initializer.
     */
    @SerializedName("results")
    private ArrayList<Person> results;

    public final ArrayList<Person> getResults() {
        return results;
    }
}
