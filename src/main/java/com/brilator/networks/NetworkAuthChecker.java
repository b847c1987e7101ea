/*
 * Probes a URL once and reports whether the network lets the request through without a login step.
 * A fresh client with redirects turned off makes a 3xx response visible. The check returns false
 * for a 3xx whose Location contains "login", for a body containing the 用户认证 title, or for any
 * IOException, and returns true otherwise.
 */
package com.brilator.networks;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：网络授权状态检测
 */
public class NetworkAuthChecker {

    public static boolean isAuthenticated(String url) {
        boolean isAuth = true;
        Request request;
        Response response;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().followRedirects(false)
                .followSslRedirects(false);

        //自定义client
        TimeUnit timeUnit = TimeUnit.SECONDS;
        OkHttpClient client = clientBuilder.connectTimeout(10, timeUnit).readTimeout(5, timeUnit).build();

        request = new Request.Builder()
                .url(url)
                .header("User-Agent", "NetwordAuthCheck")
                .build();
        String test = "";
        try {
            response = client.newCall(request).execute();
            if (response != null) {
                int responseCode = response.code();
                // The "" default keeps contains() from failing when the response has no Location
                // header.
                String header = response.header("Location", "");
                if (response.body() != null) {
                    test = response.body().string();
                }

                //重定向到登录页视为未认证
                if ((responseCode >= 300 && responseCode < 400) && header.contains("login")) {
                    isAuth = false;
                }
                if (test.contains("<title>用户认证</title>")) {
                    isAuth = false;
                }
            }
        } catch (IOException e) {
            isAuth = false;
            e.printStackTrace();
        }
        return isAuth;
    }
}
