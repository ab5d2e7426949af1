/*
 * Searches the map SDK for places in a city and lets the user pick one. The first search uses the
 * keyword from the starting bundle, and an empty answer retries once with the community name. The
 * list then shows each place as its name and address. places and the adapter hold the same entries
 * in the same order, so a tapped row's position selects the PoiInfo returned to the caller.
 */
package com.pridezo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.pridezo.R;
import com.pridezo.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the map place of a community: lists the places found in the city for the keyword (or else
 * for the community's name) and returns the tapped one under "PoiInfo".
 */
public class AddressLocationActivity extends BaseActivity implements OnGetPoiSearchResultListener {

    private String city;
    private String keyword;
    private String communityName;
    private final List<PoiInfo> places = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private PoiSearch poiSearch;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_address_location;
    }

    @Override
    protected void initByBundle(Bundle extras) {
        // A missing key leaves its field null, and a null city or keyword goes into the search
        // option as it is.
        city = extras.getString("city");
        keyword = extras.getString("keyword");
        communityName = extras.getString("communityName");
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("选择位置");
        ListView lvAddress = findViewById(R.id.lvAddress);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        lvAddress.setAdapter(adapter);
        lvAddress.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // The position indexes places directly, which is why onGetPoiResult fills places and
            // the adapter together.
            intent.putExtra("PoiInfo", places.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        search(keyword);
    }

    private void search(String word) {
        // Only the first page of results is requested.
        poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(word).pageNum(0));
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        List<PoiInfo> found = result == null ? null : result.getAllPoi();
        // Falls back only once: keyword becomes communityName, so a second empty answer fails the
        // equals check and shows the toast instead. Example: keyword "gate", community "Park". No
        // hits for "gate" starts a search for "Park", and no hits again ends at the not-found
        // message.
        if ((found == null || found.isEmpty()) && !TextUtils.isEmpty(communityName) && !communityName.equals(keyword)) {
            keyword = communityName;
            search(communityName);
            return;
        }
        // Both lists are cleared before new rows arrive, so they stay in step.
        places.clear();
        adapter.clear();
        if (found == null || found.isEmpty()) {
            showToast("没有找到相应的位置");
            return;
        }
        places.addAll(found);
        for (PoiInfo place : found) {
            adapter.add(place.name + "  " + place.address);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
    }
}
