/*
 * Retrofit converter factory that, for each request or response type, gets a Gson TypeAdapter and
 * wraps it in this package's request or response converter. createDefault takes the Gson from
 * GsonHelper, and create accepts any Gson that is not null.
 */
package com.brilator.networks;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import json.GsonHelper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory2 extends Converter.Factory {

  /**
   * Create an instance using the app's shared {@link Gson} instance.
   */
  public static GsonConverterFactory2 createDefault() {
    return create(GsonHelper.getGson());
  }

  public static GsonConverterFactory2 create(Gson gson) {
    return new GsonConverterFactory2(gson);
  }

  private final Gson gson;

  private GsonConverterFactory2(Gson gson) {
    // Fails at creation, not on the first call.
    if (gson == null) {
    	throw new NullPointerException("gson == null");
	}
    this.gson = gson;
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // The adapter is fetched each time Retrofit asks for a converter for a method's body type.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
