/*
 * Builds the Retrofit instances used for RetrofitApi. The base URL comes from ServerSetting, the
 * converter is a Gson factory, Observable returns are handled by the RxJava3 adapter, and the
 * OkHttp client adds fixed headers and 30-second timeouts. getApi keeps a single cached
 * RetrofitApi, built lazily under a lock. createApi always builds a new one and replaces the
 * cache, while createService builds a fresh instance on every call without caching.
 */
package com.brilator.module.di.network

import com.brilator.networks.GsonConverterFactory2
import com.brilator.networks.ServerSetting
import httpsetup.ClientSetupHelper
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object RetrofitClient {

    private fun createOkHttpClient(
        tokenHeader: String?
    ): OkHttpClient {

        val builder = OkHttpClient.Builder()
        // Application interceptors run in the order they are added: the ServerSetting interceptor
        // first, then the header interceptor, then logging.
        builder.addInterceptor(ServerSetting.interceptor())

        builder.addInterceptor { chain ->
            addAuthHeaders( chain, )
        }

        val logging = HttpLoggingInterceptor()
        // Level NONE logs nothing. The interceptor stays in the chain with no effect until the
        // level is raised.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE)
        builder.addInterceptor(logging)

        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)

        // Lets OkHttp silently retry a request after certain connection failures.
        builder.retryOnConnectionFailure(true)
        return builder.build()
    }



    /**
     * addHeader appends rather than replaces, so if a request already has one of these headers it
     * is sent with both values.
     */
    private fun addAuthHeaders( chain: Interceptor.Chain): Response {
        return try {
            val original = chain.request()
            val request = original.newBuilder().apply {
                addHeader("Content-Type", "application/json;charset=UTF-8")
                addHeader("source","2")
                addHeader("version","3.8.5")
                method(original.method, original.body)
            }.build()

            val response = chain.proceed(request)

            response
        } catch (t: Throwable) {
            // Any failure is rethrown as IOException, the only checked failure OkHttp's call path
            // reports to callers as a normal request error.
            throw IOException(t)
        }
    }

    private fun buildRetrofit(userCredential: UserCredential?): Retrofit {

        // ServerSetting decides the actual host. The literal is passed as the value for it to
        // resolve.
        val host =  ServerSetting.resolve("https://www.flightbag.example/mutualEfb/")

        return Retrofit.Builder()
            .baseUrl(host)
            .addConverterFactory(GsonConverterFactory2.createDefault())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(
                ClientSetupHelper.configure(
                    createOkHttpClient(null)
                )
            )
            .build()
    }

    /**
     * Each call builds a new OkHttp client and Retrofit instance. Callers that want reuse should
     * keep the returned service.
     */
    fun <T> createService(
        clazz: Class<T>,
        userCredential: UserCredential? = null
    ): T {
        return buildRetrofit(userCredential).create(clazz)
    }

    /**
     * Volatile so a value written inside the lock in getApi is seen by threads reading it outside
     * the lock.
     */
    @Volatile
    private var cachedApi: RetrofitApi? = null

    /**
     * 创建接口实例并缓存
     */
    fun createApi(userCredential: UserCredential?): RetrofitApi {
        // Unlike getApi, this always builds a new instance and overwrites whatever was cached.
        val api = buildRetrofit(userCredential).create(RetrofitApi::class.java)
        cachedApi = api
        return api
    }

    /** The client itself, under the name Java callers reach it by. */
    @JvmField
    val instance: RetrofitClient = this

    /**
     * 获取缓存的接口实例，不存在时创建
     */
    fun getApi(
        userCredential: UserCredential? = null
    ): RetrofitApi {

        // Double-checked: the fast path reads the cache without locking, and the second check
        // under the lock stops two threads from both building an instance.
        return cachedApi ?: synchronized(this) {
            cachedApi ?: createApi(userCredential).also { cachedApi = it }
        }
    }

}
