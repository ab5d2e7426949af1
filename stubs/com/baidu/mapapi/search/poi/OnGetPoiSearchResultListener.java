package com.baidu.mapapi.search.poi;

/**
 * Stand-in for Baidu map search's OnGetPoiSearchResultListener (com.baidu.mapapi.search.poi):
 * receives PoiSearch's results. Only city searches (onGetPoiResult) are made here.
 */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
