/*
 * Shows the details of one pre-flight check passed in through the intent, lists its contents in a
 * divided vertical list, and opens the fault records screen when the container is tapped. onCreate
 * inflates the binding, reads the serializable bean, then fills the views and wires the back
 * button. The content adapter is created inside bindData, so it exists only after that call.
 */
package com.brilator.module.ui.preflightcheck

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.PreFlightCheckDetailBinding
import com.brilator.app.BaseActivity
import com.brilator.utils.DateUtils
import com.brilator.views.sanhu.R

class PreFlightCheckDetailActivity : BaseActivity() {

    private lateinit var binding: PreFlightCheckDetailBinding
    private lateinit var preFlightCheckContentAdapter: PreFlightCheckContentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreFlightCheckDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws if the extra is missing or of another type, so bindData never receives
        // null from here.
        val bean = intent.getSerializableExtra("preFlightCheckBean") as PreFlightCheckBean
        bindData(bean)
        initListeners()
    }

    private fun initListeners() {
        binding.titleBar.backContainer.setOnClickListener {
            onBackClicked()
        }
    }

    private fun onBackClicked() {
        finish()
    }

    private fun bindData(data: PreFlightCheckBean?) {
        // The title is cleared before the null check, so it is empty even when no bean is given.
        binding.titleBar.titleText.text =""
        data?:return
        binding.textView1.text = data.name
        binding.textView2.text = data.cardNo
        // Keeps only the date part of the revise timestamp and drops the time.
        binding.textView10.text = DateUtils.convertDateFormat(data.reviseDate,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")
        binding.textView4.text = data.cardVersion.toString()
        binding.textView7.text = data.aircraft
        binding.textView6.text = data.num
        binding.textView8.text = data.plannedTime.toString()
        binding.textView11.text= data.terminal
        binding.textView12.text = data.createTime
        binding.textView3.text = data.preparedBy
        binding.textView5.text = data.checkedBy
        binding.textView9.text = data.approvedBy
        preFlightCheckContentAdapter = PreFlightCheckContentAdapter()
        binding.recyclerView.run {
            val spacesItemDecoration = DividerItemDecoration(this@PreFlightCheckDetailActivity,DividerItemDecoration.VERTICAL)
            spacesItemDecoration.setDrawable(ContextCompat.getDrawable(this@PreFlightCheckDetailActivity,R.drawable.divider_line_dc)!!)
            addItemDecoration(spacesItemDecoration)
            layoutManager = LinearLayoutManager(this@PreFlightCheckDetailActivity).apply { this.setOrientation(LinearLayoutManager.VERTICAL) }
            adapter =preFlightCheckContentAdapter
        }
        // The list is shown only when contents is non-null and non-empty; otherwise the recycler
        // view is hidden.
        if(data?.contents?.isNullOrEmpty() == false){
            preFlightCheckContentAdapter.setList(data.contents)
            binding.recyclerView.isVisible = true
        }else{
            binding.recyclerView.isVisible = false
        }

        binding.container.setOnClickListener {
            openFaultRecords(data)
        }
    }

    private fun openFaultRecords(data: PreFlightCheckBean?) {
        val intent = Intent(this, PreFlightCheckFaultActivity::class.java)
        // The fault screen receives only the bean's id, under the key orderId.
        intent.putExtra("orderId",data?.id)
        startActivity(intent)
    }
}
