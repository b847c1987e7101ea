/*
 * Sends into a producer channel whether each map gesture is ACTION_UP, as a Boolean, and returns
 * false from every callback.
 */
package com.brilator.module.ui.flight.lineupboard

import com.garsarel.map.EfbGesture
import com.garsarel.map.EfbGestureListener
import com.garsarel.map.EfbLayer
import com.garsarel.map.EfbMarker
import com.garsarel.map.EfbMotionEvent
import kotlinx.coroutines.channels.ProducerScope

/**地图手势监听器：向通道发送当前手势是否为抬起*/
class ZoomGestureListener(private val channel: ProducerScope<Boolean>) : EfbGestureListener {
    override fun onGesture(layer: EfbLayer?, gesture: EfbGesture?, event: EfbMotionEvent?): Boolean {
        // trySend does not suspend; if the channel is full or closed, the value is dropped.
        channel.trySend(gesture == EfbGesture.ACTION_UP)
        return false
    }
    override fun onItemLongPress(layer: EfbLayer?, marker: EfbMarker?): Boolean = false
    override fun onItemSingleTapUp(layer: EfbLayer?, marker: EfbMarker?): Boolean = false
}
