package observer

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.brilator.module.ui.loading.ProgressDialogFragment
import com.brilator.utils.NetworkManager
import com.brilator.utils.ToastUtil
import com.example.comm.commonmodul.retrofit.ExceptionHandle
import io.reactivex.rxjava3.observers.DisposableObserver
import java.lang.ref.WeakReference

/**
 * The request observer of the common modules: an optional loading dialog while the request runs,
 * a network check on subscribe, and the result handed to the hook the subclass overrides
 * (onSuccess or onResult; a failure to onFailure or onError, parsed by ExceptionHandle).
 *
 * @param showProgress shows the loading dialog (only a FragmentActivity can host it)
 * @param showNoNet toasts when there is no network
 * @param showCancelReq disposes the request when there is no network
 */
abstract class BaseObserver<T>(
    private val context: Context,
    private val showProgress: Boolean,
    private val showNoNet: Boolean,
    private val showCancelReq: Boolean
) : DisposableObserver<T>() {

    private var progressDialogRef: WeakReference<ProgressDialogFragment>? = null

    override fun onStart() {
        super.onStart()
        if (!NetworkManager.isNetworkAvailable()) {
            if (showNoNet) ToastUtil.getDefault().showToast("当前网络不可用，请检查网络情况！")
            if (showCancelReq && !isDisposed) dispose()
        } else if (showProgress && context is FragmentActivity) {
            progressDialogRef?.get()?.dismissAllowingStateLoss()
            val dialog = ProgressDialogFragment.newInstance(context.supportFragmentManager, "加载中...")
            progressDialogRef = WeakReference(dialog)
            dialog.showPending()
        }
    }

    override fun onNext(t: T) {
        dismissProgress()
        onSuccess(t)
        onResult(t)
    }

    override fun onError(e: Throwable) {
        dismissProgress()
        val error = ExceptionHandle.handleException(e)
        onFailure(error)
        onError(error as ExceptionHandle.ResponeThrowable?)
    }

    override fun onComplete() {
        dismissProgress()
    }

    open fun onSuccess(t: T?) {}

    open fun onResult(data: T?) {}

    open fun onFailure(responseThrowable: ExceptionHandle.ResponeThrowable?) {}

    open fun onError(e: ExceptionHandle.ResponeThrowable?) {}

    private fun dismissProgress() {
        progressDialogRef?.get()?.dismissAllowingStateLoss()
        progressDialogRef = null
    }
}
