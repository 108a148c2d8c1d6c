/*
 * Holds an immutable snapshot of one device's state for demo mode, keyed by a DeviceKey. Each
 * setting is paired with its own feature state, and most setting values are nullable.
 */
package com.galvemex.mobileapps.application.demo

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.monitoring.data.HiUsage
import com.galvemex.mobilesdk.services.common.DeviceFeatureState
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState

/**
 * Being a data class, it gets value equality and copy(), so changing one setting means building a
 * new instance with copy(). Battery and wearing time carry a DeviceFeatureState, while the other
 * features use FeatureState. Volume is stored per program as a default value with a range of
 * Doubles.
 */
data class DemoModeDeviceInfo(
    val deviceKey: DeviceKey,
    val deviceState: DeviceState,
    val batteryFeatureState: DeviceFeatureState,
    val batteryState: Int?,
    val doubleTapActionFeatureState: FeatureState,
    val doubleTapAction: DoubleTapAction?,
    val tapSensitivityFeatureState: FeatureState,
    val tapSensitivity: TapSensitivity?,
    val acceptEndCallOrAcceptStreamState: AcceptEndCallOrAcceptStreamState,
    val volumeAvailablePrograms: List<DemoModeProgramValue<DefaultValueWithRange<Double>>>,
    val micAttenuationState: Boolean?,
    val adaptiveBandwidthFeatureState: FeatureState,
    val adaptiveBandwidthState: Boolean?,
    val wearingTimeFeatureState: DeviceFeatureState,
    val hiUsage: HiUsage?
)
