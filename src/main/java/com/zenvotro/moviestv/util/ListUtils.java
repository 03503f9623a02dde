/*
 * Treats a null list and an empty list the same way, returning true for both.
 */
package com.zenvotro.moviestv.util;

import java.util.List;

public final class ListUtils {
   public static final ListUtils INSTANCE = new ListUtils();

   private ListUtils() {
   }

   public final <T> boolean isNullOrEmpty(List<T> list) {
      boolean result;
      if(list == null || list.isEmpty()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
