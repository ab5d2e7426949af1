/*
 * Draws the adapter's items stacked around currentItem, shifted down by scrollingOffset, and turns
 * touch gestures into scroll deltas. doScroll adds each delta to the offset and, once it passes
 * half an item height, moves currentItem and takes whole item heights back off, keeping the offset
 * near zero. Flings and the settling animation run through the Scroller, whose positions
 * computeScroll turns into doScroll deltas; when the scroller finishes, justify animates the
 * remaining offset to zero and then reports the end of scrolling. Item views are cached by index
 * and dropped when the adapter changes or notifies.
 */
package com.pridezo.worker.plan.wheelview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.pridezo.worker.plan.wheelview.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the adapter's items are drawn one under the other with the current
 * item between two lines in the middle. Dragging or flinging turns the wheel, which then settles
 * on the item nearest the middle; a cyclic wheel wraps from the last item to the first.
 */
public class WheelView extends View {
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    private static final int JUSTIFY_DURATION = 300;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    /**
     * The measured height asks for this many item heights, e.g. 5 items of 40 px request 200 px.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    /** How far the items are drawn below their resting place, in pixels, while the wheel turns. */
    private int scrollingOffset;
    /**
     * True between the started and finished notices to the scrolling listeners, so each turn is
     * reported once.
     */
    private boolean scrolling;
    /**
     * The Scroller's last Y position; computeScroll passes on only the difference since this
     * value, so it is reset to 0 before each new fling or settle.
     */
    private int lastScrollY;

