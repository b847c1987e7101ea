/*
 * Maps alias strings to ModuleConfig entries so callers can look up a module's display title, icon
 * and Fragment class by name. The table is a fixed, read-only map built once when the object is
 * first used, and getConfig is the only way to read it. Callers must check both the returned
 * config and its clazz for null: an unknown alias yields no config, and several registered entries
 * carry no Fragment class at all.
 */
package com.brilator.beans.computer

import com.brilator.module.ui.boardingchecklist.BoardingCheckListFragment
import com.brilator.module.ui.boardingchecklist.StudentBoardingCheckListFragment
import com.brilator.module.ui.faultrecord.FaultRecordFragment
import com.brilator.module.ui.flyrecord.FlyRecordFragment
import com.brilator.module.ui.preflightcheck.PreFlightCheckFragment
import com.brilator.views.fragment.compute.ComputeItemBiasSpeedFragment
import com.brilator.views.fragment.compute.ComputeItemHeightFragment
import com.brilator.views.fragment.compute.ComputeItemOilVolumeFragment
import com.brilator.views.fragment.compute.ComputeItemSpaceSpeedCorrectionFragment
import com.brilator.views.fragment.compute.ComputeItemSpeedDistanceFragment1
import com.brilator.views.fragment.compute.ComputeItemSpeedFragment
import com.brilator.views.fragment.compute.ComputeItemSunRiseFragment
import com.brilator.views.fragment.compute.ComputeItemTurnFragment
import com.brilator.views.fragment.compute.ComputeItemUnitFragment
import com.brilator.views.fragment.compute.ComputeItemUnitPaFragment
import com.brilator.views.fragment.compute.ComputeItemUnitSpeedFragment
import com.brilator.views.fragment.compute.ComputeItemUnitVolumeFragment
import com.brilator.views.fragment.compute.ComputeItemUnitWeightFragment
import com.brilator.views.fragment.compute.HeightToDistanceRatioFragment
import com.brilator.views.fragment.compute.OilConversionFragment
import com.brilator.views.fragment.compute.TimeCalculationFragment
import com.brilator.views.fragment.more.braterix.BrateRixFragment
import com.brilator.views.fragment.special.SpecialTreatmentFragment
import com.brilator.views.sanhu.R

/**
 * A singleton object, so the registry map is shared by all callers and never rebuilt; nothing can
 * be added to it or changed at run time.
 */
