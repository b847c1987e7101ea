package com.dj.util.elevation

// ─────────────────────────────────────────────
// 数据模型
// ─────────────────────────────────────────────

/**
 * 单个航路段的安全高度计算结果
 *
 * @param maxElevation     走廊内最大地形高度（米）
 * @param safeAltitude     推荐安全高度 = maxElevation + margin（米）
 * @param marginApplied    实际采用的预留余量（米）
 */
data class SegmentSafetyResult(
    val maxElevation: Double,
    val safeAltitude: Double,
    val marginApplied: Double,
) {
    /**
     * 工厂，用于创建 SegmentSafetyResult：根据高程阈值自动选择预留值
     */
    companion object Factory {
        /**
         * 创建安全高度结果
         * @param maxElevation 走廊内最大地形高度（米）
         * @param lowMarginMeter 地形高度 < elevationThreshold 时使用的预留值（米）
         * @param highMarginMeter 地形高度 >= elevationThreshold 时使用的预留值（米）
         * @param elevationThreshold 判断高低的高程阈值（米）
         */
        fun create(
            maxElevation: Double,
            lowMarginMeter: Double,
            highMarginMeter: Double,
            elevationThreshold: Double,
        ): SegmentSafetyResult {
            // Strict comparison: a maxElevation equal to the threshold takes the high margin. With
            // threshold 1000, low 300 and high 600: 999 gives 1299, while 1000 gives 1600.
            val margin = if (maxElevation < elevationThreshold) lowMarginMeter else highMarginMeter
            return SegmentSafetyResult(
                maxElevation = maxElevation,
                safeAltitude = maxElevation + margin,
                marginApplied = margin,
            )
        }
    }
}
