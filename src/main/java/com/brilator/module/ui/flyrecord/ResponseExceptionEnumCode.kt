/*
 * A contract that pairs a numeric code with a message, implemented by ResponseExceptionEnum.
 */
package com.brilator.module.ui.flyrecord

interface ResponseExceptionEnumCode {
    val code: Int
    val message: String
}
