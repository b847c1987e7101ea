/*
 * A full-screen dialog that edits settings: two wrapping item lists with drag reordering only in
 * the first, a transparency slider, and two radio groups for size and calculation. onCreateView
 * runs in a fixed order: binding, view model, widget setup, then observers, because each step
 * reads what the one before created. The view model is shared with the parent fragment. Saving
 * writes changed values to preferences and to that view model, then asks it to save the items. The
 * dialog closes only from that save callback or from the back button.
 */
package com.brilator.module.ui.mivenia.edit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.di.repository.MiveNiaEditRepository
import com.brilator.module.ui.location.flightstatusbar.FlightStatusBarPresenter
import com.brilator.utils.PreferenceUtils
import com.brilator.utils.ToastUtil
import com.brilator.views.activity.more.setting.PermissionApplyActivity
import com.brilator.views.sanhu.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.databinding2.MiveNiaEditBinding
import drag.DragCallbackBuilder
import app.storage.ViewModelFactory

class MiveNiaEditFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun showFrom(parentFrag: Fragment) {
            // The child manager is required, because initViewModel calls requireParentFragment,
            // which throws when there is no parent fragment.
            MiveNiaEditFragment().show(
                parentFrag.childFragmentManager,
                MiveNiaEditFragment::class.java.simpleName
            )
        }
    }

    private var _viewModel: MiveNiaEditVM? = null
    private var _binding: MiveNiaEditBinding? = null

    /**
     * Both getters throw if used before onCreateView sets the fields; the binding one also throws
     * after onDestroyView.
     */
    private val viewModel: MiveNiaEditVM
        get() = _viewModel!!
    private val binding: MiveNiaEditBinding
        get() = _binding!!

    /**
     * Both adapters share the view model and differ only in the boolean flag. Lazy creates each
     * once, on first use in initSettings.
     */
    private val currentAdapter by lazy {
        MiveNiaEditAdapter(viewModel, true, viewLifecycleOwner)
    }
    private val elseAdapter by lazy {
        MiveNiaEditAdapter(viewModel, false, viewLifecycleOwner)
    }

    private fun setRadioDrawable(rb: RadioButton, px: Int) {
        // setCompoundDrawables draws with the drawable's own bounds, so setBounds sizes it to px
        // by px. If the drawable is null, the right drawable is cleared.
        ContextCompat.getDrawable(requireContext(), R.drawable.selector_radiobutton)?.apply {
            setBounds(0, 0, px, px)
        }.also { drawable ->
            rb.setCompoundDrawables(null, null, drawable, null)
        }
    }

    private fun setRadioGroupDrawables(group: RadioGroup, px: Int) {
        // Only RadioButton children get the drawable; other children are skipped.
        for (i in 0 until group.childCount) {
            val view = group.getChildAt(i)
            if (view is RadioButton) setRadioDrawable(view, px)
        }
    }

    private fun setupRecycler(
        recyclerView: RecyclerView,
        adapter: MiveNiaEditAdapter,
        touchEnable: Boolean
    ) {
        val layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Only the list passed true gets drag support through ItemTouchHelper.
        if (!touchEnable) return
        ItemTouchHelper(DragCallbackBuilder().build(adapter)).attachToRecyclerView(recyclerView)
    }

    private fun setupAlphaSlider() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Also fires for the programmatic progress set below, so the label shows the saved
                // value when the dialog opens.
                binding.valueView.text = "当前透明度:${progress}%"
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Defaults to 30 when nothing has been saved yet.
        val savedAlpha = PreferenceUtils.getPref("MiveNiaAlpha", 30)
        binding.seekBar.progress = savedAlpha
    }

    private fun initSettings() {
        setupRecycler(binding.stableRecycler, currentAdapter, true)
        setupRecycler(binding.recyclerView, elseAdapter, false)
        setupAlphaSlider()
        binding.setFragment(this)
        binding.setLifecycleOwner(this)
        // Applies the bound fragment and owner at once, rather than on the next frame.
        binding.executePendingBindings()
        val px = CommonUiHelper.dpToPx(25)
        binding.titleView.isSelected = true
        setRadioGroupDrawables(binding.radioGroup, px)
        // Stored 0 checks option3Radio and 1 checks option5Radio; any other value checks
        // option1Radio.
        when (PreferenceUtils.getPref("MiveNiaSize", 0)) {
            0 -> binding.option3Radio.isChecked = true
            1 -> binding.option5Radio.isChecked = true
            else -> binding.option1Radio.isChecked = true
        }
        setRadioGroupDrawables(binding.secondRadioGroup, px)
        // Defaults to true, which checks option4Radio.
        if (PreferenceUtils.getPref("MiveNiaCalculate", true)) {
            binding.option4Radio.isChecked = true
        } else {
            binding.option2Radio.isChecked = true
        }
        binding.toolbar.titleText.text = "设置中心"
        binding.toolbar.rightButton.apply {
            text = "保存"
            visibility = View.VISIBLE
        }
        binding.toolbar.backView.setOnClickListener { onCancelClick(it) }
        binding.toolbar.rightButton.setOnClickListener { onSaveClick(it) }
    }

    private fun initViewModel() {
        val repo = MiveNiaEditRepository.getInstance()
        // Scoped to the parent fragment, so the parent sees the same instance and it outlives this
        // dialog.
        _viewModel = ViewModelProvider(
            requireParentFragment(),
            ViewModelFactory.createMiveNiaEditViewModel(repo, this)
        ).get(MiveNiaEditVM::class.java)
    }

    private fun observeData() {
        // Splits once before observing, so the two lists are filled at start; every later
        // currentItems change splits again through refreshOnChange.
        viewModel.splitCurrentItems()
        viewModel.currentItems.observe(this) {
            refreshOnChange()
        }
        viewModel.primaryItemsList.observe(this) {
            currentAdapter.submitList(it)
        }
        viewModel.secondaryItemsList.observe(this) {
            elseAdapter.submitList(it)
        }
    }

    fun openPermissionSettings() {
        startActivity(Intent(activity, PermissionApplyActivity::class.java))
    }

    fun saveSettings() {
        PreferenceUtils.putPref("MiveNiaAlpha", binding.seekBar.progress)
        // With no button checked the id is -1, which falls to index 2.
        val sizeIndex = when (binding.radioGroup.checkedRadioButtonId) {
            R.id.itemRBNormalSize -> 0
            R.id.itemRBSmallSize -> 1
            else -> 2
        }
        // Values are written only when they differ from the view model, so unchanged settings
        // cause no LiveData update.
        if (viewModel.cardSize.value != sizeIndex) {
            viewModel.cardSize.value = sizeIndex
            PreferenceUtils.putPref("MiveNiaSize", sizeIndex)
        }
        // True only when itemRBSkipLocation is the checked button.
        val calculateEnabled = binding.secondRadioGroup.checkedRadioButtonId == R.id.itemRBSkipLocation
        if (viewModel.calculateEnabled.value != calculateEnabled) {
            viewModel.calculateEnabled.value = calculateEnabled
            PreferenceUtils.putPref("MiveNiaCalculate", calculateEnabled)
            // This keeps FlightStatusBarPresenter.miveNiaCalculate in step with the stored
            // preference.
            FlightStatusBarPresenter.miveNiaCalculate = calculateEnabled
        }
        // The toast and dismissal happen only when saveItems invokes the callback; until then the
        // dialog stays open.
        viewModel.saveItems {
            ToastUtil.getDefault().showToast("保存成功")
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen theme with no action bar, so the custom toolbar in the layout is the only
        // title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MiveNiaEditBinding.inflate(inflater, container, false)
        initViewModel()
        initSettings()
        observeData()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the status bar is styled here rather than in
        // onCreateView.
        dialog?.window?.let { CommonUiHelper.setTransparentStatusBar(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree; any binding access after this throws.
        _binding = null
    }

    private fun refreshOnChange() = viewModel.splitCurrentItems()

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSaveClick(view: View) { saveSettings() }
}
