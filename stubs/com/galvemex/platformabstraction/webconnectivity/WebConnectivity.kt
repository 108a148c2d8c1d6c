/*
 * Stand-in for the platform-abstraction SDK library (not available here): reads the device's
 * default network from ConnectivityManager. Wi-Fi is WIFI, cellular is WWAN, any other transport
 * OTHER, no network NOT_CONNECTED. One network callback serves all observers: it is registered
 * with the first observer and unregistered with the last.
 */
package com.galvemex.platformabstraction.webconnectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.util.concurrent.CopyOnWriteArrayList

class WebConnectivity(context: Context) {

    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    private val observers = CopyOnWriteArrayList<WebConnectivityObserver>()

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            notifyObservers(capabilities.toWebConnectionType())
        }

        override fun onLost(network: Network) {
            notifyObservers(WebConnectionType.NOT_CONNECTED)
        }
    }

    val isConnectedToInternet: Boolean
        get() = connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) }
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @Synchronized
    fun registerObserver(observer: WebConnectivityObserver) {
        if (observers.isEmpty()) connectivityManager.registerDefaultNetworkCallback(callback)
        observers.add(observer)
    }

    @Synchronized
    fun unregisterObserver(observer: WebConnectivityObserver) {
        if (observers.remove(observer) && observers.isEmpty()) connectivityManager.unregisterNetworkCallback(callback)
    }

    private fun notifyObservers(type: WebConnectionType) {
        observers.forEach { it.onConnectivityStateChanged(type) }
    }

    private fun NetworkCapabilities.toWebConnectionType(): WebConnectionType = when {
        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> WebConnectionType.WIFI
        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> WebConnectionType.WWAN
        else -> WebConnectionType.OTHER
    }
}
