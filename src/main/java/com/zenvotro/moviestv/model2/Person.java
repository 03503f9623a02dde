/*
 * Plain person list item that Gson fills from the annotated keys. PersonDetail.toPersonItem also
 * builds one by hand through the setters.
 */
package com.zenvotro.moviestv.model2;

import com.google.gson.annotations.SerializedName;

public final class Person {
    /**
     * Has no annotation, so Gson matches it on the field name. It stays false when the key is
     * missing.
     */
    private boolean adult;
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("popularity")
    private Float popularity;
    @SerializedName("profile_path")
    private String profilePath;

    public final Long getId() {
        return this.id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final String getProfilePath() {
        return this.profilePath;
    }

    public final void setProfilePath(String profilePath) {
        this.profilePath = profilePath;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final Float getPopularity() {
        return this.popularity;
    }

    public final void setPopularity(Float popularity) {
        this.popularity = popularity;
    }

    public final boolean getAdult() {
        return this.adult;
    }

    public final void setAdult(boolean adult) {
        this.adult = adult;
    }
}
