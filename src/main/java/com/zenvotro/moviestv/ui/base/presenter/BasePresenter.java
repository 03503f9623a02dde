/*
 * Holds one view and one CompositeDisposable per attach cycle. attachView creates both, detachView
 * disposes and nulls both, and pauseSubscriptions cancels the running requests but keeps the
 * container.
 */
package com.zenvotro.moviestv.ui.base.presenter;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public abstract class BasePresenter<T extends MvpView> {

    private CompositeDisposable subscriptions;
    private T view;

    protected final T getView() {
        return this.view;
    }

    public final void attachView(T view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.subscriptions = new CompositeDisposable();
        this.view = view;
    }

    /**
     * Null before attachView and after detachView, so requests should start only while a view is
     * attached.
     */
    protected final CompositeDisposable getSubscriptions() {
        return this.subscriptions;
    }

    public final void detachView() {
        CompositeDisposable subscriptions = this.subscriptions;
        if (subscriptions != null) {
            subscriptions.dispose();
        }
        this.subscriptions = null;
        this.view = null;
    }

    /**
     * clear disposes the current requests but, unlike dispose, leaves the container usable for new
     * ones.
     */
    public final void pauseSubscriptions() {
        CompositeDisposable subscriptions = this.subscriptions;
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }
}
