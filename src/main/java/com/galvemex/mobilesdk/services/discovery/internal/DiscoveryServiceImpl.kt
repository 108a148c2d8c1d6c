/*
 * The discovery service over the core's device discovery. The core answers on its own thread: a
 * start is complete when the core reports the scan running, or failed when it reports a failure;
 * a stop is complete when it reports the scan stopped. Devices the SDK cannot pair with (CI
 * systems, CROS parts) are reported as DeviceDiscoveredWithError instead of DeviceDiscovered.
 */
package com.galvemex.mobilesdk.services.discovery.internal

import com.galvemex.mobilecore.DeviceCrosIdentification
import com.galvemex.mobilecore.DeviceDiscoveryService
import com.galvemex.mobilecore.DeviceHearingSystemType
import com.galvemex.mobilecore.DiscoveryFailedReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.MutableObservable
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveredDeviceFailure
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import com.galvemex.mobilesdk.services.discovery.DiscoveryFailureReason
import com.galvemex.mobilesdk.services.discovery.DiscoveryService
import com.galvemex.mobilecore.DiscoveredDevice as CoreDiscoveredDevice

internal class DiscoveryServiceImpl(private val core: DeviceDiscoveryService) : DiscoveryService {
    private val _state = MutableObservable(ServiceState.STOPPED)
    override val state: Observable<ServiceState> get() = _state

    private var pendingStart: ((AsyncResult<Unit, SMError>) -> Unit)? = null
    private var pendingStop: ((AsyncResult<Unit, SMError>) -> Unit)? = null

    private val stateObserver = object : DeviceDiscoveryService.DiscoveryStateObserver {
        override fun onDiscoveryStateChanged(isRunning: Boolean) {
            _state.value = if (isRunning) ServiceState.RUNNING else ServiceState.STOPPED
            val completion = synchronized(this@DiscoveryServiceImpl) {
                (if (isRunning) pendingStart.also { pendingStart = null } else pendingStop.also { pendingStop = null })
            }
            completion?.invoke(AsyncResult.Success(Unit))
        }

        override fun onDiscoveryFailed(reason: DiscoveryFailedReason) {
            val completion = synchronized(this@DiscoveryServiceImpl) { pendingStart.also { pendingStart = null } }
            // A failed second start leaves the running scan as it is, and the state that the start
            // set to STARTING back at RUNNING.
            _state.value = if (reason == DiscoveryFailedReason.DiscoveryInProgress) ServiceState.RUNNING else ServiceState.STOPPED
            completion?.invoke(AsyncResult.Failure(SMError.DiscoveryFailure(DiscoveryFailureReason.from(reason))))
        }
    }

    init {
        core.registerObserver(stateObserver)
    }

    override fun start(onEvent: (DiscoveryEvent) -> Unit, completion: (AsyncResult<Unit, SMError>) -> Unit) {
        synchronized(this) {
            if (pendingStart != null) {
                completion(AsyncResult.Failure(SMError.DiscoveryFailure(DiscoveryFailureReason.DiscoveryInProgress)))
                return
            }
            pendingStart = completion
        }
        _state.value = ServiceState.STARTING
        core.start(object : DeviceDiscoveryService.DiscoveredDeviceListener {
            override fun onDeviceDiscovered(device: CoreDiscoveredDevice) = onEvent(discovered(device))

            override fun onDeviceDisappeared(device: CoreDiscoveredDevice) =
                onEvent(DiscoveryEvent.DeviceDisappeared(DiscoveredDevice(device)))

            override fun onDeviceButtonPressed(device: CoreDiscoveredDevice) =
                onEvent(DiscoveryEvent.DeviceButtonPressed(DiscoveredDevice(device)))
        })
    }

    override fun stop(completion: (AsyncResult<Unit, SMError>) -> Unit) {
        if (state.value == ServiceState.STOPPED) {
            completion(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Discovery is not running"))))
            return
        }
        // A stop while another is pending waits for the same stop, and both callers are told.
        synchronized(this) {
            val earlier = pendingStop
            pendingStop = if (earlier == null) completion else { result -> earlier(result); completion(result) }
        }
        _state.value = ServiceState.STOPPING
        core.stop()
    }

    private fun discovered(device: CoreDiscoveredDevice): DiscoveryEvent {
        val failure = when {
            device.descriptor.hearingSystemType == DeviceHearingSystemType.Ci -> DiscoveredDeviceFailure.UNSUPPORTED_HEARING_SYSTEM_TYPE
            device.descriptor.crosIdentification != DeviceCrosIdentification.NoCros -> DiscoveredDeviceFailure.UNSUPPORTED_CROS_DEVICE
            else -> return DiscoveryEvent.DeviceDiscovered(DiscoveredDevice(device))
        }
        return DiscoveryEvent.DeviceDiscoveredWithError(DiscoveredDevice(device), failure)
    }
}
