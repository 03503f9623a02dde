/*
 * Loads a person's details and profile images through ApiRepository for the attached
 * PeopleDetailView. A failed request reaches the view as a null argument, and nothing is delivered
 * when getView returns null at callback time.
 */
package com.zenvotro.moviestv.ui.activities.people_detail;

import com.zenvotro.moviestv.api.ApiCallback;
import com.zenvotro.moviestv.api.ApiRepository;
import com.zenvotro.moviestv.model.Credits;
import com.zenvotro.moviestv.model.ProfileImagesResponse;
import com.zenvotro.moviestv.ui.base.presenter.BasePresenter;

public final class PeopleDetailPresenter extends BasePresenter<PeopleDetailView> {

	public final void loadPeopleDetail(long people_id) {
		ApiRepository.instance.getPerson(getSubscriptions(), people_id, new ApiCallback<Credits, Throwable>() {
			@Override
			public void onSuccess(Credits movie) {
				PeopleDetailView view = getView();
				if (view != null) {
					view.showPeopleDetail(movie);
				}
			}

			@Override
			public void onError(Throwable error) {
				PeopleDetailView view = getView();
				if (view != null) {
					view.showPeopleDetail((Credits) null);
				}
			}
		});
	}

	/**
	 * The activity calls this only after details have loaded; a null delivered here makes the
	 * activity hide its images section.
	 */
	public final void loadPeopleImages(long people_id) {
		ApiRepository.instance.getPersonImages(getSubscriptions(), people_id, new ApiCallback<ProfileImagesResponse, Throwable>() {
			@Override
			public void onSuccess(ProfileImagesResponse images) {
				PeopleDetailView view = getView();
				if (view != null) {
					view.showPeopleImages(images);
				}
			}

			@Override
			public void onError(Throwable error) {
				PeopleDetailView view = getView();
				if (view != null) {
					view.showPeopleImages((ProfileImagesResponse) null);
				}
			}
		});
	}

	public PeopleDetailPresenter() {
	}
}
