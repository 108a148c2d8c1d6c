/*
 * Derives each device's feature state from its supportedObjects through the given requirements and
 * publishes all devices together as one map. The map starts from the devices' current values. It
 * is then kept up to date by collecting in scope from construction until the scope ends. Every
 * recomputed map is logged device by device, with serial numbers marked for masking.
 */
package com.galvemex.nativemonitoring.common.internal

import com.galvemex.nativemonitoring.common.internal.extensions.toPublic
import com.galvemex.nativemonitoring.common.internal.extensions.toSerialNumber
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.feature.SideDependentFeature
import com.galvemex.nativemonitoring.requiredinterface.PrivacyLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * Keeps, for every device, the feature's state as the requirements give it from the device's
 * supported objects, and follows each device's changes while scope is active.
 */
class SideDependentFeatureImpl(
    devices: Set<MonitoringDevice>,
    scope: CoroutineScope,
    private val logger: PrivacyLogger,
    requirements: FeatureRequirements,
) : SideDependentFeature {

    /**
     * combine emits only once every device's flow has a value, which StateFlows always hold.
     * Logging runs before stateIn, so it fires even when the new map equals the old one and the
     * StateFlow keeps the old one.
     */
    override val state: StateFlow<Map<MonitoringDevice, FeatureState>> =
        combine(devices.map { device -> device.supportedObjects.map { device to requirements.stateFor(it) } }) {
            it.toMap()
        }
            .onEach { states ->
                states.forEach { (device, state) ->
                    logger.verbose(TAG, "feature state".toPublic(), device.toSerialNumber(), state.name.toPublic())
                }
            }
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                devices.associateWith { requirements.stateFor(it.supportedObjects.value) },
            )

    private companion object {
        const val TAG = "SideDependentFeature"
    }
}
