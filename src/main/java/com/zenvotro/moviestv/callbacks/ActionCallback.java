/*
 * Outcome callback: onSuccess takes no value, while onError receives the Throwable that caused
 * failure.
 */
package com.zenvotro.moviestv.callbacks;

public interface ActionCallback {

    void onSuccess();

    void onError(Throwable t);

}
