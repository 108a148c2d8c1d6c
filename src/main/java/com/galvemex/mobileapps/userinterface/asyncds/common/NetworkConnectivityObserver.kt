/*
 * Relays connectivity changes from WebConnectivityObserver to an optional callback. Each change is
 * posted to the main thread, so the callback may update UI. When no callback is given, changes are
 * ignored.
 */
package com.galvemex.mobileapps.userinterface.asyncds.common

import com.galvemex.mobileapps.platformabstraction.WebConnectionType
import com.galvemex.mobileapps.platformabstraction.WebConnectivityObserver
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class NetworkConnectivityObserver constructor(
        private val onNetworkStateChanged: ((state: WebConnectionType) -> Unit)? = null
) : WebConnectivityObserver() {
        override fun onConnectivityStateChanged(webConnectionType: WebConnectionType) {
              ThreadHelper.postOnMainThread( Runnable {
                      onNetworkStateChanged?.invoke(webConnectionType)
              })
        }
}
