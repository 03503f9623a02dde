/*
 * Toggles a person's favorite status after the favorites store reports whether they are already
 * saved. A saved person is removed only after the user confirms a dialog naming them, while an
 * unsaved one is inserted at once. In both cases the activity's button changes only when the
 * database call succeeds, and errors leave it as it was.
 */
package com.zenvotro.moviestv.ui.activities.people_detail;

import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.callbacks.ActionCallback;
import com.zenvotro.moviestv.callbacks.LoadCallback;
import com.zenvotro.moviestv.callbacks.StateCallback;
import com.zenvotro.moviestv.model.Credits;
import com.zenvotro.moviestv.database.DatabaseOperations;
import com.zenvotro.moviestv.ui.dialog.ConfirmDialog;

public final class FavoriteResultCallback implements StateCallback {

	@Override
	public void onError(Throwable throwable) {
	}

	@Override
	public void onStateChanged(boolean isFavorite) {
		if (isFavorite) {
			new ConfirmDialog(listener.activity, String.format(listener.activity.getString( R.string.dialog_remove_from_favorite_format), credits.getName()), new ConfirmDialog.ConfirmListener() {
				@Override
				public void onConfirm() {
					DatabaseOperations.FavoriteRepository.deletePeopleById(listener.activity, PeopleDetailActivity.getPeopleId(listener.activity), new ActionCallback() {
						@Override
						public void onSuccess() {
							PeopleDetailActivity.setFavoriteButtonState(listener.activity, false);
						}

						@Override
						public void onError(Throwable throwable) {
						}
					});
				}
			});
			// Returns so a person who was just offered for removal is not also inserted below.
			return;
		}
		// credits is converted to a person item before the insert, and the button switches to the
		// remove state on success.
		DatabaseOperations.FavoriteRepository.insertPeople(listener.activity, credits.toPersonItem(credits), new LoadCallback() {
			@Override
			public void onSuccess() {
				PeopleDetailActivity.setFavoriteButtonState(listener.activity, true);
			}

			@Override
			public void onError(Throwable throwable) {
			}
		});
	}

	FavoriteResultCallback(Credits credits, FavoriteClickListener favoriteClickListener) {
		this.credits = credits;
		listener = favoriteClickListener;
	}

	final Credits credits;
	final FavoriteClickListener listener;
}
