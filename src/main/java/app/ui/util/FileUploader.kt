/*
 * Uploads local files as one multipart request and hands the server's attachment list to a
 * callback. uploadFiles builds the parts, shows a loading dialog on the UI thread, sends the
 * request on an IO thread and handles the response on the main thread, closing the dialog on both
 * outcomes. compressAndUpload first compresses the given paths with Luban on a background pool,
 * then passes the compressed files to uploadFiles and forwards its result.
 */
package app.ui.util

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import config.ServerConfig
import api.ApiClient
import observer.BaseObserver
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.example.comm.commonmodul.bean.AnnexDataBean
import com.example.comm.commonmodul.retrofit.ExceptionHandle
import com.example.comm.commonmodul.retrofit.ObjectResponse
import com.example.myeventlibrary.myevent.net.MainHttpServiceManager
import com.hjq.toast.Toaster
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import top.zibin.luban.Luban
import okhttp3.RequestBody
import java.io.File
import java.io.IOException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 文件上传
 */
object FileUploader {

    /**
     * 上传文件
     * @param fragmentActivity FragmentActivity
     * @param filelist List<File>
     * @param fileUpLoadSuccess ValueCallback<List<AnnexDataBean>>
     */
    fun uploadFiles(
        fragmentActivity: FragmentActivity,
        filelist: List<File>,
        fileUpLoadSuccess: ValueCallback<List<AnnexDataBean>>,
    ) {
        // Each part's key embeds the file's name after a filename marker, so two files with the
        // same name share a key and only the last one is sent.
        val fileMap: HashMap<String?, RequestBody?> = HashMap()
        for (file in filelist) {
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            fileMap["file\";filename=\"" + file.name] = requestFile
        }

        // 上传等待
        var loadDialog: Dialog? = null
        // runOnUiThread runs the block at once on the UI thread and posts it otherwise; loadDialog
        // is the shared reference both response callbacks cancel.
        fragmentActivity.runOnUiThread(object : Runnable {
            override fun run() {
                loadDialog = LoadingDialogs.createLoadingDialog(fragmentActivity, "上传中...")
                loadDialog?.show()
            }
        })

        // Without a Retrofit instance the method returns and nothing is sent.
        val retrofit = ApiClient.getRetrofit() ?: return
        // On each call a client is derived from the shared Retrofit with the configured base URL.
        retrofit.newBuilder().baseUrl(ServerConfig.getBaseUrl()).build().create(MainHttpServiceManager::class.java)
            .uploadFile(fileMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ObjectResponse<List<AnnexDataBean>>>(fragmentActivity, true, true, true){

                override fun onFailure(responseThrowable: ExceptionHandle.ResponeThrowable?) {
                    loadDialog?.cancel()
                    Toaster.show(responseThrowable?.message)
                }

                override fun onSuccess(data: ObjectResponse<List<AnnexDataBean>>?) {
                    loadDialog?.cancel()
                    LogUtils.w("上传文件成功;;$data")
                    // The callback runs only for code 200 with a non-empty list. A 200 with an
                    // empty or null list ends silently, and any other code shows the server
                    // message as a toast.
                    if (data?.code == 200) {
                        val annexList = data?.data
                        if (annexList != null && annexList?.size!! > 0) {
                            fileUpLoadSuccess.onResult(annexList!!)
                        }
                    } else {
                        Toaster.show(data?.message)
                    }
                }
            })
    }


    /**
     * 压缩上传
     * @param fragmentActivity FragmentActivity
     * @param filelist List<String>
     * @param fileUpLoadSuccess ValueCallback<List<AnnexDataBean>>
     */
    fun compressAndUpload(
        fragmentActivity: FragmentActivity,
        filelist: List<String>,
        fileUpLoadSuccess: ValueCallback<List<AnnexDataBean>>,
    ) {
        // Compression blocks, so the whole job runs on ThreadUtils' IO pool, and uploadFiles is
        // then called from that pool thread.
        ThreadUtils.getIoPool().submit(object : Runnable {
            override fun run() {
                val compressFileList = try {
                    Luban.with(fragmentActivity)
                        .load(filelist) //传入要压缩的图片列表
                        .ignoreBy(1000)
                        .get()
                } catch (e: IOException) {
                    // An IOException from compression shows its message on the UI thread and
                    // stops, so no upload happens and fileUpLoadSuccess is never called.
                    fragmentActivity.runOnUiThread { Toaster.show(e.message) }
                    return
                }
                // The compressed files replace the given paths, and the upload's attachment list
                // is passed unchanged to the caller's callback.
                uploadFiles(fragmentActivity, compressFileList, object : ValueCallback<List<AnnexDataBean>> {
                    override fun onResult(t: List<AnnexDataBean>) {
                        callbacks(fileUpLoadSuccess, t)
                    }

                })
            }
        })
    }

    //回调上传结果
    private fun callbacks(
        tCell: ValueCallback<List<AnnexDataBean>>,
        outputs: List<AnnexDataBean>
    ) {
        tCell.onResult(outputs)
    }
}
