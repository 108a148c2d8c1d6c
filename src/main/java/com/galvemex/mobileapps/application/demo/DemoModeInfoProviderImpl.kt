/*
 * The demo data set: a binaural pair of devices, connected, with the programs, features and values
 * that the demo screens show. The data set carries the name that demo mode asks for.
 */
package com.galvemex.mobileapps.application.demo

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.ProductId
import com.galvemex.mobileapps.application.monitoring.data.CategoryUsage
import com.galvemex.mobileapps.application.monitoring.data.HiUsage
import com.galvemex.mobileapps.application.monitoring.data.ProgramUsage
import com.galvemex.mobileapps.application.monitoring.data.SoundCategory
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.DeviceFeatureState
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.PrivateLabel
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBandsRange
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideState
import javax.inject.Inject

/**
 * Builds one fixed demo data set for any name asked, and only the name field follows the argument.
 * The four programs are listed once. Every per-program table (clarity, comfort, directionality,
 * ambient, tinnitus, equalizer) is derived from that list through perProgram, so each table has an
 * entry for program ids 0 to 3. The two devices come from device(), which gives both sides the
 * same settings apart from serial number, side and battery level.
 */
class DemoModeInfoProviderImpl @Inject constructor() : DemoModeInfoProvider {

    /**
     * A new DemoModeInfo is built on each call, since nothing is cached here. Only the name field
     * depends on the argument.
     */
    override fun getDemoModeInfo(name: String): DemoModeInfo {
        // Ids 0 to 2 are fitted programs, and id 3 is an optional program that is not yet added
        // (isAdded = false). activeProgram below takes the first entry, the AUTO program with id
        // 0.
        val programs = listOf(
            Program(0, "", ProgramType.Fitted(FittedProgramType.AUTO)),
            Program(1, "", ProgramType.Fitted(FittedProgramType.SPEECH_IN_NOISE)),
            Program(2, "", ProgramType.Fitted(FittedProgramType.MUSIC)),
            Program(3, "", ProgramType.OptionalApp(FittedProgramType.QUIET_RESTAURANT.name, isAdded = false)),
        )
        // The default is 0.0 within a range of -1.0 to 1.0. This is the shape each device uses for
        // its volume table, and here it becomes the ambient balance default and range of every
        // program.
        val volume = DefaultValueWithRange(0.0, Range(-1.0, 1.0))
        // Equalizer bands start at 0 in all three bands, each with a range of -6 to 6, and all
        // EqualizerPresetType entries are offered for every program. Devices are listed left first
        // with battery 80, then right with 75, and the active program is taken from the same list
        // the tables are built on.
        return DemoModeInfo(
            name = name,
            dataSetDescription = "Binaural pair, connected",
            devices = listOf(device("DEMO-L-0001", Side.LEFT, 80), device("DEMO-R-0001", Side.RIGHT, 75)),
            autoOnFeatureState = FeatureState.Available,
            clarityAvailablePrograms = programs.perProgram(0.0),
            comfortAvailablePrograms = programs.perProgram(0.0),
            directionalityAvailablePrograms = programs.perProgram(0.0),
            ambientAvailablePrograms = programs.perProgram(volume),
            acceptEndCallOrAcceptStreamFeatureState = FeatureState.Available,
            availablePrograms = programs,
            activeProgram = programs.first(),
            steeringOverrideAvailable = true,
            steeringOverrideState = SteeringOverrideState.NONE,
            micAttenuationFeatureState = FeatureState.Available,
            tinnitusAvailablePrograms = programs.perProgram(DefaultValueWithRange(0.5, Range(0.0, 1.0))),
            equalizerInfo = programs.perProgram(
                ProgramEqualizerInfo(
                    EqualizerBands(0, 0, 0),
                    EqualizerBandsRange(Range(-6, 6), Range(-6, 6), Range(-6, 6)),
                    EqualizerPresetType.entries,
                )
            ),
            adaptiveBandwidthState = true,
            adaptiveBandwidthFeatureState = FeatureState.Available,
            hfpAvailabilityFeatureState = FeatureState.Available,
            bluetoothClassicPairingAvailabilityFeatureState = FeatureState.Available,
            bluetoothClassicPairingConfigurationFeatureState = FeatureState.Available,
            bluetoothClassicPairingActiveState = true,
        )
    }

    /**
     * Pairs one value with each program's id in list order. For example, perProgram(0.0) on the
     * four programs gives (0, 0.0), (1, 0.0), (2, 0.0) and (3, 0.0).
     */
    private fun <T> List<Program>.perProgram(value: T) = map { DemoModeProgramValue(it.id, value) }

    /**
     * Builds a RUNNING device whose DeviceKey carries the given serial number and side, with a
     * display name formed from the side. Every feature state is Available or SUPPORTED, mic
     * attenuation starts off, and the volume table lists ids 0 to 3 to match the programs. The
     * usage shares 40, 45 and 15 add up to 100 across the three sound categories.
     */
    private fun device(serialNumber: String, side: Side, battery: Int) = DemoModeDeviceInfo(
        deviceKey = DeviceKey(serialNumber, side, ProductId("1.0", "DEMO"), "Demo $side", PrivateLabel.NO, "Demo"),
        deviceState = DeviceState.RUNNING,
        batteryFeatureState = DeviceFeatureState.SUPPORTED,
        batteryState = battery,
        doubleTapActionFeatureState = FeatureState.Available,
        doubleTapAction = DoubleTapAction.STREAMPAUSERESUME,
        tapSensitivityFeatureState = FeatureState.Available,
        tapSensitivity = TapSensitivity.MEDIUM,
        acceptEndCallOrAcceptStreamState = AcceptEndCallOrAcceptStreamState.ENABLED,
        volumeAvailablePrograms = listOf(0, 1, 2, 3).map { DemoModeProgramValue(it, DefaultValueWithRange(0.0, Range(-1.0, 1.0))) },
        micAttenuationState = false,
        adaptiveBandwidthFeatureState = FeatureState.Available,
        adaptiveBandwidthState = true,
        wearingTimeFeatureState = DeviceFeatureState.SUPPORTED,
        hiUsage = HiUsage(
            SoundCategory(
                conversation = CategoryUsage(listOf(ProgramUsage(FittedProgramType.SPEECH_IN_NOISE, 40.0, true))),
                noConversation = CategoryUsage(listOf(ProgramUsage(FittedProgramType.QUIET, 45.0, true))),
                music = CategoryUsage(listOf(ProgramUsage(FittedProgramType.MUSIC, 15.0, true))),
            )
        ),
    )
}
