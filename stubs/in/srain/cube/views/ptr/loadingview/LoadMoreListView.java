package in.srain.cube.views.ptr.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for the ultra-ptr fork's LoadMoreListView (in.srain.cube.views.ptr.loadingview): a
 * ListView with a footer. When the list is shown down to its end and more can be loaded, it tells
 * its OnLoadMoreListener once, until onLoadMoreComplete(). The footer says that more is loading,
 * or that there is no more (or is hidden, when setNoLoadMoreHideView(true)).
 */
public class LoadMoreListView extends ListView {
    private final TextView footerText;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean hasLoadMore;
    private boolean loading;
    private boolean noLoadMoreHideView;
    private boolean footerHidden = true;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // the text sits in a holder, so that hiding it leaves a footer row of no height
        FrameLayout footer = new FrameLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        footerText.setPadding(padding, padding, padding, padding);
        footer.addView(footerText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
        updateFooter();
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // the footer is the last row: once it shows, the end is reached
                if (firstVisibleItem + visibleItemCount >= totalItemCount
                        && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()) {
                    tryLoadMore();
                }
            }
        });
    }

    private void tryLoadMore() {
        if (!hasLoadMore || loading || onLoadMoreListener == null) {
            return;
        }
        loading = true;
        footerHidden = false;
        updateFooter();
        // out of the layout pass that reported the scroll
        post(() -> onLoadMoreListener.loadMore());
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * Whether there is more to load; the footer shows again.
     */
    public void setHasLoadMore(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
        footerHidden = false;
        updateFooter();
    }

    /**
     * Whether the footer hides, rather than saying so, when there is no more.
     */
    public void setNoLoadMoreHideView(boolean hide) {
        noLoadMoreHideView = hide;
        updateFooter();
    }

    /**
     * The load asked for has ended; the end of the list may ask again.
     */
    public void onLoadMoreComplete() {
        loading = false;
        updateFooter();
    }

    public void hideLoadMoreView() {
        footerHidden = true;
        updateFooter();
    }

    private void updateFooter() {
        boolean show = !footerHidden && (loading || hasLoadMore || !noLoadMoreHideView);
        footerText.setVisibility(show ? View.VISIBLE : View.GONE);
        footerText.setText(loading ? "正在加载..." : hasLoadMore ? "上拉加载更多" : "没有更多了");
    }
}
