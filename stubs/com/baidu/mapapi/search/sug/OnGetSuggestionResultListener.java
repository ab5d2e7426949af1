package com.baidu.mapapi.search.sug;

/**
 * Stand-in for Baidu map search's OnGetSuggestionResultListener (com.baidu.mapapi.search.sug):
 * receives SuggestionSearch's results.
 */
public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
