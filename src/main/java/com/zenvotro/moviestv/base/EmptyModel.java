/*
 * A final class with no fields, methods or state at all.
 */
package com.zenvotro.moviestv.base;

public final class EmptyModel {
}
