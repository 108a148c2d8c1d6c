/*
 * Runs one pairing attempt synchronously on top of the callback-based PairingService. pair looks
 * up the discovered device by serial number, starts pairing with itself as the listener, then
 * blocks on a one-shot latch for up to 90 seconds. onPairingFailed and onPairingSuccess store a
 * Result under the lock and release the latch, and pair turns that Result into a PairingResult. A
 * timeout instead triggers abortPairing and reports OperationTimeout.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.pairing

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceDescriptorBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.PairingResult
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.discovery.DiscoveredDeviceRepository
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilecore.PairingService

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import org.json.JSONObject

internal class PairingBridgeImpl(
    private val repository: DiscoveredDeviceRepository,
    private val service: PairingService,
    private val descriptor: DeviceDescriptorBridge
) : PairingService.PairingListener {

    /**
     * Holds the serialized device bytes on success or a PairingFailedException on failure; it is
     * read and written only while holding lock.
     */
    private var pairingResult: Result<ByteArray>? = null
    /**
     * Count of one: the first callback releases pair, and any further countDown calls have no
     * effect.
     */
    private val latch = CountDownLatch(1)
    private val lock = ReentrantLock()

    // Seconds to wait for a pairing callback
    private val timeout = 90L

    fun pair(): PairingResult {
        val serialNumber = descriptor.serialNumber
        Logger.pairing.log(BridgeLogLevel.DEBUG, "Request to pair device with serialNumber $serialNumber")
        // Only devices already in the repository can be paired; the first entry with an equal
        // serial number wins.
        val device = repository.discoveredDevices.firstOrNull { it.descriptor.serialNumber == serialNumber }
        return if (device == null) {
            Logger.pairing.log(BridgeLogLevel.DEBUG, "Invalid discovered device")
            PairingResult(PairingService.PairingFailedReason.DiscoveredDeviceInvalid)
        } else {
            service.startPairing(device, this)

            if (!latch.await(timeout, TimeUnit.SECONDS)) {
                Logger.pairing.log(BridgeLogLevel.ERROR, "Pairing time out for serialNumber $serialNumber")
                // The abort listener only logs, and pair returns the timeout result without
                // waiting for the abort to finish.
                service.abortPairing(object : PairingService.PairingAbortListener {
                    override fun onPairingAborted() {
                        Logger.pairing.log(BridgeLogLevel.DEBUG, "Pairing aborted")
                    }

                    override fun onPairingAbortFailed(reason: PairingService.PairingAbortFailedReason) {
                        Logger.pairing.log(BridgeLogLevel.DEBUG, "Pairing abort failed with reason $reason")
                    }
                })
                PairingResult(PairingService.PairingFailedReason.OperationTimeout, serialNumber)
            } else {
                val result = lock.withLock {
                    pairingResult
                }
                when {
                    result == null -> {
                        Logger.pairing.log(BridgeLogLevel.ERROR, "Pairing failed for serialNumber $serialNumber")
                        PairingResult(PairingService.PairingFailedReason.Unknown, serialNumber)
                    }
                    result.isFailure -> {
                        Logger.pairing.log(BridgeLogLevel.ERROR, "Pairing failed for serialNumber $serialNumber")
                        // A stored failure is always a PairingFailedException, so its reason
                        // carries over instead of becoming UNKNOWN.
                        PairingResult(result.exceptionOrNull()!!, serialNumber)
                    }
                    else -> {
                        val handle = result.getOrThrow()
                        // Parses the bytes with JSONObject only to log them; data that is not a
                        // JSON object makes this throw JSONException out of pair.
                        val handleJson = JSONObject(String(handle)).toString()
                        Logger.pairing.log(BridgeLogLevel.DEBUG, "Returning handle of:\n $handleJson")
                        PairingResult(handle)
                    }
                }
            }
        }
    }

    override fun onPairingFailed(serialNumber: String, reason: PairingService.PairingFailedReason) {
        Logger.pairing.log(BridgeLogLevel.DEBUG, "Pairing failed for serialNumber $serialNumber with reason $reason")
        lock.withLock {
            pairingResult = Result.failure(PairingFailedException(reason))
        }
        // The result is stored before the count-down, so pair never wakes ahead of the value. A
        // callback that arrives after a timeout still stores its result, but pair has already
        // returned.
        latch.countDown()
    }

    override fun onPairingSuccess(device: Device) {
        Logger.pairing.log(BridgeLogLevel.DEBUG, "Pairing succeeded for serialNumber ${device.descriptor.serialNumber}")

        // The handle returned to callers is the UTF-8 bytes of the shared serializer's data string
        // for this device.
        val serializedDevice = MobileCoreController.sharedInstance.deviceSerializer.serialize(device)
        lock.withLock {
            pairingResult = Result.success(serializedDevice.data.toByteArray(Charsets.UTF_8))
        }
        latch.countDown()
    }
}
