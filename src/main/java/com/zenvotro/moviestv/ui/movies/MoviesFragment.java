/*
 * Shows a vertical list of movie categories in a RecyclerView, with a ScreenStatesView overlay for
 * loading and connection states. Once the view exists, onViewCreated builds the layout manager and
 * adapter, wires the overlay's retry callback, then hands four fixed category entries to the
 * adapter. The retry callback reaches back into the fragment through the static getAdapter and
 * updateScreenState helpers. Child views are found through an id-keyed cache that onDestroyView
 * empties, so lookups after the view is rebuilt go to the new hierarchy.
 */
package com.zenvotro.moviestv.ui.movies;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.zenvotro.moviestv.AppIds;
import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.adapter.HomeMovieAdapter;
import com.zenvotro.moviestv.ui.base.BaseFragment;
import com.zenvotro.moviestv.ui.views.ScreenStatesView;
import com.zenvotro.moviestv.text.MovieCategory;
import com.zenvotro.moviestv.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MoviesFragment
extends BaseFragment {
    /**
     * Maps a view id to the View found for it; created lazily by findViewCached and emptied in
     * onDestroyView.
     */
    private HashMap
        viewCache;
    public static final Companion
        Companion = new Companion(null);
    /**
     * Set only in setupRecyclerView, and every read throws UninitializedPropertyAccessException
     * while it is null, so loadMovieTypes and the retry callback depend on setupRecyclerView
     * having run first.
     */
    private HomeMovieAdapter
        adapter;
    private LinearLayoutManager
        layoutManager;

    /**
     * Lets the anonymous retry listener read the private adapter; it throws rather than returning
     * null when setupRecyclerView has not run.
     */
    public static final HomeMovieAdapter getAdapter(MoviesFragment fragment) {
        HomeMovieAdapter movieAdapter = fragment.adapter;
        if(movieAdapter == null)
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        return movieAdapter;
    }

    public static final void updateScreenState(MoviesFragment fragment,
                                               int state) {
        fragment.showScreenState(state);
    }

    private void setupRecyclerView() {
        Context context = getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL and reverseLayout is false, so categories
        // stack top to bottom.
        this.layoutManager = new LinearLayoutManager(context, 1, false);
        RecyclerView recyclerView = (RecyclerView)findViewCached(AppIds.ViewIds.mRecyclerView);
        // When the list view is not found, the layout manager is simply skipped, but the adapter
        // step below checks the same view and throws.
        if(recyclerView != null) {
            LinearLayoutManager manager = this.layoutManager;
            if(manager == null)
                Intrinsics.throwUninitializedPropertyAccessException("mLinearLayoutManager");
            recyclerView.setLayoutManager((RecyclerView.LayoutManager)manager);
        }

        Context requiredContext = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requiredContext, "requireContext()");
        this.adapter = new HomeMovieAdapter(requiredContext);
        RecyclerView moviesList = (RecyclerView)this.findViewCached(AppIds.ViewIds.mRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(moviesList, "mRecyclerView");
        HomeMovieAdapter movieAdapter = this.adapter;
        if(movieAdapter == null)
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        moviesList.setAdapter((RecyclerView.Adapter)movieAdapter);
    }

    private void setupScreenStatesListener() {
        ScreenStatesView statesView = (ScreenStatesView)this.findViewCached(AppIds.ViewIds.mViewScreenState);


        statesView.setListener((ScreenStatesView.Listener)(new ScreenStatesView.Listener() {
            @Override
            public void onRetry() {
                // With a connection, the adapter reloads its visible rows and state 1 is sent,
                // which ScreenStatesView.setState treats as its default case and so hides the
                // overlay; offline, state 3 shows the no-connection panel again.
                int state;
                if(NetworkUtils.NetworkState.isConnected()) {
                    HomeMovieAdapter movieAdapter = MoviesFragment.getAdapter(MoviesFragment.this);
                    movieAdapter.refreshVisibleItems();
                    state = 1;
                    MoviesFragment.updateScreenState(MoviesFragment.this, state);
                } else {
                    state = 3;
                    MoviesFragment.updateScreenState(MoviesFragment.this, state);
                }
            }
        }));
    }

    private void loadMovieTypes() {
        // Offline, this shows the no-connection panel but does not return, so the category list
        // below is still built and set.
        if(!NetworkUtils.NetworkState.isConnected())
            this.showScreenState(3);
        // Each entry pairs a localized title with the shared see-all label and an integer for
        // MovieCategory; the order here, most popular, now playing, upcoming, top rated, is the
        // order passed to the adapter.
        List<MovieCategory> categories = new ArrayList<>();
        String title = this.getString(R.string.movie_type_most_popular);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.movie_type_most_popular)");
        String seeAll = this.getString(R.string.cm_see_all);
        Intrinsics.checkExpressionValueIsNotNull(seeAll, "getString(R.string.cm_see_all)");
        categories.add(new MovieCategory(title, seeAll, 0));
        title = this.getString(R.string.movie_type_now_playing);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.movie_type_now_playing)");
        seeAll = this.getString(R.string.cm_see_all);
        Intrinsics.checkExpressionValueIsNotNull(seeAll, "getString(R.string.cm_see_all)");
        categories.add(new MovieCategory(title, seeAll, 3));
        title = this.getString(R.string.movie_type_upcoming);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.movie_type_upcoming)");
        seeAll = this.getString(R.string.cm_see_all);
        Intrinsics.checkExpressionValueIsNotNull(seeAll, "getString(R.string.cm_see_all)");
        categories.add(new MovieCategory(title, seeAll, 1));
        title = this.getString(R.string.movie_type_top_rated);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.movie_type_top_rated)");
        seeAll = this.getString(R.string.cm_see_all);
        Intrinsics.checkExpressionValueIsNotNull(seeAll, "getString(R.string.cm_see_all)");
        categories.add(new MovieCategory(title, seeAll, 2));

        HomeMovieAdapter movieAdapter = this.adapter;
        if(movieAdapter == null)
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        movieAdapter.setItems(categories);
    }

    /**
     * The cached lookup is cast and used without a check, so calling this before the view exists
     * ends in a NullPointerException.
     */
    private void showScreenState(int state) {
        ((ScreenStatesView)findViewCached(AppIds.ViewIds.mViewScreenState)).setState(state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The root BaseFragment already holds is reused, and fragment_movies is inflated only the
        // first time; attachToRoot is false because the fragment framework adds the returned view
        // itself.
        if(getRootView() == null)
            this.setRootView(inflater.inflate(R.layout.fragment_movies, container, false));
        return getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist before loadMovieTypes uses it and before the retry listener can
        // call getAdapter.
        this.setupRecyclerView();
        this.setupScreenStatesListener();
        this.loadMovieTypes();
    }

    @Override
    public void clearViewCache() {
        if(this.viewCache != null)
            this.viewCache.clear();
    }

    @Override
    public View findViewCached(int id)  {
        // The map is built on first use. A miss falls back to getView(), so before the fragment's
        // view exists this returns null and caches nothing; a null from findViewById is stored,
        // but because get returns null for it the search repeats on the next call.
        if(this.viewCache == null)
            this.viewCache = new HashMap();
        View cached = (View)this.viewCache.get(id);
        if(cached == null) {
            View root = getView();
            if(root == null)
                return null;
            cached = root.findViewById(id);
            this.viewCache.put(id,cached);
        }
        return cached;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references into the destroyed hierarchy so the next view gets fresh lookups.
        this.clearViewCache();
    }


    /**
     * Holder reached through the static Companion field; newInstance returns a new fragment with
     * no arguments bundle.
     */
    public static final class Companion {
        public final MoviesFragment newInstance() {
            return new MoviesFragment();
        }

        private Companion() {
        }

        /**
         * Used by the static field initializer with a null marker; it only delegates to the
         * private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
