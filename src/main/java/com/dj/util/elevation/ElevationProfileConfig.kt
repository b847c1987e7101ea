/*
 * Bundles the sampling settings for an elevation profile: a point cap, a minimum step in meters, a
 * strategy and an oversampling factor. DEFAULT uses the constructor defaults (500 points, factor
 * 5), while getDefault builds a larger preset through create.
 */
package com.dj.util.elevation

/**
 * 用于控制高程剖面的配置
 */
data class ElevationProfileConfig(
    val maxPoints: Int = 500,     // 最大点数
    val minStepMeter: Double = 30.0, // 最小采样步长
    val strategy: ElevationProfileStrategy = ElevationProfileStrategy.TERRAIN_ADAPTIVE, // 默认使用地形自适应采样
    val oversampleFactor: Int = 5   // 超采样倍数
) {
    companion object {
        /**
         * 默认配置
         */
        @JvmField
        val DEFAULT = ElevationProfileConfig()

        /**
         * Builds a new config with 1000 points and oversampling 8 on each call, so it differs from
         * the DEFAULT field (500 and 5).
         */
        @JvmStatic
        fun getDefault(): ElevationProfileConfig {
            return create(
                maxPoints = 1000,
                minStepMeter = 30.0,
                oversampleFactor = 8
            )
        }

        /**
         * 便捷工厂方法，更直观
         */
        fun create(
            maxPoints: Int = 1000,
            minStepMeter: Double = 30.0,
            oversampleFactor: Int = 8,
        ): ElevationProfileConfig {
            // The strategy is fixed to TERRAIN_ADAPTIVE here, so callers of create cannot pick
            // another one.
            return ElevationProfileConfig(
                maxPoints = maxPoints,
                minStepMeter = minStepMeter,
                strategy = ElevationProfileStrategy.TERRAIN_ADAPTIVE,
                oversampleFactor = oversampleFactor
            )
        }
    }
}
