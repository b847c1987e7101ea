/*
 * Wraps an RxJava observer so that a request shows a progress dialog while it is pending and
 * reports its result through onData or onFailure. onStart checks connectivity first: when offline
 * it may show a toast and dispose, and when online it shows the dialog. onNext and onError both
 * close the dialog before calling the subclass hooks, while onComplete does nothing. The dialog is
 * held only through a WeakReference, so it can be collected independently of this observer.
 */
package app.net.observer

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.brilator.module.ui.loading.ProgressDialogFragment
import com.brilator.networks.ExceptionHandle
import com.brilator.utils.NetworkManager
import com.brilator.utils.ToastUtil
import io.reactivex.rxjava3.observers.DisposableObserver
import java.lang.ref.WeakReference

/**
 * @param showProgress 是否显示加载动画，默认不显示
 * @param showNoNet 当网络异常时，是否显示提示信息
 * @param showCancleReq 当网络不可用时，是否自动关闭请求事件的连接
 */
abstract class LoadingObserver<T>(
        private val context: Context,
        private val showProgress: Boolean,
        private val showNoNet: Boolean,
        private val showCancleReq: Boolean
) : DisposableObserver<T>() {

    /**
     * Reset to null after each dismiss, so repeated dismiss calls do nothing.
     */
    private var mDialogFragmentRef: WeakReference<ProgressDialogFragment>? = null

    constructor(context: Context) : this(context, false, false, false)

    private fun showLoading() {
        if (showProgress) {
            // Dismisses any earlier dialog first, so a repeated start does not leave an old dialog
            // open.
            mDialogFragmentRef?.get()?.run { dismissAllowingStateLoss() }
            mDialogFragmentRef = null
            // Context为FragmentActivity则弹出DialogFragment，否则不弹出
            if (context is FragmentActivity) {
                val progressDialogFragment = ProgressDialogFragment.newInstance(context.supportFragmentManager, "加载中...")
                mDialogFragmentRef = WeakReference(progressDialogFragment)
                progressDialogFragment.showPending()
            }
        }
    }

    private fun dismissProgress() {
        mDialogFragmentRef?.get()?.let {
            it.dismissAllowingStateLoss()
        }
        mDialogFragmentRef = null
    }

    // 检查网络，网络可用时显示加载框
    override fun onStart() {
        super.onStart()
        if (!NetworkManager.isNetworkAvailable()) {
            if (showNoNet) ToastUtil.getDefault().showToast("当前网络不可用，请检查网络情况！")
            if (showCancleReq && !isDisposed()) {
                dispose()
            }
        } else showLoading()
    }

    override fun onError(e: Throwable) {
        dismissProgress()
        // Throwables that are not Exceptions, such as Errors, are wrapped with code 1000 instead
        // of being parsed.
        if (e is Exception) onFailure(ExceptionHandle.parseException(e)!!)
        else onFailure(ExceptionHandle.ResponeThrowable(e, 1000))
    }

    override fun onComplete() {

    }

    /**
     * Only the first item finds a dialog to close, because later items see the reference already
     * cleared.
     */
    override fun onNext(t: T) {
        dismissProgress()
        onData(t)
    }

    /**
     * 请求失败
     */
    abstract fun onFailure(responeThrowable: ExceptionHandle.ResponeThrowable)

    /**
     * 请求成功
     */
    abstract fun onData(data: T)
}
