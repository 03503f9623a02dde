/*
 * Empty marker interface that bounds the view type of BasePresenter.
 */
package com.zenvotro.moviestv.ui.base.presenter;

public interface MvpView
{
}
