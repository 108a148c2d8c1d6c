/*
 * Holds one named demo data set as a single immutable value: the simulated devices, per-feature
 * availability states, per-program setting values for clarity, comfort, directionality, ambient,
 * tinnitus and equalizer, the program list with its active program, and the steering-override and
 * Bluetooth classic pairing states.
 */
package com.galvemex.mobileapps.application.demo

import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideState

/**
 * Being a data class, two instances are equal when every property matches, and copy can change
 * single fields. Only activeProgram and adaptiveBandwidthState may be null, and the constructor
 * performs no cross-field checks.
 */
data class DemoModeInfo(
    val name: String,
    val dataSetDescription: String,
    val devices: List<DemoModeDeviceInfo>,
    val autoOnFeatureState: FeatureState,
    val clarityAvailablePrograms: List<DemoModeProgramValue<Double>>,
    val comfortAvailablePrograms: List<DemoModeProgramValue<Double>>,
    val directionalityAvailablePrograms: List<DemoModeProgramValue<Double>>,
    val ambientAvailablePrograms: List<DemoModeProgramValue<DefaultValueWithRange<Double>>>,
    val acceptEndCallOrAcceptStreamFeatureState: FeatureState,
    val availablePrograms: List<Program>,
    val activeProgram: Program?,
    val steeringOverrideAvailable: Boolean,
    val steeringOverrideState: SteeringOverrideState,
    val micAttenuationFeatureState: FeatureState,
    val tinnitusAvailablePrograms: List<DemoModeProgramValue<DefaultValueWithRange<Double>>>,
    val equalizerInfo: List<DemoModeProgramValue<ProgramEqualizerInfo>>,
    val adaptiveBandwidthState: Boolean?,
    val adaptiveBandwidthFeatureState: FeatureState,
    val hfpAvailabilityFeatureState: FeatureState,
    val bluetoothClassicPairingAvailabilityFeatureState: FeatureState,
    val bluetoothClassicPairingConfigurationFeatureState: FeatureState,
    val bluetoothClassicPairingActiveState: Boolean,
)
