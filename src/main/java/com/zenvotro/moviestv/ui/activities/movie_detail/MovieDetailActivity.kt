/*
 * Shows one movie's detail screen and lets the user add it to or remove it from the local
 * favorites. onCreate reads the movie id from the intent and attaches a presenter. It then sets up
 * a horizontal image list and the favorite button, and calls onRetry, which asks the presenter for
 * the details only when the device is online. showMovieDetail and showMovieImages receive the
 * loaded data and fill the views; the details must arrive first, since showMovieDetail is what
 * requests the images. movieDetail and movieId are the shared state that the favorite click
 * handling reads to query, insert or delete the database row and then repaint the button.
 */
package com.zenvotro.moviestv.ui.activities.movie_detail

import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.zenvotro.moviestv.R
import com.zenvotro.moviestv.adapter.ImageAdapter
import com.zenvotro.moviestv.callbacks.ActionCallback
import com.zenvotro.moviestv.callbacks.LoadCallback
import com.zenvotro.moviestv.callbacks.StateCallback
import com.zenvotro.moviestv.database.DatabaseOperations
import com.zenvotro.moviestv.model.ImagesResponse
import com.zenvotro.moviestv.model.MovieListResponse
import com.zenvotro.moviestv.ui.base.CollapsingToolbarActivity
import com.zenvotro.moviestv.ui.dialog.ConfirmDialog
import com.zenvotro.moviestv.ui.dialog.image.ImageSliderDialog
import com.zenvotro.moviestv.util.DateUtils
import com.zenvotro.moviestv.util.NetworkUtils
import com.zenvotro.moviestv.util.TmdbHelper
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_movie_detail.*
import java.util.Calendar

class MovieDetailActivity : CollapsingToolbarActivity(), MovieDetailView {

    /**
     * Created in setupListeners; onRetry and onDestroy both use it, so setupListeners must run
     * before either.
     */
    private lateinit var presenter: MovieDetailPresenter

    /**
     * Holds the last movie passed to showMovieDetail, or null before that or after a null result;
     * favorite clicks do nothing while it is null.
     */
    private var movieDetail:MovieListResponse? = null
    /**
     * Stays -1 when no usable id was passed; initialize copies it from the "MOVIE_ID" extra.
     */
    private var movieId:Long = -1L
    /**
     * Built in initImageList, which must run before setupListeners4 and before any showMovieImages
     * call touches it.
     */
    private lateinit var imagesAdapter: ImageAdapter



