/*
 * Code and name owning a mutable list of CCodePO groups, one level above them.
 */
package com.brilator.beans

data class PCACodePO(
    val code: String,
    val name: String,
    val children: MutableList<CCodePO>
)
