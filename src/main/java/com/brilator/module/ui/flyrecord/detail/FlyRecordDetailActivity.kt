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

/**
 * Read-only record view: logbook entries in a list, plus before- and after-flight inspection
 * results.
 */
class FlyRecordDetailActivity : BaseActivity() {
    private var flyRecordBean: FlyRecordBean? = null
    private lateinit var flyRecordDetailAdapter: FlyRecordDetailAdapter
    private lateinit var binding: FlyRecordDetailBinding

    private fun initListener() {
        binding.toolbarBinding.back.setOnClickListener { finish() }
    }

    private fun initView() {
        binding.toolbarBinding.title.text = "飞行记录详情"
        flyRecordDetailAdapter = FlyRecordDetailAdapter()
        flyRecordDetailAdapter.setList(flyRecordBean?.flyLogbookInfos)
        DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(this@FlyRecordDetailActivity, R.drawable.divider_line)!!)
            binding.recyclerView.addItemDecoration(this)
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.recyclerView.adapter = flyRecordDetailAdapter
        binding.flyRecord = flyRecordBean
        binding.executePendingBindings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FlyRecordDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without extras the bean stays null; the views below are still set up and show empty
        // values.
        if (intent.extras != null) {
            flyRecordBean = intent.extras!!.getParcelable("item")
        }
        // Must run after the bean is read, since it hands the bean and its logbook list to the
        // binding and the adapter.
        initView()
        initListener()
        showDefaultData()
    }

    private fun showDefaultData() {
        // Only the exact string "1" marks an error. Null, empty or any other value hides the
        // detail block and checks "No".
        if (flyRecordBean?.beforeFlyInspectError.equals("1")) {
            binding.fragmentContainer.beforeErrorLayout.visibility = View.VISIBLE
            binding.fragmentContainer.beforeErrorYes.isChecked = true
            binding.fragmentContainer.beforeErrorInfo.text =
                flyRecordBean?.beforeFlyInspectErrorInfo
        } else {
            binding.fragmentContainer.beforeErrorLayout.visibility = View.GONE
            binding.fragmentContainer.beforeErrorNo.isChecked = true
        }
        binding.fragmentContainer.beforeTime.text = flyRecordBean?.beforeFlyInspectTime
        // The Glide request is tied to this activity's lifecycle.
        Glide.with(this).load(flyRecordBean?.beforeFlyInspectWorkerUrl)
            .into(binding.fragmentContainer.beforeWorkerImage)


        // Same "1" rule as the before-flight block.
        if (flyRecordBean?.afterFlyInspectError.equals("1")) {
            binding.fragmentContainer.afterErrorLayout.visibility = View.VISIBLE
            binding.fragmentContainer.afterErrorYes.isChecked = true
            binding.fragmentContainer.afterErrorInfo.text = flyRecordBean?.afterFlyInspectErrorInfo
        } else {
            binding.fragmentContainer.afterErrorLayout.visibility = View.GONE
            binding.fragmentContainer.afterErrorNo.isChecked = true
        }
        binding.fragmentContainer.afterTime.text = flyRecordBean?.afterFlyInspectTime
        Glide.with(this).load(flyRecordBean?.afterFlyInspectWorkerUrl)
            .into(binding.fragmentContainer.afterWorkerImage)
    }
}
