/*
 * Immutable holder of a type text, a "more" text and an int order, set once by the constructor and
 * read back through three getters.
 */
package com.zenvotro.moviestv.text;

import kotlin.jvm.internal.Intrinsics;

public final class HomeSection {

    private String type;
    private String more;
    private int order;

    /**
     * Same shape as MovieCategory. Both strings are null-checked before anything is stored.
     */
    public HomeSection(String textType, String textMore, int order) {
        // A null for either string throws before any field is set. As there are no setters,
        // getType and getMore never return null.
        Intrinsics.checkParameterIsNotNull(textType, "textType");
        Intrinsics.checkParameterIsNotNull(textMore, "textMore");
        this.type = textType;
        this.more = textMore;
        // The order is stored unchecked, so negatives and duplicates are kept as given.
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
