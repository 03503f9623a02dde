/*
 * Shows a three-column grid of people of one type and loads it page by page through a presenter.
 * onCreate reads the type, builds the grid and presenter, attaches the scroll and item listeners,
 * then calls onReload to request page 1, whose result comes back in showPeople. Scrolling near the
 * end adds a loading item and, after a short delay, initialize requests the next page, whose
 * result comes back in appendPeople. currentPage and the scroll listener's reset are kept in step
 * across these paths so that a failed page is asked for again.
 */
package com.zenvotro.moviestv.ui.activities.grid_people

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.GridLayoutManager
import com.zenvotro.moviestv.R
import com.zenvotro.moviestv.adapter.PersonAdapter
import com.zenvotro.moviestv.model2.Person
import com.zenvotro.moviestv.callbacks.ActionCallback
import com.zenvotro.moviestv.callbacks.LoadCallback
import com.zenvotro.moviestv.database.DatabaseOperations
import com.zenvotro.moviestv.helpers.EndlessRecyclerListener
import com.zenvotro.moviestv.helpers.SpaceItemDecoration
import com.zenvotro.moviestv.model.PeopleResponse
import com.zenvotro.moviestv.ui.base.CollapsingToolbarActivity
import com.zenvotro.moviestv.util.Navigator
import com.zenvotro.moviestv.util.NetworkUtils
import com.zenvotro.moviestv.util.TmdbHelper
import com.zenvotro.moviestv.util.ToastUtils
import kotlinx.android.synthetic.main.activity_grid_people.*

class GridPeopleActivity : CollapsingToolbarActivity(), PeopleGridView {

    private lateinit var mTitle: String
    private var peopleType: Int = 0
    // Last page requested, not last page shown: e.g. onReload sets 1, a scroll load raises it to
    // 2, and a null append lowers it back to 1.
    private var currentPage: Int = 1
    private lateinit var mPresenter: PeopleGridPresenter
    private lateinit var mAdapter: PersonAdapter
    private lateinit var mGridLayoutManager: GridLayoutManager
    private lateinit var mScrollListener: EndlessRecyclerListener
    // Created with the activity, so the delayed page requests run on the thread that created the
    // activity.
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addContentLayout(R.layout.activity_grid_people)
        // Order matters: mTitle and mScrollListener are lateinit, so setupListeners must run
        // before initRecyclerView uses the title, and initListeners before onReload resets the
        // listener, or the access throws.
        setupListeners()
        initRecyclerView()
        initListeners()
        onReload()
    }

    // Without extras the type stays 0, and the title is that type's label.
    private fun setupListeners() {
        if (intent != null && intent.extras != null) peopleType = intent.extras!!.getInt("PEOPLE_TYPE", 0)
        mTitle = TmdbHelper.INSTANCE.getPeopleTypeLabel(peopleType)
    }

    private fun initRecyclerView() {
        showTitle(mTitle)
        mPresenter = PeopleGridPresenter()
        mPresenter.attachView(this)
        // Three columns per row; the same manager is handed to the endless listener to detect the
        // end of the list.
        mGridLayoutManager = GridLayoutManager(this, 3)
        mRecyclerView.layoutManager = mGridLayoutManager
        val gridSpacingPx = resources.getDimensionPixelSize(R.dimen.grid_item_spacing)
        mRecyclerView.addItemDecoration(SpaceItemDecoration(gridSpacingPx))
        mAdapter = PersonAdapter(this)
        mRecyclerView.adapter = mAdapter
    }

    private fun initListeners() {
        mScrollListener = object : EndlessRecyclerListener(mGridLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // While a loading item is shown a page request is already pending, so repeated
                // onLoadMore calls return here instead of queuing duplicate requests.
                when (mAdapter.hasLoadingItem()) {
                    true -> return
                    false -> mAdapter.addLoadingItem()
                }
                // The request runs after 300 ms through the handler, which onDestroy clears.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        initialize()
                    }
                }, 300L)
            }
        }
        mRecyclerView.addOnScrollListener(mScrollListener)
        mAdapter.setListener(object : PersonAdapter.PersonListener {
            override fun onItemClick(position: Int, id: Long) {
                Navigator.INSTANCE.openPeopleDetail(this@GridPeopleActivity, id, false)
            }

            override fun onFavoriteClick(position: Int, people: Person) {
                // The adult flag selects the action: when true the person is deleted from the
                // favorites repository, otherwise inserted; either success redraws only that row.
                if (people.adult) {
                    DatabaseOperations.FavoriteRepository.deletePeople(this@GridPeopleActivity, people, object : ActionCallback {
                        override fun onSuccess() {
                            mAdapter.notifyItemChanged(position)
                        }

                        override fun onError(throwable: Throwable) {

                        }
                    })
                } else {
                    DatabaseOperations.FavoriteRepository.insertPeople(this@GridPeopleActivity, people, object : LoadCallback {
                        override fun onSuccess() {
                            mAdapter.notifyItemChanged(position)
                        }

                        override fun onError(throwable: Throwable) {
                            // Fails when the person was stored meanwhile (elsewhere); the redraw
                            // shows the stored state.
                            mAdapter.notifyItemChanged(position)
                        }
                    })
                }
            }
        })
    }

    // currentPage is raised before the request, so the first scroll load after onReload asks for
    // page 2. Offline, the loading item is dropped and the listener reset, so that paging can
    // start again.
    private fun initialize() {
        if (NetworkUtils.isConnected()) {
            // Raised only when connected, so an offline attempt leaves the page number unchanged
            // for the retry.
            ++currentPage
            mPresenter.loadPeople(peopleType, currentPage)
        } else {
            mAdapter.removeLoadingItem()
            mScrollListener.reset()
            ToastUtils.INSTANCE.showNoConnection()
        }
    }

    override fun showPeople(data: PeopleResponse?) {
        if (data == null || data.results == null || data.results!!.isEmpty()) {
            // empty state
            showScreenState(2)
        } else {
            // Replaces the grid with the first page; later pages go through appendPeople instead.
            mAdapter.setItems(data.results as MutableList<Any?>)
            // data state
            showScreenState(1)
        }
    }

    override fun appendPeople(data: PeopleResponse?) {
        // A null response leaves the list unchanged: currentPage steps back, the listener is reset
        // and the loading item dropped, so the next scroll asks for the same page again.
        if (data == null) {
            currentPage -= 1
            mScrollListener.reset()
            mAdapter.removeLoadingItem()
        }
        // Only a non-null response is appended; the null case above has already undone the paging
        // state.
        data?.let { mAdapter.appendItems(it.results as MutableList<Any?>) }
    }

    override fun onDestroy() {
        // Detaching first keeps a late presenter result from reaching this destroyed view.
        mPresenter.detachView()
        // A null token removes every pending callback, so a delayed initialize cannot run after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onReload() {
        if (NetworkUtils.isConnected()) {
            // Resetting the listener and currentPage together restarts paging from page 1, so the
            // next scroll load asks for page 2.
            mScrollListener.reset()
            // loading state
            showScreenState(0)
            // Jumps back to the top so the reloaded first page is seen from its start.
            mGridLayoutManager.scrollToPositionWithOffset(0, 0)
            currentPage = 1
            mPresenter.loadPeople(peopleType, 1)
        } else showScreenState(3) // no network state
    }
}
