/*
 * Demo mode helpers that expose the demo service's enabled flag as a StateFlow and turn feature
 * states into a thrown SMException or a FeatureState. They also key demo devices by DeviceKey and
 * wrap a nullable Int in an AsyncResult.
 */
package com.galvemex.mobileapps.application.demo

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeatureState
import com.galvemex.mobilesdk.services.common.FeatureState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The observer is registered as soon as eager sharing starts in the given scope and is
 * unregistered when that scope is cancelled. The value stays false until the first callback.
 */
internal fun DemoService.isDemoModeEnabledStateFlow(coroutineScope: CoroutineScope): StateFlow<Boolean> {
    return callbackFlow {
        val observer = object : DemoServiceObserver() {
            override fun onDemoModeEnabledChanged(enabled: Boolean) {
                trySendBlocking(enabled)
            }
        }
        registerObserverAsync(observer)
        awaitClose { unregisterObserverAsync(observer) }
    }
        .stateIn(coroutineScope, SharingStarted.Eagerly, false)
}

/**
 * Returns normally only for Available, while NotAvailable and NotSupported throw an InvalidRequest
 * carrying Unavailable or Unsupported respectively.
 */
internal fun checkFeatureState(featureState: FeatureState) {
    getInvalidRequestReason(featureState)?.let { reason ->
        throw SMException(SMError.InvalidRequest(reason))
    }
}

private fun getInvalidRequestReason(featureState: FeatureState): InvalidRequestReason? {
    return when (featureState) {
        is FeatureState.NotAvailable -> InvalidRequestReason.Unavailable()
        FeatureState.NotSupported -> InvalidRequestReason.Unsupported()
        FeatureState.Available -> null
    }
}

/**
 * Devices sharing a key collapse to the last one, so devices A and B both with key K give {K:
 * value(B)}.
 */
internal fun <T> DemoModeInfo.devicesMappedTo(value: DemoModeDeviceInfo.() -> T): Map<DeviceKey, T> {
    return devices.associate { deviceInfo ->
        deviceInfo.deviceKey to value.invoke(deviceInfo)
    }
}

/**
 * The when is exhaustive over the enum, so a new constant needs its own branch here.
 */
internal fun DeviceFeatureState.toFeatureState(): FeatureState {
    return when (this) {
        DeviceFeatureState.SUPPORTED -> FeatureState.Available
        DeviceFeatureState.NOT_SUPPORTED -> FeatureState.NotSupported
    }
}

/**
 * For example, 5 becomes Success(5), and null becomes Failure with InternalError("Value is null").
 */
internal fun Int?.toAsyncResultState(): AsyncResult<Int, SMError> {
    return this?.let { AsyncResult.Success(it) }
        ?: AsyncResult.Failure(SMError.InternalError("Value is null"))
}
