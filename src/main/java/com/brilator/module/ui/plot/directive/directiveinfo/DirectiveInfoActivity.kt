/*
 * Shows one directive passed in the launching Intent under the key "Data", fills three lists with
 * its details, and offers run, confirm, record and finish actions. onCreate inflates the binding,
 * then initData checks the extra, attaches the view model's adapters with empty views, and asks
 * the view model to load details by taskId. The load callback copies flags from the passed item
 * onto the result, binds it to the layout and refills the adapters. initListener then wires the
 * four buttons and two list item clicks. Most handlers read binding.data, which stays null until
 * the load callback runs.
 */
package com.brilator.module.ui.plot.directive.directiveinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brilator.app.BaseActivity
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.ui.plot.directive.DirectiveRunRecodeDialog
import com.brilator.module.ui.plot.directive.run.DirectiveRunActivity
import com.brilator.module.ui.plot.fragment.bean.DirectiveList
import com.brilator.utils.ToastUtil
import com.brilator.utils.setThrottleClickListener
import com.brilator.utils.setVisibleIf
import com.brilator.views.sanhu.R
import app.databinding2.FragmentDirectiveInfoBinding
import app.databinding2.LayoutEmptyBinding
import files.FileOpener

class DirectiveInfoActivity : BaseActivity() {
    private lateinit var binding : FragmentDirectiveInfoBinding
    private val viewModel : DirectiveInfoViewModel by viewModels()
    /**
     * Set once in initData from the Intent; later handlers fall back to an empty string when it or
     * its fields are null.
     */
    private var directiveList: DirectiveList? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentDirectiveInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
    }

    private fun initTitleBar(){
        binding.titleBar.apply {
            titleText.text = ""
            backIcon.setVisibleIf(true)
            backView.setThrottleClickListener(this@DirectiveInfoActivity::onBackClick)
        }
    }

    private fun onBackClick(view: View){
        this.finish()
    }

    fun initData(){
        initTitleBar()

        // The same key is used when forwarding this object to DirectiveRunActivity in onRunClick.
        directiveList = intent.getParcelableExtra("Data")
        if (directiveList == null){
            ToastUtil.getInstance().showToast("数据错误")
            this.finish()
        }else{
            // A non-null item with a null or blank issueId is rejected the same way as a missing
            // item, since the confirm and record actions send issueId.
            if (directiveList?.issueId.isNullOrBlank()){
                ToastUtil.getInstance().showToast("数据错误")
                this.finish()
            }
        }

        //Third List
        viewModel.plottingAdapter.also {
            binding.thirdList.adapter = it
            it.setEmptyView(LayoutEmptyBinding.inflate(layoutInflater).root)
            // An empty list makes the empty view show until the load callback supplies real rows.
            it.setNewInstance(mutableListOf())
        }
        //Second List
        viewModel.issueUserAdapter.also {
            binding.secondList.adapter = it
            it.setEmptyView(LayoutEmptyBinding.inflate(layoutInflater).root)
            it.setNewInstance(mutableListOf())
        }
        //First List
        viewModel.annexAdapter.also {
            binding.firstList.adapter = it
            it.setEmptyView(LayoutEmptyBinding.inflate(layoutInflater).root)
            it.setNewInstance(mutableListOf())
        }
        // The callback overwrites hasAffirm, hasIssue and hasSuccess on the result and on every
        // plotting with the passed item's values (0 if absent), plus the task name on each
        // plotting, so the rows show the list item's state.
        viewModel.loadDirectiveInfo(this,directiveList?.taskId ?: ""){
            it.hasAffirm = directiveList?.hasAffirm ?: 0
            it.hasIssue = directiveList?.hasIssue ?: 0
            it.hasSuccess = directiveList?.hasSuccess ?: 0
            it.plottings.forEach{ p ->
                p.taskname = directiveList?.taskName ?: ""
                p.hasAffirm = directiveList?.hasAffirm ?: 0
                p.hasIssue = directiveList?.hasIssue ?: 0
                p.hasSuccess = directiveList?.hasSuccess ?: 0
            }
            // Handlers below read this binding value, so they act only on data that has been
            // loaded.
            binding.data = it
            viewModel.plottingAdapter.setNewInstance(it.plottings)
            viewModel.issueUserAdapter.setNewInstance(it.issueUsers)
            viewModel.annexAdapter.setNewInstance(it.attachment)
        }
    }

    fun initListener(){
        binding.fourthButton.setThrottleClickListener(this::onRunClick)
        binding.secondButton.setThrottleClickListener(this::onConfirmClick)
        binding.thirdButton.setThrottleClickListener(this::onRecodeClick)
        binding.firstButton.setThrottleClickListener(this::showFinishConfirm)
        viewModel.plottingAdapter.setOnItemClickListener(this::onPlottingItemClick)
        viewModel.annexAdapter.setOnItemClickListener(this::onAttachmentItemClick)
    }

    private fun showFinishConfirm(view: View){
        CommonUiHelper.showHangarDialog(this, "完成", "是否确定完成？", R.drawable.submit_success,
            false, "取消", 0L) {
            doFinish()
        }
    }

    private fun doFinish(){
        // Sends the loaded record's id, or an empty string if nothing has loaded, and closes the
        // screen in the success callback.
        viewModel.rejectDirective(this,binding.data?.id ?: ""){
            ToastUtil.getInstance().showToast("提交成功")
            this.finish()
        }
    }

    private fun onPlottingItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        // binding.data.plottings is the same list given to plottingAdapter, so the clicked
        // position indexes the matching row.
        val item = binding.data?.plottings?.get(position)
        ToastUtil.getInstance().showToast("暂未开放\n跳转到地图查看\n${item?.name}")
    }

    private fun onAttachmentItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        val item = binding.data?.attachment?.get(position)
        // A missing URL or file name is passed as an empty string.
        FileOpener.openFile(this,item?.downUrl ?: "",item?.fimeName ?: "","com.brilator.views.sanhu.fileprovider")
    }

    private fun onRunClick(view: View){
        startActivity(Intent(this, DirectiveRunActivity::class.java).apply {
            putExtra("Data",directiveList)
        })
    }

    private fun onConfirmClick(view: View) {
        // The guard checks the loaded record's id, but the request sends issueId from the Intent
        // item.
        if (binding.data?.id.isNullOrBlank()){
            return
        }
        viewModel.confirmDirective(this,directiveList?.issueId ?: ""){
            ToastUtil.getInstance().showToast("确认完成")
            this.finish()
        }
    }

    private fun onRecodeClick(view: View){
        // The dialog is keyed by the passed item's issueId and shown as a sheet.
        DirectiveRunRecodeDialog(this,directiveList?.issueId ?: "")
            .showSheet(this.supportFragmentManager)
    }


}
