/*
 * Builds a singleton Retrofit for its base URL, using the envelope-checking GsonConverterFactory3
 * and RxJava 3 adapters. An application interceptor gives each request a JSON content type plus
 * source and version headers. TokenInterceptor is added as a network interceptor, so it runs on
 * every network attempt, including retries and followed redirects. The built OkHttp client goes
 * through ClientSetupHelper.configure before Retrofit sees it.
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

public class GaeacClient {
    /**
     * Read once in the constructor; later assignments do not reach the existing instance.
     */
    public static String baseUrl = ServerSetting.resolve("https://www.flight-portal.example/");

    private Retrofit retrofit;

    /**
     * 获取唯一实例
     */
    public static GaeacClient getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 创建服务
     */
    public <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    private GaeacClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //插入header头
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder newBuilder = request.newBuilder()
                        .addHeader("Content-Type", "application/json;charset=UTF-8")
                        .addHeader("source", "2")
                        .addHeader("version", "3.8.5")
                        .method(request.method(), request.body());
                return chain.proceed(newBuilder.build());
            }
        });

        //日志拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(logInterceptor);
        // Because it reads the token on each attempt, a token saved after this client was built is
        // still sent on later calls.
        builder.addNetworkInterceptor(new TokenInterceptor());
        //连接、读写超时时间
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);

        //自动重连
        builder.retryOnConnectionFailure(true);
        //构建Okhttp
        OkHttpClient okHttpClient = builder.build();
        // Reassigned so that Retrofit receives the client configure returns, not the one just
        // built.
        okHttpClient = ClientSetupHelper.configure(okHttpClient);

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory3.createDefault())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    private static class InstanceHolder {
        //静态内部类、延迟加载、线程安全
        private static final GaeacClient instance = new GaeacClient();

        static GaeacClient getInstance() {
            return InstanceHolder.instance;
        }
    }
}