    /**
     * Each field fills its own view; a null backdrop, vote average or release year leaves that
     * view untouched, while the text fields below fall back to "N/A".
     */
    override fun showMovieDetail(movie1: MovieListResponse?) {

        this.movieDetail = movie1

        // Update the UI with the movie detail
        if (movie1 != null) {

            // Inside with, bare names such as title and runtime read the movie, so the activity
            // must be named explicitly for Glide.
            with(movie1) {

                // Image backdrop
                backdropPath?.let {
                    Glide.with(this@MovieDetailActivity).load(TmdbHelper.INSTANCE.getBackdropUrl(it)).into(mIvBackDrop)
                }

                // Vote average
                voteAverage?.let {voteAverage ->
                    if (voteAverage > 0) {
                        // A positive average shows as is, for example 7.5 becomes "7.5"; 0 or less
                        // shows "N/A".
                        mTvVoteAverage.text = voteAverage.toString()
                    } else {
                        mTvVoteAverage.text = "N/A"
                    }
                }

                // Release Year
                releaseDate?.let {releaseDate ->
                    val calendar = DateUtils.INSTANCE.parseDate(releaseDate)
                    // Only the calendar's YEAR field is shown, not the full date.
                    mTvReleaseYear.text = calendar.get(Calendar.YEAR).toString()
                }

                // Movie title
                if (title.isNullOrBlank()) {
                    mTvMovieTitle.visibility = View.GONE
                } else {
                    mTvMovieTitle.visibility = View.VISIBLE

                    // title is non-null here because the blank check above failed.
                    showTitle(title!!)
                    mTvMovieTitle.text = title
                }


                // Genres
                if (genres.orEmpty().isNotEmpty()) {
                    mViewContainerGenres.visibility = View.VISIBLE
                    // The genres view is only fed a non-empty list; null and empty both hide the
                    // container.
                    mViewHorizontalGenres.setGenresData(genres)
                } else {
                    mViewContainerGenres.visibility = View.GONE
                }

                // Overview
                if (overview.isNullOrBlank()) {
                    mViewContainerOverview.visibility = View.GONE
                } else {
                    mViewContainerOverview.visibility = View.VISIBLE
                    mTvOverview.text = overview
                }

                // Original title
                val originalTitleFormat = getString(R.string.movie_detail_original_title_format)
                // Each format string receives either the value or "N/A" as its single argument.
                mTvOriginalTitle.text = if (originalTitle.isNullOrBlank()) String.format(
                    originalTitleFormat,
                    "N/A"
                ) else String.format(originalTitleFormat, originalTitle)

                // Original language
                val originalLanguageFormat = getString(R.string.movie_detail_original_language_format)
                mTvOriginalLanguage.text = if (originalLanguage.isNullOrBlank()) String.format(
                    originalLanguageFormat,
                    "N/A"
                ) else String.format(originalLanguageFormat, originalLanguage?.toUpperCase())

                // Release date
                val releaseDateFormat = getString(R.string.movie_detail_original_release_date_format)
                mTvReleaseDate.text = if (releaseDate.isNullOrBlank()) String.format(
                    releaseDateFormat,
                    "N/A"
                ) else String.format(releaseDateFormat, DateUtils.INSTANCE.formatDate(releaseDate!!))

                // Duration
                val durationFormat = getString(R.string.movie_detail_original_duration_format)
                // A missing or non-positive runtime gives "N/A"; a runtime of 120 gives "120
                // mins".
                mTvDuration.text = if (runtime == null || runtime!! <= 0) String.format(
                    durationFormat,
                    "N/A"
                ) else String.format(durationFormat, "${runtime.toString()} mins")


            }


            // Load the movie backdrop and posters...
            presenter.loadMovieImages(movieId)

            // The content state is shown only after every view above has been filled; a null movie
            // gets its own state instead.
            showScreenState(1)
        } else {
            showScreenState(2)
        }
    }

    /**
     * Backdrop paths are collected before poster paths and null entries are skipped. For example,
     * 3 backdrops and 2 posters give 5 paths, with the backdrops at positions 0 to 2; the count
     * feeds the section title.
     */
    override fun showMovieImages(images1: ImagesResponse?) {
        if (images1 != null) {
            val allImages = ArrayList<String>()


            images1.backdrops?.forEach {
                if (it != null) {
                    allImages.add(it.filePath)
                }
            }
            images1.posters?.forEach {
                if (it != null) {
                    allImages.add(it.filePath)
                }
            }

            // A response with no usable images hides the section the same way a null response
            // does.
            if (allImages.isNotEmpty()) {
                mViewContainerImages.visibility = View.VISIBLE

                val allImagesSize = String.format(getString(R.string.movie_detail_images_format),allImages.size)
                mTvImagesTitle.text = allImagesSize

                imagesAdapter.setItems(allImages)

            } else {
                mViewContainerImages.visibility = View.GONE
            }
        } else {
            mViewContainerImages.visibility = View.GONE
        }
    }

    // Initialize the necessary content for the view
    private fun initialize() {
        // Get the passed in arguments
        if (intent != null && intent.extras != null) {
            // getLong falls back to -1 when the extra is absent, which the check below treats as
            // missing.
            movieId = intent.extras.getLong("MOVIE_ID",-1L)

            if (movieId != -1L) {
                // Only a real id skips the finish call below.
                return
            }
        }

        // Just exit the activity as there is no movie id provided
        finish()
    }

    private fun setupListeners() {
        presenter = MovieDetailPresenter()
        // The presenter is attached to this view before onRetry asks it to load anything.
        presenter.attachView(this)
    }

    /**
     * Sets both the label and the background color so the button reflects the current favorite
     * state.
     */
    private fun updateFavoriteButton(isFavorite:Boolean) {
        val btnFavorite = mBtnAddRemoveFavorite
        if (isFavorite) {
            btnFavorite.text = getString(R.string.movie_detail_remove_from_favorites)
            btnFavorite.setBackgroundColor(ContextCompat.getColor(this,R.color.red))
        } else {
            btnFavorite.text = getString(R.string.movie_detail_add_to_favorites)
            btnFavorite.setBackgroundColor(ContextCompat.getColor(this,R.color.transition_green))
        }
    }

