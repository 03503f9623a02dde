package com.zenvotro.moviestv.model;

import com.a.a.a.c_2;

import java.util.ArrayList;

/**
 * Both lists stay null until assigned. The getters return the held list itself, so changes made by
 * callers show up here.
 */
public final class ImagesResponse extends PagedResponse {

    @c_2(a = "backdrops")
    private ArrayList<Image> backdrops;

    @c_2(a = "posters")
    private ArrayList<Image> posters;

    public final ArrayList<Image> getBackdrops() {
        return backdrops;
    }

    public final ArrayList<Image> getPosters() {
        return posters;
    }


    /**
     * filePath stays null until a value is set.
     */
    public static final class Image {

        @c_2(a = "file_path")
        private String filePath;

        public final String getFilePath() {
            return filePath;
        }

    }
}
