/*
 * The pairing service over the core's pairing. pair checks the device set first (one device, or
 * two that the core's discovery takes for one binaural system), then pairs the devices one after
 * the other; the first failure ends it and is reported with the core's reason, the devices paired
 * until then staying paired. pairedDevices is read again from the core after every change.
 */
package com.galvemex.mobilesdk.services.pairing.internal

import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DeviceDiscoveryService
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.MutableObservable
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.pairing.PairingService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import com.galvemex.mobilecore.PairingService as CorePairingService

/**
 * Wraps the core's pairing. onRemoveRemoteControlData is called only by removeAllPairedDevices,
 * and only when it is asked to drop the remote control data.
 */
internal class PairingServiceImpl(
    private val core: CorePairingService,
    private val discovery: DeviceDiscoveryService,
    private val onRemoveRemoteControlData: () -> Unit,
) : PairingService {
    /**
     * Seeded from the core at construction, so pairedDevices holds the core's pairings before any
     * call; refresh replaces the whole set after each pair or removal.
     */
    private val _pairedDevices = MutableObservable(readPairedDevices())
    override val pairedDevices: Observable<Set<PairedDevice>> get() = _pairedDevices

    @Suppress("UNCHECKED_CAST")
    override val pairedDeviceGroups: Flow<Set<Set<PairedDevice>>> = flow {
        _pairedDevices.flow.collect(PairedDeviceGroupingCollector<Set<PairedDevice>>(this as FlowCollector<Any?>))
    }

    override fun pair(devices: Set<DiscoveredDevice>, completion: (AsyncResult<Set<PairedDevice>, SMError>) -> Unit) {
        val invalid = when {
            // Sizes 1 and 2 pass this check; 0 or 3 devices give InvalidSize with the count, e.g.
            // InvalidSize(3).
            devices.isEmpty() || devices.size > 2 -> InvalidDeviceSetReason.InvalidSize(devices.size)
            // With exactly two devices, first() and last() are the two members of the set; the
            // core's discovery decides whether they form one binaural system.
            devices.size == 2 && !discovery.isBinauralSystem(devices.first().coreDevice, devices.last().coreDevice) ->
                InvalidDeviceSetReason.NotABinauralPair(devices.map { it.serialNumber }.toSet())
            else -> null
        }
        if (invalid != null) {
            completion(AsyncResult.Failure(SMError.InvalidArgument(InvalidArgumentReason.InvalidDeviceSet(invalid))))
            return
        }
        pairNext(devices.toList(), mutableSetOf(), completion)
    }

    /**
     * Each step pairs the head of remaining and recurses from the success callback, so the next
     * pairing starts only once the previous one succeeded; e.g. [L, R] pairs L, then R, then
     * completes with {L, R}.
     */
    private fun pairNext(remaining: List<DiscoveredDevice>, paired: MutableSet<PairedDevice>, completion: (AsyncResult<Set<PairedDevice>, SMError>) -> Unit) {
        if (remaining.isEmpty()) {
            // Refreshing before completion lets a caller read the new pairings from pairedDevices
            // inside its completion.
            refresh()
            completion(AsyncResult.Success(paired))
            return
        }
        core.startPairing(remaining.first().coreDevice, object : CorePairingService.PairingListener {
            override fun onPairingSuccess(device: Device) {
                paired.add(PairedDevice.from(device))
                pairNext(remaining.drop(1), paired, completion)
            }

            override fun onPairingFailed(serialNumber: String, reason: CorePairingService.PairingFailedReason) {
                // Devices paired before the failure are still in the core, so refreshing shows
                // them in pairedDevices even though the completion carries only the failure.
                refresh()
                completion(AsyncResult.Failure(SMError.PairingFailure(serialNumber, reason.name)))
            }
        })
    }

    override fun removeAllPairedDevices(removeRemoteControlData: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit) {
        // The core's pairings are removed first; the stored remote control data is dropped
        // afterwards, and only on request.
        core.removeAllPairings()
        if (removeRemoteControlData) onRemoveRemoteControlData()
        refresh()
        completion(AsyncResult.Success(Unit))
    }

    private fun refresh() {
        _pairedDevices.value = readPairedDevices()
    }

    private fun readPairedDevices(): Set<PairedDevice> = core.getPairedDevices().map { PairedDevice.from(it) }.toSet()
}
