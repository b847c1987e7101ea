package com.brilator.module.ui.flight.wanfeng

import com.garsarel.map.EfbGesture
import com.garsarel.map.EfbGestureListener
import com.garsarel.map.EfbLayer
import com.garsarel.map.EfbMarker
import com.garsarel.map.EfbMotionEvent
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends true to the producer when a map gesture ends with ACTION_UP and false for any other
 * gesture; taps on markers are not consumed.
 */
internal class MapGestureListener(private val producer: ProducerScope<Boolean>) : EfbGestureListener {
    override fun onGesture(efbLayer: EfbLayer?, efbGesture: EfbGesture?, efbMotionEvent: EfbMotionEvent?): Boolean {
        producer.trySend(efbGesture != null && efbGesture == EfbGesture.ACTION_UP)
        return false
    }

    override fun onItemLongPress(layer: EfbLayer?, item: EfbMarker?): Boolean {
        return false
    }

    override fun onItemSingleTapUp(layer: EfbLayer?, item: EfbMarker?): Boolean {
        return false
    }
}
