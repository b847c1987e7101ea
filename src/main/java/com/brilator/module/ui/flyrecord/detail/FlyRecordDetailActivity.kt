/*
 * Shows a single flight record in one activity. It reads the record from the "item" intent extra,
 * binds it to the layout, lists its logbook entries in a vertical RecyclerView and fills the pre-
 * and post-flight inspection panels. onCreate has to inflate and set the content view before
 * initView and showDefaultData run, because both write through binding. If there are no extras,
 * the record stays null and every field is filled through null-safe calls.
 */
package com.brilator.module.ui.flyrecord.detail

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.brilator.app.BaseActivity
import com.brilator.module.di.persistence.flyrecord.FlyRecordBean
import com.brilator.views.sanhu.R
import app.databinding2.FlyRecordDetailBinding

class FlyRecordDetailActivity : BaseActivity() {
    private var flyRecordBean: FlyRecordBean? = null
    private lateinit var flyRecordDetailAdapter: FlyRecordDetailAdapter
    private lateinit var binding: FlyRecordDetailBinding

    private fun initListener() {
        binding.toolbarBinding.backContainer.setOnClickListener { finish() }
    }

    private fun initView() {
        binding.toolbarBinding.titleText.text = "飞行记录详情"
        flyRecordDetailAdapter = FlyRecordDetailAdapter()
        flyRecordDetailAdapter.setList(flyRecordBean?.flyLogbookInfos)
        DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            // The !! throws if the divider drawable cannot be loaded.
            setDrawable(ContextCompat.getDrawable(this@FlyRecordDetailActivity, R.drawable.divider_line)!!)
            binding.recyclerView.addItemDecoration(this)
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.recyclerView.adapter = flyRecordDetailAdapter
        // Puts the record into the layout's binding variable; executePendingBindings then applies
        // it at once, not on the next frame.
        binding.setFlyRecord(flyRecordBean)
        binding.executePendingBindings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FlyRecordDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent.extras != null) {
            flyRecordBean = intent.extras!!.getParcelable("item")
        }
        initView()
        initListener()
        showDefaultData()
    }

    private fun showDefaultData() {
        // String?.equals gives false when the receiver is null, so a missing record or flag goes
        // to the else branch: the error layout is hidden and twoRadio is checked.
        if (flyRecordBean?.beforeFlyInspectError.equals("1")) {
            binding.fragmentContainer.offTimeLayout.visibility = View.VISIBLE
            binding.fragmentContainer.oneRadio.isChecked = true
            binding.fragmentContainer.subtitleLabel.text =
                flyRecordBean?.beforeFlyInspectErrorInfo
        } else {
            binding.fragmentContainer.offTimeLayout.visibility = View.GONE
            binding.fragmentContainer.twoRadio.isChecked = true
        }
        binding.fragmentContainer.endTimeText.text = flyRecordBean?.beforeFlyInspectTime
        // The before-flight worker image goes into endIcon, beside the before-flight time in
        // endTimeText.
        Glide.with(this).load(flyRecordBean?.beforeFlyInspectWorkerUrl)
            .into(binding.fragmentContainer.endIcon)


        // The after-flight flag works the same way: only "1" shows startTimeLayout with the error
        // text and checks leftRadio.
        if (flyRecordBean?.afterFlyInspectError.equals("1")) {
            binding.fragmentContainer.startTimeLayout.visibility = View.VISIBLE
            binding.fragmentContainer.leftRadio.isChecked = true
            binding.fragmentContainer.titleLabel.text = flyRecordBean?.afterFlyInspectErrorInfo
        } else {
            binding.fragmentContainer.startTimeLayout.visibility = View.GONE
            binding.fragmentContainer.rightRadio.isChecked = true
        }
        binding.fragmentContainer.startTimeText.text = flyRecordBean?.afterFlyInspectTime
        Glide.with(this).load(flyRecordBean?.afterFlyInspectWorkerUrl)
            .into(binding.fragmentContainer.startIcon)
    }
}
