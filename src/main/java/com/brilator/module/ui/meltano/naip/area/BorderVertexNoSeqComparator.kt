/*
 * Orders border vertices ascending by no_seq using compareValues, which places null before any
 * value.
 */
package com.brilator.module.ui.meltano.naip.area

import com.brilator.entities.NaipRestrictedBorderVertex

class BorderVertexNoSeqComparator : Comparator<NaipRestrictedBorderVertex> {
    override fun compare(o1: NaipRestrictedBorderVertex, o2: NaipRestrictedBorderVertex): Int {
        return compareValues(o1.no_seq, o2.no_seq)
    }
}
