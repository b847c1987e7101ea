/*
 * Writes a request body as the text of value.toString(), tagged application/json; charset=UTF-8.
 */
package com.brilator.networks;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * 描述：自定义Gson转换器
 */
public class GsonRequestBodyConverter2<T> implements Converter<T, RequestBody> {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter2(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) {
        // A String, or an org.json object, goes out as its own text; a null value throws
        // NullPointerException.
        return RequestBody.create(JSON_MEDIA_TYPE, value.toString());
    }

}
