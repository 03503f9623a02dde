/*
 * Contract the person screen implements: showPeopleDetail and showPeopleImages each receive null
 * when the matching request failed.
 */
package com.zenvotro.moviestv.ui.activities.people_detail;

import com.zenvotro.moviestv.model.Credits;
import com.zenvotro.moviestv.model.ProfileImagesResponse;
import com.zenvotro.moviestv.ui.base.presenter.MvpView;

public interface PeopleDetailView extends MvpView {
	void showPeopleDetail(Credits credits);
	void showPeopleImages(ProfileImagesResponse imagesResponse);
}
