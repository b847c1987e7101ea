/*
 * Asks the server for one page of an event's dynamic list and turns the reply into a (success,
 * bean) callback. The request is built on the shared Retrofit instance with the configured base
 * URL and the stored token. It runs on the IO scheduler, and its result is observed on the main
 * thread.
 */
package com.example.myeventlibrary.myevent.dynamiceventlist

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.ui.util.ValueCallback
import com.example.comm.commonmodul.retrofit.ExceptionHandle
import com.example.comm.commonmodul.retrofit.ObjectResponse
import com.example.myeventlibrary.myevent.beans.MyDynamicEventBean
import com.example.myeventlibrary.myevent.net.HttpServiceMyEventManager
import com.hjq.toast.Toaster
import config.ServerConfig
import api.ApiClient
import observer.BaseObserver
import app.ui.util.TypedPrefs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Loads one page of an event's dynamic list and reports it through a PairCallback.
 */
class MyDynamicEventViewModel: ViewModel() {
    fun loadDynamicList(
        fragmentActivity: FragmentActivity,
        eventId:String,
        currentPage: Int,
        iCell: ValueCallback.PairCallback<Boolean, MyDynamicEventBean?>
    ) {


        // If any link in this safe-call chain is null, no request is sent and iCell is never
        // called.
        ApiClient.getRetrofit()?.newBuilder()?.baseUrl(ServerConfig.getBaseUrl())?.build()?.create(HttpServiceMyEventManager::class.java)
            ?.getMyEventDynamicListData(eventId = eventId,
                token = TypedPrefs.parseAs("token", ""),
                pageNumber = currentPage,
                pageSize = 20

            )?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                DynamicListCallback(
                    fragmentActivity,iCell
                )
            )
    }

    /**
     * Maps every outcome to the callback. Code 200 gives (true, data), and data may itself be
     * null. Any other code gives (false, null) and a toast of msg. An error gives a toast and
     * (false, null).
     */
    class DynamicListCallback(
        fragmentActivity: FragmentActivity,
        private val callback: ValueCallback.PairCallback<Boolean, MyDynamicEventBean?>,
    )
        :BaseObserver<ObjectResponse<MyDynamicEventBean>>(fragmentActivity,true,true,false){
        override fun onComplete() {

        }
        override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable?) {
            Toaster.show(responeThrowable?.message)
            callback.onResult(false,null)
        }

        override fun onSuccess(data: ObjectResponse<MyDynamicEventBean>?) {
            // A null response calls nothing, so the caller gets no result.
            data?.also {
                when(it.code){
                    200->callback.onResult(true,it.data)
                    else->{
                        callback.onResult(false,null)
                        Toaster.show(it.msg)
                    }
                }
            }
        }

    }

}
