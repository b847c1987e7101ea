/*
 * Shows one step of a flight record's detail screen. The step is picked by a layout resource id
 * passed in the arguments: a start summary, a pre-flight check, the flight logbook content, or a
 * post-flight check. onCreate reads the FlyRecordBean and the layout id. initView turns the bean
 * into an AddFlyRecordBean held in an ObservableField, which the bound layouts, click handlers,
 * pickers and signature dialog all edit in place. Each step is editable only while its status flag
 * equals "0". uploadFlyRecordPre checks the step, sends the whole bean through the parent
 * container's view model, and asks the parent to refresh on success.
 */
package com.brilator.module.ui.flyrecord.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.databinding2.FlyRecordContentBinding
import app.databinding2.FlyRecordDetailBinding3
import app.databinding2.FlyRecordPostBinding
import app.databinding2.FlyRecordPreBinding
import app.databinding2.FlyrecordDetailsStartBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.brilator.module.common.BaseFragment
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean
import com.brilator.module.di.persistence.flyrecord.FlyRecordBean
import com.brilator.module.ui.flyrecord.FlyRecordViewModel
import com.brilator.utils.IdGenerator
import com.brilator.utils.LogUtil2
import com.brilator.utils.SignatureUploader
import com.brilator.utils.ToastUtil
import com.brilator.views.sanhu.R
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

// 飞行记录详情 - 填写记录
class FlyRecordDetailsFragment : BaseFragment(), View.OnClickListener {
    
    // 获取父 Fragment 的 ViewModel
    private val viewModel: FlyRecordViewModel? by lazy {
        (requireParentFragment() as FlightRecordContainerFragment).viewModel
    }
    
    /**
     * Record received through the arguments in onCreate. The start layout's pull-to-refresh
     * replaces it. The pre and post radio states and the editable or read-only choice are read
     * from this record, not from the editable copy.
     */
    private var detailsItem: FlyRecordBean? = null
    /**
     * Editable copy built from detailsItem in initView and placed into addFlyRecordBeanItem. After
     * a refresh, the observable field gets a new converted bean, so this property may no longer
     * point at the object the bindings edit.
     */
    var addFlyRecordBean:AddFlyRecordBean? = null
    /**
     * Stays the start layout only when there are no arguments. If arguments exist without the key,
     * getInt gives 0, no branch in initView matches, and initView returns null.
     */
    private var layoutResId = R.layout.flyrecord_details_start
    /**
     * Shared by every bound layout and handler. Handlers change the held bean and then call set
     * with that same instance. ObservableField.set does nothing when the value is the same
     * reference, so the explicit notifyChange after it is what makes the bindings refresh.
     */
    private val addFlyRecordBeanItem = ObservableField<AddFlyRecordBean>()

    /**
     * Assigned only in the flyrecord_content branch of initView. showTimePicker and addFlyRecord
     * read it, so calling them in any other layout throws UninitializedPropertyAccessException.
     */
    private  lateinit var flyrecordContentBinding:FlyRecordContentBinding

    /**
     * Builds the editable bean first, then inflates and wires the layout that matches layoutResId.
     * Returns null when the id matches none of the four layouts.
     */
    private fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        addFlyRecordBean = AddFlyRecordBean.swapDetailsItem(detailsItem)
        // Makes sure the logbook list has at least one entry, so the content step's included
        // first-entry fields always have an item to show. The new entry copies the aircraft and
        // model identifiers from detailsItem. The !! on source throws if detailsItem or its source
        // is null.
        if (addFlyRecordBean?.flyLogbookInfos == null || addFlyRecordBean?.flyLogbookInfos?.size == 0){
            val flyLogbookInfos:MutableList<AddFlyRecordBean.FlyLogbookInfosBean> = mutableListOf()
            val createNewItem = AddFlyRecordBean.FlyLogbookInfosBean()
            // tempId is what the delete handler in addFlyRecord matches on, so every entry needs
            // its own id.
            createNewItem.tempId = IdGenerator.generateId()
            createNewItem.aircraft = detailsItem?.aircraft
            createNewItem.num = detailsItem?.num
            createNewItem.companyModelId = detailsItem?.companyModelId
            createNewItem.companyModelNumId = detailsItem?.companyModelNumId
            createNewItem.source = detailsItem?.source!!
            flyLogbookInfos.add(createNewItem)
            addFlyRecordBean?.flyLogbookInfos = flyLogbookInfos

        }
        // Set before any layout is inflated, so each binding sees the editable bean from its first
        // executePendingBindings.
        addFlyRecordBeanItem.set(addFlyRecordBean)
        
