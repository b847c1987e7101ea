/*
 * Supplies Retrofit with Gson-backed converters: outgoing bodies go through
 * GsonRequestBodyConverter2 and incoming bodies through ApiResponseConverter, so every response
 * gets the code check. Neither method returns null, so this factory claims every body type of any
 * Retrofit it is added to, and factories added after it are never consulted.
 */
package com.brilator.networks;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import json.GsonHelper;

/**
 * 描述：使用Gson作为结果转换器
 */
public class GsonConverterFactory3 extends Converter.Factory {

    public static GsonConverterFactory3 createDefault() {
        return create(GsonHelper.getGson());
    }

    public static GsonConverterFactory3 create(Gson gson) {
        return new GsonConverterFactory3(gson);
    }

    private final Gson gson;

    private GsonConverterFactory3(Gson gson) {
        // Throws at construction, so a null Gson does not surface only on the first request.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter2<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ApiResponseConverter<>(gson, adapter);
    }
}
