/*
 * Reads the saved token from UserPrefs on every request and sets it as the token header; when the
 * token is empty, the request goes out unchanged.
 */
package com.brilator.networks;

import com.brilator.utils.UserPrefs;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String token = UserPrefs.getPref("token", "");
        if (token.isEmpty()) {
            return chain.proceed(chain.request());
        }
        // header() replaces any existing token value rather than adding a second one.
        Request request = chain.request()
                .newBuilder()
                .header("token", token)
                .build();
        return chain.proceed(request);
    }
}
