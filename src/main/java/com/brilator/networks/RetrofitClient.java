/*
 * Holds one Retrofit instance, built on the first getInstance call, from which callers create
 * service interfaces. Its OkHttp client runs application interceptors in the order added: a
 * server-setting interceptor, a connectivity check, common headers, then logging. A token
 * interceptor runs at the network level. Bodies are converted by GsonConverterFactory2, and
 * service methods can return RxJava3 types.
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

public class RetrofitClient {
	/**
	 * Read once, when the constructor builds Retrofit, so a change after the first getInstance
	 * does not affect the built instance.
	 */
	public static String baseUrl = ServerSetting.resolve("https://www.flightbag.example/mutualEfb/");
	public static String ossUrl = ServerSetting.resolve("https://oss.flightbag.example/common_data/");

	public static RetrofitClient getInstance() {
        return RetrofitClient.SingletonHolder.getInstance();
    }

    public <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    /**
     * The same as createService, under the name that HomeActivity and the register screens call.
     */
    public <T> T create(Class<T> clazz) {
        return createService(clazz);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    private Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added first, so it sees each request before the interceptors below.
        builder.addInterceptor(ServerSetting.interceptor());
		builder.addInterceptor(new Interceptor() {
			@Override
			public Response intercept(Interceptor.Chain chain) throws IOException {
				// The check runs before every request; when it returns false the call fails with
				// an IOException that carries a fixed message to the caller.
				if (!NetworkAuthChecker.isAuthenticated(ServerSetting.resolve("https://www.baidu.com"))) {
					throw new IOException("当前WiFi需要先登录认证才能上网");
				}
				return chain.proceed(chain.request());
			}
		});
        //添加统一的header
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // addHeader appends, so a header the request already has is sent twice, not
                // replaced; method and body are copied unchanged.
                Request request = originalRequest.newBuilder()
                        .addHeader("Content-Type", "application/json;charset=UTF-8")
                        .addHeader("source","2")
                        .addHeader("version", "3.8.5")
                        .method(originalRequest.method(),originalRequest.body())
                        .build();
                return chain.proceed(request);
            }
        });

		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
		// At level NONE this interceptor logs nothing.
		loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);

        // As a network interceptor it runs after all application interceptors, once per network
        // attempt, and sees the headers added above.
        builder.addNetworkInterceptor(new TokenInterceptor());
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30,TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);

		OkHttpClient httpClient = builder.build();
		// Called on the finished client before Retrofit receives it.
		ClientSetupHelper.configure(httpClient);
        // The converter factory is the only one added, so it handles every request and response
        // body.
        retrofit  = new Retrofit.Builder()
				.client(httpClient)
				.addConverterFactory(GsonConverterFactory2.createDefault())
				.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
				.baseUrl(baseUrl)
				.build();
    }
    private static class SingletonHolder {
		/**
		 * The JVM initializes the holder class once, on the first getInstance call, so the
		 * constructor runs only once.
		 */
		private static final RetrofitClient INSTANCE = new RetrofitClient();

		static RetrofitClient getInstance() {
			return INSTANCE;
		}
	}


}
