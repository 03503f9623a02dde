/*
 * Shows movie search results in a three-column grid and turns clicks on them into actions. The
 * activity pushes each response in through showResults. An item click opens the movie's detail
 * screen, and a favorite click calls the favorites repository, then redraws the clicked cell when
 * the callback reports back. The inflated root view is kept in rootView and returned on later
 * onCreateView calls, while the recycler and listeners are set up again each time onViewCreated
 * runs.
 */
package com.zenvotro.moviestv.ui.fragments.search

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvotro.moviestv.R
import com.zenvotro.moviestv.adapter.MovieAdapter
import com.zenvotro.moviestv.callbacks.ActionCallback
import com.zenvotro.moviestv.callbacks.LoadCallback
import com.zenvotro.moviestv.database.DatabaseOperations
import com.zenvotro.moviestv.helpers.SpaceItemDecoration
import com.zenvotro.moviestv.model2.Movie
import com.zenvotro.moviestv.model.MovieResponse
import com.zenvotro.moviestv.ui.base.BaseFragment
import com.zenvotro.moviestv.util.Navigator
import kotlinx.android.synthetic.main.fragment_search_movies.*

class SearchMoviesFragment : BaseFragment() {
    companion object {
        fun create(): SearchMoviesFragment {
            return SearchMoviesFragment()
        }
    }

    private lateinit var mAdapter: MovieAdapter
    private lateinit var mGridLayoutManager: GridLayoutManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root view is inflated once and reused
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_search_movies, container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler()
        setupListeners()
    }

    // A null response (a failed search) leaves the previous items and the hint as they are. Null
    // or empty results hide the list and show the hint, so no earlier results stand for the query.
    fun showResults(response: MovieResponse?) {
        // This may run only after onViewCreated, since mAdapter is a lateinit set in setupRecycler
        // and the hint and list views come from the inflated layout.
        if (response != null) {
            if (response.results.orEmpty().isNotEmpty()) {
                mTvHint.visibility = View.GONE
                mRecyclerView.visibility = View.VISIBLE
                mAdapter.setItems(response.results as MutableList<Any?>)
            } else {
                mTvHint.visibility = View.VISIBLE
                mRecyclerView.visibility = View.GONE
            }
        }
    }

    private fun setupRecycler() {
        // Each row holds three cells, and the item decoration puts the grid spacing dimension
        // between them.
        mGridLayoutManager = GridLayoutManager(requireContext(), 3)
        mRecyclerView.layoutManager = mGridLayoutManager
        val space = resources.getDimensionPixelSize(R.dimen.grid_item_spacing)
        mRecyclerView.addItemDecoration(SpaceItemDecoration(space))

        mAdapter = MovieAdapter(requireContext())
        mRecyclerView.adapter = mAdapter
    }

    private fun setupListeners() {
        // The listener goes onto the adapter just built in setupRecycler, so setupRecycler must
        // run first or mAdapter is not yet initialized.
        mAdapter.setListener(object : MovieAdapter.MovieListener {
            override fun onItemClick(position: Int, id: Long) {
                Navigator.INSTANCE.openMovieDetail(requireContext(), id, false)
            }

            override fun onFavoriteClick(position: Int, movie: Movie) {
                if (movie.adult) {
                    DatabaseOperations.FavoriteRepository.deleteMovie(requireContext(), movie, object : ActionCallback {
                        override fun onSuccess() {
                            // Only the clicked cell is rebound, so the rest of the grid keeps its
                            // state and scroll position.
                            mAdapter.notifyItemChanged(position)
                        }

                        override fun onError(throwable: Throwable) {
                        }
                    })
                } else {
                    DatabaseOperations.FavoriteRepository.insertMovie(requireContext(), movie, object : LoadCallback {
                        override fun onSuccess() {
                            mAdapter.notifyItemChanged(position)
                        }

                        override fun onError(throwable: Throwable) {
                            // Fails when the movie was stored meanwhile (elsewhere); the redraw
                            // shows the stored state.
                            mAdapter.notifyItemChanged(position)
                        }
                    })
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
