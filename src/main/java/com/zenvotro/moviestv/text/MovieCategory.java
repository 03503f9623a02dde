/*
 * Carries a category's type text, its "more" text and an int order, read back only through the
 * getters below.
 */
package com.zenvotro.moviestv.text;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds three values fixed at construction. There are no setters, so an instance never changes
 * once created.
 */
public final class MovieCategory {

    private String type;
    private String more;
    private int order;

    public MovieCategory(String textType, String textMore, int order) {
        // Either string being null throws here, before any field is assigned. As a result, getType
        // and getMore never return null.
        Intrinsics.checkParameterIsNotNull(textType, "textType");
        Intrinsics.checkParameterIsNotNull(textMore, "textMore");
        this.type = textType;
        this.more = textMore;
        // Any int is accepted for order, negatives and values shared with other instances
        // included.
        this.order = order;
    }

    public final String getType() {
        return this.type;
    }

    public final String getMore() {
        return this.more;
    }

    public final int getOrder() {
        return this.order;
    }
}
