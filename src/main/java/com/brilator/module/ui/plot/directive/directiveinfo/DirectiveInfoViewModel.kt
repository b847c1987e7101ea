/*
 * Backs a directive detail screen: it holds three list adapters for plottings, issue users and
 * annex files, and sends the directive's network requests. Confirm, return and reject map to flags
 * 1, 2 and 3 and all go through postDirectiveConfirm, which builds a JSON body from a
 * FileSelection. Each request reads the token from UserPrefs at call time, runs on the IO
 * scheduler and delivers its result on the main thread. A nested ProgressObserver subclass hands
 * success to the caller's Callback2 and shows a toast on failure.
 */
package com.brilator.module.ui.plot.directive.directiveinfo

import android.content.Context
import androidx.lifecycle.ViewModel
import app.bean.FileSelection
import app.databinding2.AnnexItemBinding
import app.databinding2.DirectiveInfoBinding2
import app.databinding2.IssueUserBinding
import app.paging.Callback2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.app.BaseActivity
import com.brilator.entities.AnnexDataBean
import com.brilator.module.common.BaseFragment
import com.brilator.module.di.network.RetrofitApi
import com.brilator.module.ui.plot.fragment.bean.DirectiveInfoApi.Data
import com.brilator.module.ui.plot.fragment.bean.DirectiveInfoApi.IssueUser
import com.brilator.module.ui.plot.fragment.bean.DirectiveInfoApi.Plottings
import com.brilator.networks.ExceptionHandle
import com.brilator.networks.ObjectResponse
import com.brilator.networks.ProgressObserver
import com.brilator.networks.RetrofitClient
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.brilator.utils.setInvisibleIf
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class DirectiveInfoViewModel : ViewModel() {
    /**
     * The adapters are built once per ViewModel, so the screen should reuse these instances and
     * not create new ones when it binds its lists.
     */
    val plottingAdapter: BindingQuickAdapter<Plottings, DirectiveInfoBinding2> = PlottingAdapter()
    val issueUserAdapter: BindingQuickAdapter<IssueUser, IssueUserBinding> = IssueUserAdapter()
    val annexAdapter: BindingQuickAdapter<AnnexDataBean, AnnexItemBinding> = AnnexAdapter()


    /**
     * Flag 1 sends no files and an empty condition.
     */
    fun confirmDirective(baseActivity: BaseActivity, id: String, iCell: Callback2<Unit>) {
        sendDirective(baseActivity, id, 1, listOf(), "", iCell)
    }

    /**
     * This is the only entry point that forwards files and a condition; it uses flag 2.
     */
    fun returnDirective(baseActivity: BaseActivity, id: String, files: List<String>, condition: String, iCell: Callback2<Unit>) {
        sendDirective(baseActivity, id, 2, files, condition, iCell)
    }

    fun rejectDirective(baseActivity: BaseActivity, id: String, iCell: Callback2<Unit>) {
        sendDirective(baseActivity, id, 3,  listOf(), "", iCell)
    }

    /**
     * Uses the fragment's context through requireContext, which throws if the fragment is not
     * attached when this is called.
     */
    fun rejectDirectiveFromFragment(baseFragment: BaseFragment, id: String, iCell: Callback2<Unit>) {
        sendDirectiveFromFragment(baseFragment, id, 3, listOf(), "", iCell)
    }

    /**
     * On success the callback receives the response's data field, which may be null; on failure it
     * is never called and only a toast appears.
     */
    fun loadDirectiveInfo(baseActivity: BaseActivity, id: String, iCell: Callback2<Data>) {
        RetrofitClient.getInstance().createService(RetrofitApi::class.java)
            .put_DirectiveInfo(id, UserPrefs.getPref("token", ""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DirectiveInfoCallback(baseActivity, iCell))
    }

    /**
     * The activity itself is passed on as the Context for the progress observer.
     */
    private fun sendDirective(baseActivity: BaseActivity, id: String, flag: Int, files: List<String>, condition: String, iCell: Callback2<Unit>) {
        postDirectiveConfirm(baseActivity, id, flag, files, condition, iCell)
    }

    private fun sendDirectiveFromFragment(baseFragment: BaseFragment, id: String, flag: Int, files: List<String>, condition: String, iCell: Callback2<Unit>) {
        postDirectiveConfirm(baseFragment.requireContext(), id, flag, files, condition, iCell)
    }

    /**
     * For example, confirmDirective(activity, "42", cb) reaches here with id "42", flag 1, an
     * empty list and "", and Gson turns that FileSelection into the JSON body.
     */
    fun postDirectiveConfirm(context: Context, id: String, flag: Int, files: List<String>, condition: String, iCell: Callback2<Unit>) {
        val fileSelection = FileSelection(id, flag, files, condition)
        val gson = Gson()
        val json = gson.toJson(fileSelection)
        // The charset is declared in the media type so the server reads the body as UTF-8.
        val requestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        //发送请求
        RetrofitClient.getInstance().createService(RetrofitApi::class.java)
            .put_DirectiveConfirm(UserPrefs.getPref("token", ""), requestBody)
            .subscribeOn(Schedulers.io())//请求在新的线程中执行
            .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
            .subscribe(DirectiveConfirmCallback(context, iCell))
    }

    class DirectiveConfirmCallback(context: Context, private val callback: Callback2<Unit>) :
        ProgressObserver<ObjectResponse<String>>(context, false, false, true) {
        /**
         * The response's string payload is never read, so any successful response counts as done
         * and the callback gets Unit.
         */
        override fun onSuccess(data: ObjectResponse<String>) {
            data?.let{
                callback.accept(Unit)
            }
        }

        /**
         * The caller's callback is not invoked on failure, so callers only learn of success.
         */
        override fun onFailed(responeThrowable: ExceptionHandle.ResponeThrowable?) {
            ToastUtil.getDefault().showToast(responeThrowable?.message)
        }

        override fun onComplete() {
        }

    }

    class DirectiveInfoCallback(
        activity: BaseActivity,
        private val callback: Callback2<Data>
    ) :
        ProgressObserver<ObjectResponse<Data>?>(activity, false, false, true) {
        /**
         * Both the response and its data can be null here, and null is passed on to the callback
         * unchanged.
         */
        override fun onSuccess(data: ObjectResponse<Data>?) {
            callback.accept(data?.data)
        }

        override fun onFailed(responeThrowable: ExceptionHandle.ResponeThrowable?) {
            ToastUtil.getDefault().showToast(responeThrowable?.message)
        }

        override fun onComplete() {
        }
    }

    class PlottingAdapter : BindingQuickAdapter<Plottings, DirectiveInfoBinding2>(R.layout.item_plot) {
        override fun onBindingConvert(
            binding: DirectiveInfoBinding2,
            item: Plottings,
            holder: BaseViewHolder
        ) {
            binding.setPlottings(item)
            // Hides the divider on the last row only; with 3 items, position 2 gives 2 + 1 == 3.
            binding.divider.setInvisibleIf(holder.layoutPosition + 1 == data.size)
        }
    }

    class IssueUserAdapter : BindingQuickAdapter<IssueUser, IssueUserBinding>(R.layout.item_issue_user) {
        override fun onBindingConvert(
            binding: IssueUserBinding,
            item: IssueUser,
            holder: BaseViewHolder
        ) {
            binding.setIssueUser(item)
        }
    }

    class AnnexAdapter : BindingQuickAdapter<AnnexDataBean, AnnexItemBinding>(R.layout.item_annex) {
        override fun onBindingConvert(
            binding: AnnexItemBinding,
            item: AnnexDataBean,
            holder: BaseViewHolder
        ) {
            binding.setAnnexData(item)
            // Same last-row rule as the plotting list, here applied to the annex divider.
            binding.viewDivider.setInvisibleIf(holder.layoutPosition + 1 == data.size)
        }
    }
}