        if (layoutResId == R.layout.flyrecord_details_start) {
            // The cast throws ClassCastException if this fragment is not hosted by
            // FlightRecordContainerFragment. The same host is needed by the viewModel lazy
            // property.
            val flightRecordFragment = requireParentFragment() as FlightRecordContainerFragment
            val dataBinding = FlyrecordDetailsStartBinding.inflate(inflater, container, false)
            // The start layout binds the raw FlyRecordBean, not the editable copy, along with the
            // container fragment for its own actions.
            dataBinding.setFlyRecordBean(detailsItem)
            dataBinding.setFlightRecordFragment(flightRecordFragment)
            dataBinding.executePendingBindings()
            
            // 设置刷新
            dataBinding.refreshLayout.setOnRefreshListener {
                // A null id leaves the listener at once. An empty id just stops the refresh
                // indicator without making a request.
                val id = detailsItem?.id ?: return@setOnRefreshListener
                if (id.isEmpty()) {
                    dataBinding.refreshLayout.finishRefresh()
                } else {
                    viewModel?.refreshDetails(id)?.observe(viewLifecycleOwner) { refreshBean ->
                        dataBinding.refreshLayout.finishRefresh()
                        // Every copy of the record is updated in turn: this fragment's
                        // detailsItem, the start binding, the editable observable (a newly
                        // converted bean, so set alone notifies), and the parent's list entry
                        // through refreshItem.
                        detailsItem = refreshBean  // Fragment 自己更新
                        dataBinding.setFlyRecordBean(refreshBean)
                        addFlyRecordBeanItem.set(AddFlyRecordBean.swapDetailsItem(refreshBean))
                        addFlyRecordBeanItem.notifyChange()
                        dataBinding.executePendingBindings()
                        
                        // 更新父 Fragment 中的记录
                        refreshBean?.let { bean ->
                            flightRecordFragment.refreshItem(bean)
                        }
                    }
                }
            }
            return dataBinding.root
        } else if (layoutResId == R.layout.flyrecord_pre) {
            val dataBinding = FlyRecordPreBinding.inflate(inflater, container, false)
            dataBinding.setFlyRecord(addFlyRecordBeanItem)
            dataBinding.setFragment(this)
            dataBinding.executePendingBindings()
            // Radio state comes from the stored record. "1" checks the first radio and shows the
            // fault detail area. "0" checks the second radio and hides it. Any other value, null
            // included, leaves the layout defaults.
            when (detailsItem?.beforeFlyInspectError) {
                "1" -> {
                    dataBinding.radioFirst.isChecked = true
                    dataBinding.layoutTop.visibility = View.VISIBLE
                }
                "0" -> {
                    dataBinding.radioSecond.isChecked = true
                    dataBinding.layoutTop.visibility = View.GONE
                }
            }
            // Kotlin's nullable String.equals returns false for null, so a missing flyTypeBefore
            // gives the read-only branch, the same as any value other than "0".
            if (detailsItem?.flyTypeBefore.equals("0")) {  //可编辑
                dataBinding.iconCenter.visibility = View.VISIBLE
                dataBinding.iconRight.visibility = View.VISIBLE
                dataBinding.submitButton.visibility = View.VISIBLE
                dataBinding.layoutBottom.isClickable = true
                dataBinding.rootLayout.isClickable = true
                dataBinding.radioFirst.isClickable = true
                dataBinding.radioSecond.isClickable = true
                // The change listener is attached only in editable mode. It writes "0" or "1" into
                // the editable bean, which is the value uploadFlyRecordPre checks for step 1.
                dataBinding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
                    when (i) {
                        R.id.rb_pre_fly_check_normal -> {
                            // Switching back to normal clears the fault text box as well as hiding
                            // it.
                            dataBinding.inputText.setText("")
                            dataBinding.layoutTop.visibility = View.GONE
                            val item = addFlyRecordBeanItem.get() ?: return@setOnCheckedChangeListener
                            item.beforeFlyInspectError = "0"
                            addFlyRecordBeanItem.set(item)
                            addFlyRecordBeanItem.notifyChange()
                        }

                        R.id.rb_pre_fly_check_error -> {
                            dataBinding.layoutTop.visibility = View.VISIBLE
                            val item = addFlyRecordBeanItem.get() ?: return@setOnCheckedChangeListener
                            item.beforeFlyInspectError = "1"
                            addFlyRecordBeanItem.set(item)
                            addFlyRecordBeanItem.notifyChange()
                        }
                    }
                }
            } else { //只读
                // Read-only mode turns off clicks on the containers and radios and focus on the
                // text input, but keeps the bound values visible.
                dataBinding.layoutBottom.isClickable = false
                dataBinding.rootLayout.isClickable = false
                dataBinding.radioFirst.isClickable = false
                dataBinding.radioSecond.isClickable = false
                dataBinding.inputText.isFocusable = false

            }
            return dataBinding.root
        } else if (layoutResId == R.layout.flyrecord_content) {
            flyrecordContentBinding = FlyRecordContentBinding.inflate(inflater, container, false)
            // Editable content mode binds the observable bean and routes the six time labels to
            // onClick, which opens a date picker for the label that was tapped.
            if (detailsItem?.flyTypeInfo.equals("0")) {
                flyrecordContentBinding.contentLayout.visibility = View.VISIBLE
                flyrecordContentBinding.button.visibility = View.VISIBLE

                flyrecordContentBinding.setAddFlyRecord(addFlyRecordBeanItem)
                flyrecordContentBinding.setFragment(this)
                flyrecordContentBinding.executePendingBindings()

                flyrecordContentBinding.includedBinding.fourthLabel.setOnClickListener(this)
                flyrecordContentBinding.includedBinding.sixthLabel.setOnClickListener(this)
                flyrecordContentBinding.includedBinding.thirdLabel.setOnClickListener(this)
                flyrecordContentBinding.includedBinding.fifthLabel.setOnClickListener(this)
                flyrecordContentBinding.includedBinding.firstLabel.setOnClickListener(this)
                flyrecordContentBinding.includedBinding.secondLabel.setOnClickListener(this)

            } else {

                flyrecordContentBinding.setAddFlyRecord(addFlyRecordBeanItem)
                flyrecordContentBinding.setFragment(this)
                // Read-only content mode hides the edit area and the button and sets the loading
                // flag, then adds one locked row for each extra logbook entry.
                flyrecordContentBinding.setLoading(true)
                flyrecordContentBinding.contentLayout.visibility = View.GONE
                flyrecordContentBinding.button.visibility = View.GONE
                flyrecordContentBinding.executePendingBindings()

                // Example: with three entries, index 0 only locks the included first-entry fields,
                // and indices 1 and 2 each inflate a separate row added to the container, in list
                // order.
                addFlyRecordBean?.flyLogbookInfos?.forEachIndexed { index, flyLogbookInfosBean ->
                    if (index == 0) { // 第一项已经显示了
                        flyrecordContentBinding.includedBinding.firstInput.isFocusable = false
                        flyrecordContentBinding.includedBinding.secondInput.isFocusable = false
                        flyrecordContentBinding.includedBinding.thirdInput.isFocusable = false
                        flyrecordContentBinding.includedBinding.fourthInput.isFocusable = false
                        flyrecordContentBinding.includedBinding.fifthInput.isFocusable = false
                        flyrecordContentBinding.includedBinding.sixthInput.isFocusable = false
                        flyrecordContentBinding.includedBinding.seventhInput.isFocusable = false
                        flyrecordContentBinding.includedBinding.eighthInput.isFocusable = false
                        flyrecordContentBinding.includedBinding.ninthInput.isFocusable = false
                        flyrecordContentBinding.includedBinding.tenthInput.isFocusable = false
                        flyrecordContentBinding.includedBinding.firstIcon.visibility = View.GONE
                        flyrecordContentBinding.includedBinding.secondIcon.visibility = View.GONE
                        flyrecordContentBinding.includedBinding.thirdIcon.visibility = View.GONE
                        flyrecordContentBinding.includedBinding.fourthIcon.visibility = View.GONE
                    } else {

                        val inflater = LayoutInflater.from(requireContext())
                        // Inflated with attachToParent set to false, so the explicit addView below
                        // is the only thing that puts the row into the container.
                        val detailsBinding= DataBindingUtil.inflate<FlyRecordDetailBinding3>(
                            inflater,
                            R.layout.logbook_layout_another,
                            flyrecordContentBinding.container,
                            false
                        )


                        LogUtil2.error("xiaoming==如果是编辑模式==" + detailsItem?.flyTypeInfo)
                        // Each extra row is bound to its own FlyLogbookInfosBean, not to the
                        // shared observable.
                        detailsBinding.setFlyLogbookInfo(flyLogbookInfosBean)


                        detailsBinding.inputPlace.isFocusable = false
                        detailsBinding.checkTimeText.isFocusable = false
                        detailsBinding.noteInput.isFocusable = false
                        detailsBinding.remarkInput.isFocusable = false
                        detailsBinding.uploadEdit.isFocusable = false
                        detailsBinding.uploadEdit.isFocusable = false
                        detailsBinding.checkTimeEdit.isFocusable = false
                        detailsBinding.inputPerson.isFocusable = false
                        detailsBinding.faultInput.isFocusable = false
                        detailsBinding.inputNote.isFocusable = false
                        detailsBinding.inputCode.isFocusable = false
                        detailsBinding.uploadIcon.visibility = View.GONE
                        detailsBinding.signIcon.visibility = View.GONE
                        detailsBinding.timeArrowIcon.visibility = View.GONE
                        detailsBinding.signatureArrowIcon.visibility = View.GONE
                        LogUtil2.error("xiaoming wozaizhel ")
                        detailsBinding.executePendingBindings()
                        flyrecordContentBinding.container.addView(detailsBinding.root)
                        flyrecordContentBinding.container.invalidate()

                    }
                }

            }
            return flyrecordContentBinding.root
        } else if (layoutResId == R.layout.flyrecord_post) {
            // The post-flight step mirrors the pre-flight step. It uses afterFlyInspectError,
            // flyTypeAfter and layoutA instead of the before fields.
            val dataBinding = FlyRecordPostBinding.inflate(inflater, container, false)
            dataBinding.setFlyRecord(addFlyRecordBeanItem)
            dataBinding.setFragment(this)
            dataBinding.executePendingBindings()
            // "1" checks yesButton and shows layoutA, "0" checks noButton and hides it, and any
            // other value leaves the defaults.
            when (detailsItem?.afterFlyInspectError) {
                "1" -> {
                    dataBinding.yesButton.isChecked = true
                    dataBinding.layoutA.visibility = View.VISIBLE
                }

                "0" -> {
                    dataBinding.noButton.isChecked = true
                    dataBinding.layoutA.visibility = View.GONE
                }
            }

            if (detailsItem?.flyTypeAfter.equals("0")) {
                dataBinding.photoView2.visibility = View.VISIBLE
                dataBinding.photoView3.visibility = View.VISIBLE
                dataBinding.saveButton.visibility = View.VISIBLE

                dataBinding.yesButton.isClickable = true
                dataBinding.noButton.isClickable = true

                // Only attached when flyTypeAfter is "0". It stores the choice in
                // afterFlyInspectError, and choosing normal also clears the remark text.
                dataBinding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
                    when (i) {
                        R.id.rb_post_fly_check_normal -> {
                            dataBinding.remarkEdit.setText("")
                            dataBinding.layoutA.visibility = View.GONE
                            val item = addFlyRecordBeanItem.get() ?: return@setOnCheckedChangeListener
                            item.afterFlyInspectError = "0"
                            addFlyRecordBeanItem.set(item)
                            addFlyRecordBeanItem.notifyChange()
                        }

                        R.id.rb_post_fly_check_error -> {
                            dataBinding.layoutA.visibility = View.VISIBLE
                            val item = addFlyRecordBeanItem.get() ?: return@setOnCheckedChangeListener
                            item.afterFlyInspectError = "1"
                            addFlyRecordBeanItem.set(item)
                            addFlyRecordBeanItem.notifyChange()
                        }
                    }
                }
            } else {
                // Read-only mode turns off the radio buttons, the container clicks and focus on
                // the remark box.
                dataBinding.yesButton.isClickable = false
                dataBinding.noButton.isClickable = false
                dataBinding.layoutB.isClickable = false
                dataBinding.rootLayout.isClickable = false
                dataBinding.remarkEdit.isFocusable = false

            }
            return dataBinding.root
        }

        return null
    }

    /**
     * type is the id of the label that was clicked. The picked date is formatted and written into
     * that label's text. This method itself sets no bean field.
     */
    private fun showTimePicker(type: Int) {
        KeyboardUtils.hideSoftInput(requireActivity())
        CommonUiHelper.showDatePicker(requireContext(), "", "") { date, view ->
            when (type) {
                R.id.tv_air_time -> {
                    flyrecordContentBinding.includedBinding.firstLabel.text = CommonUiHelper.formatDateTime(date!!)
                }

                R.id.tv_ga_time -> {
                    flyrecordContentBinding.includedBinding.secondLabel.text = CommonUiHelper.formatDateTime(date!!)
                }

                R.id.tv_ldg -> {
                    flyrecordContentBinding.includedBinding.thirdLabel.text = CommonUiHelper.formatDateTime(date!!)
                }

                R.id.tv_start -> {
                    flyrecordContentBinding.includedBinding.fourthLabel.text = CommonUiHelper.formatDateTime(date!!)
                }

                R.id.tv_stop -> {
                    flyrecordContentBinding.includedBinding.fifthLabel.text = CommonUiHelper.formatDateTime(date!!)
                }

                R.id.tv_to -> {
                    flyrecordContentBinding.includedBinding.sixthLabel.text = CommonUiHelper.formatDateTime(date!!)
                }
            }
        }
    }

    /**
     * Appends a new, editable logbook entry in the content layout. It inflates a row, makes its
     * inputs focusable, wires a date picker for each time view and a delete handler, then adds the
     * row to the container and the entry to the shared bean's list. Needs flyrecordContentBinding
     * to be set.
     */
    fun addFlyRecord(){
        LogUtil2.error("xiaoming addFlyRecord")
        // The new entry gets its own tempId and copies the aircraft and model identifiers from
        // detailsItem, just as the first entry does in initView.
        val createNewItem = AddFlyRecordBean.FlyLogbookInfosBean()
        createNewItem.tempId =  IdGenerator.generateId()
        createNewItem.aircraft = detailsItem?.aircraft
        createNewItem.num = detailsItem?.num
        createNewItem.companyModelId = detailsItem?.companyModelId
        createNewItem.companyModelNumId = detailsItem?.companyModelNumId
        createNewItem.source = detailsItem?.source!!
        val inflater = LayoutInflater.from(requireContext())
        val detailsBinding= DataBindingUtil.inflate<FlyRecordDetailBinding3>(
            inflater,
            R.layout.logbook_layout_another,
            flyrecordContentBinding.container,
            false
        )


        // Makes each input focusable in touch mode, the opposite of the locked settings used for
        // read-only rows in initView.
        detailsBinding.inputPlace.setFocusable(true)
        detailsBinding.inputPlace.setFocusableInTouchMode(true)
        detailsBinding.inputPlace.requestFocus()
        detailsBinding.inputPlace.requestFocusFromTouch()

        detailsBinding.checkTimeText.setFocusable(true)
        detailsBinding.checkTimeText.setFocusableInTouchMode(true)
        detailsBinding.checkTimeText.requestFocus()
        detailsBinding.checkTimeText.requestFocusFromTouch()

        detailsBinding.noteInput.setFocusable(true)
        detailsBinding.noteInput.setFocusableInTouchMode(true)
        detailsBinding.noteInput.requestFocus()
        detailsBinding.noteInput.requestFocusFromTouch()

        detailsBinding.remarkInput.setFocusable(true)
        detailsBinding.remarkInput.setFocusableInTouchMode(true)
        detailsBinding.remarkInput.requestFocus()
        detailsBinding.remarkInput.requestFocusFromTouch()

        detailsBinding.uploadEdit.setFocusable(true)
        detailsBinding.uploadEdit.setFocusableInTouchMode(true)
        detailsBinding.uploadEdit.requestFocus()
        detailsBinding.uploadEdit.requestFocusFromTouch()

        detailsBinding.uploadEdit.setFocusable(true)
        detailsBinding.uploadEdit.setFocusableInTouchMode(true)
        detailsBinding.uploadEdit.requestFocus()
        detailsBinding.uploadEdit.requestFocusFromTouch()

        detailsBinding.checkTimeEdit.setFocusable(true)
        detailsBinding.checkTimeEdit.setFocusableInTouchMode(true)
        detailsBinding.checkTimeEdit.requestFocus()
        detailsBinding.checkTimeEdit.requestFocusFromTouch()

        detailsBinding.inputPerson.setFocusable(true)
        detailsBinding.inputPerson.setFocusableInTouchMode(true)
        detailsBinding.inputPerson.requestFocus()
        detailsBinding.inputPerson.requestFocusFromTouch()

        detailsBinding.faultInput.setFocusable(true)
        detailsBinding.faultInput.setFocusableInTouchMode(true)
        detailsBinding.faultInput.requestFocus()
        detailsBinding.faultInput.requestFocusFromTouch()

        detailsBinding.inputNote.setFocusable(true)
        detailsBinding.inputNote.setFocusableInTouchMode(true)
        detailsBinding.inputNote.requestFocus()
        detailsBinding.inputNote.requestFocusFromTouch()

        detailsBinding.inputCode.setFocusable(true)
        detailsBinding.inputCode.setFocusableInTouchMode(true)
        detailsBinding.inputCode.requestFocus()
        detailsBinding.inputCode.requestFocusFromTouch()

        // Shows the upload, signature and arrow icons that read-only rows hide.
        detailsBinding.uploadIcon.visibility = View.VISIBLE
        detailsBinding.signIcon.visibility = View.VISIBLE
        detailsBinding.timeArrowIcon.visibility = View.VISIBLE
        detailsBinding.signatureArrowIcon.visibility = View.VISIBLE


        // Each of these six views opens a date picker when tapped. The formatted date is written
        // only into that view's own text.
        detailsBinding.checkTitleView.setOnClickListener{
            KeyboardUtils.hideSoftInput(requireActivity())
            CommonUiHelper.showDatePicker(requireContext(), "", "") { date, view ->
                detailsBinding.checkTitleView.text = CommonUiHelper.formatDateTime(date!!)
            }
        }

        detailsBinding.itemTitleView2.setOnClickListener {
            KeyboardUtils.hideSoftInput(requireActivity())
            CommonUiHelper.showDatePicker(requireContext(), "", "") { date, view ->
                detailsBinding.itemTitleView2.text = CommonUiHelper.formatDateTime(date!!)
            }
        }

        detailsBinding.workerSignatureView.setOnClickListener {
            KeyboardUtils.hideSoftInput(requireActivity())
            CommonUiHelper.showDatePicker(requireContext(), "", "") { date, view ->
                detailsBinding.workerSignatureView.text = CommonUiHelper.formatDateTime(date!!)
            }
        }

        detailsBinding.itemTitleView1.setOnClickListener {
            KeyboardUtils.hideSoftInput(requireActivity())
            CommonUiHelper.showDatePicker(requireContext(), "", "") { date, view ->
                detailsBinding.itemTitleView1.text = CommonUiHelper.formatDateTime(date!!)
            }
        }

        detailsBinding.signatureButton.setOnClickListener{
            KeyboardUtils.hideSoftInput(requireActivity())
            CommonUiHelper.showDatePicker(requireContext(), "", "") { date, view ->
                detailsBinding.signatureButton.text = CommonUiHelper.formatDateTime(date!!)
            }
        }

        detailsBinding.errorInfoText.setOnClickListener{
            KeyboardUtils.hideSoftInput(requireActivity())
            CommonUiHelper.showDatePicker(requireContext(), "", "") { date, view ->
                detailsBinding.errorInfoText.text = CommonUiHelper.formatDateTime(date!!)
            }
        }
        // The tag holds the entry's tempId, so delete finds the entry by identity, not by
        // position. Example: entries [A, B, C]; deleting B removes index 1, giving [A, C];
        // deleting C then looks up index 1 by its id, not its old index 2.
        detailsBinding.signHintText.setTag(createNewItem.tempId)

        // 删除当前记录项
        detailsBinding.signHintText.setOnClickListener{ view ->
            flyrecordContentBinding.container.removeView(detailsBinding.root)
            flyrecordContentBinding.container.invalidate()
            // The view is removed before this check, so if the observable is empty the row
            // disappears while the list stays the same.
            val oldData = addFlyRecordBeanItem.get() ?: return@setOnClickListener
            val oldArray = oldData.flyLogbookInfos
            oldArray?.let {
                val index = oldArray.indexOfFirst { it.tempId == view.tag}
                // -1 means no entry has this tempId, for example one removed already, so the list
                // is left alone.
                if (index != -1) {
                    oldData.flyLogbookInfos?.removeAt(index)
                    addFlyRecordBeanItem.set(oldData)
                    addFlyRecordBeanItem.notifyChange()
                }
            }
        }

        // The row binds the same entry object that is added to the list below, so edits made
        // through the row's bindings reach the uploaded bean.
        detailsBinding.setFlyLogbookInfo(createNewItem)
        detailsBinding.executePendingBindings()

        flyrecordContentBinding.container.addView(detailsBinding.root)
        flyrecordContentBinding.container.invalidate()
        // The row is already in the container at this point. If the observable is empty, the
        // method returns and the entry is shown but never added to the list.
        val oldData = addFlyRecordBeanItem.get() ?: return
        oldData.flyLogbookInfos?.add(createNewItem)
        addFlyRecordBeanItem.set(oldData)
        addFlyRecordBeanItem.notifyChange()
    }

    /**
     * Only the six time labels are handled here. A null view gives a null id, which matches none
     * of them, so v is non-null inside the branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            in listOf(
                R.id.tv_start,
                R.id.tv_to,
                R.id.tv_ldg,
                R.id.tv_stop,
                R.id.tv_air_time,
                R.id.tv_ga_time
            ) -> {
                showTimePicker(v!!.id)
            }
        }
    }

    /**
     * The arguments must be read here, before onCreateView, because initView depends on both
     * detailsItem and layoutResId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            detailsItem = it.getParcelable(KEY_DETAILS_ITEM)
            layoutResId = it.getInt(KEY_DETAILS_ResId)
        }
    }

    /**
     * Returns null when layoutResId matches none of the four layouts handled in initView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return initView(inflater, container)
    }

    /**
     * type 0 stores the formatted date as beforeFlyInspectTime and type 1 as afterFlyInspectTime.
     * Any other type changes nothing but still notifies. If the observable is empty, the picker
     * result is dropped.
     */
    fun selectCheckTime(type:Int) {
        KeyboardUtils.hideSoftInput(requireActivity())
        CommonUiHelper.showDatePicker(requireContext(), "", "") { date, view ->
            val timeString = CommonUiHelper.formatDateTime(date!!)
            val bean = addFlyRecordBeanItem.get() ?:return@showDatePicker
            when (type) {
                0 -> {
                    bean.beforeFlyInspectTime = timeString
                }

                1 -> {
                    bean.afterFlyInspectTime = timeString
                }
            }
            addFlyRecordBeanItem.set(bean)
            addFlyRecordBeanItem.notifyChange()
        }
    }

    /**
     * Observes the signature dialog's LiveData with this fragment as owner. The returned downUrl
     * becomes the before (type 0) or after (type 1) worker signature URL, which step 1 or step 3
     * validation requires.
     */
    fun signatureFly(type:Int) {
        SignatureUploader().showSignatureDialog(requireActivity())
            .observe(this) { task ->
                val bean = addFlyRecordBeanItem.get() ?:return@observe
                when (type) {
                    0 -> {
                        bean.beforeFlyInspectWorkerUrl = task.downUrl
                    }

                    1 -> {
                        bean.afterFlyInspectWorkerUrl = task.downUrl
                    }
                }
                addFlyRecordBeanItem.set(bean)
                addFlyRecordBeanItem.notifyChange()

            }
    }

     /**
      * type 1 is the pre-flight step, 2 the logbook content and 3 the post-flight step. The
      * matching flyType flag is set to "1" on the shared bean, the step's required fields are
      * checked, and then the bean is posted.
      */
     fun uploadFlyRecordPre(type:Int) {
        val item = addFlyRecordBeanItem.get() ?:return
        item.id = detailsItem?.id
        when (type) {
            1 -> {
                item.flyTypeBefore = "1"
            }

            2 -> {
                item.flyTypeInfo = "1"
            }

            3 -> {
                item.flyTypeAfter = "1"
            }
        }
        // Checks run in order and stop at the first failure with a toast. Steps 1 and 3 need the
        // inspection status, the time and the signature URL. Step 2 needs at least one entry, and
        // the first entry must have a non-empty leftSeatUser. Later entries are not checked.
        if (type == 1 && TextUtils.isEmpty(item.beforeFlyInspectError)) {
            ToastUtil.getDefault().showToast("请选择检查状态")
            return
        }
        if (type == 1 && TextUtils.isEmpty(item.beforeFlyInspectTime)) {
            ToastUtil.getDefault().showToast("请选择检查时间")
            return
        }
        if (type == 1 && TextUtils.isEmpty(item.beforeFlyInspectWorkerUrl)) {
            ToastUtil.getDefault().showToast("请签名")
            return
        }
        if (type == 2 && item.flyLogbookInfos.size == 0) {
            ToastUtil.getDefault().showToast("请确认输入飞行记录")
            return
        }
        if (type == 2 && item.flyLogbookInfos.isNotEmpty() && TextUtils.isEmpty(item.flyLogbookInfos[0].leftSeatUser)) {
            ToastUtil.getDefault().showToast("请确认输入飞行记录")
            return
        }
        if (type == 3 && TextUtils.isEmpty(item.afterFlyInspectError)) {
            ToastUtil.getDefault().showToast("请选择检查状态")
            return
        }
        if (type == 3 && TextUtils.isEmpty(item.afterFlyInspectTime)) {
            ToastUtil.getDefault().showToast("请选择检查时间")
            return
        }
        if (type == 3 && TextUtils.isEmpty(item.afterFlyInspectWorkerUrl)) {
            ToastUtil.getDefault().showToast("请签名")
            return
        }
        // The whole observable bean is serialised, so one request carries all three steps' fields
        // and every logbook entry, whichever step is submitting.
        val json = Gson().toJson(addFlyRecordBeanItem.get())
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        // Success means a non-null response with code 200. The result dialog's button then asks
        // the parent container to refresh its detail fragment. Any other response shows its
        // message as a toast.
        viewModel?.editRecord(body)?.observe(this) {
            if (it!=null && it.code == 200) {
                CommonUiHelper.showResultDialog(requireContext(), "提交成功", "", onButtonClick = {
                    // 刷新父 Fragment 的详情
                    if (parentFragment is FlightRecordContainerFragment) {
                        (parentFragment as FlightRecordContainerFragment).refreshDetailFragment()
                    }
                })
            } else {
                ToastUtil.getDefault().showToast(it?.message)
            }
        }
    }

    companion object {
        /**
         * Argument keys used only by newInstance and onCreate.
         */
        private const val KEY_DETAILS_ITEM = "KEY_DETAILS_ITEM"
        private const val KEY_DETAILS_ResId = "KEY_DETAILS_ResId"
        /**
         * Packs the layout id and the record into the arguments so that onCreate can restore both
         * when the fragment is recreated. item may be null, but initView's !! on source then
         * throws.
         */
        fun newInstance(layoutResId: Int, item: FlyRecordBean?): FlyRecordDetailsFragment {
            val fragment = FlyRecordDetailsFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_DETAILS_ResId, layoutResId)
            bundle.putParcelable(KEY_DETAILS_ITEM, item)
            fragment.arguments = bundle
            return fragment
        }
    }
}
