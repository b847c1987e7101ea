/*
 * Publishes whether the device has a validated internet connection as a LiveData<Boolean>. While
 * the LiveData has active observers, it is seeded once from hasInternet() and a network callback
 * is registered. All callback events pass through updateState, which compares against lastState so
 * observers are only notified on a real change. A lost network is not reported directly: after an
 * 800 ms delay the active network is re-read, and the result of that check is what gets published.
 */
package com.brilator.module.di.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectionLiveData(context: Context) : LiveData<Boolean>() {
    /**
     * Only the application context is kept, so holding this LiveData does not keep an Activity
     * alive.
     */
    private val context: Context = context.applicationContext
    private val connectivityManager: ConnectivityManager =
        this.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    /**
     * Last value handed to observers. It is reset in onActive, and updateState compares against it
     * to drop repeated values.
     */
    private var lastState: Boolean? = null
    /**
     * Pending delayed recheck started by onLost. At most one exists at a time, and onInactive
     * cancels it.
     */
    private var job: Job? = null

    private fun updateState(newState: Boolean) {
        // Emits only on a change, so onAvailable followed by a matching onCapabilitiesChanged does
        // not notify observers twice. The network callbacks run on a system thread, so the value
        // is posted to the main thread.
        if (lastState != newState) {
            lastState = newState
            postValue(newState)
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            updateState(true)
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            // INTERNET alone only means the network claims Internet access; VALIDATED means the
            // system confirmed it, so a captive portal reports false here.
            val connected =
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            updateState(connected)
        }

        override fun onLost(network: Network) {
            super.onLost(network)

            // ⏱ 延迟 800ms 后再判定网络状态
            job?.cancel()
            job = null
            // Any earlier pending check is cancelled first, so three losses within 800 ms yield
            // one re-read. The delay gives another network time to become the active one before
            // hasInternet() looks at it.
            job = CoroutineScope(Dispatchers.Main).launch {
                delay(800)
                updateState(hasInternet())
            }
        }

    }

    override fun onActive() {
        super.onActive()
        try {
            // 初始同步一次
            value = hasInternet()
            // Setting lastState to the seeded value keeps the first callback that reports the same
            // state from posting it again.
            lastState = value

            // Registration happens after the seed, so events that arrive during registration are
            // compared against an up-to-date lastState.
            connectivityManager.registerNetworkCallback(
                networkRequest,
                networkCallback
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onInactive() {
        super.onInactive()
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even if unregistering throws, so no delayed recheck can post a value after
            // observers have gone.
            job?.cancel()
            job = null
        }

    }

    @SuppressLint("ObsoleteSdkInt")
    fun hasInternet(): Boolean {
        // If there is no default network, or it has no capabilities, the result is false rather
        // than an exception.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false

        return capabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) && capabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_VALIDATED
        )
    }
}
