/*
 * Keys old then new items, so each key keeps its newest item at its first-seen position.
 */
package com.vellerio.remotescanner.data.scan

// 先旧后新依次遍历，同 key 时保留较新的元素
fun <T, K> mergeLatestByKey(oldList: List<T>?, newList: List<T>?, keyFun: (T) -> K): List<T> =
    sequence {
        oldList?.let { list -> yieldAll(list) }
        newList?.let { list -> yieldAll(list) }
    }.associateBy(keyFun).values.toList()
