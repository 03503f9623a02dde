package com.zenvotro.moviestv.model;

import com.a.a.a.c_2;

/**
 * Base for paged results; each counter reads 0 until a value is set.
 */
public class PagedResponse {
    @c_2(a = "page")
    private Integer page = 0;

    @c_2(a = "total_pages")
    private Integer totalPages = 0;

    @c_2(a = "total_results")
    private Integer totalResults = 0;

}
