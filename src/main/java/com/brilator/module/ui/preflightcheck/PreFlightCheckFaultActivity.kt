/*
 * Shows the faults recorded for one pre-flight check order as a pull-to-refresh list of cards,
 * where tapping a card's image opens it full screen. onCreate inflates the binding, builds the
 * view model over a lazily created repo, reads the order id from the intent, then sets up the
 * list, attaches listeners and starts the first load. Every load, initial or from a pull, rewrites
 * the shared params map, posts it as a JSON body and observes the result. That result replaces the
 * adapter contents and ends the refresh spinner.
 */
package com.brilator.module.ui.preflightcheck

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilator.app.BaseActivity
import com.brilator.module.ui.faultrecord.ZoomImageActivity
import com.brilator.views.sanhu.R
import com.google.gson.Gson
import app.databinding2.PreFlightCheckFaultBinding
import app.paging.EmptyViewFactory
import com.scwang.smart.refresh.layout.api.RefreshLayout
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.core.content.ContextCompat

class PreFlightCheckFaultActivity : BaseActivity() {

    private lateinit var binding: PreFlightCheckFaultBinding
    private lateinit var bodyAdapter: PreFlightCheckFaultAdapter

    private var viewModel: PreFlightCheckViewModel? = null
    private var orderId: String = ""

    /**
     * Reused across loads; requestData rewrites all six keys each time, so the body never carries
     * stale values.
     */
    private val params = mutableMapOf<String, Any>()

    private val repo: PreFlightCheckRepo by lazy { createRepo() }
    private fun createRepo() =
        PreFlightCheckRepo()


    private fun initView() {
        bodyAdapter = PreFlightCheckFaultAdapter()
        // The empty view is parented to refreshLayout and appears whenever the adapter holds no
        // rows.
        bodyAdapter.setEmptyView(EmptyViewFactory.createEmptyView(layoutInflater, binding.refreshLayout))

        val decor = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(
                ContextCompat.getDrawable(this@PreFlightCheckFaultActivity, R.drawable.divider_line_high)!!
            )
        }
        binding.faultList.addItemDecoration(decor)
        binding.faultList.layoutManager = LinearLayoutManager(this).apply { setOrientation(LinearLayoutManager.VERTICAL) }
        binding.faultList.adapter = bodyAdapter
    }

    private fun requestData() {
        // Only orderId varies between requests; the other filters are sent as empty strings and
        // sourceType is always the number 2.
        params["aircraft"] = ""
        params["status"] = ""
        params["num"] = ""
        params["date"] = ""
        params["sourceType"] = 2
        params["orderId"] = orderId

        // The observer is tied to this activity's lifecycle, so results that arrive after it is
        // destroyed are not delivered.
        viewModel?.loadPreFlightCheckFaults(
            Gson().toJson(params)
                .toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        )?.observe(this) {
            updateList(it?.toMutableList())
        }
    }

    /**
     * finishRefresh runs first so the spinner stops for every result, including null;
     * setNewInstance then replaces the whole list rather than appending to it.
     */
    private fun updateList(it: MutableList<PreFlightCheckFault>?) {
        binding.refreshLayout.finishRefresh()
        bodyAdapter.setNewInstance(it)
    }


    private fun bindListeners() {
        binding.image.setOnClickListener(this::onBackClick)
        // The adapter passes the URL of the tapped banner page, which is forwarded to
        // ZoomImageActivity under the "imagePath" extra.
        bodyAdapter.setOnImageClickListener(object : PreFlightCheckFaultAdapter.OnImageClickListener {
            override fun onImageClick(path: String) {
                this@PreFlightCheckFaultActivity.startActivity(
                    Intent(
                        this@PreFlightCheckFaultActivity,
                        ZoomImageActivity::class.java
                    ).apply { putExtra("imagePath", path) })
            }
        })
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRefresh(it: RefreshLayout) {
        requestData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreFlightCheckFaultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, PreFlightCheckModelFactory(repo))
            .get(PreFlightCheckViewModel::class.java)
        // The activity must be started with a String "orderId" extra, or this cast throws.
        orderId = intent.getSerializableExtra("orderId") as String

        // Order matters here: initView creates bodyAdapter, which bindListeners and requestData's
        // result both use.
        initView()
        bindListeners()
        requestData()
    }
}
