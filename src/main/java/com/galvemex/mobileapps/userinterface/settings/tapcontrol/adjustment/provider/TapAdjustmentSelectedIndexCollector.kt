/*
 * Converts each emitted map of per-device results into the index of the current option for one
 * device and forwards that index to the downstream collector.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider

import android.util.Log
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobilesdk.services.common.AsyncResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TapAdjustmentSelectedIndexCollector<T>(
    private val thisUnsafeFlow: FlowCollector<Int>,
    private val selectedIndexFlow: Flow<T>,
    private val deviceKey: Deferred<DeviceKey>,
    private val options: List<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val deviceOptions: Map<DeviceKey, AsyncResult<out Any, *>> = value as Map<DeviceKey, AsyncResult<out Any, *>>

        thisUnsafeFlow.emit(
            try {
                // Apart from cancellation, any throwable here, including a failure while awaiting the key, is logged and
                // yields -1.
                val currentValue: AsyncResult<out Any, *>? = deviceOptions[deviceKey.await()]

                // With options [A, B, C] and a Success holding B, 1 is emitted; a missing entry, a
                // non-Success result or an unlisted value gives -1.
                if (currentValue is AsyncResult.Success<*>) options.indexOf(currentValue.result) else -1
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.e("TapAdjustment", "Device not found", e)
                -1
            }
        )
    }
}
