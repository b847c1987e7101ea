/*
 * Shows one of three screens for a flight plan's take-off and landing reports (a list, an add form
 * or a details view), chosen by the layout id in the fragment arguments. onCreate reads the
 * arguments, onCreateView inflates the matching binding, and onViewCreated takes the plan id from
 * the parent LandingReportContainerFragment before setupContent wires that binding. The add form
 * edits one ReportAdded held in an ObservableParcelable: each picker changes it, sets it again and
 * calls notifyChange so data binding redraws, and submitReport hands it to the view model. The
 * list observes the plan through the view model and asks for a network refresh.
 */
package com.brilator.module.ui.flightplan.landingreport

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.databinding.ObservableParcelable
import androidx.lifecycle.ViewModelProvider
import com.brilator.app.BaseApplication
import com.brilator.module.common.BaseFragment
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.di.network.RetrofitApi
import com.brilator.module.di.network.RetrofitClient
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.di.persistence.flight.Attachment
import com.brilator.module.di.persistence.flight.FlightPlanDao
import com.brilator.module.di.persistence.flight.BrateRixReport
import com.brilator.module.di.persistence.flight.ReportAdded
import com.brilator.module.di.util.autoClearedValue
import com.brilator.module.ui.common.dialog.SingleChoice
import com.brilator.module.ui.flightplan.BrateRixApi
import com.brilator.utils.NetworkManager
import com.brilator.utils.ToastUtil
import app.databinding2.LandingReportBinding
import app.databinding2.LandingReportDetailsBinding
import app.databinding2.LandingReportListBinding
import com.brilator.views.sanhu.R
import com.lxj.xpopup.impl.CenterListPopupView
import files.FileOpener
import app.media.meta.FileMeta
import app.media.meta.ImageMeta
import picker.AttachmentPicker
import com.lxj.xpopup.XPopup
import app.storage.ViewModelFactory
import java.lang.ref.WeakReference

/**
 * 飞行计划 - 起飞落地报 碎片界面
 * */
class LandingReportFragment : BaseFragment() {

    /**
     * 飞行计划 - 起飞落地报的实体
     * */
    private var brateRixReportDetailsItem by autoClearedValue<BrateRixReport?>()

    /**
     * 飞行计划 - 起飞落地报-执行状态
     * */
    private var executionType by autoClearedValue<Int>()

    /**
     * 当前选择的碎片类型（列表、添加、详情）
     * */
    private var layoutResId = 0

    /**
     * Built on first use through lazyViewModel, so the database and Retrofit services are reached
     * only when a view model call is first made.
     */
    private val viewModel: LandingReportViewModel by lazy {
        lazyViewModel()
    }

    /**
     * Assigned only by createRootView when layoutResId is the list layout, and read only by
     * setupListView, which runs for that same layout.
     */
    private var itemsBinding by autoClearedValue<LandingReportListBinding>()

    /**
     * 飞行计划 - 起飞落地报-添加binding
     * */
    private var addItemBinding by autoClearedValue<LandingReportBinding>()

    /**
     * 飞行计划 - 起飞落地报-详情binding
     * */
    private var detailsBinding by autoClearedValue<LandingReportDetailsBinding>()

    /**
     * 飞行计划 - 起飞落地报-添加-实体
     * */
    private val reportAdded = ObservableParcelable<ReportAdded>()

    /**
     * 飞行计划ID
     * */
    private var brateRixId by autoClearedValue<String>()

    /**
     * Holds the last center-list popup shown, so its item callback can dismiss it; each new popup
     * replaces the reference.
     */
    private var popupViewRef by autoClearedValue<WeakReference<CenterListPopupView>>()

    /**
     * Parallel to executionValues: index 0 maps to 1 and index 1 ("未执行") maps to 2, the status
     * that submitReport treats as needing a reason before attachments are uploaded.
     */
    private val executionNames = arrayOf("执行", "未执行")

    private val executionValues = arrayOf(1, 2)

    /**
     * Parallel to flightTypeValues; picking index 1 ("降落") stores type 2.
     */
    private val flightTypeNames: ArrayList<String> by lazy {
        arrayListOf("起飞", "降落")
    }

    private val flightTypeValues: ArrayList<Int> by lazy {
        arrayListOf(1, 2)
    }

    /**
     * Parallel to reasonValues; picking index 2 ("空域冲突") stores inExecutionType 3 and that name.
     */
    private val reasonNames: ArrayList<String> by lazy {
        arrayListOf("气象原因", "空军飞行", "空域冲突", "其他")
    }

    private val reasonValues: ArrayList<Int> by lazy {
        arrayListOf(1, 2, 3, 4)
    }

