/*
 * Final subclass of PersonDetail that adds no fields or methods.
 */
package com.zenvotro.moviestv.model;

import com.zenvotro.moviestv.model2.PersonDetail;

public final class Credits extends PersonDetail {

}
