/*
 * Handles taps on the person screen's favorite button. Once the person's details have loaded, it
 * asks the favorites store whether that person is saved and lets FavoriteResultCallback add or
 * remove them.
 */
package com.zenvotro.moviestv.ui.activities.people_detail;

import android.view.View;

import com.zenvotro.moviestv.model.Credits;
import com.zenvotro.moviestv.database.DatabaseOperations;

final class FavoriteClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		Credits people = PeopleDetailActivity.getPeople(activity);
		if (people != null) {
			DatabaseOperations.FavoriteRepository.queryPeople(activity, PeopleDetailActivity.getPeopleId(activity), new FavoriteResultCallback(people, this));
		}
	}

	FavoriteClickListener(PeopleDetailActivity PeopleDetailActivity) {
		activity = PeopleDetailActivity;
	}

	final PeopleDetailActivity activity;
}
