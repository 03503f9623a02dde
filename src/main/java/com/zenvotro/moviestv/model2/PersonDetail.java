/*
 * Gson-mapped person detail that extends PagedResponse and has getters only, with id, gender and
 * popularity starting at 0. toPersonItem converts a Credits entry into a Person list item and
 * doesn't read this object's own fields.
 */
package com.zenvotro.moviestv.model2;

import com.zenvotro.moviestv.model.Credits;
import com.zenvotro.moviestv.model.PagedResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PersonDetail extends PagedResponse {
    @SerializedName("also_known_as")
    private ArrayList<String> alsoKnownAs;
    @SerializedName("biography")
    private String biography;
    @SerializedName("birthday")
    private String birthday;
    /**
     * Null when the key is absent or null in the response.
     */
    @SerializedName("deathday")
    private String deathday;
    /**
     * Kept as the raw number from the response, and 0 is also what an absent key gives.
     */
    @SerializedName("gender")
    private Integer gender = Integer.valueOf(0);
    @SerializedName("id")
    private Long id = Long.valueOf(0);
    @SerializedName("name")
    private String name;
    @SerializedName("place_of_birth")
    private String placeOfBirth;
    @SerializedName("popularity")
    private Float popularity = Float.valueOf(0.0f);
    @SerializedName("profile_path")
    private String profilePath;

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final String getDeathday() {
        return this.deathday;
    }

    public final Integer getGender() {
        return this.gender;
    }

    public final String getBiography() {
        return this.biography;
    }

    public final Float getPopularity() {
        return this.popularity;
    }

    public final String getPlaceOfBirth() {
        return this.placeOfBirth;
    }

    public final String getProfilePath() {
        return this.profilePath;
    }

    public final ArrayList<String> getAlsoKnownAs() {
        return this.alsoKnownAs;
    }

    /**
     * Only name, popularity, id and profile path are copied, so the Person's adult flag stays
     * false.
     */
    public final Person toPersonItem(Credits detailItem) {
        Person item = new Person();
        item.setName(detailItem.getName());
        item.setPopularity(detailItem.getPopularity());
        item.setId(detailItem.getId());
        item.setProfilePath(detailItem.getProfilePath());
        return item;
    }
}
