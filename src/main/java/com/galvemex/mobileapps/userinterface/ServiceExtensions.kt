/*
 * Extension helpers for services. One moves a LifecycleService to the foreground and reports
 * success as a Boolean. The other runs a block with the current paired devices each time pairing
 * and unpairing both become idle.
 */
package com.galvemex.mobileapps.userinterface

import android.app.Notification
import android.util.Log

import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService

import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.services.common.PairedDevice

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest

fun LifecycleService.startForegroundService(
    notificationId: Int,
    notification: Notification,
    foregroundServiceTypesFlag: Int
): Boolean {
    // Any exception from startForeground is logged and turned into false instead of being thrown
    // to the caller.
    return runCatching {
        ServiceCompat.startForeground(
            this,
            notificationId,
            notification,
            foregroundServiceTypesFlag
        )
        true
    }.onFailure {
        Log.e("Service", "Could not start foreground service because: ${it.message}")
    }.getOrDefault(false)
}

suspend fun PairingService.repeatWithPairedDevices(block: suspend (Set<PairedDevice>) -> Unit) {
    combine(isPairing, isUnpairing) { isPairing, isUnpairing ->
        !isPairing && !isUnpairing
    }.collectLatest { shouldRun ->
        if (shouldRun) {
            // The set is read from the SDK singleton at call time, not from the receiver.
            // collectLatest cancels an unfinished block when either flag changes.
            block(GalvemexMobile.shared.pairingService.pairedDevices.value)
        }
    }
}
