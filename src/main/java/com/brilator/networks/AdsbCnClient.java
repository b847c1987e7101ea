/*
 * Builds one shared Retrofit instance for the base URL and hands out service proxies from it. The
 * private constructor assembles an OkHttp client, then a Retrofit that decodes bodies through
 * GsonConverterFactory3 and adapts calls to RxJava 3 types. The client adds a JSON content-type
 * header, has a logging interceptor set to log nothing, uses 60-second timeouts and retries on
 * connection failure. InstanceHolder runs that constructor once, on the first getInstance call.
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

public class AdsbCnClient {

    /**
     * Read only when the constructor runs, so assigning it after the first getInstance call does
     * not move the existing Retrofit; Retrofit rejects a base URL whose path lacks a trailing
     * slash.
     */
    public static String baseUrl = ServerSetting.resolve("https://tracking-service.example/");

    private Retrofit retrofit;

    /**
     * 获取唯一实例
     */
    public static AdsbCnClient getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 创建服务
     */
    public <T> T createService(Class<T> clazz) {
        // Each call returns a new proxy, but every proxy shares the same client, connection pool
        // and converters.
        return retrofit.create(clazz);

    }

    /**
     * The same as createService, under the name that HomeActivity and the register screens call.
     */
    public <T> T create(Class<T> clazz) {
        return createService(clazz);
    }

    private AdsbCnClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //插入header头
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {

                Request request = chain.request();
                // addHeader appends rather than replaces, so a request that already carries
                // Content-Type leaves with two values.
                Request.Builder newBuilder = request.newBuilder()
                        .addHeader("Content-Type", "application/json;charset=UTF-8")
                        .method(request.method(), request.body());

                return chain.proceed(newBuilder.build());
            }
        });

        //日志拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Added after the header interceptor, so at a higher level it would log requests with
        // Content-Type already present.
        builder.addInterceptor(logInterceptor);

        //连接、读写超时时间
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);

        //自动重连
        builder.retryOnConnectionFailure(true);

        OkHttpClient okHttpClient = builder.build();

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory3.createDefault())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    /**
     * If the constructor throws, the first getInstance fails with ExceptionInInitializerError and
     * every later call fails with NoClassDefFoundError.
     */
    private static class InstanceHolder {
        //静态内部类、延迟加载、线程安全
        private static final AdsbCnClient instance = new AdsbCnClient();

        static AdsbCnClient getInstance() {
            return InstanceHolder.instance;
        }
    }

}
