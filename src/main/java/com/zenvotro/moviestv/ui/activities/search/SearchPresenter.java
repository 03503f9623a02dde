/*
 * Turns search queries from the view into repository calls and routes each result back to the
 * attached SearchView: people searches end in showPeople and movie searches in showMovies. Both
 * methods call pauseSubscriptions before the request and pass getSubscriptions to the repository.
 * Both deliver null to the view when the request fails, so the view's show methods must accept
 * null.
 */
package com.zenvotro.moviestv.ui.activities.search;

import com.zenvotro.moviestv.api.ApiCallback;
import com.zenvotro.moviestv.api.ApiRepository;
import com.zenvotro.moviestv.model.MovieResponse;
import com.zenvotro.moviestv.model.PeopleResponse;
import com.zenvotro.moviestv.ui.base.presenter.BasePresenter;

public final class SearchPresenter extends BasePresenter<SearchView> {

   /**
    * Searches people and hands the result to showPeople.
    */
   public final void searchPeople(String query) {

       pauseSubscriptions();

       ApiRepository.instance.searchPeople(getSubscriptions(), query, new ApiCallback<PeopleResponse, Throwable>() {
           @Override
           public void onSuccess(PeopleResponse people) {
               SearchView view = getView();
               // The view may be detached by the time the response arrives; when getView returns
               // null the result is dropped.
               if (view != null) {
                   view.showPeople(people);
               }
           }

           @Override
           public void onError(Throwable t) {
               SearchView view = getView();
               if (view != null) {
                   // A failure reaches the view as a null result, the same call as success but
                   // with no data.
                   view.showPeople(null);
               }
           }
       });
   }

    /**
     * Movie search with the same flow as searchPeople; an error reaches showMovies as null.
     */
    public final void searchMovies(String query) {

        pauseSubscriptions();

        ApiRepository.instance.searchMovies(getSubscriptions(), query, new ApiCallback<MovieResponse, Throwable>() {
            @Override
            public void onSuccess(MovieResponse movies) {
                SearchView view = getView();
                if (view != null) {
                    view.showMovies(movies);
                }
            }

            @Override
            public void onError(Throwable t) {
                SearchView view = getView();
                if (view != null) {
                    view.showMovies(null);
                }
            }
        });
    }



}
