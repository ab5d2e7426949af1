package com.baidu.mapapi.search.poi;

/**
 * Stand-in for Baidu map search's PoiDetailResult (com.baidu.mapapi.search.poi): the type of a listener
 * callback that no search here makes.
 */
public class PoiDetailResult {
}
