/*
 * Exposes remote control state as flows and forwards actions, all through one ServiceManager for
 * the remote control service. Every state flow is created once, when the object is built, by
 * giving serviceStartingFlow a selector that picks one stream from the service's properties.
 * Device handling comes entirely from a DevicesManagerDelegate wrapping the same ServiceManager.
 * whileStarted passes a block of RemoteControlActions through unchanged.
 */
package com.galvemex.mobileapps.application.remotecontrol

import com.galvemex.mobileapps.application.devices.DevicesManager
import com.galvemex.mobileapps.application.devices.DevicesManagerDelegate
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.application.services.ServiceManager
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBandsRange
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideState
import kotlinx.coroutines.flow.Flow

/**
 * The same serviceManager backs the delegate and every flow below, so device handling and state
 * values go through one service.
 */
internal class RemoteControlManagerImpl(
    private val serviceManager: ServiceManager<RemoteControlProperties, RemoteControlActions>,
) : RemoteControlManager, DevicesManager by DevicesManagerDelegate(serviceManager) {
    /**
     * Each property has an initializer rather than a getter, so every collector of, say,
     * clarityControlValue gets the same Flow object; PairingManagerImpl.pairedDevices, by
     * contrast, builds a new flow on each read. Values and their Available and Range flags are
     * separate flows, so a collector combining them must handle emissions that arrive at different
     * times.
     */
    override val clarityControlValue: Flow<Double> =
        serviceManager.serviceStartingFlow { clarityControlValue }

    override val clarityControlAvailable: Flow<Boolean> =
        serviceManager.serviceStartingFlow { clarityControlAvailable }

    override val comfortControlValue: Flow<Double> =
        serviceManager.serviceStartingFlow { comfortControlValue }

    override val comfortControlAvailable: Flow<Boolean> =
        serviceManager.serviceStartingFlow { comfortControlAvailable }

    override val ambientBalanceValue: Flow<Double> =
        serviceManager.serviceStartingFlow { ambientBalanceValue }

    override val ambientBalanceRange: Flow<Range<Double>> =
        serviceManager.serviceStartingFlow { ambientBalanceRange }

    override val ambientBalanceAvailable: Flow<Boolean> =
        serviceManager.serviceStartingFlow { ambientBalanceAvailable }

    override val directionalityControlValue: Flow<Double> =
        serviceManager.serviceStartingFlow { directionalityControlValue }

    override val directionalityControlAvailable: Flow<Boolean> =
        serviceManager.serviceStartingFlow { directionalityControlAvailable }

    override val steeringOverride: Flow<SteeringOverrideState> =
        serviceManager.serviceStartingFlow { steeringOverride }

    override val steeringOverrideAvailable: Flow<Boolean> =
        serviceManager.serviceStartingFlow { steeringOverrideAvailable }

    override val micAttenuationAvailabilityState: Flow<Boolean> =
        serviceManager.serviceStartingFlow { micAttenuationAvailabilityState }

    override val micAttenuationStates: Flow<SideRelatedPair<Boolean>> =
        serviceManager.serviceStartingFlow { micAttenuationStates }

    /**
     * Per-side values arrive as a SideRelatedPair, the same shape that setVolume in
     * RemoteControlActions takes.
     */
    override val volumeControlValue: Flow<SideRelatedPair<Double>> =
        serviceManager.serviceStartingFlow { volumeControlValue }

    override val volumeControlRange: Flow<SideRelatedPair<Range<Double>>> =
        serviceManager.serviceStartingFlow { volumeControlRange }

    override val volumeControlAvailable: Flow<Boolean> =
        serviceManager.serviceStartingFlow { volumeControlAvailable }

    override val tinnitusValue: Flow<Double> =
        serviceManager.serviceStartingFlow { tinnitusValue }

    override val tinnitusRange: Flow<Range<Double>> =
        serviceManager.serviceStartingFlow { tinnitusRange }

    override val tinnitusAvailable: Flow<Boolean> =
        serviceManager.serviceStartingFlow { tinnitusAvailable }

    /**
     * The bands and their EqualizerBandsRange come as separate flows, so pairing a band value with
     * its allowed range means combining both.
     */
    override val equalizerBands: Flow<EqualizerBands> =
        serviceManager.serviceStartingFlow { equalizerBands }

    override val equalizerBandsRange: Flow<EqualizerBandsRange> =
        serviceManager.serviceStartingFlow { equalizerBandsRange }

    override val equalizerAvailablePresets: Flow<List<EqualizerPresetType>> =
        serviceManager.serviceStartingFlow { equalizerAvailablePresets }

    override val equalizerControlAvailable: Flow<Boolean> =
        serviceManager.serviceStartingFlow { equalizerControlAvailable }

    /**
     * activeProgram, programs and activatablePrograms are independent streams; matching the active
     * program against either list means combining them.
     */
    override val activeProgram: Flow<Program> =
        serviceManager.serviceStartingFlow { activeProgram }

    override val programs: Flow<List<Program>> =
        serviceManager.serviceStartingFlow { programs }

    override val activatablePrograms: Flow<List<Program>> =
        serviceManager.serviceStartingFlow { activatablePrograms }

    /**
     * Passes the block straight to serviceManager and returns whatever it returns, with the return
     * type inferred from that call. This is the only member declared here that reaches
     * RemoteControlActions.
     */
    override suspend fun <T> whileStarted(performActions: suspend RemoteControlActions.() -> T) =
        serviceManager.whileStarted(performActions)
}
