/*
 * What the connected hearing devices offer for streaming over Bluetooth Classic: whether they can
 * be paired with the phone's Bluetooth Classic (then the streaming toggle and the CTKD info apply,
 * else the manual pairing instructions) and whether phone calls may be streamed (HFP).
 * getBluetoothStreamingFeatures combines both from the configuration manager. The availability of
 * both answers follows the devices' streaming feature state; the answers themselves come from
 * the configuration service's HFP and Bluetooth Classic pairing reads.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming

import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.configuration.bluetoothclassicpairingavailability.BluetoothClassicPairingState
import com.galvemex.mobilesdk.services.configuration.hfpavailability.HfpAvailabilityState
import kotlinx.coroutines.flow.Flow

data class BluetoothStreamingFeatures(
    val isHfpAllowed: Boolean,
    val isConnectedToBluetoothClassic: Boolean,
) {
    /** The devices pair with the phone's Bluetooth Classic, so streaming can be switched in the app. */
    val bluetoothClassicAvailable: Boolean get() = isConnectedToBluetoothClassic

    /** Phone calls can be streamed to the devices too. */
    val phoneCallsAvailable: Boolean get() = isHfpAllowed
}

fun getBluetoothStreamingFeatures(configurationManager: ConfigurationManager): Flow<BluetoothStreamingFeatures> =
    configurationManager.bluetoothStreamingFeatures

/** Whether the HFP answer can be read: it follows the devices' streaming feature. */
internal val ConfigurationManager.hfpAvailabilityFeature: Flow<FeatureState>
    get() = streamingAvailabilityState

/** Whether the Bluetooth Classic pairing answer can be read: it follows the devices' streaming feature. */
internal val ConfigurationManager.bluetoothClassicPairingAvailabilityFeature: Flow<FeatureState>
    get() = streamingAvailabilityState

internal val BluetoothClassicPairingState.isPairedWithBluetoothClassic: Boolean
    get() = this == BluetoothClassicPairingState.AVAILABLE

internal val HfpAvailabilityState.isBluetoothClassicHfpAllowed: Boolean
    get() = this == HfpAvailabilityState.AVAILABLE
