/*
 * Shows the enterprise registration form, prefilled when an EnterpriseDetailsBean arrives as the
 * "data" extra, and submits it through EnterpriseRegisterViewModel. initData sets up the photo
 * grid, field limits, the picker-only type and address fields, the popup helper and the
 * three-level area data. initListener attaches submit and the two pickers, and it must run after
 * initData because the type popup is built from popupHelper. Submitting validates the form,
 * uploads the adapter's image files and passes the first upload's base to viewModel.submit.
 */
package com.brilator.views.fragment.more.userinfo.registercompany

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.brilator.app.BaseActivity
import com.brilator.beans.AddressInfoPO
import com.brilator.beans.EnterpriseDetailsBean
import com.brilator.module.common.CommonUiHelper
import com.brilator.utils.ToastUtil
import com.brilator.utils.setMaxLength
import com.brilator.utils.setThrottleClickListener
import com.brilator.utils.uploadFiles
import com.brilator.views.sanhu.R
import app.databinding2.RegisterCompanyBinding
import popup.PopupMenuBuilder.ListPopupHelper

class RegisterCompanyActivity:BaseActivity() {

    private val viewModel:EnterpriseRegisterViewModel by this.viewModels()
    private lateinit var binding:RegisterCompanyBinding
    var adapter = PhotoGridAdapter(this)
    private var popupHelper: ListPopupHelper? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterCompanyBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initData()
        initListener()
    }

    private fun initData() {
        val data = intent.getSerializableExtra("data")
        //照片适配器
        binding.recyclerView.adapter = adapter
        //设置最大上传个数
        adapter.setMaxCount(1)
        adapter.setNewInstance(ArrayList())

        // Only an EnterpriseDetailsBean prefills the form; a missing extra or one of any other
        // type leaves the fields empty.
        if (data != null && data is EnterpriseDetailsBean){
            viewModel.fillForm(binding,data)
        }

        binding.apply {
            //处理toolbar
            toolbar.apply {
                titleText.text = "注册企业"
                backView.setOnClickListener { finish() }
            }


            //处理输入框
            secondItemBinding.contactEdit.setMaxLength(18)
            thirdItemBinding.apply {
                // No input type, no cursor and disabled make both fields picker-only; divider and
                // bottomDivider are shown below to take the taps.
                titleEdit.inputType = InputType.TYPE_NULL
                titleEdit.setCursorVisible(false)
                titleEdit.isEnabled = false
                titleEdit.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    titleEdit.resources.getDrawable(R.drawable.common_icon_arrow_right_gray),
                    null
                )

                contactEdit.inputType = InputType.TYPE_NULL
                contactEdit.setCursorVisible(false)
                contactEdit.isEnabled = false
                contactEdit.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    contactEdit.resources.getDrawable(R.drawable.common_icon_arrow_right_gray),
                    null
                )

                divider.visibility = View.VISIBLE
                bottomDivider.visibility = View.VISIBLE
            }

            firstItemBinding.apply {
                contactEdit.inputType = InputType.TYPE_CLASS_PHONE
                contactEdit.setMaxLength(11)
            }

            popupHelper = ListPopupHelper(this@RegisterCompanyActivity)

            // The callback's list holds provinces, cities per province and townships per city at
            // indices 0 to 2. Each is cast to the nested shape that setAreaData expects.
            CommonUiHelper.instance.fetchAddressData(this@RegisterCompanyActivity){
                viewModel.setAreaData(
                    it[0] as MutableList<AddressInfoPO>,
                    it[1] as MutableList<MutableList<AddressInfoPO>>,
                    it[2] as MutableList<MutableList<MutableList<AddressInfoPO>>>
                )
            }
        }
    }

    private fun initListener() {
        val activity = this
        binding.apply {
            submitText.setThrottleClickListener {
                // Nothing is uploaded unless validate passes. A null or empty upload result only
                // shows a toast and does not submit.
                if (viewModel.validate(binding,adapter)){
                    uploadFiles(this@RegisterCompanyActivity,adapter.getImageFiles()){
                        if (it != null && it.isNotEmpty()) {
                            // Only the first uploaded file is used, which matches the grid's
                            // maximum count of one.
                            val attachmentAttrBo = it.first().base
                            viewModel.submit(activity,binding,attachmentAttrBo)
                        } else ToastUtil.getDefault().showToast("请上传 通航运行合格证 或 通航许可证")
                    }
                }
            }
            //处理类型选择(企业类型)
            val enterpriseTypePopup = popupHelper?.createBottomList("选择运营类型", arrayOf("通用航空运营企业", "机场", "事业单位", "政府单位")){
                    position, text ->
                thirdItemBinding.titleEdit.setText(text)
            }
            //点击弹出类型选择
            thirdItemBinding.divider.setThrottleClickListener {
                enterpriseTypePopup?.show()
            }
            //处理地址选择
            thirdItemBinding.bottomDivider.setThrottleClickListener {
                KeyboardUtils.hideSoftInput(thirdItemBinding.bottomDivider)
                viewModel.showAreaPicker(activity){
                        province, city, township ->
                    thirdItemBinding.contactEdit.setText(province.name+city.name+township.name)
                    thirdItemBinding.contactEdit.tag = township.code
                }
            }
        }
    }
}
