package com.baidu.mapapi.search.sug;

/**
 * Stand-in for Baidu map search's SuggestionSearch (com.baidu.mapapi.search.sug): holds the
 * suggestion listener; the app asks for no suggestion, so none is ever made.
 */
public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
