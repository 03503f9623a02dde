/*
 * Shows one horizontal, center-snapping row of movies for a category type and fills it page by
 * page through a presenter. The constructor attaches the presenter, then inflates and configures
 * the row from its attributes, then wires the scroll, button and item listeners. That order
 * matters because the listeners need the layout manager and adapter, and the inflated row must
 * already be a child. reload asks for page 1, and scrolling near the end asks for the following
 * page. showFirstPage and showNextPage, the view callbacks, fill the adapter or undo a failed
 * page.
 */
package com.zenvotro.moviestv.ui.views.horizontal_movies_view

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.zenvotro.moviestv.AppIds
import com.zenvotro.moviestv.AppIds.ViewIds.mBtnMore
import com.zenvotro.moviestv.AppIds.ViewIds.mRecyclerView
import com.zenvotro.moviestv.AppIds.ViewIds.mTvCategory
import com.zenvotro.moviestv.R
import com.zenvotro.moviestv.helpers.CenterSnapHelper
import com.zenvotro.moviestv.helpers.EndlessRecyclerListener
import com.zenvotro.moviestv.model.MovieResponse
import com.zenvotro.moviestv.ui.views.CustomButton
import com.zenvotro.moviestv.ui.views.CustomTextView
import com.zenvotro.moviestv.util.Navigator

class HorizontalMoviesView @JvmOverloads constructor(context: Context,
                           attrs: AttributeSet? = null
                           , defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), MoviesView {
    private lateinit var mView: View
    private lateinit var mPresenter: MoviesPresenter
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private lateinit var mAdapter: HorizontalMoviesAdapter
    private lateinit var mScrollListener: EndlessRecyclerListener

    /**
     * Category type sent with every load and to the grid screen. It stays 0 unless the attribute
     * or setType sets it.
     */
    private var type = 0
    /**
     * Last page requested. It starts at 1, rises by one for each scroll-triggered load and falls
     * back by one when a next page fails.
     */
    private var page = 1

    init {
        initPresenter()
        initAttributes(attrs)
        setupListeners()
    }

    private fun initPresenter() {
        mPresenter = MoviesPresenter()
        mPresenter.attachView(this)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        // Index 0 is the type, 1 the more-button text resource and 2 the category title resource.
        // A value of -1 marks an unset attribute, which leaves the layout's own text or keeps type
        // at 0.
        val typedArray = context.obtainStyledAttributes(attrs, AppIds.StyleableAttrs.HorizontalMoviesView)

        // Inflated without attaching, and added at the end with addView once the list is
        // configured.
        mView = LayoutInflater.from(context).inflate(R.layout.view_horizontal_movies, this, false)

        val textTypeRes = typedArray.getResourceId(2, -1)
        val textMoreRes = typedArray.getResourceId(1, -1)
        val type = typedArray.getInteger(0, -1)

        if (textTypeRes != -1) mView.findViewById<CustomTextView>(mTvCategory).text = resources.getString(textTypeRes)
        if (textMoreRes != -1) mView.findViewById<CustomButton>(mBtnMore).text = resources.getString(textMoreRes)
        if (type != -1) this.type = type

        typedArray.recycle()

        mLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mView.findViewById<RecyclerView>(mRecyclerView)?.layoutManager = mLinearLayoutManager

        mAdapter = HorizontalMoviesAdapter(context)
        mView.findViewById<RecyclerView>(mRecyclerView).adapter = mAdapter

        // The placeholder is present before any data exists, so the row shows loading until
        // showFirstPage sets items or removes it.
        mAdapter.addLoadingItem()

        val helper = CenterSnapHelper()
        helper.attachToRecyclerView(mView.findViewById<RecyclerView>(mRecyclerView))

        addView(mView)
    }

    private fun loadNextPage() {
        page++
        mPresenter.loadMovies(type, page)
    }

    private fun setupListeners() {
        mScrollListener = object : EndlessRecyclerListener(mLinearLayoutManager) {
            override fun onLoadMore(current_page: Int, itemCount: Int) {
                // The loading item also acts as an in-flight flag. While it is present, further
                // end-of-list callbacks request nothing, and the page load itself starts 300 ms
                // after the item appears.
                if (!mAdapter.hasLoadingItem()) {
                    mAdapter.addLoadingItem()

                    postDelayed({ loadNextPage() }, 300)
                }
            }
        }

        // This lookup on the view itself works only because initAttributes has already added the
        // inflated row as a child.
        val mRv = findViewById<RecyclerView>(mRecyclerView)
        mRv.addOnScrollListener(mScrollListener)

        findViewById<CustomButton>(mBtnMore).setOnClickListener {
            Navigator.INSTANCE.openMovieGrid(context, type, false)
        }

        mAdapter.setListener(object : HorizontalMoviesAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, movieId: Long) {
                Navigator.INSTANCE.openMovieDetail(context, movieId, false)
            }
        })
    }

    /**
     * The constructor never loads data, so a row shows only its placeholder until this is called.
     * It always asks for page 1 again.
     */
    fun reload() {
        page = 1
        mPresenter.loadMovies(type, page)
    }

    override fun showFirstPage(response: MovieResponse?) {
        // A failed first page drops the loading item, so the row shows no endless placeholder.
        response?.let {
            mAdapter.setItems(it.results as MutableList<Any?>)
        } ?: mAdapter.removeLoadingItem()
    }


    override fun showNextPage(response: MovieResponse?) {
        // Example: after a scroll moved page to 2, a non-null response appends its results behind
        // the items already shown.
        if (response != null) {
            mAdapter.appendItems(response.results as MutableList<Any?>)
        } else {
            // The page steps back and the listener is reset, so the next scroll asks for the same
            // page again.
            page--
            mScrollListener.reset()
            mAdapter.removeLoadingItem()
        }
    }

    fun setTextMore(textMore: String) {
        mView.findViewById<CustomButton>(mBtnMore).text = textMore
    }

    fun setTextType(textType: String) {
        mView.findViewById<CustomTextView>(mTvCategory).text = textType
    }

    /**
     * Affects only later loads and the more button. Call reload to fetch data for the new type.
     */
    fun setType(type: Int) {
        this.type = type
    }
}
