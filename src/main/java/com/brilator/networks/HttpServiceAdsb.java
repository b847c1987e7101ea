/*
 * Retrofit service with one POST endpoint that sends a prebuilt string body and a token header.
 */
package com.brilator.networks;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface HttpServiceAdsb {

    @POST("v1/playBack/manualSortie")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<Object>> manualSortie(@Body String body, @Header("token") String token);

}
