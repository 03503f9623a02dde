/*
 * Shows one horizontal, center-snapping row of people for a category type and loads it a page at a
 * time through a presenter. Construction attaches the presenter, builds the row from its styled
 * attributes, and only then sets up the scroll, button and item listeners. Those listeners depend
 * on the layout manager, the adapter and the row already being a child. reload fetches page 1,
 * scrolling toward the end fetches the next page, and showFirstPage and showNextPage put results
 * into the adapter or roll a failed page back.
 */
package com.zenvotro.moviestv.ui.views.horizontal_people_view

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
import com.zenvotro.moviestv.model.PeopleResponse
import com.zenvotro.moviestv.ui.views.CustomButton
import com.zenvotro.moviestv.ui.views.CustomTextView
import com.zenvotro.moviestv.util.Navigator

class HorizontalPeopleView @JvmOverloads constructor(context: Context,
                           attrs: AttributeSet? = null
                           , defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), PeopleView {
    private lateinit var mView: View
    private lateinit var mPresenter: PeoplePresenter
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private lateinit var mAdapter: HorizontalPeopleAdapter
    private lateinit var mScrollListener: EndlessRecyclerListener

    /**
     * Category type passed with each people load and to the people grid. It remains 0 unless the
     * attribute or setType changes it.
     */
    private var type = 0
    /**
     * Number of the most recently requested page. It begins at 1, is raised before each scroll
     * load and lowered again if that load returns null.
     */
    private var page = 1

    init {
        initPresenter()
        initAttributes(attrs)
        setupListeners()
    }

    private fun initPresenter() {
        mPresenter = PeoplePresenter()
        mPresenter.attachView(this)
    }


    private fun initAttributes(attrs: AttributeSet?) {
        // Attribute index 0 holds the type, 1 the more-button text and 2 the title text. -1 means
        // the attribute is absent, so the layout text or the default type 0 stays.
        val typedArray = context.obtainStyledAttributes(attrs, AppIds.StyleableAttrs.HorizontalPeopleView)

        // Uses the same row layout as the movies view, so the same title, button and list ids
        // apply.
        mView = LayoutInflater.from(context).inflate(R.layout.view_horizontal_movies, this, false)

        val textTypeRes = typedArray.getResourceId(2, -1)
        val textMoreRes = typedArray.getResourceId(1, -1)
        val type = typedArray.getInteger(0, -1)

        if (textTypeRes != -1) mView.findViewById<CustomTextView>(mTvCategory).text = resources.getString(textTypeRes)
        if (textMoreRes != -1) mView.findViewById<CustomButton>(mBtnMore).text = resources.getString(textMoreRes)
        if (type != -1)
            this.type = type

        typedArray.recycle()

        mLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mView.findViewById<RecyclerView>(mRecyclerView)?.layoutManager = mLinearLayoutManager

        mAdapter = HorizontalPeopleAdapter(context)
        mView.findViewById<RecyclerView>(mRecyclerView).adapter = mAdapter

        // A loading placeholder is shown from the start, until the first page's items are set or
        // the placeholder is removed.
        mAdapter.addLoadingItem()

        val helper = CenterSnapHelper()
        helper.attachToRecyclerView(mView.findViewById<RecyclerView>(mRecyclerView))

        addView(mView)
    }

    private fun loadNextPage() {
        page++
        mPresenter.loadPeople(type, page)
    }

    private fun setupListeners() {
        mScrollListener = object : EndlessRecyclerListener(mLinearLayoutManager) {
            override fun onLoadMore(current_page: Int, itemCount: Int) {
                // The presence of the loading item means a request is already pending, so a second
                // end-of-list callback does nothing. Otherwise the item is shown and the next page
                // is requested after a 300 ms delay.
                if (!mAdapter.hasLoadingItem()) {
                    mAdapter.addLoadingItem()

                    postDelayed({ loadNextPage() }, 300)
                }
            }
        }

        // Searches this view's own children, and relies on initAttributes having added the
        // inflated row beforehand.
        val mRv = findViewById<RecyclerView>(mRecyclerView)
        mRv.addOnScrollListener(mScrollListener)

        findViewById<CustomButton>(mBtnMore).setOnClickListener {
            Navigator.INSTANCE.openPeopleGrid(context, type, false)
        }

        mAdapter.setListener(object : HorizontalPeopleAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, peopleId: Long) {
                Navigator.INSTANCE.openPeopleDetail(context, peopleId, false)
            }
        })
    }

    /**
     * Nothing is fetched during construction, so this call is what first fills the row. It
     * restarts from page 1 each time.
     */
    fun reload() {
        page = 1
        mPresenter.loadPeople(type, page)
    }

    override fun showFirstPage(response: PeopleResponse?) {
        // A failed first page drops the loading item, so the row shows no endless placeholder.
        response?.let {
            mAdapter.setItems(it.results as MutableList<Any?>)
        } ?: mAdapter.removeLoadingItem()
    }


    override fun showNextPage(response: PeopleResponse?) {
        // Example: if page is 3 when the response arrives, its results are added after the people
        // already listed. A null response would set page back to 2.
        if (response != null) {
            mAdapter.appendItems(response.results as MutableList<Any?>)
        } else {
            // On a null response the page steps back, the listener is reset and the placeholder is
            // removed, which allows a new scroll-triggered load of the same page.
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
     * Only the next loads and the more button see the new type. reload is needed to refetch the
     * row.
     */
    fun setType(type: Int) {
        this.type = type
    }
}
