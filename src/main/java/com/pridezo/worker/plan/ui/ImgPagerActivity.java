/*
 * Full-screen pager over a list of image URLs, with one ImgPagerFrag per URL, opened at a chosen
 * index. initByBundle reads the start index and URL list before initViewsAndEvents builds the
 * adapter from them.
 */
package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pridezo.base.BaseActivity;
import com.pridezo.widgets.HackyViewPager;
import com.pridezo.worker.plan.R;

import java.util.List;

public class ImgPagerActivity extends BaseActivity {
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    HackyViewPager mPager;
    // 放大图片url的集合
    private List<String> urls;
    private int pagerPosition;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_image_pager;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current page under the same key that initByBundle reads the start index from.
        outState.putInt(EXTRA_IMAGE_INDEX, mPager.getCurrentItem());
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        pagerPosition = bundle.getInt(EXTRA_IMAGE_INDEX);
        urls = (List<String>) getIntent().getSerializableExtra((EXTRA_IMAGE_URLS));
    }

    @Override
    protected void initViewsAndEvents() {
        // Keeps three pages on each side of the current one alive.
        mPager.setOffscreenPageLimit(3);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(pagerPosition);
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        List<String> fileList;

        ImagePagerAdapter(FragmentManager fm, List<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A missing URL list gives an empty pager instead of a crash.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentStatePagerAdapter asks for a new fragment per position, and each one is
            // given only its own URL.
            return ImgPagerFrag.newInstance(fileList.get(position));
        }

    }
}
