package com.vellerio.remotescanner.utils

import com.google.gson.reflect.TypeToken

/**
 * Gson type token capturing Any, so JSON can be parsed into untyped objects.
 */
class ObjectTypeToken: TypeToken<Any>()
