/*
 * Click events in the monitoring list, each with a readable description of the action.
 */
package com.vellerio.remotescanner.vo

/**
 *
 * describe 点击事件
 */
enum class ScannerClickEvent(val description: String) {
    TYPE_OPEN("打开了监视列表"),
    TYPE_SOURCE("切换了接收数据源"),
    TYPE_LIST("列表点击事件"),
    TYPE_LIST_SHARE("列表点击分享事件"),
    TYPE_SORT("切换了筛选按钮"),
    TYPE_CLOSE("关闭了监视列表")
}
