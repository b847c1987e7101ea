/*
 * Shows a bottom sheet that lists machine numbers from ModelSetViewModel, reusing the model
 * sheet's layout with its title and hint replaced in code. initView binds the view and builds the
 * view model from a lazily created ModelSetRepo, then wires the listeners and observes the full
 * number list. Each text change asks getNumsFromSearch for a LiveData and passes it to
 * observeSearch. observeSearch detaches the observer from the previous search before attaching the
 * new one, so only the latest query fills the adapter. Item clicks go to the listener set through
 * setmOnItemlickListener.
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
import com.brilator.utils.hideSoftInputFragment
import com.brilator.utils.setThrottleClickListener
import com.brilator.viewmodel.airport.modelNum.ModelSetRepo
import com.brilator.viewmodel.airport.modelNum.ModelSetViewModel
import com.brilator.viewmodel.airport.modelNum.ModelSetViewModelFactory
import com.brilator.views.sanhu.R
import app.databinding2.SearchTreatmentBinding
import app.machine.MachineModelQuickAdapter

//机号弹窗
class NumModelSetPop : BaseBottomSheetFrag() {

    //view model.
    private lateinit var model: ModelSetViewModel
    private lateinit var binding: SearchTreatmentBinding
    private val adapter = MachineModelQuickAdapter()
    /**
     * observeSearch sets this to a closure that removes exactly the last search observer from its
     * own LiveData. It stays null until the first text change.
     */
    private var removeSearchObserver: (() -> Unit)? = null

    private val repoLazy: Lazy<ModelSetRepo> = lazy { createRepo() }
    /**
     * The repo is created when initView first reads it and is the same instance on any later read.
     */
    private val repo: ModelSetRepo get() = repoLazy.value

    override fun getPeekHeight(): Int {
        // Integer arithmetic: if ScreenUtils.getScreenHeight() returns 1800, the peek height is 1200; 1000 gives 666.
        return ScreenUtils.getScreenHeight() * 2 / 3
    }

    override fun initView() {
        // The binding has to exist before bindListeners and the observers run, because they all
        // touch its views.
        binding = SearchTreatmentBinding.bind(getContentView()!!)
        //initialize the model.
        val viewModelFactory = ModelSetViewModelFactory(repo)
        model =
            ViewModelProvider(this, viewModelFactory)[ModelSetViewModel::class.java]
        // The title and hint are set here because layout_model_set_pop is the same layout that
        // ModelSetPop uses for models.
        binding.nameText.text = "机号"
        binding.filterEdit.hint = "请输入机号"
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
        // Searches numbers rather than models; the sheet is the lifecycle owner for the result.
        observeSearch(
            model.getNumsFromSearch(filterStr), Observer { list ->
                //设置文本内容为空时，页面要显示所有数据
                if (TextUtils.isEmpty(filterStr)) {
                    binding.moveList.visibility = View.VISIBLE
                    binding.noDataText.visibility = View.GONE
                } else {
                    // The list is assumed to be non-null. A non-empty query with no matches shows
                    // the no-data text.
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

    /**
     * Calling the stored remover first keeps at most one search observer alive: typing "1", "12",
     * "123" leaves only the observer on the "123" LiveData. Unlike removeObservers(owner), this
     * removes only the observer captured in the closure. Because the closure captures both
     * liveData and observer, the next call detaches exactly this pair.
     */
    private fun <T> observeSearch(liveData: LiveData<T>, observer: Observer<T>) {
        removeSearchObserver?.invoke()
        liveData.observe(this, observer)
        removeSearchObserver = { liveData.removeObserver(observer) }
    }

    private fun observeFilteredModels() {
        model.getNums().observe(
            this,
            Observer { models ->
                if (models!!.isNotEmpty()) {
                    binding.moveList.visibility = View.VISIBLE
                    binding.noDataText.visibility = View.GONE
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
     * Forwards to the adapter, which exists from construction, so the listener can be set before
     * the sheet is shown.
     */
    fun setmOnItemlickListener(mOnItemClickListener: MachineModelQuickAdapter.OnItemClickListener2) {
        adapter.setmOnItemlickListener(mOnItemClickListener)
    }

}
