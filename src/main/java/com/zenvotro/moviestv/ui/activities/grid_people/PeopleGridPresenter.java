/*
 * Loads one page of a people list and hands it to the attached grid view. The first page replaces
 * the grid and later pages are appended. loadPeople turns the int type into a key through
 * TmdbHelper.getDefaultTypeKey and passes the presenter's subscriptions to ApiRepository. Its
 * callback then picks showPeople or appendPeople from the page number.
 */
package com.zenvotro.moviestv.ui.activities.grid_people;

import com.zenvotro.moviestv.api.ApiCallback;
import com.zenvotro.moviestv.api.ApiRepository;
import com.zenvotro.moviestv.model.PeopleResponse;
import com.zenvotro.moviestv.ui.base.presenter.BasePresenter;
import com.zenvotro.moviestv.util.TmdbHelper;

import io.reactivex.disposables.CompositeDisposable;

public final class PeopleGridPresenter extends BasePresenter<PeopleGridView> {

    /**
     * Returns the presenter's current view, which is null before attachView and after detachView.
     */
    public static final PeopleGridView getView(PeopleGridPresenter presenter) {
        return presenter.getView();
    }

    public final void loadPeople(int type, final int page) {
        String defaultTypeKey = TmdbHelper.INSTANCE.getDefaultTypeKey(type);

        ApiRepository repository = ApiRepository.instance;
        CompositeDisposable subscriptions = getSubscriptions();

        // Example: page 1 or 0 goes to showPeople and page 2 to appendPeople. A failure sends null
        // to the same method, so the view has to treat null as a failed load.
        repository.getPersonList(subscriptions, defaultTypeKey, page, new ApiCallback<PeopleResponse, Throwable>() {
            @Override
            public void onSuccess(PeopleResponse people) {
                PeopleGridView view;
                if (page <= 1) {

                    // The view is read when the response arrives, so a result that lands after
                    // detachView is dropped by the null check.
                    view = PeopleGridPresenter.getView(PeopleGridPresenter.this);

                    if (view != null) {
                        view.showPeople(people);
                    }
                } else {

                    view = PeopleGridPresenter.getView(PeopleGridPresenter.this);

                    if (view != null)
                        view.appendPeople(people);
                }
            }

            @Override
            public void onError(Throwable error) {
                PeopleGridView view;
                if (page <= 1) {
                    view = PeopleGridPresenter.getView(PeopleGridPresenter.this);

                    if (view != null)
                        view.showPeople(null);
                } else {
                    view = PeopleGridPresenter.getView(PeopleGridPresenter.this);

                    if (view != null) {
                        view.appendPeople(null);
                    }
                }
            }
        });
    }
}
