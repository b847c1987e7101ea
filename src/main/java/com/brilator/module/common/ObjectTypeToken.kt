package com.brilator.module.common

import com.google.gson.reflect.TypeToken

/**
* Object 类型的泛型类
*
 */
class ObjectTypeToken : TypeToken<Any?>()
