/*
 * Pairs a Bluetooth device and stores it in the device repository, handling one request at a time
 * under a shared mutex. A device that is already bonded is only saved. Otherwise discovery is
 * paused, the protocol router's state is initialized with retries, the pairing handler runs, and
 * the device is saved on success. Every outcome, including thrown errors, is logged and returned
 * as a Result. On that non-bonded path, the router state and discovery are restored in a finally
 * block.
 */
package com.galvemex.mobilecore.bluetooth.pairing

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDevice
import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.repository.DeviceRepositoryImpl
import com.galvemex.mobilecore.discovery.DiscoveryServiceImpl
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.utils.createCoroutineContext
import com.galvemex.mobilecore.utils.retryOnFailure
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@Singleton
internal class PairingService @Inject constructor(
    private val galvemexPairingHandler: GalvemexPairingHandler,
    private val pairingLogger: PairingLogger,
    private val discoveryService: DiscoveryServiceImpl,
    private val deviceRepositoryImpl: DeviceRepositoryImpl,
    private val masterJob: Job,
    @Named("IoDispatcher") private val ioDispatcher: CoroutineDispatcher
) {
    // Only one pairing operation runs at a time
    private val mutex = Mutex()

    internal suspend fun pair(
        protocolRouter: ProtocolRouter,
        galvemexBluetoothDevice: GalvemexBluetoothDevice,
        storableDevice: StorableDevice
    ): Result<Device> = withContext(masterJob.createCoroutineContext(ioDispatcher)) {
        // Logged before taking the lock, so a request waiting behind another pairing shows up as
        // enqueued first.
        pairingLogger.logPairingOperationEnqueued(storableDevice.serialNumber())
        mutex.withLock {
            pairingLogger.logDeviceStartingPairing(storableDevice.serialNumber())
            // A bonded device skips pausing discovery and touching the router state; only the save
            // result is logged and returned.
            if (galvemexBluetoothDevice.isBonded()) {
                pairingLogger.logDeviceAlreadyPaired(storableDevice.serialNumber())
                deviceRepositoryImpl.saveDevice(storableDevice)
                    .andLogResult(storableDevice)
            } else {
                try {
                    // Discovery stays paused for the whole pairing attempt, and the finally block
                    // resumes it even when a step throws.
                    discoveryService.pause()
                    retryOnFailure(
                        times = 2,
                        onRetry = { _, _, error ->
                            pairingLogger.logRetryConnectionError(storableDevice.serialNumber(), error)
                        }
                    ) {
                        protocolRouter.initializeState()
                    }.onFailure {
                        // Throwing here skips the pairing handler entirely; the catch below turns
                        // the wrapped error into a failed Result.
                        throw PairingConnectionError(it)
                    }
                    // Handler failures are logged and returned as they are, while a failed save
                    // throws and is logged by the catch instead, wrapped in
                    // PairingStoringDeviceError.
                    galvemexPairingHandler.pair(protocolRouter, galvemexBluetoothDevice).fold(
                        onSuccess = {
                            deviceRepositoryImpl.saveDevice(storableDevice)
                                .onSuccess { pairingLogger.logDevicePairedSuccessfully(storableDevice.serialNumber()) }
                                .onFailure { throw PairingStoringDeviceError(it) }
                        },
                        onFailure = {
                            pairingLogger.logDeviceErrorPairing(
                                storableDevice.serialNumber(),
                                it
                            )
                            Result.failure(it)
                        }
                    )
                } catch (e: Exception) {
                    pairingLogger.logDeviceErrorPairing(storableDevice.serialNumber(), e)
                    Result.failure(e)
                } finally {
                    // Runs before the lock is released, so a pairing waiting on the mutex never
                    // starts while this router state is set up or discovery is paused.
                    protocolRouter.disposeState()
                    discoveryService.resume()
                }
            }
        }
    }

    /**
     * Serial number as text, passed to every log call.
     */
    internal fun StorableDevice.serialNumber() = deviceDescriptor.serialNumber.toString()

    /**
     * Logs success or failure and returns the same Result unchanged, for the already-bonded path.
     */
    private fun Result<Device>.andLogResult(storableDevice: StorableDevice) = also {
        it.onSuccess { pairingLogger.logDevicePairedSuccessfully(storableDevice.serialNumber()) }
        it.onFailure { pairingLogger.logDeviceErrorPairing(storableDevice.serialNumber(), it) }
    }
}
