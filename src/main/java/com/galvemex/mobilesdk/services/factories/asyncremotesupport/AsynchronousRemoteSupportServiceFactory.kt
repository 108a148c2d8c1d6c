/*
 * Builds the asynchronous remote support service for a set of paired devices, and accepts the set
 * only when the Unitron check on it succeeds. A native connection service is obtained from
 * ConnectionServiceFactory first. The device check then either wraps that connection service in
 * LdsAsynchronousRemoteSupportServiceImpl or throws an SMException for an unsupported device set.
 * The caller's callback and both log calls run only on the accepted path.
 */
package com.galvemex.mobilesdk.services.factories.asyncremotesupport

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.logging.PrivacyLoggerImpl
import com.galvemex.mobilesdk.common.internal.logging.Public
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.asyncremotesupport.AsynchronousRemoteSupportService
import com.galvemex.mobilesdk.services.asyncremotesupport.internal.LdsAsynchronousRemoteSupportServiceImpl
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.ConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.connection.InternalConnectionService
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.common.internal.extensions.containsUnitronDevices
import com.galvemex.mobilesdk.services.factories.connection.ConnectionServiceFactory
import kotlinx.coroutines.CoroutineScope

/**
 * This factory creates [AsynchronousRemoteSupportService]s. If an incompatible device set is
 * given, an [SMException] is thrown.
 */
internal object AsynchronousRemoteSupportServiceFactory {
    /**
     * Written through requiredInterface.logger at debug level once the service instance exists. It
     * is separate from the privacy logger message emitted before construction.
     */
    private const val INITIALIZATION_MESSAGE = "Initializing AsynchronousRemoteSupportService"

    /**
     * Creates an [AsynchronousRemoteSupportService] for the given device set.
     *
     * @param pairedDevices the device set
     * @param requiredInterface will be forwarded to the created service
     * @param nativeConnectionManager will be used by the connection service container
     * @param onUnitronDevicesPresent will be invoked if any of the provided [pairedDevices] is a Unitron device
     * @throws SMException if the device set contains no Unitron devices
     */
    @Throws(SMException::class)
    fun create(
        pairedDevices: Set<PairedDevice>,
        requiredInterface: RequiredInterface,
        coroutineScope: CoroutineScope,
        connectDeviceValidators: List<ConnectDeviceValidator>,
        nativeConnectionManager: NativeConnectionManager,
        onUnitronDevicesPresent: () -> Unit,
    ): AsynchronousRemoteSupportService {
        // Built before the device check, so it is constructed even when the call then ends by
        // throwing. The fixed text "AsynchronousRemoteSupport" is passed as the serviceName.
        val connectionService =
            ConnectionServiceFactory.createInternalConnectionService(
                pairedDevices,
                "AsynchronousRemoteSupport",
                requiredInterface,
                nativeConnectionManager,
                connectDeviceValidators,
                coroutineScope,
            )
        // Only a true result from containsUnitronDevices leads to a service; any other device set
        // goes to the else branch and throws.
        return if (pairedDevices.containsUnitronDevices()) {
            PrivacyLoggerImpl.info(TAG, Public("Initialize AsynchronousRemoteSupportService"))
            // The callback runs before the service is constructed, so its effects have already
            // happened if construction fails afterwards.
            onUnitronDevicesPresent()
            return LdsAsynchronousRemoteSupportServiceImpl(
                pairedDevices,
                requiredInterface,
                connectionService,
            ).also {
                // also runs after construction returns and yields the same instance, so this debug
                // line only appears for a created service.
                requiredInterface.logger.debug(
                    TAG,
                    INITIALIZATION_MESSAGE,
                )
            }
        } else {
            // Logged as Public text through the privacy logger before throwing. The exception
            // itself carries only the nested UnsupportedDevice reason, not this message.
            val error = ("UnsupportedDevice for AsynchronousRemoteSupportService")
            PrivacyLoggerImpl.error(TAG, Public(error))
            // The reason is nested as InvalidArgument, then InvalidDeviceSet, then
            // UnsupportedDevice, so code matching on the SMError finds it three levels deep.
            throw SMException(
                SMError.InvalidArgument(
                    InvalidArgumentReason.InvalidDeviceSet(
                        InvalidDeviceSetReason.UnsupportedDevice(),
                    ),
                ),
            )
        }
    }
}
