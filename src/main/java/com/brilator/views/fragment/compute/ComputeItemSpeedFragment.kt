/*
 * Converts heights between meters and feet and between a QNH-referenced value and one referenced
 * to standard pressure, and derives a temperature-corrected value. One shared text watcher reacts
 * to edits by reading the QNH field, checking it lies in 800..1100, then calling applyQnh before
 * calculateDensityAltitude. applyQnh uses whichever field is focused as the source and overwrites
 * the others. Leaving the QNH field clamps an out-of-range value and recomputes.
 */
package com.brilator.views.fragment.compute

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.brilator.utils.ToastUtil
import com.brilator.views.sanhu.R
import app.databinding2.ComputeSpeedBinding
import kotlin.math.pow
import kotlin.math.sqrt
import util.MathUtils

class ComputeItemSpeedFragment : Fragment() {
    private var _binding: ComputeSpeedBinding? = null
    private val binding get() = _binding!!

    private val feetPerMeter = 3.28084
    private val standardPressure = 1013.25
    private val minQnh = 800.0
    private val maxQnh = 1100.0
    private val qnhWatcher = QnhWatcher()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ComputeSpeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val focusListener = QnhFocusListener()
        listOf(
            binding.input8, binding.input6,
            binding.input4, binding.input3,
            binding.input2, binding.input1,
            binding.input7
        ).forEach { it.onFocusChangeListener = focusListener }

