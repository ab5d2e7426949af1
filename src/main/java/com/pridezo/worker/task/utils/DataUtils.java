/*
 * Builds new, mutable lists of search-type entries, each made from a SearchTypeCode string.
 * getSearchBeans returns three entries: USERNAME, PHONE and TABLE_STEEL_NUMBER. getSearchBeansAll
 * returns those same three first, then ADDRESS and ACCOUNT_NUMBER. Positions 0 to 2 therefore mean
 * the same type in both lists. Each call creates fresh objects, so a caller can change its list
 * without affecting others.
 */
package com.pridezo.worker.task.utils;

import com.pridezo.worker.task.bean.SearchBean;
import com.pridezo.worker.task.enums.SearchTypeCode;

import java.util.ArrayList;
import java.util.List;

public class DataUtils {

    public static List<SearchBean> getSearchBeans() {
        List<SearchBean> list = new ArrayList<>();
        SearchBean userName = new SearchBean(SearchTypeCode.USERNAME.string);
        SearchBean phone = new SearchBean(SearchTypeCode.PHONE.string);
        SearchBean tableSteelNumber = new SearchBean(SearchTypeCode.TABLE_STEEL_NUMBER.string);

        list.add(userName);
        list.add(phone);
        list.add(tableSteelNumber);
        return list;
    }

    public static List<SearchBean> getSearchBeansAll() {
        List<SearchBean> list = new ArrayList<>();
        SearchBean userName = new SearchBean(SearchTypeCode.USERNAME.string);
        SearchBean phone = new SearchBean(SearchTypeCode.PHONE.string);
        SearchBean tableSteelNumber = new SearchBean(SearchTypeCode.TABLE_STEEL_NUMBER.string);
        SearchBean address = new SearchBean(SearchTypeCode.ADDRESS.string);
        SearchBean accountNumber = new SearchBean(SearchTypeCode.ACCOUNT_NUMBER.string);
        list.add(userName);
        list.add(phone);
        list.add(tableSteelNumber);
        list.add(address);
        list.add(accountNumber);
        return list;
    }

}
