/*
 * Gson type token for reading JSON into an untyped Any value.
 */
package app.scanner

import com.google.gson.reflect.TypeToken

class ObjectType : TypeToken<Any>()
