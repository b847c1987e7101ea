/*
 * Lets the user pick photos and a remark and submit them as the execution of a directive. onCreate
 * reads the DirectiveList extra and wires the submit control and an initially empty photo grid. A
 * submit click uploads the grid's image files, collects each result's base field and sends them
 * with the issue id and remark through the view model. A success dialog follows, and closing it
 * finishes the activity.
 */
package com.brilator.module.ui.plot.directive.run

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import app.databinding2.DirectiveRunBinding
import app.upload.uploadFiles
import com.brilator.app.BaseActivity
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.ui.plot.chat.entity.UploadFileData
import com.brilator.module.ui.plot.directive.directiveinfo.DirectiveInfoViewModel
import com.brilator.module.ui.plot.fragment.bean.DirectiveList
import com.brilator.utils.setThrottleClickListener
import com.brilator.utils.setVisibleIf
import com.brilator.views.fragment.more.userinfo.registercompany.PhotoGridAdapter
import com.brilator.views.sanhu.R

class DirectiveRunActivity : BaseActivity() {

    private val binding: DirectiveRunBinding by lazy {
        DirectiveRunBinding.inflate(layoutInflater)
    }

    private var directiveList: DirectiveList? = null

    var adapter = PhotoGridAdapter(this)
    /**
     * The view model is created lazily on first use and scoped to this activity.
     */
    private val viewModel: DirectiveInfoViewModel by  viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initDatas()
        initTitleBar()
    }

    private fun initTitleBar() {
        val titleBar = binding.toolbar
        titleBar.titleText.text = "执行"
        titleBar.selectDateEndIcon.setVisibleIf(false)
        titleBar.backIcon.setVisibleIf(true)
        binding.toolbar.backView.setThrottleClickListener {
           onBackClick(it)
        }
    }

    private fun onBackClick(it: View) {
        this.finish()
    }


    fun initDatas() {
        // The cast is to a non-null type, so a missing "Data" extra makes this line throw; the
        // extra is required.
        this.directiveList = intent.getParcelableExtra<Parcelable>("Data") as DirectiveList
        // The emptyText view acts as the submit button here.
        binding.emptyText.setThrottleClickListener {
            onSubmitClick(it)
        }
        binding.recyclerView.adapter = adapter
        // The grid starts with an empty list, and its image files are what gets uploaded on
        // submit.
        adapter.setNewInstance(ArrayList())
    }


    private fun onSubmitClick(it: View) {
        // submitFiles runs only from the upload callback, after the upload has produced its
        // results.
        uploadFiles(adapter.getImageFiles()) {
            submitFiles(it)
        }
    }

    private fun submitFiles(it: List<UploadFileData>?) {
        val base64Array = arrayListOf<String>()
        // The !! makes a null result list throw instead of submitting nothing.
        it!!.forEach { data ->
            UploadFileData().let {
                it.base = data.base
                base64Array.add(it.base)
            }
        }

        // A missing directive gives an empty issue id rather than stopping the submit.
        val issueId = directiveList?.issueId ?:""
        val remark = binding.remarkView.getText()
        viewModel.returnDirective(this, issueId, base64Array, remark) {
            onSubmitSuccess(it)
        }
    }

    private fun onSubmitSuccess(it: Unit) {
        CommonUiHelper.showHangarDialog(
            activity = this,
            title = "完成",
            content = "执行提交成功",
            imgRes = R.drawable.submit_success,
            hasCancel = true,
            confirmText = "确定",
            duration = 0L
        ) {
            onSuccessDialogDismiss()
        }
    }

    private fun onSuccessDialogDismiss() {
        this.finish()
    }

}
