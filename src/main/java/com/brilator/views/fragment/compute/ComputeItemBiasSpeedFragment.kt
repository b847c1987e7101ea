/*
 * Converts speeds between paired units as the user types and, once airspeed, heading, wind speed
 * and wind direction are filled in, solves the wind triangle for drift angle and ground speed.
 * Each field gets a focus listener that attaches one shared text watcher only while that field is
 * focused. The watcher mirrors the converted value into the partner field and then runs the
 * calculation. Partner writes detach the watcher first, so a converted value does not start
 * another conversion.
 */
package com.brilator.views.fragment.compute

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.brilator.utils.AppUtils
import com.brilator.utils.ToastUtil
import com.brilator.views.sanhu.R
import app.databinding2.FragmentComputeBias1Binding
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import util.MathUtils

class ComputeItemBiasSpeedFragment : Fragment() {
    private var _binding: FragmentComputeBias1Binding? = null
    private val binding get() = _binding!!
    private val textWatcher = SpeedSyncWatcher()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentComputeBias1Binding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        listOf(binding.lastBiasInput, binding.biasInput1, binding.biasInput2,
            binding.biasInput6, binding.biasInput9, binding.biasInput8, binding.biasInput7
        ).forEach { it.onFocusChangeListener = BiasFocusListener() }
    }

    /**
     * Returns when any of the four required fields is blank; a blank declination counts as 0.
     * Non-numeric text throws NumberFormatException, which is swallowed, so earlier results stay
     * on screen.
     */
    private fun calculate() {
        val tasKtText = binding.lastBiasInput.text.toString().trim()
        val magHeadText = binding.biasInput2.text.toString().trim()
        val windSpeedKtText = binding.biasInput8.text.toString().trim()
        val windDirText = binding.biasInput7.text.toString().trim()
        val declinationText = binding.biasInput6.text.toString().trim()
        if (tasKtText.isBlank() || magHeadText.isBlank() || windSpeedKtText.isBlank() || windDirText.isBlank()) return
        try {
            // Clamped here to 0.1..1200 and again to 0.1..500 in updateWindOutputs, so the
            // effective range is 0.1..500. It is never zero, which keeps the division by airspeed
            // finite.
            val tasKt = MathUtils.clamp(tasKtText.toDouble(), 0.1, 1200.0)
            val magHead = magHeadText.toDouble()
            val windSpeedKmh = windSpeedKtText.toDouble() * 1.852
            val windDir = windDirText.toDouble()
            val declination = if (declinationText.isBlank()) 0.0 else declinationText.toDouble()
            updateWindOutputs(tasKt, magHead, windSpeedKmh, windDir, declination)
        } catch (e: NumberFormatException) {
        }
    }

    // Wind triangle: drift angle and ground speed from airspeed, heading and wind
    @SuppressLint("SetTextI18n")
    private fun updateWindOutputs(tasKt: Double, magHead: Double, windSpeedKmh: Double, windDir: Double, declination: Double) {
        val safeTas = MathUtils.clamp(tasKt, 0.1, 500.0)
        // mod keeps the true heading in 0..360 even for a negative sum, e.g. heading 5 with
        // declination -10 gives 355.
        val trueHead = (magHead + declination).mod(360.0)
        // Wind angle relative to the heading, in the range -180..180 degrees
        val relativeWindRad = Math.toRadians((windDir - trueHead + 540.0) % 360 - 180)
        val windCrossTerm = windSpeedKmh / safeTas * sin(relativeWindRad)
        // Clamping to -1..1 keeps asin from returning NaN when the wind term exceeds the airspeed.
        // Example: airspeed 100 with wind 50 at 90 degrees relative gives 0.5, a drift of 30
        // degrees.
        val driftRad = asin(MathUtils.clamp(windCrossTerm, -1.0, 1.0))
        val driftDeg = Math.toDegrees(driftRad)
        // Same example: 100 × cos 30° + cos 90° × 50 ≈ 86.6, written to biasInput4, and 86.6 /
        // 1.852 ≈ 46.8 to biasInput5; negative sums show as 0.
        val gsKmh = MathUtils.atLeast(
            safeTas * cos(driftRad) + cos(relativeWindRad) * windSpeedKmh,
            0.0
        )
        binding.biasInput4.setText(AppUtils.roundToOneDecimal(gsKmh).toString())
        binding.biasInput5.setText(AppUtils.roundToOneDecimal(gsKmh / 1.852).toString())
        val driftText = AppUtils.roundToOneDecimal(driftDeg)
        binding.biasInput3.setText("${driftText}${directionSuffix(driftDeg)}")
    }

    /**
     * Drifts within ±0.1 degrees get no side marker; positive values are marked right, negative
     * ones left.
     */
    private fun directionSuffix(drift: Double): String {
        return when {
            drift > 0.1 -> "° 右"
            drift < -0.1 -> "° 左"
            else -> "°"
        }
    }

    /**
     * The watcher is re-added only if the target is focused. Partner fields are normally
     * unfocused, so they stay without it until they gain focus.
     */
    private fun setTextSilently(target: EditText, text: String) {
        target.removeTextChangedListener(textWatcher)
        target.setText(text)
        if (target.hasFocus()) target.addTextChangedListener(textWatcher)
    }

    inner class BiasFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            val editText = v as? EditText ?: return
            if (hasFocus) {
                editText.addTextChangedListener(textWatcher)
                editText.setTextColor(resources.getColor(R.color.colorGray3))
                if (editText.text.toString() == "0") editText.setText("")
            } else {
                editText.removeTextChangedListener(textWatcher)
                editText.setTextColor(resources.getColor(R.color.colorTextBgNoSelect))
                // The watcher is removed before an empty field is refilled with "0", so the
                // placeholder triggers no conversion or calculation.
                if (editText.text.toString().isEmpty()) editText.setText("0")
            }
        }
    }

    inner class SpeedSyncWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (s.isNullOrEmpty()) return

            val rootView = binding.root
            val currentFocus = rootView.findFocus()
            // Only the focused field drives conversion; changes while no EditText has focus are
            // ignored.
            val currentView = currentFocus as? EditText ?: return

            // The toast only warns; input of 10 or more characters is still parsed and used.
            if (s.length >= 10) {
                ToastUtil.getDefault().showToast("输入位数不能超过10位！")
            }

            try {
                val numValue = s.toString().toDouble()

                // Each branch converts by 1.852 or 3.6 and writes two decimals into the partner
                // field, e.g. 10 in et_wind_speed_kt gives 10 × 1.852 / 3.6 ≈ 5.14. Other ids
                // convert nothing but still trigger the calculation.
                when (currentView.id) {
                    R.id.et_air_speed -> {
                        val kmhValue = numValue / 1.852
                        setTextSilently(binding.biasInput1, AppUtils.formatDouble(kmhValue, 2))
                    }
                    R.id.et_air_speed_kt -> {
                        val ktValue = numValue * 1.852
                        setTextSilently(binding.lastBiasInput, AppUtils.formatDouble(ktValue, 2))
                    }
                    R.id.et_wind_speed_kt -> {
                        val ms = numValue * 1.852 / 3.6
                        setTextSilently(binding.biasInput9, AppUtils.formatDouble(ms, 2))
                    }
                    R.id.et_wind_speed_m -> {
                        val kt = numValue * 3.6 / 1.852
                        setTextSilently(binding.biasInput8, AppUtils.formatDouble(kt, 2))
                    }
                }

                calculate()
            } catch (e: NumberFormatException) {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
