package com.brilator.module.ui.flight.runway.dataentry

import com.google.gson.reflect.TypeToken

/**
 * Gson 类型令牌：跑道数据条目列表
 */
class RunwayDataEntryListTypeToken internal constructor() : TypeToken<List<RunwayDataEntry?>?>()