    private fun initImageList() {
        val context:Context = this

        val layoutHorizontal = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Images scroll sideways in a single row.
        mRecyclerViewImages.layoutManager = layoutHorizontal
        imagesAdapter = ImageAdapter(context)
        mRecyclerViewImages.adapter = imagesAdapter

        // Check if this movie is saved in the database
        DatabaseOperations.FavoriteRepository.queryMovies(context,movieId,object : StateCallback {
            override fun onStateChanged(hasMovie: Boolean) {
                updateFavoriteButton(hasMovie)
            }

            override fun onError(throwable: Throwable) {
            }
        })
    }

    private fun setupListeners4() {
        imagesAdapter.setListener(object: ImageAdapter.ImageListener {
            override fun onImageClick(images: List<String>, position: Int) {
                // Opens the slider on the tapped image, given the full list of paths.
                ImageSliderDialog(this@MovieDetailActivity,images as ArrayList<String>,position)
            }
        })

        // The listener keeps a reference to this activity to read movieDetail and movieId and to
        // update the button.
        mBtnAddRemoveFavorite.setOnClickListener(FavoriteClickListener(this))
    }

    // ****************************************** Click Listeners ******************************************
    class FavoriteClickListener(private val activity:MovieDetailActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Each click asks the database again instead of relying on the button's label, so the
            // toggle follows the stored state.
            val movie = activity.movieDetail
            if (movie != null) {
                // Check if this movie is saved in favorites...
                DatabaseOperations.FavoriteRepository.queryMovies(activity,activity.movieId, FavoriteToggleCallback(movie,this))
            }
        }

        /**
         * Receives the database answer for the clicked movie and either removes or inserts it.
         */
        class FavoriteToggleCallback(private val movie:MovieListResponse,private val clickListener:FavoriteClickListener) : StateCallback {
            override fun onError(throwable: Throwable) {
                // Do nothing
            }

            override fun onStateChanged(hasMovie: Boolean) {
                val context:Context = clickListener.activity

                // Removal needs the user to confirm first; insertion happens at once.
                if (hasMovie) {
                    // Remove from favorite
                    val formattedString = context.getString(R.string.dialog_remove_from_favorite_format)
                    // The movie title fills the confirmation message's placeholder.
                    val confirmMessage = String.format(formattedString, movie.title)

                    ConfirmDialog(context,confirmMessage,object: ConfirmDialog.ConfirmListener {
                        override fun onConfirm() {
                            // Delete favorite
                            DatabaseOperations.FavoriteRepository.deleteMovieById(context,clickListener.activity.movieId,object : ActionCallback {
                                override fun onSuccess() {
                                    clickListener.activity.updateFavoriteButton(false)
                                }

                                override fun onError(throwable: Throwable) {
                                }
                            })
                        }
                    })
                } else {
                    // Add to favorite
                    DatabaseOperations.FavoriteRepository.insertMovie(context,movie.toMovieItem(movie),object : LoadCallback {
                        override fun onSuccess() {
                            clickListener.activity.updateFavoriteButton(true)
                        }

                        override fun onError(throwable: Throwable) {
                        }
                    })
                }
            }
        }
    }


    // ****************************************** Retry Callback ******************************************
    override fun onRetry() {
        // Check if user is online for operation...
        if (NetworkUtils.isOnline()) {
            // Switches to the loading state before the request, so the result callbacks can
            // replace it.
            showScreenState(0)

            // Load movie detail
            presenter.loadMovieDetail(movieId)
        } else {
            // Offline, nothing is requested and a separate state is shown, from which the user can
            // retry.
            showScreenState(3)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content layout must be added before any method below touches its views.
        addContentLayout(R.layout.activity_movie_detail)
        initialize()
        setupListeners()
        // Must follow initialize so the favorite query uses the movie id from the intent.
        initImageList()
        setupListeners4()

        // Load movie detail...
        onRetry()
    }

    // The presenter lets go of this screen and drops its requests still running.
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
