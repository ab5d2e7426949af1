package com.xyzlf.autoplay.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for xyzlf autoplay's AutoPagerAdapter (com.xyzlf.autoplay.viewpager): a pager adapter
 * whose pages go round in a loop. With more than one item it reports many times the item count,
 * and page p shows item p % getDataCount(). Subclasses make the pages (instantiateItem).
 */
public abstract class AutoPagerAdapter extends PagerAdapter {
    /** how many times the items repeat when they loop */
    static final int LOOPS = 1000;

    public abstract int getDataCount();

    public abstract View getView(LayoutInflater inflater, int position);

    @Override
    public int getCount() {
        int count = getDataCount();
        return count > 1 ? count * LOOPS : count;
    }
}
