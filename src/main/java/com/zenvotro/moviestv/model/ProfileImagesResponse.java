/*
 * Gson model holding a profiles list, where each ProfileImage keeps only its file_path string.
 */
package com.zenvotro.moviestv.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ProfileImagesResponse extends PagedResponse {

    /**
     * Null when the JSON has no profiles key, so getProfiles can return null.
     */
    @SerializedName("profiles")
    private ArrayList<ProfileImage> profiles;


    public final ArrayList<ProfileImage> getProfiles() {
        return profiles;
    }

    public static final class ProfileImage {

        @SerializedName("file_path")
        private String filePath;

        public final String getFilePath() {
            return filePath;
        }

    }
}
