/*
 * Shows favorite movies or favorite people in a two-column grid, one tab at a time. tab_index
 * selects which load loadCurrentTab asks FavoritesPresenter for. The presenter calls back
 * showMovies or showPeople, which put the matching adapter on the one shared RecyclerView.
 * Removing a favorite goes through a ConfirmDialog, then a delete in
 * DatabaseOperations.FavoriteRepository, and on success the row is removed and the tab reloaded.
 * initViews must run before setupListeners because the listeners read the presenter and both
 * adapters. Loads are started by tab clicks, retry, onResume and the visibility hint.
 */
package com.zenvotro.moviestv.ui.favorites;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import com.zenvotro.moviestv.AppIds;
import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.adapter.MovieAdapter;
import com.zenvotro.moviestv.adapter.PersonAdapter;
import com.zenvotro.moviestv.callbacks.ActionCallback;
import com.zenvotro.moviestv.database.DatabaseOperations;
import com.zenvotro.moviestv.helpers.SpaceItemDecoration;
import com.zenvotro.moviestv.model2.Movie;
import com.zenvotro.moviestv.model2.Person;
import com.zenvotro.moviestv.ui.base.BaseFragment;
import com.zenvotro.moviestv.ui.dialog.ConfirmDialog;
import com.zenvotro.moviestv.ui.views.CustomTextView;
import com.zenvotro.moviestv.ui.views.ScreenStatesView;
import com.zenvotro.moviestv.util.Navigator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class FavoritesFragment extends BaseFragment implements FavoritesView {

    /**
     * Created and attached to this fragment in initViews; every load goes through it.
     */
    private FavoritesPresenter presenter;

    /**
     * Active tab: 0 loads movies and any other value loads people. Only the two tab click handlers
     * write it.
     */
    private int tab_index;

    /**
     * Set on the recycler view only when showMovies gets a non-empty list.
     */
    private MovieAdapter moviesAdapter;

    /**
     * Set on the recycler view only when showPeople gets a non-empty list.
     */
    private PersonAdapter peopleAdapter;

    /**
     * Id-to-View map used by findViewCached and emptied in onDestroyView.
     */
    private HashMap viewCache10;

    private GridLayoutManager gridLayoutManager;

    public static final FavoritesFragment.Companion Companion = new FavoritesFragment.Companion((DefaultConstructorMarker) null);

    /**
     * Creates a new presenter and attaches this fragment as its view, then sets up the grid, the
     * spacing decoration and both adapters. No adapter is put on the recycler view here; that
     * waits until data arrives.
     */
    private void initViews() {
        presenter = new FavoritesPresenter();
        FavoritesPresenter currentPresenter = presenter;

        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        currentPresenter.attachView(this);
        Context context = getContext();
        // Two columns per row.
        gridLayoutManager = new GridLayoutManager(context, 2);
        RecyclerView view = (RecyclerView) this.findViewCached(AppIds.ViewIds.mRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(view, "mRecyclerView");
        GridLayoutManager manager = gridLayoutManager;

        if (gridLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGridLayoutManager");
        }

        view.setLayoutManager((android.support.v7.widget.RecyclerView.LayoutManager) manager);
        // The spacing comes from the grid_item_spacing dimension, converted to whole pixels, and
        // is given to SpaceItemDecoration.
        int dimensionPixelSize = this.getResources().getDimensionPixelSize(R.dimen.grid_item_spacing);
        ((RecyclerView) this.findViewCached(AppIds.ViewIds.mRecyclerView)).addItemDecoration((android.support.v7.widget.RecyclerView.ItemDecoration) (new SpaceItemDecoration(dimensionPixelSize)));
        Context context1 = this.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context1, "requireContext()");
        this.moviesAdapter = new MovieAdapter(context1);
        Context context2 = this.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "requireContext()");
        this.peopleAdapter = new PersonAdapter(context2);
    }

    private void setupListeners() {
        // Wires item clicks, favorite removal, retry and tab switching. It relies on initViews
        // having already created the adapters.
        MovieAdapter movieAdapter = moviesAdapter;

        if (moviesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterMovies");
        }

        movieAdapter.setListener((MovieAdapter.MovieListener) (new MovieAdapter.MovieListener() {
            @Override
            public void onItemClick(int position, long movieId) {
                Navigator navigator = Navigator.INSTANCE;
                Context context = requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                navigator.openMovieDetail(context, movieId, false);
            }

            @Override
            public void onFavoriteClick(final int position, final Movie movie) {
                Intrinsics.checkParameterIsNotNull(movie, "movie");
                Context context = requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                String formatString = getString(R.string.dialog_remove_from_favorite_format);
                Intrinsics.checkExpressionValueIsNotNull(formatString, "getString(R.string.dialo…ove_from_favorite_format)");
                Object[] obj_args = new Object[]{movie.getTitle()};
                // Arrays.copyOf gives String.format its own copy of the argument array; the result
                // is the format with the title filled in.
                String format = String.format(formatString, Arrays.copyOf(obj_args, obj_args.length));
                Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                new ConfirmDialog(context, format, (ConfirmDialog.ConfirmListener) (new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        DatabaseOperations repository = DatabaseOperations.FavoriteRepository;
                        Context context = requireContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                        repository.deleteMovie(context, movie, (ActionCallback) (new ActionCallback() {
                            @Override
                            public void onSuccess() {
                                moviesAdapter.removeItem(position);
                                loadCurrentTab();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                            }
                        }));
                    }
                }));
            }
        }));
        PersonAdapter personAdapter = peopleAdapter;

        if (peopleAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterPeople");
        }

        personAdapter.setListener((PersonAdapter.PersonListener) (new com.zenvotro.moviestv.adapter.PersonAdapter.PersonListener() {
            @Override
            public void onItemClick(int position, long peopleId) {
                Navigator navigator = Navigator.INSTANCE;
                Context context = requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                navigator.openPeopleDetail(context, peopleId, false);
            }

            @Override
            public void onFavoriteClick(final int position, final Person people) {
                Intrinsics.checkParameterIsNotNull(people, "people");
                Context context = requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                String formatString = getString(R.string.dialog_remove_from_favorite_format);
                Intrinsics.checkExpressionValueIsNotNull(formatString, "getString(R.string.dialo…ove_from_favorite_format)");
                Object[] formatArgs = new Object[]{people.getName()};
                String message = String.format(formatString, Arrays.copyOf(formatArgs, formatArgs.length));
                Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
                new ConfirmDialog(context, message, (ConfirmDialog.ConfirmListener) (new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        DatabaseOperations repository = DatabaseOperations.FavoriteRepository;
                        Context context = requireContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                        repository.deletePeople(context, people, (ActionCallback) (new ActionCallback() {
                            @Override
                            public void onSuccess() {
                                peopleAdapter.removeItem(position);
                                loadCurrentTab();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                            }
                        }));
                    }
                }));
            }
        }));
        ((ScreenStatesView) this.findViewCached(AppIds.ViewIds.mViewScreenState)).setListener((ScreenStatesView.Listener) (new ScreenStatesView.Listener() {
            @Override
            public void onRetry() {
                // Retry simply repeats the load for whichever tab is active.
                loadCurrentTab();
            }
        }));
        ((CustomTextView) this.findViewCached(AppIds.ViewIds.mTvTabMovies)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CustomTextView tabView = (CustomTextView) findViewCached(AppIds.ViewIds.mTvTabMovies);
                Intrinsics.checkExpressionValueIsNotNull(tabView, "mTvTabMovies");
                tabView.setSelected(true);
                tabView = (CustomTextView) findViewCached(AppIds.ViewIds.mTvTabPeople);
                Intrinsics.checkExpressionValueIsNotNull(tabView, "mTvTabPeople");
                tabView.setSelected(false);
                tab_index = 0;
                loadCurrentTab();
            }
        }));
        ((CustomTextView) this.findViewCached(AppIds.ViewIds.mTvTabPeople)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CustomTextView tabView = (CustomTextView) findViewCached(AppIds.ViewIds.mTvTabMovies);
                Intrinsics.checkExpressionValueIsNotNull(tabView, "mTvTabMovies");
                tabView.setSelected(false);
                tabView = (CustomTextView) findViewCached(AppIds.ViewIds.mTvTabPeople);
                Intrinsics.checkExpressionValueIsNotNull(tabView, "mTvTabPeople");
                tabView.setSelected(true);
                tab_index = 1;
                loadCurrentTab();
            }
        }));
    }

    /**
     * Dispatches to the presenter by tab_index: 0 leads to loadMovies and any other value to
     * loadPeople. Results come back later through showMovies or showPeople.
     */
    private void loadCurrentTab() {
        FavoritesPresenter currentPresenter;

        if (tab_index == 0) {
            currentPresenter = presenter;

            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            }

            currentPresenter.loadMovies();
        } else {
            currentPresenter = presenter;

            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            }

            currentPresenter.loadPeople();
        }
    }

    private void setScreenState(int state) {
        ((ScreenStatesView) this.findViewCached(AppIds.ViewIds.mViewScreenState)).setState(state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");

        // Inflates fragment_favorites only when no root is held yet; otherwise the earlier root is
        // returned again.
        if (this.getRootView() == null) {
            this.setRootView(inflater.inflate(R.layout.fragment_favorites, container, false));
        }

        return this.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.initViews();
        this.setupListeners();
        ((CustomTextView) this.findViewCached(AppIds.ViewIds.mTvTabMovies)).performClick();
    }

    @Override
    public void showMovies(List<Movie> movies) {
        int state;
        Intrinsics.checkParameterIsNotNull(movies, "movies");

        if (!movies.isEmpty()) {
            state = 1;
            RecyclerView recyclerView = (RecyclerView) this.findViewCached(AppIds.ViewIds.mRecyclerView);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mRecyclerView");

            MovieAdapter movieAdapter = moviesAdapter;

            if (moviesAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapterMovies");
            }

            recyclerView.setAdapter(movieAdapter);

            movieAdapter = moviesAdapter;

            if (moviesAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapterMovies");
            }

            movieAdapter.setItems(TypeIntrinsics.asMutableList(movies));
        } else {
            state = 2;
        }

        this.setScreenState(state);
    }

    @Override
    public void showPeople(List<Person> people) {
        int state;
        Intrinsics.checkParameterIsNotNull(people, "people");

        if (!people.isEmpty()) {
            state = 1;
            RecyclerView recyclerView = (RecyclerView) this.findViewCached(AppIds.ViewIds.mRecyclerView);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mRecyclerView");

            PersonAdapter peopleAdapter = this.peopleAdapter;

            if (this.peopleAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapterPeople");
            }

            recyclerView.setAdapter(peopleAdapter);

            peopleAdapter = this.peopleAdapter;

            if (this.peopleAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapterPeople");
            }

            peopleAdapter.setItems(TypeIntrinsics.asMutableList(people));
        } else {
            state = 2;
        }

        this.setScreenState(state);
    }

    @Override
    public void clearViewCache() {
        if (viewCache10 != null) {
            viewCache10.clear();
        }

    }

    /**
     * Same per-id cache as the other fragments. Returns null without caching when getView() gives no
     * root.
     */
    @Override
    public View findViewCached(int viewId) {
        if (viewCache10 == null) {
            this.viewCache10 = new HashMap();
        }

        View viewCached = (View) this.viewCache10.get(viewId);
        if (viewCached == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            viewCached = rootView.findViewById(viewId);
            this.viewCache10.put(viewId, viewCached);
        }

        return viewCached;
    }

    @Override
    public Context getAppContext() {
        Context context = this.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        return context;
    }

    /**
     * Reloads the current tab whenever isVisibleToUser is true and isResumed() holds.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            loadCurrentTab();
        }

    }

    /**
     * Reloads the current tab each time onResume() runs, in addition to the tab-click and visibility
     * loads.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCurrentTab();
    }

    @Override
    public void onDestroyView() {
        // Clearing after the view is destroyed keeps later lookups from returning views of the old
        // layout.
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Static holder exposing newInstance() with no arguments.
     */
    public static final class Companion {

        public final FavoritesFragment newInstance() {
            return new FavoritesFragment();
        }

        private Companion() {

        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
