/*
 * Turns one scanner message into a flat list of BaseScannerData and writes a list back out as a
 * bare array. The message may be a top-level array, or an object whose array fields hold the
 * items. fromJson picks the top-level shape, and readItems walks each array, handing objects and
 * one level of nested arrays to itemAdapter. Items that itemAdapter returns as null are counted
 * but not kept, and the counts are logged per source type.
 */
package com.vellerio.remotescanner.di.server

import com.vellerio.remotescanner.utils.log
import com.vellerio.remotescanner.vo.BaseScannerData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

// 负责解析消息列表数据的适配器
class ScannerListAdapter(
    private val itemAdapter: JsonAdapter<BaseScannerData>,
    private val factory: SourceTypeAdapterFactory
) : JsonAdapter<List<BaseScannerData>>() {

    /**
     * 解析 [JsonReader] 中当前数组位置的所有元素，追加到 [items] 中，返回本次总条数。
     * - 元素为 Object → 直接用 itemAdapter 解析
     * - 元素为 Array   → 展开后逐条用 itemAdapter 解析
     * - 其他类型        → skipValue 丢弃
     */
    private fun readItems(reader: JsonReader, items: MutableList<BaseScannerData>): Int {
        // Counts only elements handed to itemAdapter, so [{..}, [{..},{..}], 5] gives 3 and the 5
        // is skipped uncounted.
        var total = 0
        reader.beginArray()
        while (reader.hasNext()) {
            when (reader.peek()) {
                JsonReader.Token.BEGIN_ARRAY -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        total++
                        itemAdapter.fromJson(reader)?.let { items.add(it) }
                    }
                    reader.endArray()
                }
                JsonReader.Token.BEGIN_OBJECT -> {
                    total++
                    itemAdapter.fromJson(reader)?.let { items.add(it) }
                }
                else -> reader.skipValue()
            }
        }
        reader.endArray()
        return total
    }

    override fun fromJson(reader: JsonReader): List<BaseScannerData>? {
        val items = mutableListOf<BaseScannerData>()
        val totalCount: Int

        when (reader.peek()) {
            JsonReader.Token.BEGIN_ARRAY -> {
                // 顶层为数组时直接逐条解析
                totalCount = readItems(reader, items)
            }
            JsonReader.Token.BEGIN_OBJECT -> {
                // 顶层为对象时解析 jsonArrayKey 对应的数组；未配置 key 时解析所有数组字段
                reader.beginObject()
                var rawCount = 0
                val arrayKey = factory.sourceType.jsonArrayKey
                while (reader.hasNext()) {
                    val fieldName = reader.nextName()
                    // With arrayKey null, every array-valued field is read, so {"a":[x],"b":[y,z]}
                    // gives 3. A matching field that is not an array is skipped.
                    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY && (arrayKey == null || fieldName == arrayKey)) {
                        rawCount += readItems(reader, items)
                    } else {
                        reader.skipValue()
                    }
                }
                reader.endObject()
                totalCount = rawCount
            }
            else -> {
                // Consumes the unsupported value, such as a bare string, before returning null.
                reader.skipValue()
                return null
            }
        }

        // For example, 5 received and 3 decoded leaves 2 dropped.
        val dropped = totalCount - items.size
        log(
            "WebSocketRepository",
            "[${factory.sourceType}] 收到 $totalCount 条，解析成功 ${items.size} 条，过滤丢弃 $dropped 条"
        )
        return items
    }

    override fun toJson(writer: JsonWriter, value: List<BaseScannerData>?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        // Object-wrapped input therefore does not round-trip to its original shape.
        writer.beginArray()
        for (item in value) {
            itemAdapter.toJson(writer, item)
        }
        writer.endArray()
    }

}
