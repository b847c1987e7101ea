/*
 * Shows a bottom sheet that fetches the run records for one issue and lists them. Tapping a record
 * opens a detail activity with that record and closes the sheet. initView binds the layout,
 * installs an empty view and an empty list, then starts the request. The request's result replaces
 * the adapter data on the main thread. Failures show a toast and leave the list as it was.
 */
package com.brilator.module.ui.plot.directive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.paging.Callback2
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.app.BaseActivity
import com.brilator.module.di.network.RetrofitApi
import com.brilator.module.ui.plot.directive.recodeinfo.DirectiveRecodeInfoActivity
import com.brilator.module.ui.plot.fragment.bean.DirectiveRecodeListApi
import com.brilator.networks.ExceptionHandle
import com.brilator.networks.ObjectResponse
import com.brilator.networks.ProgressObserver
import com.brilator.networks.RetrofitClient
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.brilator.utils.setInvisibleIf
import com.brilator.utils.setThrottleClickListener
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R
import app.databinding2.CardBinding
import app.databinding2.DirectiveRecordItemBinding
import app.databinding2.LayoutEmptyBinding
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DirectiveRunRecodeDialog() : BaseBottomSheetFrag() {
    /**
     * The issue id travels in the arguments, so a sheet the system recreates through the empty
     * constructor (rotation, process restore) asks for the same records. baseActivity is the
     * activity that shows the sheet, the one requireActivity gives.
     */
    constructor(baseActivity: BaseActivity, issueId: String) : this() {
        arguments = Bundle().apply { putString("issueId", issueId) }
    }
    /**
     * Read on each access: requireArguments throws if the sheet has no arguments, and a missing
     * key yields an empty string.
     */
    private val issueId get() = requireArguments().getString("issueId", "")
    /**
     * Assigned in initView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bind: CardBinding
    /**
     * Integer math multiplies before dividing to keep precision. For example, if ScreenUtils.getScreenHeight() returns
     * 2100, the peek height is 2100 * 6 / 7 = 1800.
     */
    override fun getPeekHeight() = ScreenUtils.getScreenHeight() * 6 / 7

    override fun getLayoutId(): Int {
        return R.layout.layout_directive_run_recode
    }

    /**
     * Created along with the fragment, so it already exists when initView attaches it to the
     * RecyclerView.
     */
    private val adapter = RecodeAdapter()

    override fun initView() {
        bind = CardBinding.bind(contentView)
        bind.closeIcon.setThrottleClickListener { dismiss() }
        bind.recyclerView.adapter = adapter
        // Because the list starts empty, this view shows until records arrive and stays if none
        // come back.
        adapter.setEmptyView(LayoutEmptyBinding.inflate(layoutInflater).root)
        adapter.setNewInstance(mutableListOf())
        // position indexes adapter.data directly, and the cast expects every item to be a
        // DirectiveRecodeListApi.Data.
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as DirectiveRecodeListApi.Data
            val intent = Intent(context, DirectiveRecodeInfoActivity::class.java)
            intent.putExtra("Data", data)
            startActivity(intent)
            dismiss()
        }
        // requireActivity supplies the context for the progress observer. The callback replaces
        // the list with a mutable copy of the result.
        loadRecodeList(requireActivity(), issueId) {
            adapter.setNewInstance(it.toMutableList())
        }
    }


    // The request always uses this dialog's issueId.
    fun loadRecodeList(context: Context, id: String, iCell: Callback2<List<DirectiveRecodeListApi.Data>>) {
        // Reads the stored token at call time, defaulting to an empty string. Work runs on the io
        // scheduler and results arrive on the main thread, so the callback can touch views.
        RetrofitClient.getInstance()
            .createService(RetrofitApi::class.java)
            .getDirectiveRecodeList(
                UserPrefs.getPreferences("token", "") as String,
                issueId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RecodeListCallback(context, iCell))
    }

    /**
     * Forwards only the response's data list to iCell. Failures show their message as a toast and
     * never reach iCell.
     */
    class RecodeListCallback(context: Context, val iCell: Callback2<List<DirectiveRecodeListApi.Data>>) :
        ProgressObserver<ObjectResponse<List<DirectiveRecodeListApi.Data>>>(context, false, false, true) {
        override fun onFailed(respone: ExceptionHandle.ResponeThrowable?) {
            ToastUtil.getDefault().showToast(respone?.message)
        }

        override fun onSuccess(data: ObjectResponse<List<DirectiveRecodeListApi.Data>>) {
            // Skips the callback when the response object itself is null.
            data?.let {
                iCell.accept(it.data)
            }
        }

        override fun onComplete() {

        }

    }

    /**
     * Uses the adapter's own data list to know how many rows there are.
     */
    class RecodeAdapter : BindingQuickAdapter<DirectiveRecodeListApi.Data, DirectiveRecordItemBinding>(
        R.layout.item_directive_run_recode
    ) {

        override fun onBindingConvert(
            binding: DirectiveRecordItemBinding,
            item: DirectiveRecodeListApi.Data,
            holder: BaseViewHolder
        ) {
            try {
                // With 3 records, the row at layoutPosition 2 hides its divider since 2 + 1 == 3,
                // while rows 0 and 1 keep theirs.
                binding.setData(item)
                // Hide the separator below the last item.
                binding.divider.setInvisibleIf(holder.layoutPosition + 1 == data.size)
                            } catch (e: Exception) {
                // A failed bind is only printed, and the row keeps whatever it showed before.
                e.printStackTrace()
            }
        }

    }

}
