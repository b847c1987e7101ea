/*
 * Serializable data holder for one page of boarding checklist items, plus paging and navigation
 * figures.
 */
package com.brilator.module.ui.boardingchecklist

import java.io.Serializable

/**
 * Every number defaults to -1 and every boolean flag to true until a value is set; only pages is
 * non-nullable, and list and navigatepageNums start empty.
 */
data class BoardingCheckListBean(
    var pageNum: Int? = -1,
    var pageSize: Int? = -1,
    var size: Int? = -1,
    var startRow: Int? = -1,
    var endRow: Int? = -1,
    var total: Int? = -1,
    var pages: Int = -1,
    var list: MutableList<BoardingCheckListItemBean>? = arrayListOf<BoardingCheckListItemBean>(),
    var prePage: Int? = -1,
    var nextPage: Int? = -1,
    var isFirstPage: Boolean? = true,
    var isLastPage: Boolean? = true,
    var hasPreviousPage: Boolean? = true,
    var hasNextPage: Boolean? = true,
    var navigatePages: Int? = -1,
    var navigatepageNums: List<Int?>? = emptyList(),
    var navigateFirstPage: Int? = -1,
    var navigateLastPage: Int? = -1,
    var lastPage: Int? = -1,
    var firstPage: Int? = -1,

    ) : Serializable {}
