/*
 * Keeps one VtmEfbMarkerLayer per source type in step with the latest marker snapshot, using the
 * client's per-type marker and signature caches. Layers of every other source type are emptied
 * along with their caches, so only this type stays drawn. A cached id missing from the snapshot
 * forces a full rebuild. Otherwise only markers whose signature differs are swapped, and nothing
 * is redrawn when none differ.
 */
package com.brilator.module.ui.flight.wanfeng

import com.vellerio.remotescanner.utils.log
import com.vellerio.remotescanner.vo.SourceType
import com.garsarel.map.EfbMap
import com.garsarel.map.EfbMarker
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import kotlin.jvm.internal.Ref

/**
 * 刷新地图 layer — 按 sourceType 隔离
 *
 * 全量重建条件：缓存中有 marker 已被删除
 * 增量更新条件：无删除，但有新增 marker 或某个 marker 的签名有变化
 * 跳过条件：签名无变化，不触发重绘
 */
internal suspend fun refreshMapLayers(
    client: WFScannerClient,
    sourceType: SourceType,
    normalMarkers: List<EfbMarker>,
    selectedMarkers: Ref.ObjectRef<List<EfbMarker>>,
    newMarkerSigs: HashMap<String, String>,
    efbMap: EfbMap,
) {
    // 清除其他 sourceType 的 layer 残影
    client.markerLayersByType.forEach { (st, layer) ->
        if (st != sourceType) {
            // With its caches emptied, a later refresh of that type treats its markers as new.
            layer.clear(); layer.update()
            client.markersBySourceType[st]?.clear()
            client.urlsBySourceType[st]?.clear()
        }
    }

    val layer = client.markerLayersByType.getOrPut(sourceType) {
        // The layer is created and added to the map once per source type. The cast requires efbMap
        // to be a VtmEfbMap.
        val newLayer = VtmEfbMarkerLayer(efbMap as VtmEfbMap)
        efbMap.addLayer(newLayer)
        newLayer
    }
    val allSnapshot = normalMarkers + selectedMarkers.element
    // Ids must be non-null. On a duplicate id the later marker wins, so a selected marker
    // overrides a normal one.
    val newIdSet = allSnapshot.associateBy { it.id!! }

    val cachedById = client.markersBySourceType.getOrPut(sourceType) { HashMap() }
    val cachedSigs = client.urlsBySourceType.getOrPut(sourceType) { HashMap() }
    // Example: cached {a,b,c} and snapshot {a,b} give removed {c}, which triggers the rebuild.
    val removedIds = cachedById.keys - newIdSet.keys

    when {
        // ── 全量重建：有删除 ──
        removedIds.isNotEmpty() -> {
            removedIds.forEach { cachedById.remove(it); cachedSigs.remove(it) }
            layer.clear()
            allSnapshot.forEach { m -> layer.add(m); cachedById[m.id!!] = m }
            layer.update()
            // Signatures are merged, not replaced, so ids missing from newMarkerSigs keep their
            // old entries.
            newMarkerSigs.forEach { (k, v) -> cachedSigs[k] = v }
            log(client.logTag, "refreshMapLayers 全量 sourceType:$sourceType total:${allSnapshot.size} removed:${removedIds.size}")
        }
        // ── 增量更新：无删除，仅处理新增或签名变化的 marker ──
        else -> {
            val changed = allSnapshot.filter { m ->
                cachedSigs[m.id!!] != newMarkerSigs[m.id!!]
            }
            if (changed.isEmpty()) {
                log(client.logTag, "refreshMapLayers 无变化跳过 sourceType:$sourceType")
                return
            }
            changed.forEach { m ->
                cachedById[m.id!!]?.let { layer.remove(it) }
                layer.add(m)
                cachedById[m.id!!] = m
            }
            layer.update()
            newMarkerSigs.forEach { (k, v) -> cachedSigs[k] = v }
            log(client.logTag, "refreshMapLayers 增量 sourceType:$sourceType changed:${changed.size} total:${allSnapshot.size}")
        }
    }
}
