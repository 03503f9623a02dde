/*
 * Grid contract: showPeople replaces the content, appendPeople adds a page, and either may receive
 * null.
 */
package com.zenvotro.moviestv.ui.activities.grid_people;

import com.zenvotro.moviestv.model.PeopleResponse;
import com.zenvotro.moviestv.ui.base.presenter.MvpView;

public interface PeopleGridView extends MvpView
{
    void showPeople(PeopleResponse moviePeople);

    void appendPeople(PeopleResponse moviePeople);
}
