package com.pridezo.network.rxrequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of a request, handed to Retrofit's @FieldMap / @QueryMap through create().
 */
public class RequestParams {

    private final Map<String, String> params = new HashMap<>();

    /** A null value drops the key: Retrofit refuses null map values. */
    public void put(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    /**
     * Returns the live map, not a copy, so later put calls change what a request built from it
     * sends.
     */
    public Map<String, String> create() {
        return params;
    }
}
