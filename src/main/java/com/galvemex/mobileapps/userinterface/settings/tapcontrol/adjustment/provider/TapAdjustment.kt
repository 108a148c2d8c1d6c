/*
 * One page of tap-control adjustment (double-tap action or tap sensitivity) for one device: its
 * title, the labels of its options in screen order, the index of the device's current option as a
 * flow (-1 while unknown), and the write of a chosen option through the configuration actions.
 * selectedIndexFlow turns a per-device result map into that index for the page's device.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider

import androidx.annotation.StringRes
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.configuration.ConfigurationActions
import com.galvemex.mobileapps.application.configuration.ConfigurationProperties
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface TapAdjustment {
    @get:StringRes
    val titleId: Int

    /** The option labels; a label's position is the option's index. */
    val optionIds: List<Int>

    /** The index of the device's current option, -1 while it is not known. */
    fun selectedOptionIndexFlow(properties: ConfigurationProperties): Flow<Int>

    /** Writes the option at [optionIndex] to the device. */
    suspend fun selectOption(optionIndex: Int, actions: ConfigurationActions)
}

/**
 * For each map of per-device results, the index in [options] of the value that the device of
 * [deviceKey] holds; -1 when the device has no successful value or one not in [options].
 */
internal fun <T> Flow<Map<DeviceKey, AsyncResult<T, SMError>>>.selectedIndexFlow(
    deviceKey: Deferred<DeviceKey>,
    options: List<T>,
): Flow<Int> {
    val upstream = this
    return flow {
        upstream.collect(TapAdjustmentSelectedIndexCollector(this, upstream, deviceKey, options))
    }
}
