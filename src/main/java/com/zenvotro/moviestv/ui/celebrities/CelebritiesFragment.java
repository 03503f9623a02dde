/*
 * Shows a vertical list of people sections, and currently builds a single "most popular" section
 * from string resources and hands it to a HomePeopleAdapter. onCreateView inflates the root only
 * once and reuses it afterwards. onViewCreated then runs initRecyclerView, setupRetryListener and
 * loadCategories in that order, because the later two use the adapter that initRecyclerView
 * creates. All view lookups go through findViewCached, whose id-to-view map is emptied in
 * onDestroyView so that a recreated view is looked up afresh.
 */
package com.zenvotro.moviestv.ui.celebrities;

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
import com.zenvotro.moviestv.adapter.HomePeopleAdapter;
import com.zenvotro.moviestv.text.HomeSection;
import com.zenvotro.moviestv.ui.base.BaseFragment;
import com.zenvotro.moviestv.ui.views.ScreenStatesView;
import com.zenvotro.moviestv.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CelebritiesFragment extends BaseFragment {
    /**
     * Id-to-View map behind findViewCached; it is created on the first lookup and only cleared,
     * never replaced.
     */
    private HashMap viewCache9;
    /**
     * Assigned in initRecyclerView; loadCategories and the retry handler read it, so it must be
     * set before they run.
     */
    private HomePeopleAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Static holder that gives callers newInstance() without arguments.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CelebritiesFragment newInstance() {
            return new CelebritiesFragment();
        }
    }

    /**
     * Builds a vertical, non-reversed layout manager and a fresh adapter, then attaches both to
     * the recycler view. The layout manager is attached only if the lookup finds the view, but the
     * adapter step checks the same lookup for null and fails at once when it is missing.
     */
    private void initRecyclerView() {
        Context context = getContext();
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView view = (RecyclerView) findViewCached(AppIds.ViewIds.mRecyclerView);
        if (view != null) {
            LinearLayoutManager manager = this.layoutManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLinearLayoutManager");
            }
            view.setLayoutManager(manager);
        }
        // requireContext() throws when the fragment is not attached, so this must run while the
        // fragment is attached.
        Context context1 = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context1, "requireContext()");
        this.adapter = new HomePeopleAdapter(context1);
        RecyclerView view1 = (RecyclerView) findViewCached(AppIds.ViewIds.mRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(view1, "mRecyclerView");
        HomePeopleAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        view1.setAdapter(adapter);
    }

    /**
     * Retry handler for the screen-state view, which decides between a refresh and a state change
     * on the current network check.
     */
    private void setupRetryListener() {
        ((ScreenStatesView) findViewCached(AppIds.ViewIds.mViewScreenState)).setListener(new ScreenStatesView.Listener() {
            @Override
            public void onRetry() {
                CelebritiesFragment fragment;
                int state;
                // With a network, the visible rows are refreshed and state 1 is set. Without one,
                // only state 3 is set and the adapter is left untouched.
                if (NetworkUtils.NetworkState.isNetworkAvailable()) {
                    adapter.refreshVisibleItems();
                    fragment = CelebritiesFragment.this;
                    state = 1;
                } else {
                    fragment = CelebritiesFragment.this;
                    state = 3;
                }
                fragment.setScreenState(state);
            }
        });
    }

    /**
     * Sets state 3 when there is no network but does not return, so the section list is still
     * built and passed to the adapter in both cases.
     */
    private void loadCategories() {
        if (!NetworkUtils.NetworkState.isNetworkAvailable()) {
            setScreenState(3);
        }
        List<HomeSection> items2 = new ArrayList<>();
        String mostPopular = getString(R.string.people_type_most_popular);
        Intrinsics.checkExpressionValueIsNotNull(mostPopular, "getString(R.string.people_type_most_popular)");
        String seeAll = getString(R.string.cm_see_all);
        Intrinsics.checkExpressionValueIsNotNull(seeAll, "getString(R.string.cm_see_all)");
        // One section: the title from people_type_most_popular, the action text from cm_see_all,
        // and 0 as the third argument.
        items2.add(new HomeSection(mostPopular, seeAll, 0));
        HomePeopleAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        adapter.setItems(items2);
    }

    private void setScreenState(int state) {
        ((ScreenStatesView) findViewCached(AppIds.ViewIds.mViewScreenState)).setState(state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflates fragment_celebrities only when no root is held yet, with attachToRoot false so
        // that the framework adds it to the container itself. Later calls return the same root.
        if (getRootView() == null) {
            setRootView(inflater.inflate(R.layout.fragment_celebrities, container, false));
        }
        return getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adapter must exist before the retry listener can use it and before
        // loadCategories hands it items.
        initRecyclerView();
        setupRetryListener();
        loadCategories();
    }

    @Override
    public void clearViewCache() {
        if (viewCache9 != null) {
            viewCache9.clear();
        }
    }

    /**
     * Looks up a view once per id and keeps it until clearViewCache runs. When getView() gives no root,
     * it returns null and caches nothing. A null lookup result is stored, but it still counts as a
     * miss and is looked up again next time.
     */
    @Override
    public View findViewCached(int viewId) {
        if (viewCache9 == null) {
            viewCache9 = new HashMap();
        }
        View viewCached = (View) this.viewCache9.get(viewId);
        if (viewCached == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            viewCached = view.findViewById(viewId);
            viewCache9.put(viewId, viewCached);
        }
        return viewCached;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache after the view is torn down, so the next onViewCreated resolves ids
        // against the new view instead of returning old views.
        clearViewCache();
    }
}
