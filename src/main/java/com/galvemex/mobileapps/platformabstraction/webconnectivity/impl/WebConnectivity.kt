/*
 * Adapts the SDK web connectivity to the platform-abstraction one. Each registered observer gets
 * an SDK observer of its own that converts the connection type with toWebConnectionType; the pair
 * is kept so that unregistering finds the SDK observer again.
 */
package com.galvemex.mobileapps.platformabstraction.webconnectivity.impl

import com.galvemex.mobileapps.platformabstraction.WebConnectivityObserver
import com.galvemex.mobileapps.platformabstraction.WebConnectivity as BaseWebConnectivity
import com.galvemex.platformabstraction.webconnectivity.WebConnectionType as SdkWebConnectionType
import com.galvemex.platformabstraction.webconnectivity.WebConnectivity as SdkWebConnectivity
import com.galvemex.platformabstraction.webconnectivity.WebConnectivityObserver as SdkWebConnectivityObserver
import java.util.concurrent.ConcurrentHashMap

class WebConnectivity(private val webConnectivity: SdkWebConnectivity) : BaseWebConnectivity() {

    private val observers = ConcurrentHashMap<WebConnectivityObserver, SdkWebConnectivityObserver>()

    override fun isConnectedToInternet(): Boolean = webConnectivity.isConnectedToInternet

    override fun registerObserver(observer: WebConnectivityObserver) {
        val sdkObserver = object : SdkWebConnectivityObserver {
            override fun onConnectivityStateChanged(webConnectionType: SdkWebConnectionType) {
                observer.onConnectivityStateChanged(webConnectionType.toWebConnectionType())
            }
        }
        observers[observer] = sdkObserver
        webConnectivity.registerObserver(sdkObserver)
    }

    override fun unregisterObserver(observer: WebConnectivityObserver) {
        observers.remove(observer)?.let { webConnectivity.unregisterObserver(it) }
    }
}
