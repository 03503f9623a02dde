/*
 * Base for paged JSON responses with page, total_pages and total_results, none of which has a
 * getter.
 */
package com.zenvotro.moviestv.model;

import com.google.gson.annotations.SerializedName;

public class PagedResponse {
    /**
     * Starts at 0 and keeps it when the key is absent from the JSON.
     */
    @SerializedName("page")
    private Integer page = 0;

    @SerializedName("total_pages")
    private Integer totalPages = 0;

    @SerializedName("total_results")
    private Integer totalResults = 0;

}
