/*
 * Drives the connectivity wrapper through Robolectric's ConnectivityManager shadow. One test swaps
 * the capabilities of the active network and reads isConnectedToInternet after each swap. The
 * other registers an observer, takes the network callback that registration leaves on the shadow,
 * fires capability changes and a loss on it directly, and checks the transports the observer
 * received in order. It then checks that unregistering that observer removes the callback from the
 * shadow.
 */
package com.galvemex.mobileapps.platformabstraction.webconnectivity.impl

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.platformabstraction.WebConnectionType
import com.galvemex.mobileapps.platformabstraction.WebConnectivityObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.galvemex.platformabstraction.webconnectivity.WebConnectivity as SdkWebConnectivity

@RunWith(RobolectricTestRunner::class)
class WebConnectivityTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    private val webConnectivity = WebConnectivity(SdkWebConnectivity(context))

    /**
     * One transport, plus NET_CAPABILITY_INTERNET only when internet is true; the first test keeps
     * the transport at WIFI, so its two results differ by that capability alone.
     */
    private fun capabilities(transport: Int, internet: Boolean) = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(transport)
        if (internet) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @Test
    fun isConnectedToInternetReadsTheActiveNetwork() {
        // The test relies on the shadow reporting an active network by default; its capabilities
        // are then replaced in place.
        val network = connectivityManager.activeNetwork!!
        shadowOf(connectivityManager).setNetworkCapabilities(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI, true))
        assertTrue(webConnectivity.isConnectedToInternet)
        shadowOf(connectivityManager).setNetworkCapabilities(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI, false))
        assertFalse(webConnectivity.isConnectedToInternet)
    }

    @Test
    fun observersGetTheTransportOfEachChangeUntilTheLastOneLeaves() {
        val types = mutableListOf<WebConnectionType>()
        val observer = object : WebConnectivityObserver() {
            override fun onConnectivityStateChanged(webConnectionType: WebConnectionType) { types.add(webConnectionType) }
        }
        webConnectivity.registerObserver(observer)
        // single() fails when registration added no callback or more than one, so one observer
        // must lead to exactly one system callback.
        val callback = shadowOf(connectivityManager).networkCallbacks.single()
        // The callback is invoked by hand with this network, so it need not be the shadow's active
        // network.
        val network = ShadowNetwork.newInstance(7)

        callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR, true))
        callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI, true))
        // Ethernet is expected to reach the observer as OTHER, the third entry.
        callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_ETHERNET, true))
        // Losing the network is expected to report NOT_CONNECTED, the fourth entry.
        callback.onLost(network)
        webConnectivity.unregisterObserver(observer)

        assertEquals(
            listOf(WebConnectionType.WWAN, WebConnectionType.WIFI, WebConnectionType.OTHER, WebConnectionType.NOT_CONNECTED),
            types
        )
        // The test expects the system callback to be gone once its only observer has been
        // unregistered.
        assertTrue(shadowOf(connectivityManager).networkCallbacks.isEmpty())
    }
}
