/*
 * Flow helpers of the screens: side-related values out of per-device maps, a value shown only
 * while a condition holds, and state flows that run while they have subscribers.
 */
package com.galvemex.mobileapps.application.util

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobilesdk.common.Side
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The value of the device on the given side, or null when no device of that side is in the map */
fun <T> Map<DeviceKey, T>.getSideRelatedValue(side: Side): T? = entries.firstOrNull { it.key.side == side }?.value

/** The transformed value of the device on the given side; default while there is none */
fun <T, R> Flow<Map<DeviceKey, T>>.asSideRelatedStateFlow(
    default: R,
    side: Side,
    scope: CoroutineScope,
    transform: (T) -> R,
): StateFlow<R> = map { map -> map.getSideRelatedValue(side)?.let(transform) ?: default }.stateInWhileSubscribed(scope, default)

/** Emits this value while the condition is true and null while it is false */
fun <T> T.flowIf(condition: Flow<Boolean>): Flow<T?> = condition.map { if (it) this else null }

fun <T> Flow<T>.stateInWhileSubscribed(scope: CoroutineScope, default: T): StateFlow<T> =
    stateIn(scope, SharingStarted.WhileSubscribed(), default)

@JvmName("stateInWhileSubscribedOf")
fun <T> stateInWhileSubscribed(source: Flow<T>, scope: CoroutineScope, initialValue: T): StateFlow<T> =
    source.stateInWhileSubscribed(scope, initialValue)
