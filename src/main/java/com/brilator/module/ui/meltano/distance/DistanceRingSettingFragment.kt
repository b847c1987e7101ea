/*
 * Shows a full-screen dialog where the user edits the distance-ring setting. On view creation the
 * saved setting is loaded into an ObservableParcelable that the data-binding layout reads and
 * writes. Input filters, the unit radio group and the opacity slider all work on that same object.
 * Colour picks and unit changes replace it with a copy so the layout refreshes. Confirming checks
 * that both number fields are filled, saves through DistanceRingSettingManager, then closes the
 * dialog through the back view's click handler.
 */
package com.brilator.module.ui.meltano.distance

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.databinding.ObservableParcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding2.DistanceRingSettingBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.ui.meltano.line.bias.BiasFragment
import com.brilator.utils.LogUtil2
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.brilator.views.sanhu.R
import com.gyf.immersionbar.ImmersionBar
import com.garsarel.org.oscim.map.model.DistanceRingUnit
import filter.InputFilterMinMax

/**
 * 圆环设置
 */
class DistanceRingSettingFragment : DialogFragment() {
    /**
     * Log tag used by saveItem.
     */
    private val tag = "DistanceRingSettingFragment"

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: DistanceRingSettingBinding? = null
    private val binding get() = _binding!!

    /**
     * Working copy shared with the layout; it starts with defaults and setupViews replaces it with
     * the saved setting.
     */
    private val ringSetting = ObservableParcelable<DistanceRingSetting>(DistanceRingSetting())

    /**
     * Replaces any existing filters with one InputFilterMinMax for the range min..max, handing it
     * the tip text.
     */
    private fun setInputLimit(editText: EditText, min: Int, max: Int, tips: String?) {
        editText.filters = arrayOf<InputFilter>(
            InputFilterMinMax(
                min,
                max,
                tips
            )
        )
    }

    /**
     * Order matters: the observable must hold the saved setting before setRingSetting and
     * executePendingBindings, so the layout shows saved values at once. The unit button and slider
     * are then set from the same loaded object.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        binding.titleBar.titleText.text = "距离环"
        binding.titleBar.rightButton.text = "确定"
        binding.titleBar.rightButton.visibility = View.VISIBLE
        val ringSetting: DistanceRingSetting = DistanceRingSettingManager.getSetting()
        this.ringSetting.set(ringSetting)
        // Colours and icon ids come from BiasFragment. applyBiasValue finds an icon's position in
        // the id list and reads the colour at that position, so both lists must line up.
        binding.setSelectedRings(BiasFragment.getColorList())
        binding.setAvailableRings(BiasFragment.getBoardIconIds())
        binding.setRingSetting(this.ringSetting)
        binding.setFragment(this)
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.executePendingBindings()
        //输入框限制
        setInputLimit(binding.maxDistanceEdit, 1, 5, "最多显示五环")
        setInputLimit(binding.minDistanceEdit, 1, 100, "环间距有效范围1-100")
        //设定单位
        if (DistanceRingUnit.findEnumByValue(ringSetting.distanceUnit) == DistanceRingUnit.KM) {
            binding.unitGroup.check(R.id.radiobuttonKM)
        } else {
            binding.unitGroup.check(R.id.radiobuttonNM)
        }
        bindOpacitySeekBar()

        binding.titleBar.backView.setOnClickListener {
            dismissDialog()
        }
        binding.titleBar.rightButton.setOnClickListener {
            saveItem()
        }
    }

    /**
     * 处理透明度调整的 seek bar
     */
    private fun bindOpacitySeekBar() {
        // This local serves only for the initial progress. The listener reads the observable each
        // time, because applyBiasValue and onCheckedChanged swap in a new object.
        var ringSetting = ringSetting.get() ?: return
        binding.distanceSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                binding.distanceText.text =
                    "当前透明度:" + progress + "%"
                // For example, progress 40 stores fillAlpha 0.4. This changes the object in place
                // without set, so no binding is notified.
                this@DistanceRingSettingFragment.ringSetting.get()?.fillAlpha = progress / 100f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The listener is attached first so the label follows the loaded value when it differs
        // from the bar's current progress; for example, fillAlpha 0.25 gives progress 25.
        binding.distanceSeekBar.setProgress( (ringSetting.fillAlpha*100).toInt())
    }


    /**
     * 点击返回按钮关闭dialog
     */
    fun dismissDialog() {
        // The keyboard is hidden before dismissing. dismissAllowingStateLoss does not throw if the
        // state is already saved.
        KeyboardUtils.hideSoftInput(dialog?.window)
        dismissAllowingStateLoss()
    }

    /**
     * Only emptiness is checked here, because the input filters limit the ranges. On success the
     * setting is saved, which also posts it on EventBus, and the dialog then closes.
     */
    fun saveItem() {
        LogUtil2.errorTagged(tag, "saveItem ${ringSetting.get()}")
        val ringSetting = this.ringSetting.get() ?: return
        if (ringSetting.ringNumber.isEmpty()) {
            showInputError(binding.maxDistanceEdit, "请设置距离环个数")
            return
        }
        if (ringSetting.ringDistance.isEmpty()) {
            showInputError(binding.minDistanceEdit, "请设置距离环间距")
            return
        }
        DistanceRingSettingManager.saveSetting(ringSetting)
        // Closes through the back view's handler, so saving and cancelling share the same
        // keyboard-hiding dismiss path.
        binding.titleBar.backView.performClick()
    }

    /**
     * 显示输入错误提示
     *
     * @param inputView
     * @param tips
     */
    private fun showInputError(inputView: EditText, tips: String?) {
        ToastUtil.getDefault().showToast(tips)
        // The field is made focusable first so requestFocus can succeed before the keyboard is
        // shown.
        inputView.isFocusable = true
        inputView.isFocusableInTouchMode = true
        inputView.requestFocus()
        KeyboardUtils.showSoftInput(inputView)
    }

    /**
     * applyType 0 sets the stroke colour; any other value sets the fill colour. Setting a copy
     * gives the observable a new instance, so it registers a change and the layout refreshes.
     */
    fun applyBiasValue(applyType: Int, drawItem: Int) {
        val ringSetting = ringSetting.get() ?: return
        val index = BiasFragment.getBoardIconIds().indexOf(drawItem)
        if (applyType == 0) {
            ringSetting.strokeColor = BiasFragment.getColorList()[index]
        } else {
            ringSetting.fillColor = BiasFragment.getColorList()[index]
        }
        this.ringSetting.set(ringSetting.copy())
    }

    /**
     * Any checked id other than the KM button maps to NM.
     */
    fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val ringSetting = ringSetting.get() ?: return
        val unit = if (checkedId == R.id.radiobuttonKM) {
            DistanceRingUnit.KM
        } else {
            DistanceRingUnit.NM
        }
        ringSetting.distanceUnit = unit.unit
        this.ringSetting.set(ringSetting.copy())
    }

    /*--------------- override ---------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a full-screen theme without an action bar instead of a floating dialog.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DistanceRingSettingBinding.inflate(inflater, container, false)
        // Runs after inflation so every bound view exists before setupViews touches it.
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not held after destruction.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { CommonUiHelper.setTransparentStatusBar(it) }
        // The status bar uses dark text unless the nightMode pref is true.
        ImmersionBar.with(this)
            .statusBarDarkFont(!(UserPrefs.getPref("nightMode", false) as Boolean), 0.2f)
            .init()
    }

    companion object Launcher {
        fun showDialog(fragmentManager: FragmentManager) {
            DistanceRingSettingFragment().show(fragmentManager, null)
        }
    }
}
