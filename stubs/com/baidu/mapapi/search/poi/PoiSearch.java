/*
 * Searches a fixed list read from places.tsv on the class path, while the real Baidu PoiSearch
 * asks Baidu's online place search service. Results here depend only on that file, the keyword,
 * the city and the page number.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Baidu map search's PoiSearch (com.baidu.mapapi.search.poi): searches the places
 * listed in places.tsv (a class path resource beside this class; one place a line: city, name,
 * address, latitude, longitude, tab-separated; '#' starts a comment) for those whose name or
 * address holds the keyword, and hands one page of them to the listener on the main thread.
 */
public class PoiSearch {
    /** places a page */
    private static final int PAGE_CAPACITY = 10;

    private static List<PoiInfo> places;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the search; the result comes to the listener, its places null when the page is empty.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        String keyword = option.keyword == null ? "" : option.keyword.trim().toLowerCase(Locale.ROOT);
        String city = cityName(option.city);
        List<PoiInfo> inCity = new ArrayList<>();
        List<PoiInfo> elsewhere = new ArrayList<>();
        for (PoiInfo place : places()) {
            if (!place.name.toLowerCase(Locale.ROOT).contains(keyword)
                    && !place.address.toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            if (cityName(place.city).equals(city)) {
                inCity.add(place);
            } else if (!option.cityLimit) {
                elsewhere.add(place);
            }
        }
        inCity.addAll(elsewhere);
        int from = option.pageNum * PAGE_CAPACITY;
        List<PoiInfo> page = from < inCity.size()
                ? new ArrayList<>(inCity.subList(from, Math.min(from + PAGE_CAPACITY, inCity.size())))
                : null;
        handler.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(new PoiResult(page));
            }
        });
        return true;
    }

    /** A result still on its way is then dropped. */
    public void destroy() {
        listener = null;
    }

    /** "北京市" and "北京" name the same city */
    private static String cityName(String city) {
        if (city == null) {
            return "";
        }
        city = city.trim();
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static synchronized List<PoiInfo> places() {
        if (places == null) {
            List<PoiInfo> read = new ArrayList<>();
            try (InputStream in = PoiSearch.class.getResourceAsStream("places.tsv")) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.trim().isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] fields = line.split("\t");
                    read.add(new PoiInfo(fields[1], fields[2], fields[0],
                            new LatLng(Double.parseDouble(fields[3]), Double.parseDouble(fields[4]))));
                }
            } catch (IOException e) {
                throw new IllegalStateException("places.tsv can't be read", e);
            }
            places = read;
        }
        return places;
    }
}
