package com.brilator.module.ui.plot.fragment.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One page of tasks (RetrofitApi.getMyTask / getPermission): the rows and whether a next page
 * exists.
 */
@Keep
data class TaskData(
    var total: Int = 0,
    var list: List<TaskItem>? = null,
    @SerializedName("hasNextPage")
    var isHasNextPage: Boolean = false,
)
