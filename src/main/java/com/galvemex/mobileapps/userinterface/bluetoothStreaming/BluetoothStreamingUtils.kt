/*
 * Derives the Bluetooth streaming feature flags from a ConfigurationManager as flows, merging the
 * classic-pairing and HFP flags into one BluetoothStreamingFeatures value. Each flag is read
 * inside whileStarted (on the configuration actions), and any exception reads as false. Both
 * flags are read once the devices' streaming feature is resolved (BluetoothStreamingFeatures.kt).
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming

import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.userinterface.common.ext.whenResolved
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.FeatureStateNotAvailabilityReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * combine emits only after both flows have emitted, then re-emits on every change from either one.
 */
val ConfigurationManager.bluetoothStreamingFeatures: Flow<BluetoothStreamingFeatures>
  get() =
    combine(
      bluetoothClassicPairingFeature,
      HFPFeature,
    ) { bluetoothClassicPairing, hfp ->
      BluetoothStreamingFeatures(
        isHfpAllowed = hfp,
        isConnectedToBluetoothClassic = bluetoothClassicPairing,
      )
    }
/**
 * Passes true as the whenResolved default, unlike the pairing flag, which passes false.
 */
val ConfigurationManager.HFPFeature: Flow<Boolean>
  get() =
    hfpAvailabilityFeature.whenResolved(true) {
      this.getHfpValue()
    }

val ConfigurationManager.bluetoothClassicPairingFeature
  : Flow<Boolean>
  get() =
    bluetoothClassicPairingAvailabilityFeature.whenResolved(false) {
      this.getBluetoothClassicValue()
    }

suspend fun ConfigurationManager.getBluetoothClassicValue(): Boolean = try {
  whileStarted {
    this.getBluetoothClassicValue().isPairedWithBluetoothClassic
  }
} catch (e: Exception) {
  false
}

suspend fun ConfigurationManager.getHfpValue(): Boolean = try {
  whileStarted {
    this.getHfpValue().isBluetoothClassicHfpAllowed
  }
} catch (e: Exception) {
  false
}

/**
 * The NotAvailable branches match by equality, so any other reason falls through to null, meaning
 * undetermined.
 */
fun FeatureState.isAvailable(): Boolean? = when (this) {
  FeatureState.Available -> true
  FeatureState.NotSupported -> false
  FeatureState.NotAvailable(FeatureStateNotAvailabilityReason.MissingPhoneEarSideDevice) -> false
  FeatureState.NotAvailable(FeatureStateNotAvailabilityReason.MissingBinauralGroupDevice) -> false
  else -> null
}
