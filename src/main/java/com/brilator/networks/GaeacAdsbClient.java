/*
 * Builds a singleton Retrofit for the adsb path of its base URL, and its proxies can only be of
 * HttpServiceAdsb. Each request gains source and version headers, the client times out after 30
 * seconds and logs full bodies. The built client passes through ClientSetupHelper.configure before
 * Retrofit uses it. Responses go through GsonConverterFactory2 rather than the envelope-checking
 * GsonConverterFactory3 the other clients use, and calls are adapted to RxJava 3.
 */
package com.brilator.networks;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import httpsetup.ClientSetupHelper;

public class GaeacAdsbClient {
    public static String baseUrl = ServerSetting.resolve("https://www.flight-portal.example/adsb/");

    private Retrofit retrofit;

    /**
     * 获取唯一实例
     */
    public static GaeacAdsbClient getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 创建服务
     */
    public HttpServiceAdsb createService(Class<HttpServiceAdsb> clazz) {
        return retrofit.create(clazz);
    }

    private GaeacAdsbClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //插入header头
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // addHeader appends, so a request that already carries source or version sends
                // both values.
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("source", "2")
                        .addHeader("version", "3.8.5")
                        .build();
                return chain.proceed(request);
            }

        });
        //连接、读写超时时间
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        //打印请求日志
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // BODY logs request and response lines, headers and full bodies, buffering each body to
        // print it.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logInterceptor);
        //构建Okhttp
        OkHttpClient okHttpClient = ClientSetupHelper.configure(builder.build());

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory2.createDefault())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    private static class InstanceHolder {
        //静态内部类、延迟加载、线程安全
        private static final GaeacAdsbClient instance = new GaeacAdsbClient();

        static GaeacAdsbClient getInstance() {
            return InstanceHolder.instance;
        }
    }
}
