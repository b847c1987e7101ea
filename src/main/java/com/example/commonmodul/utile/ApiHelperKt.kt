/*
 * Connects Retrofit responses to UI callbacks and builds the service instances. subscribeResponse
 * makes the request on the io scheduler and delivers results on the Android main thread. It
 * unwraps the ObjectResponse envelope: a code of 200 hands the payload to the callback, and any
 * other outcome ends in a toast. initServices must run before either service field holds anything.
 */
package com.example.commonmodul.utile

import android.content.Context
import app.ui.util.ValueCallback
import com.example.comm.commonmodul.retrofit.ExceptionHandle
import com.example.commonmodul.retrofit.HttpServiceCommon
import com.example.commonmodul.retrofit.ObjectResponse
import com.hjq.toast.Toaster
import observer.BaseObserver as ApiObserver
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Null until initServices runs; it is created straight from the caller's Retrofit.
 */
private var commonService: HttpServiceCommon? = null
/**
 * Null until initServices runs; it uses the same interface behind its own OkHttp client.
 */
private var loggingService: HttpServiceCommon? = null
fun <T> Observable<ObjectResponse<T>>.subscribeResponse(
    context: Context,
    showLoading: Boolean,
    iCell: ValueCallback<T>
) {
    // subscribeOn puts the upstream request on the io pool, and observeOn makes every callback
    // below run on the main thread, where toasts are shown.
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : ApiObserver<ObjectResponse<T>>(context, showLoading, true, false) {

            // The callback is not called on failure; only the throwable's message is toasted.
            override fun onFailure(responseThrowable: ExceptionHandle.ResponeThrowable?) {
                Toaster.show(responseThrowable?.message)
            }
            override fun onResult(data: ObjectResponse<T>?) {
                if (data != null) {
                    // Only 200 counts as success; for example, a body with code 500 shows its
                    // message and the callback never runs.
                    if (data.code == 200) {
                        iCell.onResult(data.data)
                    } else {
                        Toaster.show(data.message)
                    }
                } else {
                    Toaster.show(data?.message)
                }
            }
        })
}
fun initServices(retrofit: Retrofit) {
    commonService = retrofit.create(HttpServiceCommon::class.java)
    // Allows 30 s to connect and 60 s per read or write; HEADERS logs request and response lines
    // and headers, but not bodies.
    val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.HEADERS })
        .build()
    // newBuilder starts from the main Retrofit's configuration, so converters and call adapters
    // carry over and only the client differs.
    loggingService = retrofit.newBuilder()
        .client(client) // 自定义client
        .baseUrl(retrofit.baseUrl()) // 使用主retrofit的baseUrl
        .build().create(HttpServiceCommon::class.java)
}
