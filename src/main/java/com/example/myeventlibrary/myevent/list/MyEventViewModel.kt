/*
 * Fetches one page of the event list and hands the result to a ValueCallback. requestEventList
 * builds a service against ServerConfig's base URL and sends the stored token, a page size of 20
 * and the status filter. The request runs on the IO scheduler and its result is delivered on the
 * main thread to EventListObserver. A response with code 200 yields its data. A non-200 code or an
 * error yields null and shows a toast.
 */
package com.example.myeventlibrary.myevent.list

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.ui.util.ValueCallback
import com.example.comm.commonmodul.retrofit.ExceptionHandle
import com.example.comm.commonmodul.retrofit.ObjectResponse
import com.example.myeventlibrary.myevent.beans.MyEventDataBean
import com.example.myeventlibrary.myevent.net.HttpServiceMyEventManager
import com.hjq.toast.Toaster
import config.ServerConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import api.ApiClient
import observer.BaseObserver
import app.ui.util.TypedPrefs

class MyEventViewModel : ViewModel() {

    fun requestEventList(fragmentActivity: FragmentActivity, currentPage: Int, iCell: ValueCallback<MyEventDataBean?>) {
        // Every step is null-safe. If getRetrofit returns null, nothing is sent and the callback
        // is never invoked.
        ApiClient.getRetrofit()?.newBuilder()?.baseUrl(ServerConfig.getBaseUrl())?.build()
            ?.create(HttpServiceMyEventManager::class.java)
            ?.getMyEventListData(TypedPrefs.parseAs("token",""),currentPage,20,"3,4")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(EventListObserver(fragmentActivity,iCell))
    }


    class EventListObserver(activity: FragmentActivity, private val iCell: ValueCallback<MyEventDataBean?>) :
        BaseObserver<ObjectResponse<MyEventDataBean>>(activity, true, true, false) {

        override fun onSuccess(t: ObjectResponse<MyEventDataBean>?) {
            // A null response produces no callback at all.
            if(t != null){
                if(t.code == 200){
                    iCell.onResult(t.data)
                }else{
                    iCell.onResult(null)
                    Toaster.show(t.msg)
                }
            }
        }

        override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            Toaster.show(e?.message)
            iCell.onResult(null)
        }

        override fun onComplete() {
        }

    }
}
