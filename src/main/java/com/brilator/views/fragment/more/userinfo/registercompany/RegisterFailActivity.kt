/*
 * Shows an enterprise record passed as the "data" extra through data binding, and lets the user
 * restart registration with that record.
 */
package com.brilator.views.fragment.more.userinfo.registercompany

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding2.RegisterFailBinding
import com.brilator.app.BaseActivity
import com.brilator.beans.EnterpriseDetailsBean
import com.brilator.utils.ToastUtil
import java.io.Serializable

class RegisterFailActivity:BaseActivity() {
    private lateinit var binding:RegisterFailBinding
    private var extraData:Serializable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterFailBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initData()
        initListener()
    }

    private fun initData() {
        binding.toolbar.apply {
            titleText.text = "企业审核"
            backView.setOnClickListener { finish() }
        }

        val data = intent.getSerializableExtra("data")
        // The extra is kept even when it is not an EnterpriseDetailsBean, so reApply still
        // forwards it. RegisterCompanyActivity prefills only from a real EnterpriseDetailsBean.
        extraData = data
        if (data !is EnterpriseDetailsBean){
            ToastUtil.getDefault().showToast("数据异常")
            // On the wrong type the binding receives no enterprise, and the screen keeps its
            // layout defaults.
            return
        }

        binding.setEnterprise(data)
    }

    private fun initListener() {
    }

    fun reApply(view: View){
        val intent = Intent(this, RegisterCompanyActivity::class.java)
        intent.putExtras(Bundle().apply { putSerializable("data",extraData) })
        startActivity(intent)
        // Finishing replaces this screen with the form, so going back from the form does not
        // return here.
        finish()
    }
}
