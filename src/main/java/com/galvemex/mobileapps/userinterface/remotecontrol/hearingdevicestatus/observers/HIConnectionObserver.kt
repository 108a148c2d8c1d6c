/*
 * Receives connection-state changes for both hearing devices and logs them verbosely. On the main
 * thread, it hands the left and right states to the injected callback as a single map keyed by
 * side.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.observers

import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.HiConnectionObserver
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class HIConnectionObserver(
    private val platformLogger: PlatformLogger,
    private val updateConnectionState: (Map<Side, ConnectionState?>) -> Unit
) : HiConnectionObserver() {

    override fun onConnectionStateChanged(
        leftConnectionState: ConnectionState?,
        rightConnectionState: ConnectionState?,
        connectCanExecute: Boolean
    ) {
        ThreadHelper.postOnMainThread {
            platformLogger.log(
                LogLevel.VERBOSE,
                "HearingDeviceStatusViewModel: Received new ConnectionState: Left=$leftConnectionState Right=$rightConnectionState"
            )
            // Both sides always arrive together in one map, so the receiver sees a matching pair.
            // A null state stays in the map as a value, so its key is still present.
            updateConnectionState(
                mapOf(
                    Side.LEFT to leftConnectionState,
                    Side.RIGHT to rightConnectionState
                )
            )
        }
    }
}
