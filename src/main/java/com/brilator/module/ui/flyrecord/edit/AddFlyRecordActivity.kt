/*
 * Lets the user edit a flight record that arrives in the "item" extra and posts it as JSON through
 * FlyRecordViewModel. onCreate binds the layout, builds the view model with its factory and
 * repository, and converts any incoming FlyRecordBean into the editable AddFlyRecordBean. The
 * submit button serializes that bean with Gson and observes the LiveData returned by editRecord.
 */
package com.brilator.module.ui.flyrecord.edit

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding2.AddFlyRecordBaseBinding
import com.brilator.app.BaseActivity
import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean
import com.brilator.module.di.persistence.flyrecord.FlyRecordBean
import com.brilator.module.ui.flyrecord.FlyRecordModelFactory
import com.brilator.module.ui.flyrecord.FlyRecordRepo
import com.brilator.module.ui.flyrecord.FlyRecordViewModel
import com.brilator.utils.ToastUtil
import com.brilator.views.sanhu.R
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 编辑飞行记录：FlyRecordFragment / FlyRecordAdapter 以 "item" 传入记录，保存后回到列表。
 */
class AddFlyRecordActivity : BaseActivity() {

    private lateinit var binding: AddFlyRecordBaseBinding

    private lateinit var viewModel: FlyRecordViewModel

    /**
     * The editable copy of the record passed in; a missing extra gives an empty record.
     */
    private var addFlyRecordBean = AddFlyRecordBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_flyrecord_history)
        viewModel = ViewModelProvider(this, FlyRecordModelFactory(FlyRecordRepo()))[FlyRecordViewModel::class.java]
        intent.getParcelableExtra<FlyRecordBean>("item")?.let {
            // The default empty record is replaced only when the extra is present, so a missing
            // extra still submits an empty record.
            addFlyRecordBean = AddFlyRecordBean.swapDetailsItem(it)
        }
        // The title views are reached through safe calls, so if the included title or its views
        // are absent, the title text and back handler are simply not set.
        binding.includedTitle?.titleText?.text = getString(R.string.fly_record)
        binding.includedTitle?.backContainer?.setOnClickListener { finish() }
        binding.submitButton.setOnClickListener { submit() }
    }

    /**
     * Sends the record to saveOrModifyFlyRecord; only code 200 closes the screen.
     */
    private fun submit() {
        val body = Gson().toJson(addFlyRecordBean)
            .toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        // Disabling the button before the request blocks a second submit while one is pending. It
        // is re-enabled only on failure, because success finishes the activity.
        binding.submitButton.isEnabled = false
        viewModel.editRecord(body).observe(this) {
            // A null result or any code other than 200 counts as failure and shows the result's
            // message, which may itself be null.
            if (it != null && it.code == 200) {
                ToastUtil.getDefault().showToast("提交成功")
                finish()
            } else {
                binding.submitButton.isEnabled = true
                ToastUtil.getDefault().showToast(it?.message)
            }
        }
    }
}
