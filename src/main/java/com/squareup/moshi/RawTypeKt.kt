/*
 * Extension that returns the raw class of a Java type through Moshi's Types.getRawType.
 */
package com.squareup.moshi

import java.lang.reflect.Type

fun Type.rawType(): Class<*> = Types.getRawType(this)
