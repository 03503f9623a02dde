package com.zenvotro.moviestv.helpers

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager

/**
 * Calls onLoadMore when the last visible item comes within visibleThreshold of the end.
 * mLayoutManager is set only by the secondary constructors, and onScrolled needs it.
 */
abstract class EndlessRecyclerListener() : RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    private var loading = true
    private var visibleThreshold = 5
    private var currentPage = 0
    private var startingPage = 0
    private var lastLoadTime = 0L
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private val loadIntervalMillis = 1000
    private val tag = EndlessRecyclerListener::class.java.simpleName

    constructor(layoutManager: LinearLayoutManager) : this() {
        this.mLayoutManager = layoutManager
    }

    constructor(layoutManager: GridLayoutManager) : this() {
        this.mLayoutManager = layoutManager
        // In a grid the threshold counts rows, so 5 with 3 spans becomes 15 items.
        visibleThreshold *= layoutManager.spanCount
    }

    fun getLastVisiblePosition(lastVisibleItemPositions: IntArray): Int {
        // Takes the largest position across the staggered spans. An empty array gives 0.
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    fun reset() {
        currentPage = 0
        previousTotal = 0
        loading = true
        startingPage = 0
    }

    abstract fun onLoadMore(current_page: Int, totalItemsCount: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = mLayoutManager.itemCount
        var lastVisibleItemPosition = 0
        mLayoutManager.let {
            lastVisibleItemPosition = when (it) {
                is StaggeredGridLayoutManager -> {
                    val lastVisibleItemPositions = it.findLastVisibleItemPositions(null)
                    getLastVisiblePosition(lastVisibleItemPositions)
                }
                is LinearLayoutManager -> it.findLastVisibleItemPosition()
                is GridLayoutManager -> it.findLastVisibleItemPosition()
                else -> 0
            }
        }
        // A smaller item count means the data was replaced, so paging restarts from startingPage.
        // With no items at all, it waits for the next load to arrive.
        if (totalItemCount < previousTotal) {
            this.currentPage = this.startingPage
            this.previousTotal = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }
        // A larger count means the requested page has arrived.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the total item count.
        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.

        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // This is positive while less than loadIntervalMillis has passed since lastLoadTime.
            val differenceInMillis = lastLoadTime + loadIntervalMillis - System.currentTimeMillis()

            // Loads only when at least loadIntervalMillis has passed since the last load.
            if (differenceInMillis <= 0) {
                currentPage++
                onLoadMore(currentPage, totalItemCount)

                this.loading = true
                lastLoadTime = System.currentTimeMillis()
            }

        }
    }
}
