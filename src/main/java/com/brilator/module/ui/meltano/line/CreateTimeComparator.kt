/*
 * Sorts lines newest first by comparing their createTime values in reverse order.
 */
package com.brilator.module.ui.meltano.line

import com.brilator.entities.Line

class CreateTimeComparator : Comparator<Line> {
    override fun compare(o1: Line, o2: Line): Int {
        return compareValues(o2.createTime, o1.createTime)
    }
}