    /**
     * Created in onViewCreated; while it is null, showUploadSourceMenu's choices do nothing.
     */
    private var pickerHost: AttachmentPicker? = null

    /** Construct [LandingReportViewModel] by [ViewModelFactory] */
    private fun lazyViewModel(): LandingReportViewModel {
        val dao: FlightPlanDao = AppDatabase.getInstance(BaseApplication.getAppContext()).flightPlanDao()
        val api: RetrofitApi = RetrofitClient.getApi()
        val brateRixApi: BrateRixApi = RetrofitClient.createService(BrateRixApi::class.java)
        val repos = LandingReportRepos(dao, api, brateRixApi)
        // The ViewModel is scoped to this fragment and built on first access to viewModel. The
        // repository gets the DAO, the shared Retrofit API and BrateRixApi.
        return ViewModelProvider(this, ViewModelFactory.createLandingReportViewModel(repos, this)).get(LandingReportViewModel::class.java)
    }

    /**
     * 飞行计划 - 起飞落地报初始化、重置
     * */
    private fun setupContent() {
        // Dispatches on the same layout id as createRootView, so each branch touches only the
        // binding that was inflated.
        when (layoutResId) {
            R.layout.landingreport_add -> {
                // Each setup of the add form starts a fresh ReportAdded with the plan id and the
                // execution type from the arguments, replacing any earlier draft.
                val flightPlan = (requireParentFragment() as LandingReportContainerFragment).currentPlan
                val addedItem = ReportAdded().apply {
                    planId = flightPlan.id
                    executionStatus = executionType
                }
                reportAdded.set(addedItem)
                addItemBinding.setReports(reportAdded)
                addItemBinding.setFragment(this)
                addItemBinding.executePendingBindings()
            }
            R.layout.landingreport_list -> {
                setupListView()
            }
            else -> {
                detailsBinding.setBrateRixReport(brateRixReportDetailsItem)
                detailsBinding.setReportFragment(this)
                detailsBinding.executePendingBindings()
            }
        }
    }

    /**
     * 飞行计划 - 起飞落地报 添加
     * */
    fun submitReport(listener: () -> Unit) {
        // With no draft, nothing is submitted and no loading is shown.
        val currentReport = reportAdded.get() ?: return
        // The upload path applies only when status is 2 and attachments exist; status 2 with no
        // attachments goes straight to addReportItem below without the reason check.
        if(currentReport.executionStatus != null && currentReport.executionStatus == 2){
            if(currentReport.brateRixAnnex?.isNotEmpty() == true){
                // A reason name must be set before uploading; without one the toast is shown and
                // the method returns before any loading.
                if(currentReport.inExecutionTypeName?.isNotEmpty() == true){
                    showLoading(resources.getString(R.string.loading_waiting))
                    // 先上传附件，再提交上传后的实体
                    viewModel.uploadMultipleFile(currentReport) { uploaded ->
                        if (uploaded != null) {
                            // Submits the report object returned by the upload, not currentReport.
                            viewModel.addReportItem(uploaded) { succeed ->
                                closeLoading()
                                if (succeed) {
                                    listener()
                                }
                            }
                        } else {
                            closeLoading()
                            ToastUtil.getDefault().showToast("附件上传失败")
                        }
                    }
                    // Returning here keeps the direct submission below from also running.
                    return
                }
                ToastUtil.getDefault().showToast("请选择不执行类型")
                return
            }
        }
        // Direct path: loading is closed whatever the result, and listener runs only on success.
        showLoading(resources.getString(R.string.loading_waiting))
        viewModel.addReportItem(currentReport) { succeed ->
            closeLoading()
            if (succeed) {
                listener()
            }
        }
    }

    /**
     * 飞行计划 - 起飞落地报 附件打开
     * */
    fun openAttachment(attachments: List<Attachment>, position: Int) {
        // A null ossUri becomes an empty string so the isEmpty check catches it; position must be
        // a valid index or the list access throws.
        val path = attachments[position].ossUri ?: ""
        val name = attachments[position].name
        if(TextUtils.isEmpty(path)){
            ToastUtil.getDefault().showToast("附件地址为空")
            return
        }
        // A null name is passed as an empty string, with this file provider authority.
        FileOpener.openFile(requireActivity(), path, name ?: "", "com.brilator.views.sanhu.fileprovider")
    }

