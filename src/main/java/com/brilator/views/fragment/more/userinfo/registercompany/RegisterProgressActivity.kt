/*
 * Shows a submitted enterprise registration for review, taken from the serializable "data" extra.
 * onCreate inflates the binding, then runs initData and initListener in that order. The bean is
 * bound to the layout only after its district name is resolved from the district code, so
 * binding.details stays null until that callback runs.
 */
package com.brilator.views.fragment.more.userinfo.registercompany

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.brilator.app.BaseActivity
import com.brilator.beans.AddressInfoPO
import com.brilator.beans.EnterpriseDetailsBean
import com.brilator.module.common.CommonUiHelper
import com.brilator.utils.ToastUtil
import com.brilator.utils.setThrottleClickListener
import app.databinding2.RegisterProgressBinding
import files.FileOpener

class RegisterProgressActivity : BaseActivity() {
    private lateinit var binding: RegisterProgressBinding
    private lateinit var enterpriseDetails: EnterpriseDetailsBean

    private fun initData() {
        // Toolbar
        binding.toolbar.titleText.text = "企业审核"
        binding.toolbar.backView.setOnClickListener { finish() }

        // 接收数据并校验
        val raw = intent.getSerializableExtra("data")
        // On a missing or wrong-typed extra this returns early and enterpriseDetails stays unset.
        // The listener still works because it reads binding.details, not enterpriseDetails.
        if (raw !is EnterpriseDetailsBean) {
            ToastUtil.getInstance().showToast("数据异常")
            return
        }
        enterpriseDetails = raw

        // 行政区域名称异步回填
        CommonUiHelper.getAddressByCode(
            binding.root.context,
            enterpriseDetails.getDistrictId().toString()
        ) { po: AddressInfoPO ->
            enterpriseDetails.setDistrictName((po.allname))
            LogUtils.dTag("districtName", enterpriseDetails)
            // Binding happens only after setDistrictName, so the layout shows the resolved
            // district name.
            binding.details = enterpriseDetails
        }
    }

    private fun initListener() {
        setThrottleClickListener(binding.avatar){
            // Falls back to an empty URL while details is not yet bound.
            val licensePicUrl: String = binding.details?.getLicensePicUrl()?:""
            FileOpener.openFile(this, licensePicUrl, "1.jpg", "com.brilator.views.sanhu.fileprovider");
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initListener()
    }
}
