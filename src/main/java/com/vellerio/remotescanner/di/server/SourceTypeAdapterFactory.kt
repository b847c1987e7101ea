/*
 * Supplies a ScannerListAdapter only for List<BaseScannerData>. It builds the item adapter from
 * the class mapped to sourceType and passes itself along, so the list adapter can read
 * jsonArrayKey.
 */
package com.vellerio.remotescanner.di.server

import com.vellerio.remotescanner.vo.BaseScannerData
import com.vellerio.remotescanner.vo.SourceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class SourceTypeAdapterFactory(
    val sourceType: SourceType,
) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Other types return null so Moshi can try other factories.
        if (Types.getRawType(type) != List::class.java) return null
        if (Types.collectionElementType(type, List::class.java) != BaseScannerData::class.java) return null

        // An unmapped SourceType throws instead of returning null.
        val concreteClass = SourceType.getConcreteClass(sourceType)
            ?: throw IllegalStateException("SourceType '$sourceType' 没有对应的具体实现类映射。")

        @Suppress("UNCHECKED_CAST")
        val itemAdapter = moshi.adapter(concreteClass) as JsonAdapter<BaseScannerData>

        return ScannerListAdapter(itemAdapter, this)
    }

}
