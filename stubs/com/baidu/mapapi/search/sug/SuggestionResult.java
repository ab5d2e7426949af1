package com.baidu.mapapi.search.sug;

/**
 * Stand-in for Baidu map search's SuggestionResult (com.baidu.mapapi.search.sug): the type of the
 * suggestion callback; no suggestion is asked for here.
 */
public class SuggestionResult {
}
