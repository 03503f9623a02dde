/*
 * Loads one page of a people list and hands the result to the attached PeopleView. loadPeople maps
 * the numeric type to a request key through TmdbHelper.getDefaultTypeKey, then asks ApiRepository
 * for that page and ties the request to the presenter's subscriptions. Page numbers up to 1 go to
 * showFirstPage and higher ones to showNextPage, on success and failure alike.
 */
package com.zenvotro.moviestv.ui.views.horizontal_people_view;

import com.zenvotro.moviestv.api.ApiCallback;
import com.zenvotro.moviestv.api.ApiRepository;
import com.zenvotro.moviestv.model.PeopleResponse;
import com.zenvotro.moviestv.ui.base.presenter.BasePresenter;
import com.zenvotro.moviestv.util.TmdbHelper;

public final class PeoplePresenter
            extends BasePresenter<PeopleView> {
        /**
         * On failure the same view method gets null in place of a response, so the view tells an
         * error from data by the null; page 0 or 1 counts as the first page, and 2 or more as
         * later pages.
         */
        public final void loadPeople(int peopleType, final int page) {
            String typeKey = TmdbHelper.INSTANCE.getDefaultTypeKey(peopleType);
            ApiRepository.instance.getPersonList(
                    getSubscriptions(), typeKey, page, new ApiCallback<PeopleResponse, Throwable>() {
                        @Override
                        public void onSuccess(PeopleResponse response) {
                            if (page <= 1) {
                                // getView may be null if no view is attached when the response
                                // arrives; the result is then dropped.
                                PeopleView view = getView();
                                if (view != null) {
                                    view.showFirstPage(response);
                                }
                            } else {
                                PeopleView view = getView();
                                if (view != null) {
                                    view.showNextPage(response);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (page <= 1) {
                                PeopleView view = getView();
                                if (view != null) {
                                    view.showFirstPage(null);
                                }
                            } else {
                                PeopleView view = getView();
                                if (view != null) {
                                    view.showNextPage(null);
                                }
                            }
                        }
                    });
        }
    }
