/*
 * Turns a request value into a request body whose media type is JSON.
 */
package com.brilator.networks;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  /**
   * The UTF-8 charset makes RequestBody.create encode the string as UTF-8.
   */
  private static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=UTF-8");

  private final Gson gson;
  private final TypeAdapter<T> typeAdapter;

  public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
    this.gson = gson;
    this.typeAdapter = typeAdapter;
  }

  @Override
  public RequestBody convert(T value) throws IOException {
    // The value is sent as its string form, not serialized by Gson.
    return RequestBody.create(MEDIA_TYPE_JSON, value.toString());

  }
}
