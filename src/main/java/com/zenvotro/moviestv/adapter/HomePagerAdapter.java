/*
 * Backs a view pager with two parallel lists, one of fragments and one of page titles, both filled
 * together by addFragment. getCount, getItem and getPageTitle all read from these lists by page
 * position.
 */
package com.zenvotro.moviestv.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class HomePagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<String> mFragmentTitles = new ArrayList<>();
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Object obj = this.mFragments.get(position);
        return (Fragment) obj;
    }

    /**
     * Appending to both lists in one step keeps each title at the same index as its fragment,
     * which getPageTitle relies on to label the right page.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.mFragments.add(fragment);
        this.mFragmentTitles.add(title);
    }

    @Override
    public int getCount() {
        return this.mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.mFragmentTitles.get(position);
    }
}
