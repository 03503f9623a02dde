package com.zenvotro.moviestv.ui.base.presenter;

import b.c.a.e;

/**
 * Holds a view only between attachView and detachView. Outside that span getView returns null, so
 * callbacks must check it.
 */
public abstract class BasePresenter<T extends MvpView> {

    private a.a.b.a_2 subscriptions;
    private T view;

    protected final T getView() {
        return this.view;
    }

    public final void attachView(T view) {
        e.b(view, "view");
        this.subscriptions = new a.a.b.a_2();
        this.view = view;
    }

    protected final a.a.b.a_2 getSubscriptions() {
        return this.subscriptions;
    }

    public final void detachView() {
        a.a.b.a_2 subscriptions = this.subscriptions;
        if (subscriptions != null) {
            subscriptions.a();
        }
        // Both fields are cleared, so results that arrive later find no view.
        this.subscriptions = (a.a.b.a_2) null;
        this.view = (T) null;
    }

    public final void pauseSubscriptions() {
        a.a.b.a_2 subscriptions = this.subscriptions;
        if (subscriptions != null) {
            subscriptions.c();
        }
    }
}
