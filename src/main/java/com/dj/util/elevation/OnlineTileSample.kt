/*
 * Carries a point's input index, tile column and row, and in-tile pixel offsets.
 */
package com.dj.util.elevation

data class OnlineTileSample(
    val idx: Int,
    val tx: Int,
    val ty: Int,
    val px: Double,
    val py: Double
) {
    override fun toString(): String = "Meta(idx=$idx, tileX=$tx, tileY=$ty, px=$px, py=$py)"
}
