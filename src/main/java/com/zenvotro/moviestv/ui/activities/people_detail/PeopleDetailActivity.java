/*
 * Shows one person's profile. It reads a person id from the launching intent, asks
 * PeopleDetailPresenter for the person's details and, once those arrive, for their profile images,
 * then fills the collapsing layout from the results. The favorite button's label and color come
 * from a local favorites lookup at start and are changed again by FavoriteClickListener and
 * FavoriteResultCallback through the static accessors. The screen moves between progress, content,
 * error and offline states via showScreenState, and onRetry starts a fresh detail load whenever
 * the device is online.
 */
package com.zenvotro.moviestv.ui.activities.people_detail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.adapter.ImageAdapter;
import com.zenvotro.moviestv.callbacks.StateCallback;
import com.zenvotro.moviestv.model.Credits;
import com.zenvotro.moviestv.model.ProfileImagesResponse;
import com.zenvotro.moviestv.database.DatabaseOperations;
import com.zenvotro.moviestv.ui.base.CollapsingToolbarActivity;
import com.zenvotro.moviestv.ui.dialog.image.ImageSliderDialog;
import com.zenvotro.moviestv.ui.views.CustomTextView;
import com.zenvotro.moviestv.ui.views.Ratio21ImageView;
import com.zenvotro.moviestv.ui.views.horizontal_texts_view.HorizontalTextsView;
import com.zenvotro.moviestv.util.DateUtils;
import com.zenvotro.moviestv.util.NetworkUtils;
import com.zenvotro.moviestv.util.TmdbHelper;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

public final class PeopleDetailActivity extends CollapsingToolbarActivity implements PeopleDetailView {

	/**
	 * Stays null until a detail response arrives and is reset to null by a failed one; the
	 * favorite click does nothing while it is null.
	 */
	private Credits people = null;
	/**
	 * -1 marks a missing id; initialize replaces it with the intent extra.
	 */
	private long peopleId = -1;
	private ImageAdapter imagesAdapter;
	private PeopleDetailPresenter presenter;

	/**
	 * These static accessors give the listener classes in this package access to private state and
	 * to the button update.
	 */
	public static final Credits getPeople(PeopleDetailActivity activity) {
		return activity.people;
	}

	public static final void setFavoriteButtonState(PeopleDetailActivity activity, boolean isFavorite) {
		activity.updateFavoriteButton(isFavorite);
	}

	public static final long getPeopleId(PeopleDetailActivity activity) {
		return activity.peopleId;
	}

	/**
	 * Red with the remove label when the person is a favorite, green with the add label otherwise.
	 */
	private void updateFavoriteButton(boolean isFavorite) {
		if (isFavorite) {
			((CustomTextView) findViewCached(R.id.mBtnAddRemoveFavorite)).setText(getString( R.string.people_detail_remove_from_favorites));
			((CustomTextView) findViewCached(R.id.mBtnAddRemoveFavorite)).setBackgroundColor(ContextCompat.getColor(this, R.color.red));
		} else {
			((CustomTextView) findViewCached(R.id.mBtnAddRemoveFavorite)).setText(getString( R.string.people_detail_add_to_favorites));
			((CustomTextView) findViewCached(R.id.mBtnAddRemoveFavorite)).setBackgroundColor(ContextCompat.getColor(this, R.color.transition_green));
		}
	}

	private void initialize() {
		// Both getIntent and its extras are checked, so a launch without extras ends the screen
		// instead of throwing.
		Bundle bundle = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras() : null;
		if (bundle == null) {
			finish();
			return;
		}
		// getLong returns -1 when PEOPLE_ID is absent, which is handled the same as a missing
		// bundle.
		peopleId = bundle.getLong("PEOPLE_ID", -1);
		if (peopleId == -1) {
			finish();
			return;
		}
	}


	private void setupListeners() {
		// The presenter must exist before onRetry, the first caller of loadPeopleDetail, runs from
		// onCreate.
		presenter = new PeopleDetailPresenter();
		presenter.attachView(this);
	}

	private void initImagesList() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		((RecyclerView) findViewCached(R.id.mRecyclerViewImages)).setLayoutManager(layoutManager);

		imagesAdapter = new ImageAdapter(this);
		((RecyclerView) findViewCached(R.id.mRecyclerViewImages)).setAdapter(imagesAdapter);

