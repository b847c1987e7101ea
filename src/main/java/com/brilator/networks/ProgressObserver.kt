/*
 * Base RxJava observer that shows an optional loading dialog while a request runs and routes the
 * results to onSuccess, onFailed and onFinished. onStart checks the network first: with no
 * connection it can show a toast and dispose the request instead of showing the dialog. onNext
 * calls onSuccess and then closes the dialog, unless the subclass called markLoading or
 * showProgressWithDelay inside onSuccess; that flag is reset on each onStart. onComplete does
 * nothing here, so onFinished is reached only from onError.
 */
package com.brilator.networks

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.brilator.module.ui.loading.ProgressDialogFragment
import com.brilator.utils.NetworkManager
import com.brilator.utils.ToastUtil
import io.reactivex.rxjava3.observers.DisposableObserver
import java.lang.ref.WeakReference

abstract class ProgressObserver<T> : DisposableObserver<T> {
    /**
     * Held weakly so an observer that outlives its screen does not keep the dialog fragment alive;
     * once the fragment is collected, updates and dismissals do nothing.
     */
    private var progressDialogRef: WeakReference<ProgressDialogFragment?>? = null
    private val context: Context

    /**
     * 是否显示加载框，默认不显示
     */
    private var showProgress: Boolean = false

    /**
     * 网络状况处理
     */
    private var showNoNet = false
    private var showCancelReq = false

    constructor(context: Context,showProgress: Boolean,showNoNet: Boolean,showCancleReq: Boolean){
        this.context = context
        this.showProgress = showProgress
        this.showNoNet = showNoNet
        this.showCancelReq = showCancleReq
    }

    constructor(context: Context) : this(context, false, false, false) {
    }

    private fun showProgressDialog() {
        if (!showProgress) {
            return
        }
        // Any earlier dialog is closed first so that restarting does not stack two dialogs; a
        // context that is not a FragmentActivity gets no dialog at all.
        progressDialogRef?.get()?.dismissAllowingStateLoss()
        progressDialogRef = null
        val fragmentActivity = context as? FragmentActivity ?: return
        val pendingFragment = ProgressDialogFragment.newInstance(
            fragmentActivity.supportFragmentManager,
            "加载中..."
        )
        progressDialogRef = WeakReference(pendingFragment)
        progressDialogRef?.get()?.showPending()
    }

    private fun updateProgressMessage(observer: ProgressObserver<*>, message: String) {
        observer.progressDialogRef?.get()?.updateState(1, message)
    }

    private fun dismissProgressDelayed(observer: ProgressObserver<*>) {
        observer.dismissProgress()
    }

    override fun onStart() {
        super.onStart()
        holdProgress = false

        if (!NetworkManager.isNetworkAvailable()) {
            if (showNoNet) {
                ToastUtil.getDefault().showToast("当前网络不可用，请检查网络情况！")
            }
            if (showCancelReq && !isDisposed()) {
                dispose()
            }
        } else {
            showProgressDialog()
        }
    }

    protected fun dismissProgress() {
        progressDialogRef?.get()?.dismissAllowingStateLoss()
        progressDialogRef = null
    }

    open fun onFinished() {}

    protected fun markLoading() {
        holdProgress = true
    }

    protected fun showProgressWithDelay(message: String, delayMillis: Long) {
        holdProgress = true
        // Both calls run on the main looper. The dialog stays open until the delayed dismiss,
        // because holdProgress stops onNext from closing it.
        mainHandler.post { updateProgressMessage(this, message) }
        mainHandler.postDelayed({ dismissProgressDelayed(this) }, delayMillis)
    }

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        dismissProgress()
        val error = ExceptionHandle.parseException(e)
        // A null result, from an IOException without a message, skips this check and reaches
        // onFailed as null.
        if (error != null) {
            // 这些错误码只结束请求，不回调 onFailed
            if (error.code == 10005
                || error.code == 10009
                || error.code == 10011){
                onFinished()
                return
            }
        }
        onFailed(error)
        onFinished()
    }

    override fun onNext(t: T) {
        onSuccess(t)
        if (!holdProgress) {
            dismissProgress()
        }
    }

    abstract fun onFailed(responseThrowable: ExceptionHandle.ResponeThrowable?)

    abstract fun onSuccess(data: T)

    private val mainHandler = Handler(Looper.getMainLooper())

    private var holdProgress = false

}
