/*
 * Sends two requests for the event screens: one loads an event's details by id, and the other
 * posts a submission serialized to JSON with Gson. Each call builds a fresh Retrofit service on
 * the current base URL and attaches the stored token. It runs the request on the IO scheduler and
 * delivers the result on the main thread. The nested subscribers turn the server response into a
 * callback: success only when the code is 200, otherwise false plus a toast with the server or
 * error message. If getRetrofit() returns null, the safe-call chain stops and the callback is
 * never called.
 */
package com.example.myeventlibrary.myevent.details

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.ui.util.ValueCallback
import com.example.comm.commonmodul.retrofit.ExceptionHandle
import com.example.comm.commonmodul.retrofit.ObjectResponse
import com.example.myeventlibrary.myevent.beans.MyEventDetailBean
import com.example.myeventlibrary.myevent.beans.SubmitMyEventDetailsBean
import com.example.myeventlibrary.myevent.net.HttpServiceMyEventManager
import com.hjq.toast.Toaster
import config.ServerConfig
import json.GsonHelper
import api.ApiClient
import observer.BaseObserver as BaseSubscriber
import app.ui.util.TypedPrefs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

public class MyEventDetailViewModel : ViewModel() {
    /**
     * The callback receives (true, data) on code 200, and (false, null) on any other code or on
     * error.
     */
    fun fetchMyEventDetail(fragmentActivity: FragmentActivity, id: String, iCell: ValueCallback.PairCallback<Boolean, MyEventDetailBean?>) {
        ApiClient.getRetrofit()
            ?.newBuilder()
            ?.baseUrl(ServerConfig.getBaseUrl())
            ?.build()
            ?.create(HttpServiceMyEventManager::class.java)
            ?.getMyEventDetailData(
                TypedPrefs.parseAs("token", ""),
                id
            )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(DetailSubscriber(fragmentActivity, iCell))
    }

    class DetailSubscriber(
        fragment: FragmentActivity,
        val iCell: ValueCallback.PairCallback<Boolean, MyEventDetailBean?>
    ) : BaseSubscriber<ObjectResponse<MyEventDetailBean>>(fragment, true, true, false) {
        /**
         * Failures arrive as a ResponeThrowable; its message is toasted and failure is reported
         * with null data.
         */
        override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            Toaster.show(e?.message)
            iCell.onResult(false, null)
        }

        /**
         * Left empty because the result is delivered only through onSuccess and onError.
         */
        override fun onComplete() {

        }

        /**
         * A null response counts as failure, since a null t makes the code check false.
         */
        override fun onSuccess(t: ObjectResponse<MyEventDetailBean>?) {
            if (t?.code == 200) {
                iCell.onResult(true, t.data)
            } else {
                iCell.onResult(false, null)
                Toaster.show(t?.msg)
            }
        }
    }

    /**
     * The bean is sent as a JSON string rather than as an object body; the callback gets true only
     * on code 200.
     */
    fun submitMyEvent(fragmentActivity: FragmentActivity, jsonbean: SubmitMyEventDetailsBean, iCell: ValueCallback<Boolean>) {
        ApiClient.getRetrofit()
            ?.newBuilder()
            ?.baseUrl(ServerConfig.getBaseUrl())
            ?.build()
            ?.create(HttpServiceMyEventManager::class.java)
            ?.insertMyEventDynamicListData(
                TypedPrefs.parseAs("token", ""),
                GsonHelper.getGson().toJson(jsonbean)
            )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(SubmitSubscriber(fragmentActivity, iCell))
    }
    class SubmitSubscriber(
        fragment: FragmentActivity,
        val iCell: ValueCallback<Boolean>
    ) : BaseSubscriber<ObjectResponse<String>>(fragment, true, true, false) {
        override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            Toaster.show(e?.message)
            iCell.onResult(false)
        }

        override fun onComplete() {

        }

        override fun onSuccess(t: ObjectResponse<String>?) {
            if (t?.code == 200) {
                iCell.onResult(true)
            } else {
                iCell.onResult(false)
                Toaster.show(t?.msg)
            }
        }
    }

}
