/*
 * Shows one fault record in full, read from the "faultRecordBean" Serializable extra that the list
 * screen puts in the launching intent. onCreate inflates the binding before setContentView and
 * bindData, because every other method reads the lateinit binding. bindData fills the text views,
 * turns the record type code into a label, and builds an image grid from the record's annexes.
 * Tapping a grid cell opens ZoomImageActivity with that image's URL.
 */
package com.brilator.module.ui.faultrecord

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding2.FaultRecordDetailBinding
import com.brilator.app.BaseActivity

class FaultRecordDetailActivity : BaseActivity() {

    private lateinit var binding: FaultRecordDetailBinding

    private fun initBinding() {
        binding = FaultRecordDetailBinding.inflate(layoutInflater)
    }

    private fun getFaultRecordBean(): FaultRecordBean {
        val intent = intent
        return intent.getSerializableExtra("faultRecordBean") as FaultRecordBean
    }

    private fun bindData(faultRecordBean: FaultRecordBean?) {
        binding.apply {
            commonTitle.titleText.text = "故障记录详情"
            faultRecordBean?.let {
                valueView.text = it.createTime
                labelView.text = it.aircraft
                statusView.text = it.num
                remarkView.text = it.location
                // For example, code "4" gives the fourth label, while an unknown code shows an
                // empty string. A null record type sets null text.
                footerView.text = it.recordType?.let { describeRecordType(it) }
                dateView.text = it.faultDescribe
                typeView.text = it.discoverer
                contentView.text = it.inputer
                val images = it.annexes
                if (!images.isNullOrEmpty()) {
                    binding.contentLayout.visibility = View.VISIBLE
                    val recordList = ArrayList<String>()
                    // Annexes without a URL are skipped, so grid positions index recordList and
                    // not annexes. For example, three annexes with one null URL give a two-cell
                    // grid.
                    images.forEach { image ->
                        image.url?.let { url ->
                            recordList.add(url)
                        }
                    }
                    val adapter = ImageGridAdapter(this@FaultRecordDetailActivity, recordList)
                    this.recordList.adapter = adapter
                    this.recordList.setOnItemClickListener { parent, view, position, id ->
                        val intent = Intent(this@FaultRecordDetailActivity, ZoomImageActivity::class.java)
                        // Here recordList is the local URL list, not the binding's grid view of
                        // the same name, because the local val shadows the receiver's property
                        // inside apply.
                        intent.putExtra("imagePath", recordList[position])
                        startActivity(intent)
                    }
                } else {
                    // With no annexes, or a null list, the whole image area is hidden instead of
                    // showing an empty grid.
                    binding.contentLayout.visibility = View.GONE
                }
            }
        }
    }

    // Maps a record type code to its display label
    private fun describeRecordType(recordType: String): String {
        return when (recordType) {
            "1" -> "飞机故障"
            "2" -> "耗材"
            "3" -> "发动机"
            "4" -> "ECU故障"
            else -> ""
        }
    }

    private fun setBackClickListener() {
        binding.commonTitle.backContainer.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setContentView(binding.root)
        bindData(getFaultRecordBean())
        setBackClickListener()
    }
}
