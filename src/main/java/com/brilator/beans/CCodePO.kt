/*
 * Pairs a code and name with a mutable list of child address entries.
 */
package com.brilator.beans

data class CCodePO(
    val code: String,
    val name: String,
    val children: MutableList<AddressInfoPO>
)
