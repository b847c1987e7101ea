package com.brilator.utils

import androidx.fragment.app.FragmentActivity
import okhttp3.RequestBody.Companion.asRequestBody
import androidx.lifecycle.MutableLiveData
import com.brilator.entities.AnnexDataBean
import com.brilator.networks.HttpService
import com.brilator.networks.ObjectResponse
import com.brilator.networks.RetrofitClient
import com.brilator.views.diapopu.SingnatureDialog
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Shows the signature dialog, uploads the signed file, and posts the first returned item to the
 * LiveData; a failed upload is shown as a toast.
 */
class SignatureUploader {
    private val liveData = MutableLiveData<AnnexDataBean>()
    private var fileParts: HashMap<String, RequestBody>? = HashMap()

    fun showSignatureDialog(context: FragmentActivity): MutableLiveData<AnnexDataBean> {
        SingnatureDialog(context) { file, dialog ->
            onSignatureConfirmed(file, dialog)
        }.show()
        // The same LiveData instance is returned on every call.
        return liveData
    }

    private fun onSignatureConfirmed(file: File?, dialog: SingnatureDialog) {
        dialog.dismiss()
        // The dialog must hand back a non-null file.
        uploadFile2(file!!)
    }

    private fun uploadFile2(uploadFile: File) {
        val requestBody =
            uploadFile.asRequestBody("multipart/form-data".toMediaType())
        // The key puts the file name after the part name so the part is sent with a filename. The
        // map is cleared first, so each upload sends only its own file.
        fileParts?.clear()
        fileParts?.put("file\";filename=\"" + uploadFile.name, requestBody)
        RetrofitClient.getInstance().createService(HttpService::class.java)
            .uploadFile(fileParts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                DisposableObserver<ObjectResponse<List<AnnexDataBean>>>() {
                override fun onNext(t: ObjectResponse<List<AnnexDataBean>>) {
                    // An empty list posts nothing. On failure observers get no value; the user is
                    // told instead, so the signature can be given again.
                    if (t.data!!.isNotEmpty()) {
                        liveData.postValue(t.data!![0])
                    }
                }
                override fun onError(e: Throwable) {
                    ToastUtil.getDefault().showToast("签字上传失败，请重试")
                }
                override fun onComplete() {}
            })
    }
}
