/*
 * Builds the list of track point indices to use. Below 2000 points it keeps all of them. Otherwise
 * it takes an evenly spaced sample, followed by every index after the last sample, so the final
 * point is included.
 */
package com.brilator.utils

object TrackIndexSplitter {

    fun buildTrackIndices(trackSize: Int): MutableList<Int> {
        val items = mutableListOf<Int>()
        if (trackSize < 2000) {
            val tempItems = (0 until trackSize).toMutableList()
            items.addAll(tempItems)
        } else {
            // 点数较多时按间隔抽样，再补齐最后一个抽样点之后的全部下标
            val interval = ((trackSize - 1) / 2000) + 1
            val finCount = if (trackSize % 10 == 0) trackSize / 10 else trackSize / 10 + 1
            val sampleIndices = mutableListOf<Int>()

            outerLoop@ for (i in 0 until finCount) {
                for (j in 0 until 10) {
                    val idx = (i * 10 + j) * interval
                    if (idx < trackSize) sampleIndices.add(idx) else break@outerLoop
                }
            }
            items.addAll(sampleIndices)

            val lastSampledIndex = sampleIndices.last()
            if (lastSampledIndex < trackSize - 1) {
                val tempItems = mutableListOf<Int>()
                for (i in lastSampledIndex + 1 until trackSize) {
                    tempItems.add(i)
                }
                LogUtil2.errorTagged("TestCauTrack","$trackSize 剩余数据集合:${tempItems.size} tempItems:$tempItems")
                items.addAll(tempItems)
            }
        }
        return items
    }

}
