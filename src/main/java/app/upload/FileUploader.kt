/*
 * Uploads files to the OSS endpoint under the network client's base URL, sending the stored token,
 * and shows a loading dialog while the upload runs. The dialog is dismissed on both outcomes. A
 * failure shows the exception message as a toast, and a success passes the returned upload data to
 * the callback.
 */
package app.upload

import android.app.Dialog
import app.constants.AppContextHolder
import app.paging.Callback2
import com.brilator.module.ui.plot.chat.entity.UploadFileData
import com.brilator.module.ui.upload.SafeCallback
import com.brilator.module.ui.upload.uploadFileUtile
import com.brilator.networks.RetrofitClient
import com.brilator.utils.LoadingDialogHelper
import com.brilator.utils.PreferenceUtils
import com.brilator.utils.ToastUtil
import java.io.File

/**
 * 上传文件，成功后回调上传结果
 */
fun uploadFiles(
    files: List<File>,
    iCell: Callback2<List<UploadFileData>>
) {
    val uploadUrl = RetrofitClient.baseUrl + "api/v1/oss/uploadToOSS"
    val loadingDialog: Dialog =
        LoadingDialogHelper.createLoadingDialog(AppContextHolder.getInstance().getContext(), "加载中...")
    loadingDialog.show()

    uploadFileUtile.uploadFiles(
        uploadUrl,
        files,
        PreferenceUtils.getPreferences("token", "") as String,
        object : SafeCallback<List<UploadFileData>>() {
            override fun onError(e: Exception?) {
                loadingDialog.dismiss()
                ToastUtil.getDefault().showToast(e?.message)
            }

            override fun onSuccess(result: List<UploadFileData>) {
                loadingDialog.dismiss()
                iCell.accept(result)
            }
        })
}
