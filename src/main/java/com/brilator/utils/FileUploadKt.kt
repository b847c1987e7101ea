/*
 * uploadFilesAsync runs on the IO pool, where compressAndUpload compresses the paths with Luban.
 * uploadFiles then posts the files as one multipart map through HttpService, subscribed on the IO
 * scheduler and observed on the main thread. The caller's callback runs on the main thread, and
 * only for a 200 response with a non-empty list.
 */
package com.brilator.utils

import androidx.fragment.app.FragmentActivity
import app.paging.Callback2
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import com.brilator.entities.AnnexDataBean
import com.brilator.networks.ExceptionHandle
import com.brilator.networks.HttpService
import com.brilator.networks.ObjectResponse
import com.brilator.networks.ProgressObserver
import com.brilator.networks.RetrofitClient
import top.zibin.luban.Luban
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

fun uploadFiles(fragmentActivity: FragmentActivity, filelist: List<File>, iCell: Callback2<List<AnnexDataBean>>) {
    val files: MutableMap<String, RequestBody> = HashMap()
    for (file in filelist) {
        val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
        // The key carries the filename after the part name. Files that share a name share a key,
        // so only the last of them is uploaded.
        files["file\";filename=\"" + file.name] = requestBody
    }

    RetrofitClient.getInstance().createService(
        HttpService::class.java
    )
        .uploadFile(files)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : ProgressObserver<ObjectResponse<List<AnnexDataBean>>?>(fragmentActivity, true, true, true) {

            override fun onSuccess(data: ObjectResponse<List<AnnexDataBean>>?) {
                LogUtils.i("上传文件成功;;$data")
                // A 200 response with a null or empty list ends silently, with no callback and no
                // toast.
                if (data != null && data.code == 200) {
                    val resultData: List<AnnexDataBean>? = data.data
                    if (resultData.isNullOrEmpty()) {
                        return
                    }
                    iCell.accept(resultData)
                } else
                    ToastUtil.getDefault().showToast(data?.message)
            }

            override fun onFailed(responseThrowable: ExceptionHandle.ResponeThrowable?) {
                ToastUtil.getDefault().showToast(responseThrowable?.message)
            }
        })
}

fun uploadFilesAsync(fragmentActivity: FragmentActivity, filelist: List<String>, iCell: Callback2<List<AnnexDataBean>>,) {
    // Luban's get() compresses synchronously, so it runs here. Any exception is logged and its
    // message is toasted on the UI thread.
    ThreadUtils.getIoPool().submit {
        try {
            compressAndUpload(fragmentActivity, filelist, iCell)
        } catch (e: Exception) {
            LogUtils.e(e)
            ThreadUtils.runOnUiThread { ToastUtil.getDefault().showToast(e.message) }
        }
    }
}

private fun compressAndUpload(
    activity: FragmentActivity,
    list: List<String>,
    iCell: Callback2<List<AnnexDataBean>>,
) {
    // Files under the ignoreBy threshold of 1000 are returned without compressing.
    val files = Luban.with(activity)
        .load(list)
        .ignoreBy(1000)
        .get()
    val callback = Callback2<List<AnnexDataBean>> { result ->
        deliverUploadResult(iCell, result)
    }
    uploadFiles(activity, files, callback)
}

private fun deliverUploadResult(iCell: Callback2<List<AnnexDataBean>>, list: List<AnnexDataBean>) {
    iCell.accept(list)
}