        // Set before any watcher is attached, so the default value starts no calculation.
        binding.input6.setText(standardPressure.toString())
    }

    /**
     * Replaces "NaN" and "Infinity" from formatNumber with "0" and writes only when the text
     * differs. The watcher is re-attached whether or not the field has focus, so later changes to
     * it also run the watcher.
     */
    private fun setFieldText(et: EditText, value: String) {
        val cleanValue = if (value == "NaN" || value == "Infinity") "0" else value
        if (et.text.toString() != cleanValue) {
            et.removeTextChangedListener(qnhWatcher)
            et.setText(cleanValue)
            et.addTextChangedListener(qnhWatcher)
        }
    }

    // Speed divided by the square root of the density ratio (ISA pressure at the flight height, given temperature)
    private fun calculateDensityAltitude() {
        val temp = parseInput(binding.input8.text.toString())
        val tempClamped = MathUtils.clamp(temp, -100.0, 100.0)
        val isaMsl = MathUtils.atLeast(parseInput(binding.input2.text.toString()), 0.0)
        val gpsFt = MathUtils.clamp(parseInput(binding.input7.text.toString()), 0.0, 1000.0)

        // Skipped while the temperature field holds only "-", so typing a negative sign keeps the
        // previous result.
        if (binding.input8.text.toString() != "-") {
            // Example: with input2 at 0 and 15 degrees both factors are 1, so the output equals
            // input7. When input2 exceeds about 44331, the base turns negative, pow gives NaN and
            // "0" is shown.
            val da = gpsFt / sqrt((1 - isaMsl * 0.0065 / 288.15).pow(5.2558) * (288.15 / (tempClamped + 273.15)))
            binding.input5.setText(if (da.isFinite()) formatNumber(da, 1) else "0")
        }
    }

    private fun formatNumber(value: Double, decimalPlaces: Int): String {
        // Strips a single trailing ".0", so 12.0 becomes "12", while 12.5 and a two-decimal
        // "1013.00" stay as they are.
        return "%.${decimalPlaces}f".format(value).replace(Regex("\\.0$"), "")
    }

    // Height offset between QNH and standard pressure, in meters
    private fun updateFlyHeights(gpsFt: Double, qnh: Double) {
        val isaInHPa = 1013.25
        val hMeters = gpsFt
        // At standard pressure the factor is 0 and the height passes through unchanged. QNH 1000
        // gives about 0.0025, adding roughly 111 to the height.
        val qnhFactor = 1 - (qnh / isaInHPa).pow(0.190263)
        val isaFt = MathUtils.atLeast(hMeters + 44330.8 * qnhFactor, 0.0)

        setFieldText(binding.input2, formatNumber(isaFt, 1))
        setFieldText(binding.input1, formatNumber(isaFt * feetPerMeter, 1))
    }

    private fun updateGpsFeet(gpsM: Double, qnh: Double) {
        val isaMeters = gpsM

        val qnhFactor = 1 - (qnh / standardPressure).pow(0.190263)
        // Inverse of updateFlyHeights: it subtracts the same offset and floors the result at 0.
        val gpsActualhMeters = isaMeters - 44330.8 * qnhFactor

        val gpsActualhFt = MathUtils.atLeast(gpsActualhMeters, 0.0)

        setFieldText(binding.input4, formatNumber(gpsActualhFt, 1))
        setFieldText(binding.input3, formatNumber(gpsActualhFt * feetPerMeter, 1))
    }

    private fun applyQnh(qnh: Double) {
        val safeQnh = MathUtils.clamp(qnh, minQnh, maxQnh)

        binding.apply {
            // Each branch reads the focused field, dividing feet input by 3.28084 to get meters.
            // It mirrors that value into its paired field, then fills the other pair. With input8
            // or input7 focused no branch runs, and only the density result changes.
            when {
                input4.isFocused || input3.isFocused -> {
                    val gpsMeters = if (input4.isFocused) {
                        parseInput(input4.text.toString())
                    } else {
                        parseInput(input3.text.toString()) / feetPerMeter
                    }
                    if (input4.isFocused) {
                        setFieldText(input3, formatNumber(gpsMeters * feetPerMeter, 1))
                    } else {
                        setFieldText(input4, formatNumber(gpsMeters, 1))
                    }
                    updateFlyHeights(gpsMeters, safeQnh)
                }
                input2.isFocused || input1.isFocused -> {
                    val gpsFt = if (input2.isFocused) {
                        parseInput(input2.text.toString())
                    } else {
                        parseInput(input1.text.toString()) / feetPerMeter
                    }

                    if (input2.isFocused) {
                        setFieldText(input1, formatNumber(gpsFt * feetPerMeter, 1))
                    } else {
                        setFieldText(input2, formatNumber(gpsFt, 1))
                    }
                    updateGpsFeet(gpsFt, safeQnh)
                }
                input6.isFocused -> {
                    val gpsFt = parseInput(input4.text.toString())
                    updateFlyHeights(gpsFt, safeQnh)
                }
            }
        }
    }

    /**
     * Blank input, a lone "-" and unparseable text such as "12a" all read as 0, so partial input
     * never throws.
     */
    private fun parseInput(str: String): Double =
        if (str.isBlank() || str == "-") 0.0 else str.toDoubleOrNull() ?: 0.0

    inner class QnhFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val et = v as EditText
            if (hasFocus) {
                // Cleared before the watcher is attached, so removing the placeholder triggers
                // nothing.
                if (et.text.toString() == "0") et.setText("")
                et.addTextChangedListener(qnhWatcher)
                et.setTextColor(resources.getColor(R.color.black30))
            } else {
                // Detached first, so the corrected text written below does not reach the watcher;
                // applyQnh and calculateDensityAltitude are therefore called directly.
                et.removeTextChangedListener(qnhWatcher)
                if (et.id == R.id.et_qnh) {
                    val currentQnh = parseInput(et.text.toString())
                    val fixedQnh = MathUtils.clamp(currentQnh, minQnh, maxQnh)

                    // Example: 1200 is clamped to 1100 and written as "1100.00"; in-range values
                    // are left as typed.
                    if (currentQnh != fixedQnh) {
                        ToastUtil.getDefault().showToast("已自动修正气压至合法范围 ($minQnh ~ $maxQnh)")
                        et.setText(formatNumber(fixedQnh, 2))
                        applyQnh(fixedQnh)
                        calculateDensityAltitude()
                    }
                }
                et.setTextColor(resources.getColor(R.color.grey_color))
            }
        }
    }

    inner class QnhWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (s.isNullOrEmpty()) return

            val input = binding.input6.text.toString()
            if (input.isEmpty() || input == "." || input == "-") return

            val qnh = parseInput(input)
            // An out-of-range QNH only turns resultText red and stops, leaving the outputs from
            // the last valid value.
            if (qnh < minQnh || qnh > maxQnh) {
                binding.resultText.setTextColor(Color.RED)
                return
            } else {
                binding.resultText.setTextColor(Color.parseColor("#999999"))
            }

            // applyQnh runs first because it rewrites input2, which calculateDensityAltitude
            // reads.
            applyQnh(qnh)
            calculateDensityAltitude()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
