package com.example.myeventlibrary.myevent.beans

import androidx.annotation.Keep

/**
 * One page of an event's updates: the rows and the total count.
 */
@Keep
data class MyDynamicEventBean(
    var total: Int = 0,
    var list: List<DynamicList> = emptyList(),
)