    /**
     * 飞行计划 - 起飞落地报 打开附件菜单
     * @param items 附件列表
     * @param position 当前所在位置
     * */
    fun showAttachmentMenu(items: MutableList<Attachment>, position: Int) {
        val path = items[position].ossUri ?: ""
        val name = items[position].name
        if(TextUtils.isEmpty(path)){
            ToastUtil.getDefault().showToast("附件地址为空")
            return
        }
        // Popup titled with the attachment name, offering delete or preview, with index 1
        // preselected.
        XPopup.Builder(requireContext())
            .asCenterList(name, arrayOf("删除", "预览"), null, 1) { index, _ ->
                popupViewRef?.get()?.dismiss()
                // Delete: drops the entry, stores the same list back, and rebuilds attachmentId by
                // joining the remaining items' string forms with spaces.
                if (index == 0) {
                    val currentReport = reportAdded.get() ?: return@asCenterList
                    // This removes the entry from the caller's list in place, and the same list
                    // object becomes brateRixAnnex.
                    items.removeAt(position)
                    currentReport.brateRixAnnex = items
                    currentReport.attachmentId = items.joinToString(" ")
                    // A copy is set because ObservableField.set only notifies when the reference
                    // changes; notifyChange then forces the bindings to refresh.
                    reportAdded.set(currentReport.copy())
                    reportAdded.notifyChange()
                } else {
                    FileOpener.openFile(requireActivity(), path, name ?: "", "com.brilator.views.sanhu.fileprovider")
                }
            }
            .also {
                it.show()
                popupViewRef = WeakReference(it)
            }
    }

