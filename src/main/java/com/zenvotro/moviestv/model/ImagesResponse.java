/*
 * Gson model with backdrop and poster lists, each Image holding just a file_path string. Paging
 * fields are inherited from PagedResponse.
 */
package com.zenvotro.moviestv.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ImagesResponse extends PagedResponse {

    /**
     * Has no initializer, so it stays null when the JSON lacks the key; callers should null-check.
     */
    @SerializedName("backdrops")
    private ArrayList<Image> backdrops;

    @SerializedName("posters")
    private ArrayList<Image> posters;

    public final ArrayList<Image> getBackdrops() {
        return backdrops;
    }

    public final ArrayList<Image> getPosters() {
        return posters;
    }


    public static final class Image {

        @SerializedName("file_path")
        private String filePath;

        public final String getFilePath() {
            return filePath;
        }

    }
}
