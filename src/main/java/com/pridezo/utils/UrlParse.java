package com.pridezo.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * The query parameters of a URL.
 */
public class UrlParse {

    /** name → decoded value of each query parameter; empty when the URL has no query. */
    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> params = new HashMap<>();
        int start = url == null ? -1 : url.indexOf('?');
        if (start < 0) {
            return params;
        }
        // The fragment is excluded: "a?x=1#top" gives x=1.
        int end = url.indexOf('#', start);
        String query = end < 0 ? url.substring(start + 1) : url.substring(start + 1, end);
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A name without '=' maps to "". A repeated name keeps its last value.
            String name = eq < 0 ? pair : pair.substring(0, eq);
            // Uri.decode resolves %xx escapes but leaves '+' as '+'.
            params.put(Uri.decode(name), eq < 0 ? "" : Uri.decode(pair.substring(eq + 1)));
        }
        return params;
    }
}
