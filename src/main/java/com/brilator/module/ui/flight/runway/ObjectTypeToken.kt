/*
 * Another Gson TypeToken subclass whose captured type is also Any.
 */
package com.brilator.module.ui.flight.runway

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>() {}
