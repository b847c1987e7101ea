/*
 * Serializable record whose fields all default to empty strings; only url cannot be null.
 */
package com.brilator.module.ui.preflightcheck

import java.io.Serializable

data class AnnexeFault(
        var id:String? ="",
        var faultId:String? ="",
        var name:String? ="",
        var url:String="",
        var createTime:String? =""
) : Serializable
