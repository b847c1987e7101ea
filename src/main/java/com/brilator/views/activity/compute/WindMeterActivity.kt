/*
 * One screen for two instruments. The "WindMeterType" extra picks whether the WindMeterView or the
 * SlideRuleView is shown, and the other is hidden. The radio group decides which part of the
 * visible instrument follows a drag: the inner disc, or the other part (the green part on the wind
 * meter, the indicator on the slide rule).
 */
package com.brilator.views.activity.compute

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import com.brilator.app.BaseActivity
import com.brilator.module.ui.widget.SlideRuleView
import com.brilator.module.ui.widget.WindMeterView
import com.brilator.views.sanhu.R

/**
 * The wind meter (计风仪) or the slide rule (领航尺), as the "WindMeterType" extra says. The radio
 * group picks the part that a drag moves; the wind meter's button switches its scale.
 */
class WindMeterActivity : BaseActivity() {

    enum class WindMeterType { windMeter, slideRule }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.windmeter_act)
        // A missing extra, or one of another type, falls back to the wind meter.
        val type = intent.getSerializableExtra("WindMeterType") as? WindMeterType ?: WindMeterType.windMeter
        val windMeter = findViewById<WindMeterView>(R.id.wind_meter_view)
        val slideRule = findViewById<SlideRuleView>(R.id.slide_rule_view)
        val switchScale = findViewById<Button>(R.id.btn_switch_scale)
        val part = findViewById<RadioGroup>(R.id.rg_moving_part)
        val isWindMeter = type == WindMeterType.windMeter
        findViewById<TextView>(R.id.tv_title).text = if (isWindMeter) "计风仪" else "领航尺"
        windMeter.visibility = if (isWindMeter) View.VISIBLE else View.GONE
        // The scale button copies the wind meter's visibility, so it appears only with the wind
        // meter.
        switchScale.visibility = windMeter.visibility
        slideRule.visibility = if (isWindMeter) View.GONE else View.VISIBLE
        // The button's label becomes the text that switchScale returns.
        switchScale.setOnClickListener { switchScale.text = windMeter.switchScale() }
        part.setOnCheckedChangeListener { _, checkedId ->
            val inner = checkedId == R.id.rb_move_inner
            if (isWindMeter) {
                windMeter.setEnableInner(inner)
                // Enabling one part and disabling the other leaves exactly one part movable at a
                // time.
                windMeter.setEnableGreen(!inner)
            } else {
                slideRule.setEnableInner(inner)
                slideRule.setEnableIndicator(!inner)
            }
        }
        // Checked after the listener is attached, so that when this changes the selection, the
        // listener makes the inner part movable from the start.
        part.check(R.id.rb_move_inner)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }
}
