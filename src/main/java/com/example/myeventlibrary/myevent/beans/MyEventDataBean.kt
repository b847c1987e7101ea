package com.example.myeventlibrary.myevent.beans

import androidx.annotation.Keep

/**
 * One page of the event list (HttpServiceMyEventManager.getMyEventListData): the rows and the
 * page count.
 */
@Keep
data class MyEventDataBean(
    var total: Int = 0,
    var pages: Int = 0,
    var list: List<MyEventDataItem> = emptyList(),
)