		// The initial favorite state is read from the database by id, separately from the network
		// load; an error leaves the button text untouched.
		DatabaseOperations.FavoriteRepository.queryPeople(this, peopleId, new StateCallback() {
			@Override
			public void onError(Throwable throwable) {
			}

			@Override
			public void onStateChanged(boolean isFavorite) {
				updateFavoriteButton(isFavorite);
			}
		});
	}


	/**
	 * Needs the imagesAdapter created in initImagesList, so it has to run after it.
	 */
	private void setupListeners3() {
		imagesAdapter.setListener(new ImageAdapter.ImageListener() {
			@Override
			public void onImageClick(List<String> images, int index) {
				// Opens the slider at the tapped position over the whole list of image paths.
				new ImageSliderDialog(PeopleDetailActivity.this, (ArrayList<String>)images, index);
			}
		});

		((CustomTextView) findViewCached(R.id.mBtnAddRemoveFavorite)).setOnClickListener(new FavoriteClickListener(this));
	}

	@Override
	public void showPeopleDetail(Credits people) {
		// Stored before the null check so a failed load also clears any earlier person.
		this.people = people;
		if (people != null) {
			String posterPathString = people.getProfilePath();
			if (posterPathString != null) {
				Glide.with(this).load(TmdbHelper.INSTANCE.getPosterUrl(posterPathString)).into((Ratio21ImageView) findViewCached(R.id.mIvBackDrop));
			}

			Float popularity = people.getPopularity();
			if (popularity != null) {
				// A popularity of 0 or below is shown as N/A; a null popularity leaves the text
				// unchanged.
				if (popularity.floatValue() > 0) {
					((CustomTextView) findViewCached(R.id.mTvPopularity)).setText(String.valueOf(popularity.floatValue()));
				} else {
					((CustomTextView) findViewCached(R.id.mTvPopularity)).setText("N/A");
				}
			}

			// The name also becomes the toolbar title; a blank or null name hides the name row and
			// leaves the title as it is.
			if (people.getName() != null && !StringsKt.isBlank(people.getName())) {
				findViewCached(R.id.mTvName).setVisibility(View.VISIBLE);
				showTitle(people.getName());
				((CustomTextView) findViewCached(R.id.mTvName)).setText(people.getName());
			} else {
				findViewCached(R.id.mTvName).setVisibility(View.GONE);
			}

			List<String> genres = people.getAlsoKnownAs();
			if (genres != null && !genres.isEmpty()) {
				findViewCached(R.id.mViewContainerGenres).setVisibility(View.VISIBLE);
				((HorizontalTextsView) findViewCached(R.id.mViewHorizontalGenres)).setTextData(people.getAlsoKnownAs());
			} else {
				findViewCached(R.id.mViewContainerGenres).setVisibility(View.GONE);
			}

			if (people.getBiography() != null && !StringsKt.isBlank(people.getBiography())) {
				findViewCached(R.id.mViewContainerOverview).setVisibility(View.VISIBLE);
				((CustomTextView) findViewCached(R.id.mTvOverview)).setText(people.getBiography());
			} else {
				findViewCached(R.id.mViewContainerOverview).setVisibility(View.GONE);
			}

			// Birthday and place of birth always stay visible with N/A as the fallback, while the
			// death-day row is hidden when no date is given.
			if (people.getBirthday() != null && !StringsKt.isBlank(people.getBirthday())) {
				((CustomTextView) findViewCached(R.id.mTvBirthday)).setText(String.format(
						getString( R.string.people_detail_birthday_format), DateUtils.INSTANCE.formatDate(people.getBirthday())));
			} else {
				((CustomTextView) findViewCached(R.id.mTvBirthday)).setText(String.format(getString( R.string.people_detail_birthday_format), "N/A"));
			}

			if (people.getPlaceOfBirth() != null && !StringsKt.isBlank(people.getPlaceOfBirth())) {
				((CustomTextView) findViewCached(R.id.mTvPlaceOfBirth)).setText(String.format(getString( R.string.people_detail_place_of_birth_format), people.getPlaceOfBirth()));
			} else {
				((CustomTextView) findViewCached(R.id.mTvPlaceOfBirth)).setText(String.format(getString( R.string.people_detail_place_of_birth_format), "N/A"));
			}

			if (people.getDeathday() != null && !StringsKt.isBlank(people.getDeathday())) {
				findViewCached(R.id.mTvDeathDay).setVisibility(View.VISIBLE);
				((CustomTextView) findViewCached(R.id.mTvDeathDay)).setText(String.format(getString( R.string.people_detail_death_day_format), DateUtils.INSTANCE.formatDate(people.getDeathday())));
			} else {
				findViewCached(R.id.mTvDeathDay).setVisibility(View.GONE);
			}

			Integer gender = people.getGender();
			if (gender != null) {
				// Gender code 1 maps to female and 2 to male. Any other value, for example 0,
				// shows the others label, and null leaves the text unset.
				switch (gender) {
					case 1:
						((CustomTextView) findViewCached(R.id.mTvGender)).setText(String.format(getString( R.string.people_detail_gender_format), getString(R.string.cm_gender_female)));
						break;
					case 2:
						((CustomTextView) findViewCached(R.id.mTvGender)).setText(String.format(getString(R.string.people_detail_gender_format), getString(R.string.cm_gender_male)));
						break;
					default:
						((CustomTextView) findViewCached(R.id.mTvGender)).setText(String.format(getString(R.string.people_detail_gender_format), getString(R.string.cm_gender_others)));
						break;
				}
			}

			// Images are requested only after details arrive, so a failed detail load never
			// triggers an image request.
			presenter.loadPeopleImages(peopleId);

			// content state
			showScreenState(1);
		} else {
			// error state
			showScreenState(2);
		}
	}

	@Override
	public void showPeopleImages(ProfileImagesResponse profileImagesResponse) {
		// A null response, which comes from a failed request, hides the images section just as an
		// empty list does.
		if (profileImagesResponse != null) {
			ArrayList<String> images = new ArrayList<>();
			ArrayList<ProfileImagesResponse.ProfileImage> profiles = profileImagesResponse.getProfiles();
			if (profiles != null) {
				for (int i = 0; i < profiles.size(); i++) {
					ProfileImagesResponse.ProfileImage image = profiles.get(i);
					// Null entries are skipped, so three profiles with one null give a title count
					// of 2 and two adapter items.
					if (image != null) {
						images.add(image.getFilePath());
					}
				}
			}

			if (!images.isEmpty()) {
				findViewCached(R.id.mViewContainerImages).setVisibility(View.VISIBLE);
				((CustomTextView) findViewCached(R.id.mTvImagesTitle)).setText(String.format(getString( R.string.movie_detail_images_format), images.size()));
				imagesAdapter.setItems(images);
			} else {
				findViewCached(R.id.mViewContainerImages).setVisibility(View.GONE);
			}
		} else {
			findViewCached(R.id.mViewContainerImages).setVisibility(View.GONE);
		}
	}

	@Override
	protected void onRetry() {
		// When offline, it goes straight to state 3 without a request. Otherwise the progress
		// state shows until showPeopleDetail sets content or error.
		if (NetworkUtils.INSTANCE.isOnline()) {
			// progress state
			showScreenState(0);
			presenter.loadPeopleDetail(peopleId);
		} else {
			// offline state
			showScreenState(3);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_people_detail);
		// The order matters: initialize sets peopleId, setupListeners creates the presenter,
		// initImagesList creates the adapter that setupListeners3 configures, and onRetry uses
		// both the presenter and peopleId.
		initialize();
		setupListeners();
		initImagesList();
		setupListeners3();
		onRetry();
	}

	// The presenter lets go of this screen and drops its requests still running.
	@Override
	protected void onDestroy() {
		presenter.detachView();
		super.onDestroy();
	}

	@Override
	public View findViewCached(int i) {
		// The cache map is created lazily on the first lookup and keyed by view id.
		if(viewCache7 == null) {
			viewCache7 = new HashMap<>();
		}
		View view = (View)viewCache7.get(Integer.valueOf(i));
		// A null lookup result is stored too, but get then returns null again, so ids with no view
		// are looked up anew on every call.
		if(view == null) {
			view = findViewById(i);
			viewCache7.put(Integer.valueOf(i), view);
		}
		return view;
	}

	private HashMap viewCache7;

}