    /**
     * 飞行计划 - 起飞落地报 选择上传源
     * */
    fun showUploadSourceMenu()  {
        val options = arrayListOf(
            "图片", "文件"
        )
        // Choice 0 picks an image and choice 1 picks a file; each non-null result goes to
        // appendAttachment.
        CommonUiHelper.showListDialog(requireContext(), options) { which ->
            when (which) {
                0 -> {
                    pickerHost?.pickImage { value ->
                        if (value != null) {
                            appendAttachment(value)
                        }
                    }
                }

                1 -> {
                    pickerHost?.pickFile { value ->
                        if (value != null) {
                            appendAttachment(value)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Copies the existing attachments into a new mutable list; for example two existing entries
     * plus an ImageMeta give three. ImageMeta and FileMeta map to Attachment the same way, and any
     * other type leaves the list unchanged.
     */
    private fun appendAttachment(value: Any?) {
        value ?: return
        val currentReport = reportAdded.get() ?: return
        val annexList = currentReport.brateRixAnnex?.takeIf { it.isNotEmpty() }?.toMutableList()
            ?: mutableListOf()
        if (value is ImageMeta) {
            val attachment = Attachment().apply {
                name = value.name
                format = value.file?.extension
                ossUri = value.file?.path
            }
            annexList.add(attachment)
        } else if (value is FileMeta) {
            val attachment = Attachment().apply {
                name = value.name
                format = value.file?.extension
                ossUri = value.file?.path
            }
            annexList.add(attachment)
        }
        currentReport.brateRixAnnex = annexList
        // The same object is set again, which does not notify by itself, so notifyChange is what
        // refreshes the form.
        reportAdded.set(currentReport)
        reportAdded.notifyChange()
    }

    /**
     * 飞行计划 - 起飞落地报 选择航空器
     * */
    fun loadAircraftItems() {
        // Loads aircraft for the plan and shows a single-choice dialog; an empty result only shows
        // a toast.
        showLoading(resources.getString(R.string.loading_list))
        viewModel.getAircraftItems(brateRixId) { items ->
            closeLoading()
            if(items.isEmpty()){
                ToastUtil.getDefault().showToast("暂无数据")
                return@getAircraftItems
            }
            // The panel's window coordinates are read so the dialog can be placed using its y
            // value.
            val xy = IntArray(2)
            addItemBinding.extraPanelLeft.getLocationInWindow(xy)
            // The aircraft whose companyModelNumId equals the draft's aircraftNo is shown as
            // checked.
            val datas = items.map {
                SingleChoice(
                    itemName = it.number,
                    itemId = it.companyModelNumId,
                    name = it.number,
                    checked = it.companyModelNumId == reportAdded.get()?.aircraftNo
                )
            }.toList()
            CommonUiHelper.showSingleChoice(childFragmentManager, "航空器", datas, xy[1]) { choice, i ->
                if (choice == null) return@showSingleChoice
                // Stores both the chosen id and the display name on a copy, so set sees a new
                // reference.
                reportAdded.get()?.let { it ->
                    val mutable = it.copy()
                    mutable.aircraftNo = choice.itemId
                    mutable.aircraft = choice.itemName
                    reportAdded.set(mutable)
                    reportAdded.notifyChange()
                }
            }
        }
    }

    /**
     * 飞行计划 - 起飞落地报 删除dialog
     * @param report 被删除的实体
     * @param listener 回调
     * */
    fun confirmDelete(report: BrateRixReport, listener: () -> Unit) {
        // When offline, only a toast appears and no confirm dialog is shown.
        if (!NetworkManager.isNetworkAvailable()) {
            ToastUtil.getDefault().showToast(resources.getString(R.string.network_error))
            return
        }
        CommonUiHelper.showConfirmDialog(requireContext(), "起飞落地报", "确定删除当前起飞落地报吗?") { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                showLoading(resources.getString(R.string.loading_waiting))
                viewModel.deleteReportItem(report) {
                    closeLoading()
                    if (it) {
                        listener()
                    }
                }
            }
        }
    }

    /**
     * 创建view
     * @param inflater 获取视图的inflater
     * @param container 承载容器
     * @param savedInstanceState 状态
     * @return View
     * */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createRootView(inflater, container)
    }

    /**
     * 通过自定义方法创建view
     * @param inflater 获取视图的inflater
     * @param container 承载容器
     * @return View
     * */
    private fun createRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Any id other than the add or list layout inflates the details layout, including 0 when
        // no arguments were given.
        return when (layoutResId) {
            R.layout.landingreport_add -> {
                LandingReportBinding.inflate(inflater, container, false).apply {
                    addItemBinding = this
                }
            }

            R.layout.landingreport_list -> {
                LandingReportListBinding.inflate(inflater, container, false).apply {
                    itemsBinding = this
                }
            }

            else -> {
                LandingReportDetailsBinding.inflate(inflater, container, false).apply {
                    detailsBinding = this
                }
            }
        }.root
    }

    /**
     * 飞行计划 - 起飞落地报 列表初始化
     * */
    private fun setupListView() {
        // An item action of "删除" goes to confirmDelete with an empty callback; any other action
        // asks the parent container to show the details layout for that item.
        val localAdapter = LandingReportAdapter( listener = { item, type ->
            if (type == "删除") {
                confirmDelete(item) {}
            } else (parentFragment as? LandingReportContainerFragment)?.showLayout(R.layout.landingreport_details, item)
        })
        itemsBinding.setLandingReport(localAdapter)
        itemsBinding.recyclerView.itemAnimator = null
        itemsBinding.executePendingBindings()
        // Pull-to-refresh closes both the loading dialog and the refresh indicator when the query
        // returns.
        itemsBinding.refreshLayout.setOnRefreshListener {
            showLoading(resources.getString(R.string.loading_list))
            viewModel.queryReportItems(brateRixId) {
                closeLoading()
                itemsBinding.refreshLayout.finishRefresh()
            }
        }
        // Observes with the view's lifecycle so updates stop when the view is destroyed; the empty
        // text shows when the report list is null or empty.
        viewModel.subscribeBrateRix(this.brateRixId).observe(this.viewLifecycleOwner) { brateRix ->
            val brateRixReports = brateRix?.brateRixReport?.toList()
            localAdapter.submitList(brateRixReports)
            itemsBinding.emptyText.visibility = if (brateRix?.brateRixReport?.isNotEmpty() == true) View.GONE else View.VISIBLE
        }
        // The first query's result arrives through the observer above, so its callback does
        // nothing.
        viewModel.queryReportItems(this.brateRixId) {}
    }

    /**
     * onViewCreated
     * @param view 视图
     * @param savedInstanceState 状态
     * @return Unit
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pickerHost = AttachmentPicker.create(this)
        // The parent must be a LandingReportContainerFragment, or the cast throws. A null plan id
        // fails fast, before setupContent uses brateRixId.
        this.brateRixId = (requireParentFragment() as LandingReportContainerFragment).currentPlan.id
            ?: throw IllegalStateException("id cannot be null")
        // Runs after brateRixId is set, because the list and aircraft calls read it.
        setupContent()
    }

    /**
     * onCreate
     * @param savedInstanceState 状态
     * @return Unit
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing layout key gives 0, which selects the details layout; a missing execution
            // type defaults to 1.
            layoutResId = it.getInt(ARG_LAYOUT)
            executionType = it.getInt(ARG_EXECUTION_TYPE, 1)
            BundleCompat.getParcelable(it, "report_item", BrateRixReport::class.java)?.let { item ->
                brateRixReportDetailsItem = item
            }
        }
    }

    /**
     * 飞行计划 - 起飞落地报 选择执行类型
     * @param listener 执行后的回调
     * */
    fun chooseExecutionStatus( listener: (Int) -> Unit ) {
        // If the plan already has reports, no popup is shown: a first report with type 3 gives
        // status 2, any other type gives 1.
        val flightPlan = (requireParentFragment() as LandingReportContainerFragment).currentPlan
        if(flightPlan.brateRixReport?.isNotEmpty() == true){
            val report = flightPlan.brateRixReport!![0]
            listener.invoke(if (report.type == 3) 2 else 1)
        } else {
            // Otherwise the user picks from executionNames, with index 0 preselected, and the
            // matching value from executionValues is passed on.
            XPopup.Builder(requireContext())
                .asCenterList("请选择执行状态", executionNames, null, 0) { index, _ ->
                    popupViewRef?.get()?.dismiss()
                    listener.invoke(executionValues[index])
                }
                .also {
                    it.show()
                    popupViewRef = WeakReference(it)
                }
        }
    }

    /**
     * 飞行计划 - 起飞落地报 选择报告类型dialog
     * @param view 当前操作的view
     * */
    fun pickFlightType(view: TextView) {
        CommonUiHelper.showListDialogWithSelection(
            view = view,
            options = flightTypeNames
        ) { index ->
            val currentReport = reportAdded.get() ?: return@showListDialogWithSelection
            // The selected index maps through flightTypeValues, so index 0 stores type 1.
            currentReport.type = flightTypeValues[index]
            reportAdded.set(currentReport.copy())
            reportAdded.notifyChange()
        }
    }

    /**
     * 飞行计划 - 起飞落地报 选择日期dialog
     *@param view 当前操作的view
     * */
    fun pickDate(view: TextView) {
        // Two steps: a first date picker writes the formatted date to switchTime when the view is
        // itemTVSwitchTime, otherwise to time, and then a range picker starts from that string and
        // overwrites the same field.
        CommonUiHelper.showDatePickerWithFlightOption(
            activity = requireActivity(),
            currentDate = view.text.toString()
        ) { date, _ ->

            val currentReport = reportAdded.get() ?: return@showDatePickerWithFlightOption
            val dateStr = CommonUiHelper.formatTime(date)

            // 更新数据模型
            if (view.id == R.id.itemTVSwitchTime) {
                currentReport.switchTime = dateStr
            } else {
                currentReport.time = dateStr
            }

            reportAdded.set(currentReport.copy())
            reportAdded.notifyChange()

            // The second picker changes the same captured draft object and sets a fresh copy of it
            // again.
            CommonUiHelper.showDatePickerWithRange(
                activity = requireActivity(),
                currentDate = dateStr
            ) { date, _ ->
                val selected = CommonUiHelper.formatTime(date)

                if (view.id == R.id.itemTVSwitchTime) {
                    currentReport.switchTime = selected
                } else {
                    currentReport.time = selected
                }
                reportAdded.set(currentReport.copy())
                reportAdded.notifyChange()
            }
        }
    }

    /**
     * 飞行计划 - 起飞落地报 选择不执行类型dialog
     * */
    fun pickReason(view: TextView) {
        // Stores both the reason value and its name; the name is what submitReport checks before
        // uploading.
        CommonUiHelper.showListDialogWithSelection(
            view = view,
            options = reasonNames,
            onItemSelected = { index ->
                val currentReport = reportAdded.get() ?: return@showListDialogWithSelection
                currentReport.inExecutionType = reasonValues[index]
                currentReport.inExecutionTypeName = reasonNames[index]

                reportAdded.set(currentReport.copy())
                reportAdded.notifyChange()
            }
        )
    }

    /**
     * 伴生对象，隐藏create方式
     * */
    companion object Factory {

        /**
         * 构造方法，构建一个起飞落地报碎片
         * @param layoutResId 创建碎片时，需填写的碎片布局ID
         * @param brateRixReportDetailsItem 创建碎片时，带入的实体
         * */
        fun newInstance(layoutResId: Int, brateRixReportDetailsItem: BrateRixReport?, executionType: Int?): LandingReportFragment {
            // A null execution type leaves its key out, so onCreate falls back to 1; a null report
            // leaves the details item unset.
            val fragment = LandingReportFragment()
            val args = Bundle().apply {
                putInt(ARG_LAYOUT, layoutResId)
                executionType?.let { putInt(ARG_EXECUTION_TYPE, it) }
                brateRixReportDetailsItem?.let { putParcelable("report_item", it) }
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * 碎片所需常量池
         * */
        private const val ARG_LAYOUT = "layout"
        /**
         * Argument keys read in onCreate; the report item uses the literal key "report_item" in
         * both places.
         */
        private const val ARG_EXECUTION_TYPE = "execution_type"
    }
}
