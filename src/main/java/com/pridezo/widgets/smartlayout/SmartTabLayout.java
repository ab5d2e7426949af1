/*
 * Draws a horizontally scrolling row of equal-width text tabs, one per page of the adapter that
 * setViewPager reads, and an underline below the selected tab. setViewPager builds the tabs and
 * registers pageListener on the pager. That listener feeds selectedPosition and selectionOffset,
 * which drawIndicator reads whenever the inner strip draws. select recolours the tabs and scrolls
 * the chosen one toward the middle. Page events reach the listener given by
 * setOnPageChangeListener after the strip has updated. Tabs are built only in setViewPager, so it
 * must be called after the pager has its adapter.
 */
package com.pridezo.widgets.smartlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of tabs over a ViewPager, one per page, titled by the adapter's page titles. Tapping a
 * tab shows its page; the selected tab is highlighted and underlined and follows the pager.
 */
public class SmartTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xFF409EFF;
    private static final int NORMAL_COLOR = 0xFF666666;

    /**
     * Holds the tab views; its dispatchDraw is overridden so the indicator is painted after the
     * tabs, and therefore over them.
     */
    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * The listener this view registered on viewPager, kept so that setViewPager can remove it from
     * a previous pager.
     */
    private ViewPager.OnPageChangeListener pageListener;
    private boolean smoothScroll = true;
    /**
     * These hold the page index and the fraction of the way toward the next page, from 0 to below
     * 1, as the pager last reported them. drawIndicator slides the underline by this fraction.
     */
    private int selectedPosition;
    private float selectionOffset;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the scroll view's width, so the weighted tabs fill the
        // view when they fit.
        setFillViewport(true);
        tabStrip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                drawIndicator(canvas);
            }
        };
        tabStrip.setWillNotDraw(false);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    /**
     * The listener hears the pager's page changes after the strip has followed them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        // Without this removal, the old pager would keep moving this strip's indicator and
        // selection.
        if (this.viewPager != null && pageListener != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // 12 dp turned into pixels; for example, at density 2.0 this is 24 px on each side.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            // Reads the field at click time, so a tab always drives the pager that was set most
            // recently.
            tab.setOnClickListener(v -> this.viewPager.setCurrentItem(position, smoothScroll));
            // Width 0 with weight 1 gives every tab an equal share of the strip's width.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                selectedPosition = position;
                selectionOffset = positionOffset;
                // Only a redraw is needed here; the text colours change in select when a page is
                // selected.
                tabStrip.invalidate();
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        };
        viewPager.addOnPageChangeListener(pageListener);
        // Marks the pager's current page at once, since no page event arrives until the pager
        // moves.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        selectedPosition = position;
        selectionOffset = 0;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        // getChildAt gives null for an index out of range, as with an empty adapter, and then no
        // scroll happens.
        View selected = tabStrip.getChildAt(position);
        if (selected != null) {
            // Centres the tab. For example, a 100 px tab at left 300 in a 400 px view scrolls to
            // 300 - 150 = 150.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
        tabStrip.invalidate();
    }

    private void drawIndicator(Canvas canvas) {
        View selected = tabStrip.getChildAt(selectedPosition);
        // There is no tab at that index, as when the adapter has no pages, so nothing is drawn.
        if (selected == null) {
            return;
        }
        float left = selected.getLeft();
        float right = selected.getRight();
        View next = tabStrip.getChildAt(selectedPosition + 1);
        // Moves both edges toward the next tab's edges by the scroll fraction. From a tab at 0–100
        // toward one at 100–200, an offset of 0.5 gives an underline from 50 to 150. On the last
        // tab there is no next one, so the underline stays put.
        if (selectionOffset > 0 && next != null) {
            left += (next.getLeft() - left) * selectionOffset;
            right += (next.getRight() - right) * selectionOffset;
        }
        // A 2 dp band along the bottom of the strip, painted in the colour set in the constructor.
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, tabStrip.getHeight() - height, right, tabStrip.getHeight(), indicatorPaint);
    }
}
