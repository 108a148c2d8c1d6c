/*
 * Adapts the SDK's callback-based AsyncResult calls and Observable values to coroutines and flows,
 * and converts between SDK PairedDevice objects and the app's DeviceKey. suspendForAsyncResult
 * turns a callback into a suspended value or an SMException, and getStartedMobileSdkService
 * combines it with asFlow to start a service and then wait for RUNNING. Device lookups read the
 * shared pairing service's current paired-device set.
 */
package com.galvemex.mobileapps.application.util

import android.util.Log
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.ProductId
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Service
import com.galvemex.mobilesdk.services.common.ServiceState
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Suspends until the action invokes its callback, then returns the Success value or throws
 * SMException carrying the Failure error.
 */
suspend fun <T> suspendForAsyncResult(
    actionWithCallback: ((AsyncResult<T, SMError>) -> Unit) -> Unit
): T {
    val result = suspendCancellableCoroutine { cont ->
        actionWithCallback { result ->
            cont.resume(result)
        }
    }

    return when (result) {
        is AsyncResult.Success -> result.result
        is AsyncResult.Failure -> throw SMException(result.error)
    }
}

suspend fun DeviceService.stop() {

    // dispose() runs inside the stop callback, so the service is released whether stopping
    // succeeded or failed; a failure is only logged, never thrown.
    val result = suspendCancellableCoroutine { cont ->
        stop {
            dispose()
            cont.resume(it)
        }
    }

    if (result is AsyncResult.Failure) {
        Log.e("MobileSdkConfigurationService", "Failed to stop ConfigurationService")
    }
}

// Forwards every observed value into the flow and releases the observer token once the flow is closed.
fun <T> Observable<T>.asFlow(): Flow<T> {
    val flow = callbackFlow {
        // trySendBlocking blocks the SDK's calling thread while the flow's buffer is full, instead
        // of dropping values.
        val token = register({ trySendBlocking(it) })
        awaitClose {
            runBlocking {
                token.dispose()
            }
        }
    }
    // flowOn(Dispatchers.IO) runs the registration and the blocking dispose off the collector's
    // dispatcher.
    return flow.flowOn(Dispatchers.IO)
}

fun <T> Observable<Map<PairedDevice, T>>.asDeviceKeyFlow(): Flow<Map<DeviceKey, T>> =
    asFlow().map { map -> map.withDeviceKeys() }

fun <T> Map<PairedDevice, T>.withDeviceKeys(): Map<DeviceKey, T> {
    // Entries whose devices produce equal DeviceKeys collapse into one, and the last entry's value
    // wins.
    return this.mapKeys { it.key.deviceKey() }
}

fun PairedDevice.deviceKey(): DeviceKey {
    // The firmware version is turned into a string for ProductId; the other fields are copied as
    // they are.
    return DeviceKey(
        serialNumber,
        side,
        productId = ProductId(productId.firmwareVersion.toString(), productId.hardwareType),
        bluetoothName,
        privateLabel,
        deviceLabel
    )
}

fun DeviceKey.pairedDevice(): PairedDevice {
    // Matches by serial number only, against the paired set at call time; no match throws
    // DeviceNotPaired.
    val device = GalvemexMobile.shared.pairingService.pairedDevices.value.find { it.serialNumber == serialNumber }
    return device ?: throw SMException(
        SMError.InvalidArgument(
            reason = InvalidArgumentReason.DeviceNotPaired("No paired device found with serial number ${serialNumber}")
        )
    )
}

fun FeatureState.isSupported(): Boolean {
    return when (this) {
        // NotAvailable still counts as supported; only NotSupported yields false.
        FeatureState.Available, is FeatureState.NotAvailable -> true
        FeatureState.NotSupported -> false
    }
}

fun <T> AsyncResult<T, SMError>.resultOrDefault(default: T): T {
    // A Success whose result is null also yields default.
    return (this as? AsyncResult.Success)?.result ?: default
}

fun <T> AsyncResult<T, SMError>.isSuccess(expected: T): Boolean {
    // A Failure is treated as a null result, so it matches only when expected is null.
    return (this as? AsyncResult.Success)?.result == expected
}

// Creates the service for the currently paired devices, starts it and waits until it reports RUNNING.
suspend fun <SERVICE : Service> getStartedMobileSdkService(
    getService: (GalvemexMobile, Set<PairedDevice>) -> SERVICE
): SERVICE {
    val mobile = GalvemexMobile.shared
    // The !! throws NullPointerException when no device is paired, so at least one paired device
    // is required.
    val service = getService(mobile, mobile.pairingService.pairedDevices.value.takeIf { it.isNotEmpty() }!!)

    try {
        // A start failure surfaces here as SMException, so the wait for RUNNING is never reached.
        suspendForAsyncResult { callback ->
            service.start(callback) { }
        }

        // first suspends until serviceState emits RUNNING, then cancels collection, which disposes the
        // observer token.
        service.serviceState.asFlow().first { state -> state == ServiceState.RUNNING }
    } catch (e: Throwable) {
        withContext(NonCancellable) {
            (service as? DeviceService)?.stop()
        }
        throw e
    }
    return service
}
