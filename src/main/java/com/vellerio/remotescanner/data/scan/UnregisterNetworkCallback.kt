/*
 * A no-argument function that unregisters the given network callback from the repository's
 * connectivity manager.
 */
package com.vellerio.remotescanner.data.scan

internal class UnregisterNetworkCallback(
    private val repository: ScannerRepositoryImpl,
    private val callback: NetworkStateCallback
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        repository.connectivityManager.unregisterNetworkCallback(callback)
    }
}
