package com.baidu.mapapi.search.poi;

/**
 * Stand-in for Baidu map search's PoiCitySearchOption (com.baidu.mapapi.search.poi): what a
 * PoiSearch.searchInCity looks for.
 */
public class PoiCitySearchOption {
    String city;
    String keyword;
    int pageNum;
    boolean cityLimit = true;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * The page to return, from 0.
     */
    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    /**
     * true: places of the city only; false: the city's places first, then those of other cities.
     */
    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }

    /**
     * Level of detail; every place found here has the same fields, so it changes nothing.
     */
    public PoiCitySearchOption scope(int scope) {
        return this;
    }
}
