/*
 * Feeds a ViewPager from a caller-supplied list of BaseFragment instances: the list size is the
 * page count and each position maps to the fragment at that index.
 */
package com.pridezo.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mListFragments = null;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> listFragments) {
        super(fm);
        this.mListFragments = listFragments;
    }

    @Override
    public int getCount() {
        return mListFragments != null ? mListFragments.size() : 0;
    }


    @Override
    public Fragment getItem(int position) {
        // A null list or a position outside 0 to size minus one yields null instead of throwing.
        return (mListFragments != null && position > -1 && position < mListFragments.size()) ? mListFragments.get(position) : null;
    }
}
