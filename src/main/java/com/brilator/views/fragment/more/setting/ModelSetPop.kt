/*
 * Shows a bottom sheet that lists machine models from ModelSetViewModel and narrows that list as
 * the user types. initView binds the layout, builds the view model through a factory that holds a
 * lazily created ModelSetRepo, and attaches the adapter. It then wires the close button, text
 * watcher and focus listener, and starts observing the full list. Each text change asks the view
 * model for a new search LiveData and moves the observer onto it, so only the latest query fills
 * the adapter. Item clicks reach whatever listener is passed through to the adapter.
 */
package com.brilator.views.fragment.more.setting

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ScreenUtils
import com.brilator.base.BaseBottomSheetFrag
import com.brilator.entities.MachineModel
import com.brilator.utils.hideSoftInputFragment
import com.brilator.utils.setThrottleClickListener
import com.brilator.viewmodel.airport.modelNum.ModelSetRepo
import com.brilator.viewmodel.airport.modelNum.ModelSetViewModel
import com.brilator.viewmodel.airport.modelNum.ModelSetViewModelFactory
import com.brilator.views.sanhu.R
import app.databinding2.SearchTreatmentBinding
import app.machine.MachineModelAdapter

class ModelSetPop : BaseBottomSheetFrag() {

    //view model.
    private lateinit var model: ModelSetViewModel
    private lateinit var binding: SearchTreatmentBinding
    /**
     * The adapter is created along with the fragment, so a click listener can be forwarded to it
     * even before initView runs.
     */
    private val adapter = MachineModelAdapter()
    private var machineModels: List<MachineModel>? = null
    /**
     * Holds the LiveData of the most recent search so that its observers can be detached when the
     * next query arrives.
     */
    private var searchLiveData: LiveData<*>? = null

    /**
     * The repo is built on the first read of repo, which happens in initView when the factory is
     * created; later reads return the same instance.
     */
    private val repoLazy: Lazy<ModelSetRepo> = lazy { createRepo() }
    private val repo: ModelSetRepo get() = repoLazy.value

    override fun getPeekHeight(): Int {
        // Integer arithmetic: if ScreenUtils.getScreenHeight() returns 1800, the peek height is 1200; 1000 gives 666.
        return ScreenUtils.getScreenHeight() * 2 / 3
    }

    /**
     * binding and model are assigned before bindListeners runs, because the text watcher and the
     * observers use both; a callback before these assignments would hit an uninitialized lateinit
     * property.
     */
    override fun initView() {
        binding = SearchTreatmentBinding.bind(getContentView()!!)
        //initialize the model.
        val viewModelFactory = ModelSetViewModelFactory(repo)
        model =
            ViewModelProvider(this, viewModelFactory)[ModelSetViewModel::class.java]
        binding.moveList.adapter = adapter

        bindListeners()
        observeFilteredModels()
    }

    private fun bindListeners() {
        binding.closeButton.setThrottleClickListener {
            dismiss()
        }
        binding.filterEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                applyFilter(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        binding.filterEdit.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideSoftInputFragment(this)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applyFilter(filterStr: String) {
        // The sheet is the lifecycle owner, so results are delivered while the sheet is
        // started.
        searchLiveData?.removeObservers(this)
        // Because the old observers are removed first, if the user types "a" and then "ab",
        // results that arrive late for "a" no longer replace the "ab" list. removeObservers(this)
        // drops every observer this sheet registered on the previous LiveData.
        model.getModelsFromSearch(filterStr).also { searchLiveData = it }.observe(
            this,
            Observer { list ->
                //设置文本内容为空时，页面要显示所有数据
                if (TextUtils.isEmpty(filterStr)) {
                    binding.moveList.visibility = View.VISIBLE
                    binding.noDataText.visibility = View.GONE
                } else {
                    // The list is assumed to be non-null. A non-empty query that finds nothing
                    // shows the no-data text.
                    if (list!!.isNotEmpty()) {
                        binding.moveList.visibility = View.VISIBLE
                        binding.noDataText.visibility = View.GONE
                    } else {
                        binding.noDataText.visibility = View.VISIBLE
                    }
                }
                adapter.data.clear()
                adapter.setList(list)
            })
    }

    private fun observeFilteredModels() {
        model.getModels().observe(
            this,
            Observer { models ->
                if (models!!.isNotEmpty()) {
                    binding.moveList.visibility = View.VISIBLE
                    binding.noDataText.visibility = View.GONE
                    machineModels = models
                    adapter.setList(models)
                } else {
                    binding.noDataText.visibility = View.VISIBLE
                }
            })
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_model_set_pop
    }

    override fun isHideable(): Boolean {
        return false
    }

    private fun createRepo(): ModelSetRepo {
        return ModelSetRepo()
    }

    /**
     * Passes the listener straight to the adapter, so it works whether it is called before or
     * after the sheet's view exists.
     */
    fun setmOnItemlickListener(mOnItemClickListener: MachineModelAdapter.OnItemClickListener2) {
        adapter.setmOnItemlickListener(mOnItemClickListener)
    }
}
