/*
 * Serializable record for one content entry, with a default for every field, so it can be built
 * without arguments.
 */
package com.brilator.module.ui.preflightcheck

import java.io.Serializable

data class Content(
        var id:String? ="",
        var orderId:String? ="",
        var contentId:String? ="",
        var cardId:String? ="",
        var workerId:String? ="",
        var workerUrl:String? ="",
        var type:Int ? = -1,
        var title:String? ="",
        var color:String? ="",
        var sort:Int? =-1,
        var remark:String? ="",
        var message:String? ="",
        var faultRecords:List<Any>? = emptyList(),
        var items:List<Any>? = emptyList()
) : Serializable
