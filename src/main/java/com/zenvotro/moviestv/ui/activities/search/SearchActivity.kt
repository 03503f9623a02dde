/*
 * Runs the search screen: a text field drives searches whose results land in one of two tabs,
 * movies at index 0 and people at index 1. Typing or switching tabs sends the trimmed query
 * through runSearch, which picks the presenter call by the selected tab. The presenter answers
 * through showMovies or showPeople, which find the matching fragment by class and hand it the
 * response.
 */
package com.zenvotro.moviestv.ui.activities.search

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zenvotro.moviestv.R
import com.zenvotro.moviestv.adapter.HomePagerAdapter
import com.zenvotro.moviestv.model.MovieResponse
import com.zenvotro.moviestv.model.PeopleResponse
import com.zenvotro.moviestv.ui.base.ViewCacheActivity
import com.zenvotro.moviestv.ui.fragments.search.SearchMoviesFragment
import com.zenvotro.moviestv.ui.fragments.search.SearchPeopleFragment
import com.zenvotro.moviestv.util.KeyboardHelper
import com.zenvotro.moviestv.util.NetworkUtils
import com.zenvotro.moviestv.util.ToastUtils
import com.zenvotro.moviestv.util.UiUtils
import kotlinx.android.synthetic.main.activity_search.*

/**
 * Activity for searching movies and people
 */
class SearchActivity : ViewCacheActivity(), SearchView {
    private lateinit var mPresenter: SearchPresenter
    private lateinit var mAdapter: HomePagerAdapter

    // The movies fragment must be attached to the fragment manager here; if the lookup returned
    // null, the cast would throw instead of skipping the results.
    override fun showMovies(response: MovieResponse?) {
        (UiUtils
                .findFragmentByClass(this, SearchMoviesFragment::class.java) as SearchMoviesFragment)
                .showResults(response)
    }

    override fun showPeople(response: PeopleResponse?) {
        (UiUtils
                .findFragmentByClass(this, SearchPeopleFragment::class.java) as SearchPeopleFragment)
                .showResults(response)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        // Having no network only brings up a toast; the screen is still built, and searches can
        // still be typed.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.INSTANCE.showNoConnection()
        }

        // Order matters: the presenter must exist before any listener can call runSearch, and the
        // pager must have its adapter before the page listener and tab layout use it.
        initPresenter()
        initTabs()
        initListeners()
    }

    // The presenter lets go of this screen and drops its searches still running.
    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }

    private fun initPresenter() {
        mPresenter = SearchPresenter()
        mPresenter.attachView(this)
    }

    private fun initTabs() {
        mAdapter = HomePagerAdapter(supportFragmentManager).apply {
            addFragment(SearchMoviesFragment.create(), getString(R.string.tab_name_movie))
            addFragment(SearchPeopleFragment.create(), getString(R.string.tab_name_celebrities))
        }

        // With two pages, a limit of 1 keeps both fragments alive, so a lookup by class finds the
        // hidden tab too.
        mViewPager.offscreenPageLimit = 1
        mViewPager.adapter = mAdapter
        mTabLayout.setupWithViewPager(mViewPager)
    }

    private fun initListeners() {
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Switching tabs re-runs the current trimmed text, so the newly shown tab gets
                // results for the same query without new typing.
                // A blank text starts no search, as when typing.
                mEdt.text?.let { if (it.isNotBlank()) runSearch(it.toString().trim()) }
            }
        })

        mEdt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Fires on every edit, so each keystroke with non-blank text starts a search; the text
            // is trimmed first, so typing "  dune " searches for "dune". Clearing the field hides
            // the erase button and leaves the old results showing.
            override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                if (query.isNullOrBlank()) {
                    mBtnEraseAll.visibility = View.GONE
                } else {
                    mBtnEraseAll.visibility = View.VISIBLE
                    runSearch(query.toString().trim())
                }
            }
        })

        mEdt.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                KeyboardHelper.showKeyboard(this, mEdt)
            } else {
                KeyboardHelper.hideKeyboard(this, mEdt)
            }
        }

        // Setting an empty text goes through onTextChanged, which hides this button and starts no
        // search.
        mBtnEraseAll.setOnClickListener { mEdt.setText("") }

        mBtnBack.setOnClickListener { onBackPressed() }
    }

    // Searches on the currently selected tab: first tab movies, second tab people
    private fun runSearch(query: String) {
        // Index 0 is the movies tab as added in initTabs; any other index searches people, so a
        // third tab would also search people.
        if (mViewPager.currentItem == 0) {
            mPresenter.searchMovies(query)
        } else {
            mPresenter.searchPeople(query)
        }
    }
}
