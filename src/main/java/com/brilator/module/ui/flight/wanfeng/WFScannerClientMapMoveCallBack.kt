package com.brilator.module.ui.flight.wanfeng

import com.garsarel.map.vtm.VtmEfbMap
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Forwards the map's gesture events to the producer until it is closed.
 */
internal suspend fun ProducerScope<Boolean>.mapMoveCallBack(efbMap: VtmEfbMap) {
    val listener = MapGestureListener(this)
    efbMap.addGestureListener(listener)
    // Runs when the channel closes or the scope is cancelled, so the listener never outlives the
    // producer.
    awaitClose { removeMapGestureListener(efbMap, listener) }
}

private fun removeMapGestureListener(
    efbMap: VtmEfbMap,
    listener: MapGestureListener
) {
    efbMap.removeGestureListener(listener)
}
