/*
 * Keeps at most maxSize elements and drops the oldest when full, using a copy-on-write list that
 * readers can copy while others add.
 */
package com.garsarel.utils

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 限制大小的列表
 */
class LimitedList<T>(private val maxSize: Int) {
    private val list = CopyOnWriteArrayList<T>()

    fun add(element: T) {
        // With maxSize 3 and a, b, c stored, adding d removes a and leaves b, c, d.
        if (list.size >= maxSize) {
            list.removeAt(0)
        }
        list.add(element)
    }

    fun clear() {
        list.clear()
    }

    fun getAll(): List<T> = list.toList()
}
