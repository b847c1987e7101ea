/*
 * Turns numeric emergency and emitter category codes into Chinese display labels through stateless
 * lookups.
 */
package com.elvodor.simple.gdl90_wifi

object DescriptionTables {
/**
 * 7 to 15 are reserved; negatives and values above 15 are unknown.
 */
fun describeEmergency(code: Int): String = when (code) {
    0 -> "无紧急情况"
    1 -> "一般紧急情况"
    2 -> "医疗紧急情况"
    3 -> "燃油最低"
    4 -> "无通信"
    5 -> "非法干扰"
    6 -> "飞机被击落"
    in 7..15 -> "保留"
    else -> "未知代码"
}

/**
 * 20 and 21 share a branch split by equality; 22 to 39 are reserved; all other values, negatives
 * included, are unknown.
 */
fun describeCategory(category: Int): String = when (category) {
    0 -> "无飞机类型信息"
    1 -> "（国际民航组织）轻型飞机 <15,500磅"
    2 -> "小型  15,500至75,000磅"
    3 -> "大型  75,000至300,000磅"
    4 -> "大涡流（例如，B757等飞机）"
    5 -> "重型（国际民航组织）-> 300,000磅"
    6 -> "高度机动性 > 5G加速与高速"
    7 -> "旋翼机"
    8 -> "（未分配）"
    9 -> "滑翔机/滑翔伞"
    10 -> "比空气还轻"
    11 -> "跳伞者/跳伞运动员"
    12 -> "超轻型滑翔机/悬挂式滑翔机/滑翔伞"
    13 -> "（未分配）"
    14 -> "无人机"
    15 -> "太空/跨大气层飞行器"
    16 -> "（未分配）"
    17 -> "地面车辆——应急车辆"
    18 -> "地面车辆——服务车辆"
    19 -> "点状障碍物（包括系留气球）"
    in 20..21 -> if (category == 20) "集群障碍" else "线路障碍"
    in 22..39 -> "（保留）"
    else -> "未知类别"
}
}
