/*
 * Loads one page of directives, twenty per page, optionally limited to a single day and a task
 * name, and hands the result to a callback on the main thread. loadDirectiveList builds the day's
 * time range and sends it with the stored token. DirectiveListCallback then passes the response
 * data, which may be null, to iCell, while failures only show a toast. The view model keeps no
 * state between calls.
 */
package com.brilator.module.ui.plot.directive

import android.content.Context
import androidx.lifecycle.ViewModel
import app.paging.Callback2
import com.brilator.module.di.network.RetrofitApi
import com.brilator.module.ui.plot.fragment.bean.DirectiveData
import com.brilator.networks.ExceptionHandle
import com.brilator.networks.ObjectResponse
import com.brilator.networks.ProgressObserver
import com.brilator.networks.RetrofitClient
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DirectiveViewModel : ViewModel() {

    /**
     * currentPage is passed through unchanged with a fixed page size of 20, and taskName is sent
     * as given, even when empty.
     */
    fun loadDirectiveList(
        context: Context, currentPage: Int,
        searchTime: String, taskName: String,
        iCell: Callback2<DirectiveData?>
    ) {
        // A blank search date means no time range filter.
        val startTime = if (searchTime.isBlank()) "" else "$searchTime 00:00:00"
        // For a searchTime of D, the range runs from D 00:00:00 to D 23:59:59, covering the whole
        // day. searchTime is only concatenated, never parsed or checked.
        val endTime = if (searchTime.isBlank()) "" else "$searchTime 23:59:59"

        // Subscribes on io and observes on the main thread, so iCell runs on the UI thread.
        RetrofitClient.getInstance()
            .createService(RetrofitApi::class.java)
            .DirectiveListApi(
                20,
                UserPrefs.getPreferences("token", "") as String,
                currentPage,
                startTime,
                endTime,
                taskName
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DirectiveListCallback(context, iCell))
    }


    class DirectiveListCallback(
        context: Context,
        val iCell: Callback2<DirectiveData?>
    ) : ProgressObserver<ObjectResponse<DirectiveData>>(
        context,
        false,
        false,
        true
    ) {
        /**
         * iCell is not called on failure, so the toast is the only signal.
         */
        override fun onFailed(respone: ExceptionHandle.ResponeThrowable?) {
            ToastUtil.getDefault().showToast(respone?.message)
        }

        override fun onSuccess(data: ObjectResponse<DirectiveData>) {
            // Passes null when either the response or its payload is null, so callers must handle
            // null.
            iCell.accept(data?.data)
        }

        override fun onComplete() {

        }

    }
}
