/*
 * Gathers view ids and styleable attribute arrays under three nested holders, so code can read
 * them through AppIds instead of R. Each field is set once, when its holder class is first loaded,
 * from the R entry of the same name. A value therefore always equals its R counterpart, and
 * renaming or removing a resource in R makes this file fail to compile.
 */
package com.zenvotro.moviestv;

/**
 * Names for the resource ids and styleables the code reads through AppIds: each one hands on
 * to the R entry of the same name.
 */
public final class AppIds {

    /** View ids, the same as R.id. */
    public static final class ViewIds {
        /**
         * A view id added to a layout is reachable through ViewIds only after a line like these is
         * added by hand. An id that is missing here cannot be named through this holder.
         */
        public static final int mAppBar = R.id.mAppBar;
        public static final int mBtnBack = R.id.mBtnBack;
        public static final int mBtnCancel = R.id.mBtnCancel;
        public static final int mBtnClose = R.id.mBtnClose;
        public static final int mBtnMore = R.id.mBtnMore;
        public static final int mBtnOK = R.id.mBtnOK;
        public static final int mBtnRetryNoConnection = R.id.mBtnRetryNoConnection;
        public static final int mBtnRetryNoData = R.id.mBtnRetryNoData;
        public static final int mIcAdd = R.id.mIcAdd;
        public static final int mIcStar = R.id.mIcStar;
        public static final int mIv = R.id.mIv;
        public static final int mIvPoster = R.id.mIvPoster;
        public static final int mIvProfile = R.id.mIvProfile;
        public static final int mRecyclerView = R.id.mRecyclerView;
        public static final int mRootView = R.id.mRootView;
        public static final int mTabLayout = R.id.mTabLayout;
        public static final int mTvCategory = R.id.mTvCategory;
        public static final int mTvMessage = R.id.mTvMessage;
        public static final int mTvName = R.id.mTvName;
        public static final int mTvPopularity = R.id.mTvPopularity;
        public static final int mTvPosition = R.id.mTvPosition;
        public static final int mTvReleaseYear = R.id.mTvReleaseYear;
        public static final int mTvTabMovies = R.id.mTvTabMovies;
        public static final int mTvTabPeople = R.id.mTvTabPeople;
        public static final int mTvTitle = R.id.mTvTitle;
        public static final int mTvVoteAverage = R.id.mTvVoteAverage;
        public static final int mViewContainerLoading = R.id.mViewContainerLoading;
        public static final int mViewContainerNoConnection = R.id.mViewContainerNoConnection;
        public static final int mViewContainerNoData = R.id.mViewContainerNoData;
        public static final int mViewContainerSearchBox = R.id.mViewContainerSearchBox;
        public static final int mViewHorizontalPeople = R.id.mViewHorizontalPeople;
        public static final int mViewMain = R.id.mViewMain;
        public static final int mViewPager = R.id.mViewPager;
        public static final int mViewScreenState = R.id.mViewScreenState;
    }

    /** View ids, the same as R.id. */
    public static final class Id {
        /**
         * Each field shared with ViewIds (mIv, mIvPoster, mIvProfile, mRootView, mTvName,
         * mTvPopularity, mTvReleaseYear, mTvTitle, mTvVoteAverage) holds the same int there and
         * here. So either holder gives the same view for those names.
         */
        public static final int mIv = R.id.mIv;
        public static final int mIvPoster = R.id.mIvPoster;
        public static final int mIvProfile = R.id.mIvProfile;
        public static final int mRootView = R.id.mRootView;
        public static final int mTvName = R.id.mTvName;
        public static final int mTvPopularity = R.id.mTvPopularity;
        public static final int mTvReleaseYear = R.id.mTvReleaseYear;
        public static final int mTvTitle = R.id.mTvTitle;
        public static final int mTvVoteAverage = R.id.mTvVoteAverage;
        /**
         * Only Id carries this id and mViewHorizontalMovies. Naming either through ViewIds does
         * not compile.
         */
        public static final int mViewAddToFavorites = R.id.mViewAddToFavorites;
        public static final int mViewHorizontalMovies = R.id.mViewHorizontalMovies;
    }

    /** Styleable attribute sets, the same as R.styleable. */
    public static final class StyleableAttrs {
        /**
         * These fields hold the very int arrays of R.styleable, not copies, since assigning an
         * array copies only the reference. Changing an element here changes R.styleable's array as
         * well, so callers should only read them.
         */
        public static final int[] CustomTextView = R.styleable.CustomTextView;
        public static final int[] HorizontalMoviesView = R.styleable.HorizontalMoviesView;
        public static final int[] HorizontalPeopleView = R.styleable.HorizontalPeopleView;
    }
}
