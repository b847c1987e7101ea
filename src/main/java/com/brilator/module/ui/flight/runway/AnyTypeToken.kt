/*
 * Gson type token capturing Any, for reading JSON without fixed type.
 */
package com.brilator.module.ui.flight.runway

import com.google.gson.reflect.TypeToken

class AnyTypeToken : TypeToken<Any>() {}
