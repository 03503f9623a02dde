/*
 * A view that is handed people results as a PeopleResponse: once for the first page, then once for
 * each following page.
 */
package com.zenvotro.moviestv.ui.views.horizontal_people_view;

import com.zenvotro.moviestv.model.PeopleResponse;
import com.zenvotro.moviestv.ui.base.presenter.MvpView;

/**
 * Receives people pages. A null response means the request failed.
 */
public interface PeopleView extends MvpView {

    void showFirstPage(PeopleResponse response);

    void showNextPage(PeopleResponse response);

}
