package com.xyzlf.autoplay.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for xyzlf autoplay's CustomerBanner (com.xyzlf.autoplay.viewpager): a banner that
 * holds a ViewPager and, while it is attached and has more than one item, moves to the next page
 * every few seconds.
 */
public class CustomerBanner extends FrameLayout {
    private static final long INTERVAL_MS = 3000;

    private final ViewPager pager;
    private AutoPagerAdapter adapter;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getDataCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            schedule();
        }
    };

    public CustomerBanner(Context context) {
        this(context, null);
    }

    public CustomerBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(AutoPagerAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        // start mid-loop on the first item, so there is room to swipe both ways
        int count = adapter.getDataCount();
        if (count > 1) {
            pager.setCurrentItem(count * (AutoPagerAdapter.LOOPS / 2), false);
        }
        schedule();
    }

    private void schedule() {
        removeCallbacks(advance);
        if (isAttachedToWindow()) {
            postDelayed(advance, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
