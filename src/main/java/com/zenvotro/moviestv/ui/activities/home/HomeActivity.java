/*
 * Builds the home screen from three parts: a ViewPager with three tab pages bound to a custom tab
 * layout, a search box that opens the search screen, and tab changes that animate the app bar and
 * status bar colors. onCreate must set the layout before setupViewPager and setupListeners run,
 * because both resolve their views through findViewCached. currentTab holds the last selected
 * position and supplies the start color of the next animation.
 */
package com.zenvotro.moviestv.ui.activities.home;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import com.zenvotro.moviestv.AppIds.ViewIds;
import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.adapter.HomePagerAdapter;
import com.zenvotro.moviestv.ui.activities.search.SearchActivity;
import com.zenvotro.moviestv.ui.base.ViewCacheActivity;
import com.zenvotro.moviestv.ui.celebrities.CelebritiesFragment;
import com.zenvotro.moviestv.ui.favorites.FavoritesFragment;
import com.zenvotro.moviestv.ui.movies.MoviesFragment;
import com.zenvotro.moviestv.ui.views.CustomTabLayout;
import com.zenvotro.moviestv.util.Navigator;
import com.zenvotro.moviestv.util.UiUtils;

import java.util.HashMap;

public final class HomeActivity extends ViewCacheActivity {

	private HomePagerAdapter pagerAdapter;
	private HashMap viewCache;
	/**
	 * Starts at 0, matching the first page the pager shows, so the first animation begins from
	 * transition_green.
	 */
	private int currentTab;

	/**
	 * Static accessors through which the tab listener reads and writes currentTab.
	 */
	public static final int getCurrentTab(HomeActivity activity) {
		return activity.currentTab;
	}

	public static final void setCurrentTab(HomeActivity activity, int tab) {
		activity.currentTab = tab;
	}

	private final void setupViewPager() {
		FragmentManager ft = getSupportFragmentManager();
		Intrinsics.checkExpressionValueIsNotNull(ft, "supportFragmentManager");
		this.pagerAdapter = new HomePagerAdapter(ft);

		HomePagerAdapter adapter = this.pagerAdapter;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
		}

		// Pages are added in this order, which fixes positions 0, 1 and 2 used to index the color
		// arrays in onTabSelected.
		Fragment fragment = MoviesFragment.Companion.newInstance();
		String string = getString(R.string.tab_name_movie);
		Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.tab_name_movie)");
		adapter.addFragment(fragment, string);

		adapter = this.pagerAdapter;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
		}

		fragment = CelebritiesFragment.Companion.newInstance();
		string = getString(R.string.tab_name_celebrities);
		Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.tab_name_celebrities)");
		adapter.addFragment(fragment, string);

		adapter = this.pagerAdapter;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
		}

		fragment = FavoritesFragment.Companion.newInstance();
		string = getString(R.string.tab_name_favorite);
		Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.tab_name_favorite)");
		adapter.addFragment(fragment, string);

		ViewPager viewPager = (ViewPager) findViewCached(ViewIds.mViewPager);
		Intrinsics.checkExpressionValueIsNotNull(viewPager, "mViewPager");
		// With three pages, a limit of 2 keeps all three fragments alive, so switching tabs does
		// not recreate them.
		viewPager.setOffscreenPageLimit(2);

		viewPager = (ViewPager)findViewCached(ViewIds.mViewPager);

		Intrinsics.checkExpressionValueIsNotNull(viewPager, "mViewPager");
		adapter = this.pagerAdapter;

		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
		}
		// The adapter is set before the tab layout is linked, so setupWithViewPager can build its
		// tabs from the adapter's pages and titles.
		viewPager.setAdapter((PagerAdapter) adapter);


		((CustomTabLayout) findViewCached(ViewIds.mTabLayout)).setupWithViewPager((ViewPager) findViewCached(ViewIds.mViewPager));
	}

	private final void setupListeners() {

		((LinearLayout) findViewCached(ViewIds.mViewContainerSearchBox)).setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View view) {
				// Opens SearchActivity on each tap of the search box.
				Navigator.INSTANCE.launchActivity(HomeActivity.this, SearchActivity.class, null, false);
			}
		});

		((CustomTabLayout) findViewCached(ViewIds.mTabLayout)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Index i of both arrays belongs to the page at position i.
				int[] arrcolor = new int[]{ContextCompat.getColor(HomeActivity.this, R.color.transition_green), ContextCompat.getColor(HomeActivity.this, R.color.transition_blue), ContextCompat.getColor(HomeActivity.this, R.color.transition_red)};

				int[] arrstatusBarColor = new int[]{R.color.transition_green_status_bar, R.color.transition_blue_status_bar, R.color.transition_red_status_bar};
				if (tab != null) {
					int position = tab.getPosition();
					UiUtils uiUtils = UiUtils.INSTANCE;
					AppBarLayout appBarLayout = (AppBarLayout) HomeActivity.this.findViewCached(ViewIds.mAppBar);
					Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "mAppBar");
					// Example: moving from tab 0 to tab 2 animates the app bar from
					// transition_green to transition_red over 150 ms and sets the status bar to
					// transition_red_status_bar. currentTab is updated only afterwards, because it
					// supplies the start color.
					uiUtils.animateBackgroundColor(appBarLayout, arrcolor[HomeActivity.getCurrentTab(HomeActivity.this)], arrcolor[position], 150L);
					UiUtils.INSTANCE.setStatusBarColor(HomeActivity.this, ContextCompat.getColor(HomeActivity.this, arrstatusBarColor[position]));
					HomeActivity.setCurrentTab(HomeActivity.this, tab.getPosition());
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});

	}

	@Override
	public View findViewCached(int id) {
		// Each id is looked up once. A null result is stored too, but get then returns null, so
		// that id is searched again on the next call.
		if (this.viewCache == null)
			this.viewCache = new HashMap();

		View view = (View) this.viewCache.get(id);
		if (view == null) {
			view = findViewById(id);
			this.viewCache.put(id, view);
		}
		return view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come first, since findViewCached reads views from this layout.
		setContentView(R.layout.activity_home);
		setupViewPager();
		setupListeners();

	}
}
