/*
 * Subclassing TypeToken keeps the generic List<UavModelBean?> type, which erasure would otherwise
 * hide from Gson.
 */
package com.vellerio.remotescanner.data.drone

import com.google.gson.reflect.TypeToken

class UavModelListType : TypeToken<List<UavModelBean?>?>()
