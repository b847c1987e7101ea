/*
 * Sets up the same singleton Retrofit as the plain client, adding a 10 MB OkHttp disk cache in the
 * http_cache folder under the app cache directory. Application interceptors run in the order
 * added, all before the cache: the JSON header, then a rewrite that makes offline requests
 * cache-only, then logging. The network interceptor runs only for requests that reach the network,
 * and it marks each response cacheable for seven days so the offline rewrite can find entries
 * later. BaseApplication.getAppContext() must be ready by the first getInstance call.
 */
package com.brilator.networks;

import com.brilator.app.BaseApplication;
import com.brilator.utils.NetworkManager;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class CachedAdsbCnClient {

    public static String baseUrl = ServerSetting.resolve("https://tracking-service.example/");

    private Retrofit retrofit;

    /**
     * 获取唯一实例
     */
    public static CachedAdsbCnClient getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 创建服务
     */
    public <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);

    }

    private CachedAdsbCnClient() {
        File httpCacheDir = new File(BaseApplication.getAppContext().getCacheDir(), "http_cache");
        //设置缓存 10M
        long cacheSize = 10 * 1024 * 1024;

        Cache cache = new Cache(httpCacheDir, cacheSize);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //插入header头
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {

                Request request = chain.request();
                Request.Builder newBuilder = request.newBuilder()
                        .addHeader("Content-Type", "application/json;charset=UTF-8")
                        .method(request.method(), request.body());

                return chain.proceed(newBuilder.build());
            }
        });
        builder.cache(cache);
        //无网络时只读缓存（应用拦截器在缓存之前执行）
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            if (!NetworkManager.isNetworkAvailable()) {
                request = request.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 2592000)
                        .build();
            }
            return chain.proceed(request);
        });
        // Network interceptors sit between the cache and the connection, so a cache hit skips this
        // entirely.
        builder.addNetworkInterceptor(chain -> {
            Request request = chain.request();
            //无网络时只读缓存
            if (!NetworkManager.isNetworkAvailable()) {
                request = request.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 2592000)
                        .build();
            }
            // 60 * 60 * 24 * 7 = 604800 seconds, seven days.
            int maxAge = 60 * 60 * 24 * 7;
            // 响应缓存7天
            return chain.proceed(request).newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .build();
        });

        //日志拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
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

    private static class InstanceHolder {
        //静态内部类、延迟加载、线程安全
        private static final CachedAdsbCnClient instance = new CachedAdsbCnClient();

        static CachedAdsbCnClient getInstance() {
            return InstanceHolder.instance;
        }
    }

}
