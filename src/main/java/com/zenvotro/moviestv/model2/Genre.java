/*
 * Gson-mapped genre holding only the value of the "name" key.
 */
package com.zenvotro.moviestv.model2;

import com.google.gson.annotations.SerializedName;

public final class Genre {
    @SerializedName("name")
    private String name;

    public final String getName() {
        return this.name;
    }
}