object ModuleRegistry {
    /**
     * Keys are lookup aliases and are often longer than the title shown: key "偏流计算" gives title
     * "偏流". Keys "学员登机检查单" and "教员登机检查单" share the title "登机检查单" and the same icon, but open
     * StudentBoardingCheckListFragment and BoardingCheckListFragment respectively, so the alias,
     * not the title, picks the screen. The entries "计算器", "领航尺", "计风仪" and "重量平衡计算" omit the
     * class, so their clazz is null, and "重量平衡计算" reuses the icon of "偏流计算". All keys are
     * distinct; a repeated key would keep only the last entry.
     */
    private val registry = mapOf(
        "飞行计划" to ModuleConfig("飞行计划", R.drawable.fly_plan, BrateRixFragment::class.java),
        "飞行记录" to ModuleConfig("飞行记录", R.drawable.flyrecord, FlyRecordFragment::class.java),
        "学员登机检查单" to ModuleConfig(
            "登机检查单",
            R.drawable.check,
            StudentBoardingCheckListFragment::class.java
        ),
        "教员登机检查单" to ModuleConfig(
            "登机检查单",
            R.drawable.check,
            BoardingCheckListFragment::class.java
        ),
        "故障记录" to ModuleConfig("故障记录", R.drawable.faultrecord, FaultRecordFragment::class.java),
        "航前检查单" to ModuleConfig(
            "航前检查单",
            R.drawable.preflightcheck,
            PreFlightCheckFragment::class.java
        ),
        "特情处置" to ModuleConfig(
            "特情处置",
            R.drawable.tq,
            SpecialTreatmentFragment::class.java
        ),
        "偏流计算" to ModuleConfig(
            "偏流",
            R.drawable.selector_rb_compute_pianliu,
            ComputeItemBiasSpeedFragment::class.java
        ),
        "转弯半径计算" to ModuleConfig(
            "转弯半径",
            R.drawable.selector_rb_compute_zhuanwan,
            ComputeItemTurnFragment::class.java
        ),
        "空速校正" to ModuleConfig(
            "空速校正",
            R.drawable.selector_rb_compute_kongsujiaozheng,
            ComputeItemSpaceSpeedCorrectionFragment::class.java
        ),
        "油量计算" to ModuleConfig(
            "油量",
            R.drawable.selector_rb_compute_youliang,
            ComputeItemOilVolumeFragment::class.java
        ),
        "空速计算" to ModuleConfig(
            "空速",
            R.drawable.selector_rb_compute_kongsu,
            ComputeItemSpeedFragment::class.java
        ),
        "距离单位换算" to ModuleConfig(
            "距离",
            R.drawable.selector_rb_compute_juli,
            ComputeItemUnitFragment::class.java
        ),
        "速度单位换算" to ModuleConfig(
            "速度",
            R.drawable.selector_rb_compute_speed,
            ComputeItemUnitSpeedFragment::class.java
        ),
        "空压单位换算" to ModuleConfig(
            "气压",
            R.drawable.selector_rb_compute_pa,
            ComputeItemUnitPaFragment::class.java
        ),
        "重量单位换算" to ModuleConfig(
            "重量",
            R.drawable.selector_rb_compute_weight,
            ComputeItemUnitWeightFragment::class.java
        ),
        "容积单位换算" to ModuleConfig(
            "容积",
            R.drawable.selector_rb_compute_rongji,
            ComputeItemUnitVolumeFragment::class.java
        ),
        "高度换算" to ModuleConfig(
            "高度",
            R.drawable.selector_rb_compute_height,
            ComputeItemHeightFragment::class.java
        ),
        "日出日落计算" to ModuleConfig(
            "日出日落",
            R.drawable.selector_rb_compute_richuriluo,
            ComputeItemSunRiseFragment::class.java
        ),
        "速度距离换算" to ModuleConfig(
            "速度距离",
            R.drawable.selector_rb_compute_sudujuli,
            ComputeItemSpeedDistanceFragment1::class.java
        ),
        "高距比" to ModuleConfig(
            "高距比",
            R.drawable.selector_height_to_distance_ratio,
            HeightToDistanceRatioFragment::class.java
        ),
        "油量转换" to ModuleConfig(
            "油量转换",
            R.drawable.selector_oil_conversion,
            OilConversionFragment::class.java
        ),
        "时间计算" to ModuleConfig(
            "时间计算",
            R.drawable.selector_rb_compute_time,
            TimeCalculationFragment::class.java
        ),
        "计算器" to ModuleConfig(
            "计算器",
            R.drawable.selector_rb_compute_calculator
        ),
        "领航尺" to ModuleConfig(
            "领航尺",
            R.drawable.selector_rb_compute_anemometer
        ),
        "计风仪" to ModuleConfig(
            "计风仪",
            R.drawable.selector_rb_compute_windmeter
        ),
        "重量平衡计算" to ModuleConfig(
            "重量平衡",
            R.drawable.selector_rb_compute_pianliu
        ),

    )

    /**
     * Looks the alias up by exact string match, so a different case, extra spacing or a title
     * passed instead of a key all miss, and a null or unregistered alias returns null. For
     * example, "偏流计算" returns the config titled "偏流" with ComputeItemBiasSpeedFragment, while "偏流"
     * returns null.
     */
    fun getConfig(alias: String?): ModuleConfig? {
        // There is no fallback or default entry; a miss reaches the caller as null.
        return registry[alias]
    }
}
