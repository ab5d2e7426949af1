/*
 * Hands the fragment list to its base adapter and takes page titles from a fixed two-entry array,
 * so getPageTitle works only for positions 0 and 1.
 */
package com.pridezo.worker.task.adapter;

import android.support.v4.app.FragmentManager;

import com.pridezo.base.BaseFragment;
import com.pridezo.base.MyFragmentAdapter;

import java.util.List;

public class TaskViewPagerAdapter extends MyFragmentAdapter {
    String[] types = new String[]{"安检", "抄表"};

    public TaskViewPagerAdapter(FragmentManager fm, List<BaseFragment> list) {
        super(fm, list);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types[position];
    }
}
