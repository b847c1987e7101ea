/*
 * Turns flat MapItem lists into grouped display lists and keeps them in a LiveData map keyed by
 * "jsonType-layerType". updateLayerItems rebuilds the list for one key through mergeGroups. When
 * that key already has a list, each group's expanded state is carried over from it. The map value
 * is then reassigned so that observers are notified.
 */
package com.brilator.module.ui.meltano

import androidx.lifecycle.MutableLiveData
import com.brilator.module.di.persistence.mapping.MapItem

fun MutableLiveData<LinkedHashMap<String, MutableList<MapItem>>>.updateLayerItems(items:MutableList<MapItem>,jsonType:String,layerType:String){
    try {
        // For example, jsonType "a" with layerType "4" gives the key "a-4".
        val key = "$jsonType-$layerType"

        val tempList = this.value
        // This branch covers a missing map or a first list for this key. No old items are passed,
        // so every group starts collapsed.
        if (tempList?.containsKey(key) != true) {
            val mutableMap = LinkedHashMap<String, MutableList<MapItem>>()


            val f = mergeGroups(items, filterJsonType = jsonType, filterLayerType = layerType)
            if (tempList == null) {
                mutableMap.let {
                    it[key] = f
                    this.value = mutableMap
                }
            } else {
                tempList.let {
                    it[key] = f
                    // The same map instance is reassigned after being changed in place, which is
                    // what triggers observers. setValue must be called on the main thread.
                    this.value = tempList
                }
            }
        } else {
            tempList?.let {
                it[key] = mergeGroups(
                    items,
                    it[key],
                    jsonType,
                    layerType
                )
                this.value = tempList
            }
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
}



fun copyItem(item: MapItem): MapItem = item.copy()
    .apply {
        // These assignments carry the group fields onto the copy. groupItems is the same list
        // instance, not a new one.
        groupHeader = item.groupHeader
        groupName = item.groupName
        jsonType = item.jsonType
        layerType = item.layerType
        groupItems = item.groupItems
        groupExpanded = item.groupExpanded
    }

fun mergeGroups(
    newItems: MutableList<MapItem>?,
    oldItems: MutableList<MapItem>? = null,
    filterJsonType: String,
    filterLayerType: String
): MutableList<MapItem> {
    val result = newItems
    // Null or empty new items return an empty list, which replaces any groups previously stored
    // under the key.
    if (result == null || result.isEmpty()) return ArrayList()

    val groupedList = mutableListOf<MapItem>()


    // Non-deleted items of the requested jsonType are grouped by fileName. Each group becomes a
    // new header item whose groupItems holds its members.
    val groups = result.filter { map -> !map.delete && map.jsonType == filterJsonType }
        .groupBy { map -> map.fileName }
        .entries
        .map {
            MapItem().apply {
                groupHeader = true
                groupName = it.key
                jsonType = filterJsonType
                layerType = filterLayerType
                groupItems = it.value.toMutableList()
                groupExpanded = false
                // A group keeps the expanded state of the old group with the same name; otherwise
                // it stays collapsed.
                val t = oldItems?.find {
                    it.groupName == this@apply.groupName || (it.groupName == "未分组" && groupName.isNullOrEmpty())
                }
                if (t != null) {
                    groupExpanded = t.groupExpanded
                }
            }
        }
        .filter { mapItem ->
            mapItem.run {
                // Groups with a null or empty name are dropped here, and the rest are sorted by
                // createTime, newest first. compareValues treats null as smallest, so null times
                // end up last.
                !groupName.isNullOrEmpty()
            }
        }
        .sortedWith(Comparator { o1, o2 ->
            //保持逆序
            compareValues(
                o2.createTime,
                o1.createTime
            )
        })

    if (groups.isNotEmpty()) {
        groupedList.addAll(groups)
    }
    //last, add the items without a file name
    val remain = result
        .filter { map -> !map.delete }
        .filter { map -> map.jsonType == filterJsonType }
        .filter { map -> map.fileName.isNullOrEmpty() }
    if (remain.isNotEmpty()) {
        groupedList.addAll(remain)
    }

    // Example: A and B with fileName "x", C with no fileName, and D deleted give a header "x"
    // whose groupItems are A and B, followed by C as a loose item; D is left out.
    return groupedList
}
