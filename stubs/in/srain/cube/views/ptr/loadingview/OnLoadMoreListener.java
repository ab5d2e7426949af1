package in.srain.cube.views.ptr.loadingview;

/**
 * Stand-in for the ultra-ptr fork's OnLoadMoreListener (in.srain.cube.views.ptr.loadingview):
 * called by LoadMoreListView when the list is scrolled to its end and more can be loaded.
 */
public interface OnLoadMoreListener {
    void loadMore();
}
