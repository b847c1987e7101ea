/*
 * Turns network availability callbacks into booleans sent to a producer, true on available and
 * false on lost; trySend failures are ignored.
 */
package com.vellerio.remotescanner.data.scan

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

internal class NetworkStateCallback(
    private val producer: ProducerScope<Boolean>
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        producer.trySend(true)
    }

    override fun onLost(network: Network) {
        producer.trySend(false)
    }
}
