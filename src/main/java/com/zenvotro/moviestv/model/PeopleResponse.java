package com.zenvotro.moviestv.model;

import com.a.a.a.c_2;
import com.zenvotro.moviestv.model2.Person;

import java.util.ArrayList;

/**
 * results stays null until assigned; the getter returns the held list, not a copy.
 */
public final class PeopleResponse extends PagedResponse {


    @c_2(a = "results")
    private ArrayList<Person> results;

    public final ArrayList<Person> getResults() {
        return results;
    }
}
