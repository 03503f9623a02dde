package com.zenvotro.moviestv.model;

import com.a.a.a.c_2;

import java.util.ArrayList;

/**
 * profiles stays null until assigned. The getter hands out the held list itself, not a copy.
 */
public final class ProfileImagesResponse extends PagedResponse {

    @c_2(a = "profiles")
    private ArrayList<ProfileImage> profiles;


    public final ArrayList<ProfileImage> getProfiles() {
        return profiles;
    }

    public static final class ProfileImage {

        @c_2(a = "file_path")
        private String filePath;

        public final String getFilePath() {
            return filePath;
        }

    }
}