    /**
     * Views are cached per index and never handed back to the adapter as convertView, so each
     * index keeps its own view until the cache is cleared.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint linePaint = new Paint();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Clearing the cache forces views to be rebuilt from the adapter's new data, and the
            // layout pass re-measures with the new item size.
            itemViews.clear();
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Accepting the down event lets the detector go on to deliver scroll and fling
                // callbacks.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous position minus the current one, so negating it makes a
                // downward finger movement a positive delta.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollY = 0;
                // The fling starts from 0 with bounds far beyond any wheel, so it is limited only
                // by its own deceleration and by the end check in computeScroll.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            // The old adapter is released so its data changes stop clearing this wheel's cache.
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        itemViews.clear();
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves the wheel to the item at once; a cyclic wheel wraps an index out of range, another
     * wheel ignores it. The changing listeners hear of a change.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // A cyclic wheel maps the index into range, e.g. 12 items: −1 becomes 11 and 13
            // becomes 1.
            index = wrap(index, count);
        }
        scrollingOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private static int wrap(int index, int count) {
        // Java's % keeps the sign of the dividend, so −1 % 12 is −1; adding count and taking %
        // again gives 11.
        return ((index % count) + count) % count;
    }

    private void changeCurrentItem(int index) {
        // Setting the same item again notifies no one.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Listeners are called on a copy, so one may add or remove listeners while being notified.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    private View getItemView(int index) {
        View view = itemViews.get(index);
        if (view == null && viewAdapter != null) {
            // The adapter is asked without a view to reuse or a parent; a null answer is not
            // cached, so it is asked again next time.
            view = viewAdapter.getItem(index, null, null);
            if (view != null) {
                itemViews.put(index, view);
            }
        }
        return view;
    }

    private int getItemHeight() {
        int count = getItemsCount();
        if (count > 0) {
            // The item height is the unconstrained measured height of the current item, clamped
            // into range; with no item or a zero height it falls back to 40 dp, e.g. 120 px at
            // density 3.
            View view = getItemView(Math.max(0, Math.min(currentItem, count - 1)));
            if (view != null) {
                view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                if (view.getMeasuredHeight() > 0) {
                    return view.getMeasuredHeight();
                }
            }
        }
        return (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemHeight = getItemHeight();
        int itemWidth = 0;
        // Reads the width of the view getItemHeight has just measured, so it is valid here;
        // without a view the width request is only the padding.
        View view = getItemsCount() > 0 ? getItemView(Math.max(0, Math.min(currentItem, getItemsCount() - 1))) : null;
        if (view != null) {
            itemWidth = view.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(itemWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        // Top edge of the middle slot, e.g. a 200 px view with 40 px items gives 80.
        int top = getHeight() / 2 - itemHeight / 2;
        if (count > 0) {
            // One item more than half the visible count is drawn on each side, so items sliding in
            // during a turn already appear, e.g. 5 visible items draw k from −3 to 3, seven in
            // all.
            int half = visibleItems / 2 + 1;
            for (int k = -half; k <= half; k++) {
                int index = currentItem + k;
                if (cyclic) {
                    index = wrap(index, count);
                } else if (index < 0 || index >= count) {
                    continue;
                }
                View view = getItemView(index);
                if (view == null) {
                    continue;
                }
                // Each view is measured and laid out to the wheel's width and the item height
                // before being drawn at its slot.
                view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                view.layout(0, 0, getWidth(), itemHeight);
                canvas.save();
                // Item k sits k item heights from the middle slot, plus the current scroll offset.
                canvas.translate(0, top + k * itemHeight + scrollingOffset);
                view.draw(canvas);
                canvas.restore();
            }
        }
        // The two lines mark the top and bottom of the middle slot and do not move with the items.
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed without turning the wheel when it is disabled or empty.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch stops any fling or settling, and the parent is asked not to intercept so
            // a scrolling container cannot take over the drag.
            scroller.forceFinished(true);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // Release settles the wheel only if no fling was started; a running fling is settled by
        // computeScroll when it ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    /**
     * Turns the wheel by delta pixels (down is positive): each item height passed moves the
     * current item by one, and a wheel that is not cyclic stops at its first and last items.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        scrollingOffset += delta;
        // With 40 px items and offset 0, a delta of 25 gives offset 25 and shift round(0.625) = 1,
        // so the current item moves one back and the offset becomes 25 − 40 = −15.
        int shift = Math.round((float) scrollingOffset / itemHeight);
        int target = currentItem - shift;
        if (cyclic) {
            target = wrap(target, count);
        } else {
            target = Math.max(0, Math.min(count - 1, target));
            // The shift is recomputed from the clamped target so only the item heights really
            // moved are removed from the offset.
            shift = currentItem - target;
        }
        scrollingOffset -= shift * itemHeight;
        if (!cyclic) {
            if (target == 0) {
                // At the first item the offset may not be positive and at the last it may not be
                // negative, so the items cannot be pulled past either end; e.g. at item 0 a delta
                // of 25 leaves the offset at 0.
                scrollingOffset = Math.min(scrollingOffset, 0);
            }
            if (target == count - 1) {
                scrollingOffset = Math.max(scrollingOffset, 0);
            }
        }
        changeCurrentItem(target);
        invalidate();
    }

    private void justify() {
        if (scrollingOffset != 0) {
            lastScrollY = 0;
            // The scroller runs from 0 to −scrollingOffset over 300 ms; computeScroll feeds its
            // steps to doScroll, bringing the offset to zero, e.g. −15 is undone by a 15 px
            // scroll.
            scroller.startScroll(0, 0, 0, -scrollingOffset, JUSTIFY_DURATION);
            invalidate();
        } else {
            finishScrolling();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            int count = getItemsCount();
            // A non-cyclic wheel resting on its first or last item with the scroller still pushing
            // outward stops the fling at once instead of running it out.
            if (!cyclic && scrollingOffset == 0 && (currentItem == 0 && delta > 0 || currentItem == count - 1 && delta < 0)) {
                scroller.forceFinished(true);
            }
            if (scroller.isFinished()) {
                // A finished scroller hands over to justify, which either starts the settle
                // animation or, with no offset left, reports the end of scrolling.
                justify();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            // Listeners hear of the start only once per turn, however many scroll events follow.
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
