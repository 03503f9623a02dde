/*
 * Shows movies of one type, chosen by the MOVIE_TYPE extra, in a three-column grid, and pages more
 * in as the user scrolls. The activity implements MoviesGridView: showMovies replaces the grid
 * contents and appendMovies adds to them. onReload resets paging and asks MoviesGridPresenter for
 * page 1. Near the end of the list, the scroll listener's onLoadMore adds a loading item and, 300
 * ms later, initialize asks for the next page. page, mScrollListener and mAdapter are shared by
 * these paths and must change together. A favorite tap inserts or deletes through
 * DatabaseOperations and redraws the tapped cell.
 */
package com.zenvotro.moviestv.ui.activities.grid_movies

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.GridLayoutManager
import com.zenvotro.moviestv.R
import com.zenvotro.moviestv.adapter.MovieAdapter
import com.zenvotro.moviestv.callbacks.ActionCallback
import com.zenvotro.moviestv.callbacks.LoadCallback
import com.zenvotro.moviestv.database.DatabaseOperations
import com.zenvotro.moviestv.helpers.EndlessRecyclerListener
import com.zenvotro.moviestv.helpers.SpaceItemDecoration
import com.zenvotro.moviestv.model2.Movie
import com.zenvotro.moviestv.model.MovieResponse
import com.zenvotro.moviestv.ui.base.CollapsingToolbarActivity
import com.zenvotro.moviestv.util.Navigator
import com.zenvotro.moviestv.util.NetworkUtils
import com.zenvotro.moviestv.util.TmdbHelper
import com.zenvotro.moviestv.util.ToastUtils
import kotlinx.android.synthetic.main.activity_grid_movies.*

class GridMoviesActivity : CollapsingToolbarActivity(), MoviesGridView {

    // Holds the last page requested: onReload sets it to 1, initialize adds one before each
    // further load, and appendMovies takes one back when a response is null.
    private var page = 1
    private var movie_type = 0
    private lateinit var mTitle: String
    private val handler = Handler()
    private lateinit var mAdapter: MovieAdapter
    private lateinit var mScrollListener: EndlessRecyclerListener
    private lateinit var mPresenter: MoviesGridPresenter
    private lateinit var mGridLayoutManager: GridLayoutManager

    override fun showMovies(data: MovieResponse?) {
        // Null data, null results and an empty list all lead to state 2; only a non-empty list
        // replaces the adapter items.
        if (data?.results == null || data.results?.isEmpty() == true) {
            showScreenState(2)
        } else {
            mAdapter.setItems(data.results as MutableList<Any?>)
            showScreenState(1)
        }
    }

    override fun appendMovies(data: MovieResponse?) {
        // A null response appends nothing: page steps back, the listener is reset and the loading
        // item dropped, so the next scroll asks for the same page again.
        if (data == null) {
            page -= 1
            mScrollListener.reset()
            mAdapter.removeLoadingItem()
        }
        data?.let { mAdapter.appendItems(it.results as MutableList<Any?>) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addContentLayout(R.layout.activity_grid_movies)
        // Order matters. setupListeners reads mTitle from the intent before setupRecyclerView
        // shows it. setupListeners2 needs the layout manager and adapter. onReload needs
        // mScrollListener. Without intent extras, type 0 and its title are used.
        setupListeners()
        setupRecyclerView()
        setupListeners2()
        onReload()
    }

    override fun onReload() {
        // Offline, nothing is reset and state 3 is shown, so page and the listener keep their old
        // values.
        if (NetworkUtils.isConnected()) {
            //reset paging to start
            mScrollListener.reset()
            showScreenState(0)
            // Jumps back to the first item so the reloaded first page is shown from the top.
            mGridLayoutManager.scrollToPositionWithOffset(0, 0)
            page = 1
            mPresenter.loadMovies(movie_type, page)
        } else
            showScreenState(3)
    }

    private fun initialize() {
        if (NetworkUtils.isConnected()) {
            // Runs from the delayed load-more callback. Without a connection it drops the loading
            // item and resets the listener, so paging can start again, shows a toast and leaves
            // page unchanged.
            page += 1
            mPresenter.loadMovies(movie_type, page)
        } else {
            mAdapter.removeLoadingItem()
            mScrollListener.reset()
            ToastUtils.INSTANCE.showNoConnection()
        }
    }

    private fun setupListeners() {
        if (intent != null && intent.extras != null) {
            movie_type = intent.extras.getInt("MOVIE_TYPE", 0)
        }
        mTitle = TmdbHelper.INSTANCE.getMovieTypeLabel(movie_type)
    }

    private fun setupRecyclerView() {
        showTitle(mTitle)
        mPresenter = MoviesGridPresenter()
        mPresenter.attachView(this)
        mGridLayoutManager = GridLayoutManager(this, 3)

        mRecyclerView.apply {
            layoutManager = mGridLayoutManager
            val gridSpacing = this@GridMoviesActivity.resources.getDimensionPixelSize(R.dimen.grid_item_spacing)
            addItemDecoration(SpaceItemDecoration(gridSpacing))
            mAdapter = MovieAdapter(this@GridMoviesActivity)
            adapter = mAdapter
        }
    }

    private fun setupListeners2() {
        // This picks the GridLayoutManager constructor, which multiplies the threshold of 5 by the
        // 3 spans to give 15. A load therefore starts once the last visible position plus 15
        // exceeds the item count, e.g. position 46 with 60 items.
        mScrollListener = object : EndlessRecyclerListener(mGridLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // The loading item doubles as a pending flag: while it is present, further calls
                // add no second item and post no second request.
                if (!mAdapter.hasLoadingItem()) {
                    //add progress item
                    mAdapter.addLoadingItem()
                    //fetch pages after 300 ms delay
                    handler.postDelayed({
                        // Runs on the handler's looper 300 ms later; onDestroy removes the pending
                        // callback so it cannot run after the activity is gone.
                        initialize()
                    }, 300)
                }
            }
        }

        mRecyclerView.addOnScrollListener(mScrollListener)

        mAdapter.setListener(object : MovieAdapter.MovieListener {
            override fun onItemClick(position: Int, id: Long) {
                Navigator.INSTANCE.openMovieDetail(this@GridMoviesActivity, id, false)
            }

            override fun onFavoriteClick(position: Int, movie: Movie) {
                // The adult flag picks the branch: when set, the movie is deleted from favorites;
                // otherwise it is inserted. Either success redraws only the tapped position.
                if (movie.adult) {
                    DatabaseOperations.FavoriteRepository.deleteMovie(this@GridMoviesActivity, movie, object : ActionCallback {
                        override fun onError(throwable: Throwable) {

                        }

                        override fun onSuccess() {
                            mAdapter.notifyItemChanged(position)
                        }
                    })
                } else {
                    DatabaseOperations.FavoriteRepository.insertMovie(this@GridMoviesActivity, movie, object : LoadCallback {
                        override fun onError(throwable: Throwable) {
                            // Fails when the movie was stored meanwhile (elsewhere); the redraw
                            // shows the stored state.
                            mAdapter.notifyItemChanged(position)
                        }

                        override fun onSuccess() {
                            mAdapter.notifyItemChanged(position)
                        }
                    })
                }
            }
        })
    }

    override fun onDestroy() {
        mPresenter.detachView()
        // Clears every pending runnable on this handler, including a delayed initialize, once the
        // presenter is detached.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
