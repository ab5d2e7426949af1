/*
 * Retrofit converter that reads a whole response body into one String; INSTANCE is a shared,
 * stateless instance.
 */
package com.pridezo.network.service;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringConverter implements Converter<ResponseBody, String> {

    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
