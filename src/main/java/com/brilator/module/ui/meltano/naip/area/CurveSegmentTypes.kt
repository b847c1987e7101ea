/*
 * Holds the known curve segment type labels; the presenter looks up round types here by exact
 * string match.
 */
package com.brilator.module.ui.meltano.naip.area

@Retention(AnnotationRetention.RUNTIME)
annotation class CurveSegmentTypes {
    companion object {
        val curveTypes = arrayOf("未知", "直线", "圆", "圆形", "椭圆", "扇形")
    }
}
