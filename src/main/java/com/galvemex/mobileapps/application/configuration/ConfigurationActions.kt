package com.galvemex.mobileapps.application.configuration

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.devices.DeviceActions
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.bluetoothclassicpairingavailability.BluetoothClassicPairingState
import com.galvemex.mobilesdk.services.configuration.hfpavailability.HfpAvailabilityState

/**
 * Interface that defines actions that can be performed with the configuration service.
 *
 * @see [ConfigurationManager]
 */
interface ConfigurationActions : DeviceActions {
    /**
     * Enable/Disable the auto on mode for a device. (Only available for specific devices)
     *
     * @param value
     * whether AutoOn should be enabled
     */
    suspend fun setAutoOn(value: Boolean)

    /**
     * Enable/Disable bluetooth streaming. (Only available for specific devices)
     */
    suspend fun setBluetoothStreaming(enabled: Boolean)

    /**
     * Enable/Disable adaptive bandwidth. (Only available for specific devices)
     */
    suspend fun setAdaptiveBandwidth(enabled: Boolean)

    /**
     * Enable/Disable accepting stream or ending a call by a remote device. (Only available for specific devices)
     */
    suspend fun setAcceptEndCallOrAcceptStream(enabled: Boolean)

    /**
     * Set the double tap action. (Only available for specific devices)
     */
    suspend fun setDoubleTapAction(
        deviceKey: DeviceKey,
        type: DoubleTapAction,
    )

    /**
     * Set the tap sensitivity. (Only available for specific devices)
     */
    suspend fun setTapSensitivity(
        deviceKey: DeviceKey,
        sensitivity: TapSensitivity,
    )

    /**
     * Update the timestamp of a device to the current time
     *
     * @param deviceKey the identifier of the device
     */
    @Throws(SMException::class)
    suspend fun updateTimestamp(deviceKey: DeviceKey)

    /**
     * Read hearing system id. (Only available for specific devices)
     */
    suspend fun readHearingSystemId(deviceKey: DeviceKey): String?

    /**
     * Read rendezvous id. (Only available for specific devices)
     */
    @Throws(SMException::class)
    suspend fun readRendezvousId(deviceKey: DeviceKey): String?

    /**
     * Get hfp value. (Only available for specific devices)
     */
    suspend fun getHfpValue(): HfpAvailabilityState

    /**
     * Get bluetooth value. (Only available for specific devices)
     */
    suspend fun getBluetoothClassicValue(): BluetoothClassicPairingState
}
